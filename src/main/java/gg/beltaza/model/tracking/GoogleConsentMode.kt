/*
 * Names the two consent categories, each mapped to a Firebase consent type.
 */
package gg.beltaza.model.tracking

enum class GoogleConsentMode {
    Analytics,
    Marketing
}
