/*
 * Loads and shows one full-screen interstitial ad. The constructor initializes the mobile ads SDK
 * and starts an asynchronous load. That load's callback stores the ad in mInterstitialAd, or null
 * on failure. displayAd shows the ad only if a load has already finished, clears the reference
 * once it is on screen, and can start the next load at once, so callers such as Game never wait on
 * loading.
 */
package com.eldarel.crossword;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdDisplay {
    Context context;
    /**
     * Null until a load succeeds, and null again after the ad is shown, a load fails or destroyAd
     * runs; displayAd uses it as the ready flag.
     */
    InterstitialAd mInterstitialAd;
    AdDisplay(Context context)
    {
        this.context=context;
        adInit();
    }

    private void adInit() {
        String ad_unit_id=context.getResources().getString(R.string.admob_interstitial_ad_unit_id);

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; a displayAd call made before onAdLoaded fires does nothing.
        InterstitialAd.load(context,ad_unit_id,adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
    public void displayAd(boolean initNew)
    {
        if(mInterstitialAd!=null)
        {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad is on screen, so the same ad object is never shown
                    // twice.
                    mInterstitialAd = null;
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }
            });
            // The cast requires the context given to the constructor to be an Activity.
            mInterstitialAd.show((Activity) context);
            if(initNew)
            {
                // The next displayAd call finds an ad only after this new load completes.
                adInit();
            }
        }
    }
    public void destroyAd()
    {
        mInterstitialAd = null;
    }
}
