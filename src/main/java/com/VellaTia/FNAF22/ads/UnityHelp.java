/*
 * Keeps one shared object that initializes Unity Ads, keeps one interstitial loaded and shows it
 * on request. init must come first, because its completion callback is what starts load(). load()
 * sets the loaded flag that showAd checks. showAd clears the flag before showing, and once the
 * show ends or fails it calls the caller's listener and loads the next ad.
 */
package com.VellaTia.FNAF22.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Interstitial ads through Unity Ads. showAd always ends in onAdClosed(), so the screen that
 * asked goes on whether an ad ran or not.
 */
public class UnityHelp {
    private static final String GAME_ID = "0000000";
    private static final String PLACEMENT_ID = "Interstitial_Android";

    /**
     * Created on the first getInstance call, and the loaded flag lives on it, so all callers share
     * one ad slot.
     */
    private static UnityHelp instance;
    /**
     * True only between a successful load callback and the next showAd; if initialization or
     * loading fails it stays false, so showAd just calls onAdClosed.
     */
    private boolean loaded;

    public interface AdCalbackListener {
        void onAdClosed();
    }

    public static UnityHelp getInstance() {
        if (instance == null) {
            instance = new UnityHelp();
        }
        return instance;
    }

    // Initializes the SDK, then loads the first ad.
    public void init(Activity activity) {
        UnityAds.initialize(activity.getApplicationContext(), GAME_ID, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // Loading waits for initialization; if initialization fails, nothing is loaded
                // until init is called again.
                load();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }

    private void load() {
        UnityAds.load(PLACEMENT_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                loaded = false;
            }
        });
    }

    // Shows the loaded ad, then loads the next one; with none ready, onAdClosed() comes at once.
    public void showAd(Activity activity, final AdCalbackListener listener) {
        if (!loaded) {
            listener.onAdClosed();
            return;
        }
        // Cleared before the show, so a second showAd while this ad runs takes the no-ad path; the
        // show callbacks load the next ad.
        loaded = false;
        UnityAds.show(activity, PLACEMENT_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A failed show still calls the listener so the caller moves on, then tries to
                // load again.
                listener.onAdClosed();
                load();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                listener.onAdClosed();
                load();
            }
        });
    }
}
