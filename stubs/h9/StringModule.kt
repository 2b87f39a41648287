// Stand-in for an ExoPlayer extractor under a shrunk package (ExoPlayer is not on the build's
// class path).
package h9

import d9.ModuleEntry

class StringModule : ModuleEntry
