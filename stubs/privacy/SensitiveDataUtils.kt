// Stand-in for Facebook's sensitive-data check under a facade name (the Facebook SDK is not
// available here).
package privacy

import android.view.View

object SensitiveDataUtils {
    /**
     * Always false in this stub, unlike Facebook's check, which flags password, e-mail, phone and
     * similar input fields as sensitive.
     */
    fun isSensitive(view: View): Boolean = false
}
