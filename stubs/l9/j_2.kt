// Stand-in for an ExoPlayer type under a shrunk package (ExoPlayer is not on the build's class
// path).
package l9

class j_2
