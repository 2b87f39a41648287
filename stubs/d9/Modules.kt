// Stand-ins for ExoPlayer's extractor-factory types under shrunk names (ExoPlayer is not on the
// build's class path).
package d9

interface ModuleEntry

interface ModuleSource {
    fun getModules(): Array<ModuleEntry>
}

class h_2

interface k_2 {
    fun a(): Array<h_2>
}
