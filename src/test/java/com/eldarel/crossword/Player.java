/*
 * Shared driver for the tests: home builds the launcher activity, tap clicks a grid tile and
 * builds MainActivity from the intent Home started, and open chains both. After each activity is
 * built, the main looper is idled so that work posted during setup, such as ad loads, has run
 * before the test looks. key, solve and background then act on the views of a built Game.
 */
package com.eldarel.crossword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a user does: Home from the launcher, a tile tapped, then clues, cells and keys.
 */
final class Player {
    static Activity home() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The activity class comes from the package's launcher intent, so the test follows the
        // manifest rather than naming Home.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        idle();
        return home;
    }

    static ActivityController<MainActivity> tap(Activity home, int tile) {
        ((GridView) home.findViewById(R.id.grid_view)).getChildAt(tile - 1).performClick();
        // Robolectric records the started intent instead of launching it, and building
        // MainActivity from that intent keeps its extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<MainActivity> puzzle = Robolectric.buildActivity(MainActivity.class, open).setup();
        idle();
        return puzzle;
    }

    static MainActivity open(int tile) throws Exception {
        return tap(home(), tile).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView key(Game game, String syllable) {
        // Returns the first key whose text equals the syllable, and fails the test with
        // AssertionError if none does.
        for (TextView key : game.keyBoard) {
            if (key.getText().toString().equals(syllable)) return key;
        }
        throw new AssertionError("no key " + syllable);
    }

    /** Chooses the word by its clue and types its missing syllables. */
    static void solve(Game game, Paheli paheli) {
        paheli.clueTv.performClick();
        // cells and letters share indexes, and cells already holding any syllable, right or wrong,
        // are skipped.
        for (int i = 0; i < paheli.cells.size(); i++) {
            if (paheli.cells.get(i).getText().length() == 0) key(game, paheli.letters[i]).performClick();
        }
    }

    static int background(View view) {
        // Gives the resource id the background drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
