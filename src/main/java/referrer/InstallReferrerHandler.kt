/*
 * Connects to the Play install referrer service as soon as the handler is built and keeps the
 * details from its one answer. The connection is asynchronous: the listener callback stores the
 * details, and getReferrerDetails only reads that field, so callers get null until the callback
 * has run.
 */
package referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

/**
 * Asks Google Play once where the app's install came from; orders carry the answer. It stays null
 * until Play answers, and where Play cannot answer.
 */
class InstallReferrerHandler(context: Context) : InstallReferrerStateListener {
    private val client = InstallReferrerClient.newBuilder(context).build()

    /**
     * Volatile because the callback writes the field on the listener's thread while callers read
     * it from other threads.
     */
    @Volatile
    private var referrerDetails: ReferrerDetails? = null

    init {
        client.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                referrerDetails = client.installReferrer
            } catch (e: RemoteException) {
                // Play went away; the orders go without a referrer.
            }
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    fun getReferrerDetails(): ReferrerDetails? = referrerDetails
}
