// Stand-in for the AppMetrica SDK's ECommercePrice.
package io.appmetrica.analytics.ecommerce;

public class ECommercePrice {
    public final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }
}
