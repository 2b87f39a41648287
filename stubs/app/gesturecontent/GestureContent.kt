// Stand-ins for UXCam's gesture-content repository and session store (the SDK is not available
// here).
package app.gesturecontent

class GestureContentRepository

class SessionStore
