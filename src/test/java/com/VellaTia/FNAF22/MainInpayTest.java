/*
 * Robolectric tests for the purchase screen MainInpay and its ContinueDialog popup. The file also
 * holds helpers, used by MainActivityTest as well, that read stored purchase flags and find the
 * popup's views by child position. The tests check that every view has its image, and that the two
 * screen buttons store their own products, but only when the next purchase is set to complete.
 * They also check that closing the popup dismisses it, finishes the screen and opens the guide
 * menu.
 */
package com.VellaTia.FNAF22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.VellaTia.FNAF22.inap.MySharedPre;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainInpayTest {

    /**
     * Reads through the application context the same preferences the app writes, so a flag stored
     * by any activity is seen.
     */
    static boolean stored(String productId) {
        Context context = RuntimeEnvironment.getApplication();
        return MySharedPre.getPurchaseItemValueFromPref(context, productId);
    }

    // The shown popup's root: child 0 the card (text, buyM, buyY), child 1 the close button.
    static ViewGroup popup() {
        // The cast fails the test if the latest dialog is not a ContinueDialog, and assertTrue
        // then requires it to still be showing.
        ContinueDialog dialog = (ContinueDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Goes through the dialog window's content frame to the root view the popup set.
        ViewGroup content = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    static View popupButton(int index) {
        // In the card, index 0 is the text and indexes 1 and 2 are the two buy buttons.
        return ((ViewGroup) popup().getChildAt(0)).getChildAt(index);
    }

    // The screen's root: child 0 the bottom panel, child 1 the banner, child 2 the close button.
    private static ViewGroup screen(MainInpay inpay) {
        ViewGroup content = inpay.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    @Test
    public void buildsEveryViewWithItsImage() {
        MainInpay inpay = Robolectric.buildActivity(MainInpay.class).setup().get();
        ViewGroup screen = screen(inpay);
        assertEquals(3, screen.getChildCount());
        // id31 and id32 are the two buy buttons, and each must have a background image.
        for (int id : new int[]{R.id.id31, R.id.id32}) {
            assertNotNull(inpay.findViewById(id).getBackground());
        }
        assertNotNull(screen.getChildAt(1).getBackground());
        // Clicking child 2, the close button, opens the popup so its views can be checked next.
        screen.getChildAt(2).performClick();
        ViewGroup card = (ViewGroup) popup().getChildAt(0);
        assertEquals(3, card.getChildCount());
        assertNotNull(card.getBackground());
        // Card child 0 is the text, so only children 1 and 2 are checked for images.
        assertNotNull(card.getChildAt(1).getBackground());
        assertNotNull(card.getChildAt(2).getBackground());
        assertNotNull(popup().getChildAt(1).getBackground());
    }

    @Test
    public void unpaidPurchaseStoresNothing() {
        MainInpay inpay = Robolectric.buildActivity(MainInpay.class).setup().get();
        // completeNextPurchase is not called, so the BillingClient ends each flow as cancelled and
        // neither click stores a flag.
        inpay.findViewById(R.id.id31).performClick();
        inpay.findViewById(R.id.id32).performClick();
        assertFalse(stored("iap.breach.1") || stored("iap.breach.2"));
    }

    @Test
    public void buttonsBuyTheirOwnProduct() {
        MainInpay inpay = Robolectric.buildActivity(MainInpay.class).setup().get();
        // The next flow is set to complete before each click because the setting lasts for one
        // flow; id32 stores iap.breach.2 and leaves iap.breach.1 unset.
        BillingClient.completeNextPurchase();
        inpay.findViewById(R.id.id32).performClick();
        assertTrue(stored("iap.breach.2"));
        assertFalse(stored("iap.breach.1"));
        BillingClient.completeNextPurchase();
        inpay.findViewById(R.id.id31).performClick();
        assertTrue(stored("iap.breach.1"));
    }

    @Test
    public void popupCloseOpensGuideMenuAfterAd() {
        MainInpay inpay = Robolectric.buildActivity(MainInpay.class).setup().get();
        screen(inpay).getChildAt(2).performClick();
        // Closing the popup dismisses it, starts MainActivity and finishes this screen.
        popup().getChildAt(1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(inpay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(inpay.isFinishing());
    }
}
