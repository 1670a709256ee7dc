// Stand-in for the Google Play Billing Library, which no registry here serves: only the members
// BaseInappPurchase uses.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
