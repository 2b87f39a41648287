package app.dispatch

import gg.beltaza.presentation.my_orders.MyOrdersFragment
import orders.OrderFilter

// TaskDispatcher's branch 18 runs a filter click of My orders; the shop's orders page is a web
// view without filters, so there is nothing to do.
internal fun MyOrdersFragment.Companion.onFilterClick(fragment: MyOrdersFragment, filter: OrderFilter) {}
