package app.billing;

import java.util.ArrayList;

/**
 * What the billing manager (bz) reports: the connection is ready, and the purchases it found.
 */
public interface BillingListener {
    void onBillingReady();

    void onPurchasesLoaded(ArrayList list);
}
