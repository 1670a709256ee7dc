/*
 * Robolectric tests for the guide menu MainActivity and the guide page GuideDetailActivity, using
 * the billing and ad classes under stubs. They check four things: a user without a stored purchase
 * first sees the ContinueDialog popup; the popup's buttons buy the first two products; closing the
 * popup leads to the chosen guide; a stored purchase skips the popup. They also check that the
 * page picks its banner and text from the GUIDE_SEN extra. The popup, popupButton and stored
 * helpers come from MainInpayTest.
 */
package com.VellaTia.FNAF22;

import static com.VellaTia.FNAF22.MainInpayTest.popup;
import static com.VellaTia.FNAF22.MainInpayTest.popupButton;
import static com.VellaTia.FNAF22.MainInpayTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.VellaTia.FNAF22.ads.UnityHelp;
import com.VellaTia.FNAF22.inap.MySharedPre;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Takes the next started activity off the shadow's queue, checks that it is the guide page,
     * and returns its GUIDE_SEN extra, which is 0 when absent.
     */
    private static int openedGuide(MainActivity menu) {
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(GuideDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("GUIDE_SEN", 0);
    }

    @Test
    public void nonPurchaserGetsPopupThenAdThenGuide() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_guide2).performClick();
        // Without a stored purchase the click starts nothing yet; the popup is shown instead.
        assertNull(shadowOf(menu).peekNextStartedActivity());
        // Child 1 of the popup root is the close button, and closing it opens guide 2, the button
        // that was clicked.
        popup().getChildAt(1).performClick();
        assertEquals(2, openedGuide(menu));
    }

    @Test
    public void popupButtonsBuyFirstAndSecondProduct() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_guide1).performClick();
        // Makes the next purchase flow complete instead of ending as cancelled; it is set again
        // before the second click because the BillingClient clears it after one flow.
        BillingClient.completeNextPurchase();
        // Card child 1 buys iap.breach.1 and child 2 buys iap.breach.2.
        popupButton(1).performClick();
        assertTrue(stored("iap.breach.1"));
        BillingClient.completeNextPurchase();
        popupButton(2).performClick();
        assertTrue(stored("iap.breach.2"));
    }

    @Test
    public void purchaserGoesThroughAdToGuide() {
        // The flag is stored before the activity is built, so the menu treats this user as a
        // purchaser from the start.
        MySharedPre.setPurchaseItemValueToPref(RuntimeEnvironment.getApplication(), "iap.breach.1", true);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the stub UnityAds, initializing also loads an ad, so the click takes showAd's show
        // path before the guide opens.
        UnityHelp.getInstance().init(menu);
        menu.findViewById(R.id.btn_guide3).performClick();
        // A purchaser gets no popup, so no dialog appears during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, openedGuide(menu));
    }

    private static void guidePage(Intent intent, int banner, int text) {
        GuideDetailActivity page = Robolectric.buildActivity(GuideDetailActivity.class, intent).setup().get();
        ImageView image = page.findViewById(R.id.banner_guide);
        // The banner is set as the background and not as the image source, so the drawable is null
        // and the background's resource id is what gets checked.
        assertNull(image.getDrawable());
        assertEquals(banner, shadowOf(image.getBackground()).getCreatedFromResId());
        assertEquals(page.getString(text), ((TextView) page.findViewById(R.id.txt_guide)).getText().toString());
    }

    @Test
    public void guidePageShowsBannerAndTextOfItsNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideDetailActivity.class);
        guidePage(intent, R.drawable.banner_guide1, R.string.guide_1);
        guidePage(new Intent(intent).putExtra("GUIDE_SEN", 2), R.drawable.banner_guide2, R.string.guide_2);
        guidePage(new Intent(intent).putExtra("GUIDE_SEN", 3), R.drawable.banner_guide3, R.string.guide_3);
        // Both the missing extra in the first call and an unknown number such as 9 fall back to
        // guide 1.
        guidePage(new Intent(intent).putExtra("GUIDE_SEN", 9), R.drawable.banner_guide1, R.string.guide_1);
    }
}
