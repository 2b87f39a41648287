// Stand-in for the order-filter type that only the merged dispatcher TaskDispatcher names; the
// shop's orders page (a web view) has no filter.
package orders

class OrderFilter
