// Stand-in for the Facebook SDK's internal app-events logger (AppEventsLoggerImpl under its
// shrunk name): logPurchase as g, logEvent as d, its log tag as c. Events are kept in memory.
package c7;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class j_2 {
    public static final String c = "AppEventsLoggerImpl";

    public final List<String> loggedEvents = new ArrayList<>();

    public void g(BigDecimal purchaseAmount, Currency currency, Bundle parameters, boolean isImplicitlyLogged) {
        // This is added even when the amount or currency is null, which Facebook rejects.
        loggedEvents.add("fb_mobile_purchase");
    }

    public void d(Bundle parameters, String eventName) {
        loggedEvents.add(eventName);
    }
}
