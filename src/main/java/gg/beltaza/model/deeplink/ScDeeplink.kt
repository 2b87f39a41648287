/*
 * Names deeplink targets; each constant holds one mutable extras map for every user of that
 * constant.
 */
package gg.beltaza.model.deeplink

enum class ScDeeplink {
    Game,
    Product,
    Account,
    Order,
    Notifications,
    Support,
    AboutCashback,
    SignIn,
    Register,
    DiscordCode;

    var extras: Map<String, String> = emptyMap()
}
