// Stand-in for a function interface under a shrunk package (the SDK is not available here).
package vd

interface c_2 {
    fun apply(input: Any?): Any?
}
