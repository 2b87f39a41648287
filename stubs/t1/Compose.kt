// Stand-ins for Compose UI layout types under shrunk names (Compose is not on the build's class
// path).
package t1

class Modifier

class u_2
