/*
 * Robolectric tests for the splash screen. The splash shows its image, waits four seconds on the
 * main looper, then finishes and opens MainInpay when no purchase is stored, or MainActivity when
 * one is. The last test checks that pausing, resuming and recreating the splash still leads to
 * exactly one started screen.
 */
package com.VellaTia.FNAF22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.VellaTia.FNAF22.inap.MySharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // Starts the app as the launcher does and returns the screen it opens 4 s later.
    private String launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the splash with this package's launch intent, as the launcher would start it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.bg_splash)).getDrawable());
        // Nothing is started before the delay runs out.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advances the main looper by 4 s, which runs the delayed step that leaves the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutPurchaseOpensPurchaseScreen() {
        assertEquals(MainInpay.class.getName(), launch());
    }

    @Test
    public void withStoredPurchaseOpensGuideMenu() {
        // A stored iap.breach.3 flag alone sends the launch to the guide menu.
        MySharedPre.setPurchaseItemValueToPref(RuntimeEnvironment.getApplication(), "iap.breach.3", true);
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void leavingAndReturningOpensNextScreenOnce() {
        // recreate replaces the first instance with a new one; if both instances scheduled the
        // move, two starts would be queued after the 4 s.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The application-wide queue holds exactly one started activity: the first call takes it
        // and the second finds none.
        assertNotNull(app.getNextStartedActivity());
        assertNull(app.getNextStartedActivity());
    }
}
