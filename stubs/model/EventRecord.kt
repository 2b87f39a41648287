// Stand-in for UXCam's event record (the SDK is not available here).
package model

class EventRecord
