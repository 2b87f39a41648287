// Stand-in for the AppMetrica SDK's ECommerceProduct.
package io.appmetrica.analytics.ecommerce;

public class ECommerceProduct {
    public final String sku;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }
}
