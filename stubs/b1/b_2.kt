// Stand-in for Compose's Alignment under its shrunk name (Compose is not on the build's class path).
package b1

class b_2
