// Stand-ins for androidx.fragment's special-effects internals (fragment keeps them internal, and
// the merged dispatcher names a shrunk nested class): a transition-info with its completion, and
// an operation.
package fragment

class DefaultSpecialEffectsController {
    class c_2 {
        var completed = false

        fun a() {
            completed = true
        }
    }
}

class SpecialEffectsController {
    class Operation
}
