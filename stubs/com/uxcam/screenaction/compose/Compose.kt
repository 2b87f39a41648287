// Stand-ins for UXCam's Compose screen-action providers (the SDK is not available here).
package com.uxcam.screenaction.compose

import app.compose.ComposeRoots

class b_2 : ComposeRoots

class d_2
