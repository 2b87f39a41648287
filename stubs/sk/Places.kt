// Stand-ins for Stripe's places responses under their shrunk names (the Stripe SDK is not
// available here).
package sk

class d_2

class e_2
