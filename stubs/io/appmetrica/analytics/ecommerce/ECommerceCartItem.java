// Stand-in for the AppMetrica SDK's ECommerceCartItem.
package io.appmetrica.analytics.ecommerce;

public class ECommerceCartItem {
    public final ECommerceProduct product;
    public final ECommercePrice revenue;
    public final double quantity;

    /**
     * This stub takes the quantity only as a double, while the SDK's ECommerceCartItem also
     * accepts it as a long or a BigDecimal.
     */
    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }
}
