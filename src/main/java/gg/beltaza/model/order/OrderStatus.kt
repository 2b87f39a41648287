/*
 * Maps each order status to its explicit, non-contiguous numeric code.
 */
package gg.beltaza.model.order

enum class OrderStatus(val code: Int) {
    paid(2),
    inProgress(3),
    done(4),
    cancelled(5),
    check(9),
    searchingPro(11),
    inWarranty(12),
}
