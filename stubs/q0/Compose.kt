// Stand-ins for Compose runtime internals under shrunk names (Compose is not on the build's class
// path).
package q0

class StateHolder<T>(val value: T)

class d_2

class q0_2

class s0_2

class u0_2
