// Stand-in for an ExoPlayer extractor under a shrunk package (ExoPlayer is not on the build's
// class path).
package e9

import d9.ModuleEntry

class TextureModule : ModuleEntry
