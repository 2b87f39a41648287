// Stand-in for the AppMetrica SDK's ECommerceEvent.
package io.appmetrica.analytics.ecommerce;

public class ECommerceEvent {
    public final ECommerceOrder order;

    private ECommerceEvent(ECommerceOrder order) {
        this.order = order;
    }

    /**
     * Only purchaseEvent exists in this stub, while the AppMetrica SDK's ECommerceEvent also has
     * other factories, such as addCartItemEvent.
     */
    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent(order);
    }
}
