// Stand-in for the Google Play Billing Library, which no registry here serves: only the members
// BaseInappPurchase uses.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
