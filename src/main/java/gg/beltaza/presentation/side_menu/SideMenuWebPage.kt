/*
 * Maps each web-backed side menu row to a site path and a string resource id. values() yields the
 * entries in declaration order, with ContactUs first.
 */
package gg.beltaza.presentation.side_menu

import gg.beltaza.R

/**
 * The side menu's rows that open a page of the shop's site in the general web view: the page's
 * path under the base URL and the title shown above it.
 */
enum class SideMenuWebPage(val path: String, val titleId: Int) {
    ContactUs("contact-us", R.string.side_menu_contact_us),
    Cashback("cashback", R.string.side_menu_cashback),
    AboutUs("about-us", R.string.side_menu_about_us),
    PrivacyPolicy("privacy-policy", R.string.side_menu_privacy_policy),
}
