// Stand-in for an SDK descriptor type under a shrunk package (not available here).
package fr

class Descriptor
