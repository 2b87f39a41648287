// Stand-in for Stripe's places-availability check (the Stripe SDK is not available here).
package xk

fun interface PlacesCheck {
    operator fun invoke(): Boolean
}
