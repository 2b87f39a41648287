// Stand-in for UXCam's Google-map screenshot config (the SDK is not available here).
package app.map

class GoogleMapConfig
