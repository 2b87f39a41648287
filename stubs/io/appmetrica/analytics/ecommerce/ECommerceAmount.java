// Stand-in for the AppMetrica SDK's ECommerceAmount.
package io.appmetrica.analytics.ecommerce;

public class ECommerceAmount {
    public final double amount;
    public final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
