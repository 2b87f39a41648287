/*
 * Property delegate that reads the "mavericks:arg" extra from the owning activity's intent once,
 * then keeps returning that value.
 */
package app.args

import androidx.activity.ComponentActivity
import kotlin.reflect.KProperty

class ExtraArgDelegate {

    private var cachedValue: Any? = null
    private var initialized = false

    // Reads the activity's Mavericks argument once and caches it.
    fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // thisRef must be a ComponentActivity, or the cast throws ClassCastException.
        val activity = thisRef as ComponentActivity
        // The flag marks the read, not the value, so a missing extra is cached as null and never
        // read again.
        if (!initialized) {
            cachedValue = activity.intent.extras?.get("mavericks:arg")
            initialized = true
        }
        return cachedValue
    }
}
