// Stand-in for UXCam's storage provider (the SDK is not available here).
package provider

class StorageProvider {
    fun actionStore(): Any? = null

    companion object {
        var instance: StorageProvider? = null
    }
}
