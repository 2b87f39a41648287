// Stand-in for FacebookSdk's application id under a facade name (the Facebook SDK is not
// available here).
package sdk

object SdkConfig {
    fun appId(): String = ""
}
