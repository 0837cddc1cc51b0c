/*
 * Checks the puzzle screen's back handling and its ad life cycle. Online, back opens a confirm
 * dialog whose Yes shows the loaded ad and finishes; offline, the check-internet panel shows, no
 * game is built and back finishes at once. AdDisplay holds one ad at a time: showing clears it,
 * idling the main looper loads the next, and destroying the screen clears it.
 */
package com.eldarel.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void backWhileOnlineAsksAndTheYesButtonShowsAnAdAndCloses() throws Exception {
        MainActivity activity = Player.open(1);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Player.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An ad is loaded before Yes, and Yes both shows it, leaving mInterstitialAd null, and
        // finishes the activity.
        assertNotNull(activity.adDisplay.mInterstitialAd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Player.idle();
        assertNull(activity.adDisplay.mInterstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheCheckInternetPanelBuildsNoGameAndBackClosesAtOnce() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before the puzzle opens, and that is what makes the screen
        // start offline in this test.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity activity = Player.open(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.internet_rel).getVisibility());
        assertNull(activity.game);
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDisplayLoadsOneAdAnotherAfterShowingAndDropsItWithTheScreen() throws Exception {
        // tap returns the controller, which the test needs in order to destroy the screen
        // afterwards.
        ActivityController<MainActivity> puzzle = Player.tap(Player.home(), 1);
        AdDisplay ads = puzzle.get().adDisplay;
        assertNotNull(ads.mInterstitialAd);
        // displayAd(true) uses up the ad, and one idle of the main looper brings a new one.
        ads.displayAd(true);
        assertNull(ads.mInterstitialAd);
        Player.idle();
        assertNotNull(ads.mInterstitialAd);
        puzzle.destroy();
        assertNull(ads.mInterstitialAd);
    }
}
