// Stand-in for a Compose runtime holder under a shrunk package (Compose is not on the build's class
// path).
package z

class MutableHolder
