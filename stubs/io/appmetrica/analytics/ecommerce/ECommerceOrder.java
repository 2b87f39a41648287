// Stand-in for the AppMetrica SDK's ECommerceOrder.
package io.appmetrica.analytics.ecommerce;

import java.util.List;

public class ECommerceOrder {
    /**
     * This stub exposes public fields, while the SDK's ECommerceOrder exposes getIdentifier() and
     * getCartItems() instead.
     */
    public final String identifier;
    public final List<ECommerceCartItem> cartItems;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }
}
