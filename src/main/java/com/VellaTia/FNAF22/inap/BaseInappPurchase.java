/*
 * Connects a Play Billing client when constructed and, on request, buys one of three fixed
 * products. paymentInapp queries the details of the product, and only on an OK answer with at
 * least one result does it launch the purchase flow for the first result. The outcome arrives in
 * onPurchasesUpdated, which the client calls because this object registered itself as its
 * listener. That method writes a true flag through MySharedPre for every product of each purchase
 * in PURCHASED state. The activity passed in is kept both to launch the flow and as the context
 * for the stored flags.
 */
package com.VellaTia.FNAF22.inap;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Buys the app's in-app products through Google Play Billing and stores each completed purchase
 * with MySharedPre.
 */
public class BaseInappPurchase implements PurchasesUpdatedListener {
    /**
     * paymentInapp(index) buys the product at this index.
     */
    private static final String[] PRODUCT_IDS = {"iap.breach.1", "iap.breach.2", "iap.breach.3"};

    private final Activity activity;
    private final BillingClient billingClient;

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // The connection result is not checked, so a query made before setup succeeds gets a
        // non-OK answer and paymentInapp ends without buying.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // Looks up the product first, then launches the purchase flow for it.
    public void paymentInapp(int index) {
        // index must be 0, 1 or 2, and any other value throws ArrayIndexOutOfBoundsException
        // before a query is made; for example, index 1 queries iap.breach.2.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_IDS[index])
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // A failed query or an empty result returns without any signal to the code that
                // called paymentInapp.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                    return;
                }
                // Only one product was asked for, so the first entry of the list is that product.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(list.get(0))
                                .build()))
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            }
        });
    }

    // A cancelled or failed purchase stores nothing.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // purchases can be null, so it is checked together with the response code before the loop.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only PURCHASED counts; a pending purchase, which enablePendingPurchases allows, is
            // passed over.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // A purchase may hold several products, and each gets its own flag keyed by
                // product id, such as iap.breach.1.
                for (String productId : purchase.getProducts()) {
                    MySharedPre.setPurchaseItemValueToPref(activity, productId, true);
                }
            }
        }
    }
}
