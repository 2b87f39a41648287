// Stand-in for Facebook's codeless ViewIndexer under a facade name (the Facebook SDK is not
// available here): requests are only remembered.
package indexing

import com.facebook.AccessToken

class ViewTreeIndexer {
    var lastTreeHash: String? = null
    val sent = ArrayList<Any?>()

    fun sendRequest(request: Any?, hash: String?) {
        sent.add(request)
        lastTreeHash = hash
    }

    object Requests {
        fun build(tree: String, token: AccessToken?, appId: String): Any = tree
    }
}
