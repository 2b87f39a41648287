// Stand-in for UXCam's Compose-roots provider type (the SDK is not available here).
package app.compose

interface ComposeRoots
