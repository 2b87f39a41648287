// Stand-in for an SDK listener interface under a shrunk package (not available here).
package k8

interface ModuleProvider {
    fun invoke(payload: Any)
}
