// Stand-in for the Google Play Billing Library, which no registry here serves: only the members
// BaseInappPurchase uses.
package com.android.billingclient.api;

public final class ProductDetails {
    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
