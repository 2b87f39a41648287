// Stand-in for Compose's Density under a shrunk package (Compose is not on the build's class path).
package o2

class Density
