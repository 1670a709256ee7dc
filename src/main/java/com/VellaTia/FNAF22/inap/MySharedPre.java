/*
 * Reads and writes one private preferences file: a product never written reads as false, and
 * apply() makes a write visible to later reads at once while saving it to disk in the background.
 */
package com.VellaTia.FNAF22.inap;

import android.content.Context;

/**
 * Purchase flags in SharedPreferences, one boolean a product id.
 */
public class MySharedPre {
    private static final String PREF_NAME = "inapp_purchase";

    public static boolean getPurchaseItemValueFromPref(Context context, String productId) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(productId, false);
    }

    public static void setPurchaseItemValueToPref(Context context, String productId, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(productId, value).apply();
    }
}
