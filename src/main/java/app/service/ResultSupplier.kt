/*
 * Defines one operation turning a set of any element type into a SupplierResult.
 */
package app.service

import results.SupplierResult

interface ResultSupplier {
    fun supply(values: Set<*>): SupplierResult
}
