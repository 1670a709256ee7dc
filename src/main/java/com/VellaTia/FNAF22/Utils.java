/*
 * Converts dp to whole pixels from the screen's density and returns the input unchanged if the
 * display metrics cannot be read.
 */
package com.VellaTia.FNAF22;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    public static int dpToPx(Context ctx, int dp) {
        return convertDpToPixel(ctx, dp);
    }

    public static int convertDpToPixel(Context context, int dp) {
        int result = dp;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Integer math truncates the result. For example, at 420 dpi, 28 dp gives 420 * 28 /
            // 160 = 73.5, stored as 73 px.
            result = metrics.densityDpi * dp / DisplayMetrics.DENSITY_DEFAULT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
