// Stand-ins for SDK map entries under a shrunk package (not available here).
package es

import fr.Descriptor

class Entry(val key: Int, val value: String?)

class KeyedEntry(val a: Int, val b: Int, val descriptor: Descriptor?)
