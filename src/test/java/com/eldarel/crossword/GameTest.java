/*
 * Drives the puzzle screen through Player the way a user does and checks what Game shows after
 * each step: choosing a word by clue or cell, typing syllables on the key board, erasing, solving
 * crossing words, hints, the full-solution control, ads and sounds. Each test opens its own
 * activity, so no state carries from one test to the next. An ad counts as shown when
 * activity.adDisplay.mInterstitialAd is null just after the action. Player.idle() then lets the
 * next ad load before the following step.
 */
package com.eldarel.crossword;

import static com.eldarel.crossword.Player.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import nl.dionsegijn.konfetti.KonfettiView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void choosingAWordHighlightsItsCellsAndClueAndDealsItsKeys() throws Exception {
        MainActivity activity = Player.open(1);
        Game game = activity.game;
        // For every word in turn, a clue click must make that word the chosen one, give
        // cell_selected to exactly its cells and white to all other fillable cells, and give the
        // selected clue colour to its clue alone.
        for (Paheli paheli : game.allPahelis) {
            paheli.clueTv.performClick();
            assertSame(paheli, game.paheliChoosen);
            for (TextView cell : game.tobeFilledTvs) {
                assertEquals(paheli.cells.contains(cell) ? R.drawable.cell_selected : R.drawable.cell_white, background(cell));
            }
            for (TextView clue : game.allClueTvs) {
                int colour = clue == paheli.clueTv ? R.color.clue_selected : R.color.clue_default_Color;
                assertEquals(activity.getColor(colour), clue.getCurrentTextColor());
            }
            // Player.key only looks the key up and throws AssertionError when no key carries the
            // syllable, so this proves every syllable of every answer is on the key board without
            // typing anything.
            for (String syllable : paheli.letters) {
                Player.key(game, syllable);
            }
        }
        // After the loop the last word is chosen, so tapping a cell of the first across word must
        // switch the choice to it.
        Paheli first = game.pahelisAcross.get(0);
        first.cells.get(0).performClick();
        assertSame(first, game.paheliChoosen);
    }

    @Test
    public void typingTheAnswerSolvesTheWordAndTheCrossingWordsItCompletes() throws Exception {
        MainActivity activity = Player.open(1);
        Game game = activity.game;
        // A down word whose last cell lies in an across word: type all but that cell, then the across word.
        Paheli down = null, across = null;
        // The last crossing pair found is kept; puzzle 1 must hold at least one such pair, since
        // down is dereferenced below.
        for (Paheli d : game.pahelisDown) {
            for (Paheli a : game.pahelisAcross) {
                if (a.cells.contains(d.cells.get(d.cells.size() - 1))) {
                    down = d;
                    across = a;
                }
            }
        }
        down.clueTv.performClick();
        // Each typed syllable lands in the next cell of the down word, so letters[i] shows in
        // cells[i], and the last cell stays empty.
        for (int i = 0; i < down.letters.length - 1; i++) {
            Player.key(game, down.letters[i]).performClick();
            assertEquals(down.letters[i], down.cells.get(i).getText().toString());
        }
        assertFalse(down.solved);
        // Solving the across word fills the shared cell, which completes the down word too, so one
        // solve leaves two words solved and rightCounter at 2.
        Player.solve(game, across);
        for (Paheli paheli : new Paheli[]{across, down}) {
            assertTrue(paheli.solved);
            assertFalse(paheli.clueTv.isEnabled());
            // A solved clue is disabled and drawn struck through, tested by the STRIKE_THRU bit of
            // its paint flags.
            assertTrue((paheli.clueTv.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            for (TextView cell : paheli.cells) {
                assertEquals(R.drawable.cell_green, background(cell));
                assertEquals(activity.getColor(R.color.dark_green), cell.getCurrentTextColor());
            }
        }
        assertEquals(2, game.rightCounter);
    }

    @Test
    public void aWrongSyllableLeavesTheWordOpenAndErasableButASolvedCellStays() throws Exception {
        Game game = Player.open(1).game;
        Paheli word = game.pahelisAcross.get(0);
        TextView cell = word.cells.get(0);
        // Clicks the first key whose syllable differs from the answer's first, so cell 0 of the
        // first across word, which is chosen when the screen opens, holds a wrong syllable.
        for (TextView key : game.keyBoard) {
            if (!key.getText().toString().equals(word.letters[0])) {
                key.performClick();
                break;
            }
        }
        assertFalse(cell.getText().toString().isEmpty());
        // Player.solve types only into empty cells, so the wrong syllable stays and the word
        // remains unsolved.
        Player.solve(game, word);
        assertFalse(word.solved);
        // Tapping a filled cell of an unsolved word erases it; once the word is solved, the same
        // tap leaves its syllable in place.
        cell.performClick();
        assertEquals("", cell.getText().toString());
        Player.solve(game, word);
        assertTrue(word.solved);
        cell.performClick();
        assertEquals(word.letters[0], cell.getText().toString());
    }

    @Test
    public void hintToastsTheAnswerMarksItsKeysAndShowsAnAdOnEveryFourthPressFromTheFirst() throws Exception {
        MainActivity activity = Player.open(1);
        Game game = activity.game;
        Paheli word = game.paheliChoosen;
        // Over five presses, press % 4 == 1 holds for presses 1 and 5, so the ad must show on
        // those and not on 2 to 4. The idle after each press lets a new ad load, which the
        // not-null check above each press needs.
        for (int press = 1; press <= 5; press++) {
            assertNotNull(activity.adDisplay.mInterstitialAd);
            game.hintKeyTv.performClick();
            assertEquals(press % 4 == 1, activity.adDisplay.mInterstitialAd == null);
            Player.idle();
        }
        // After the last press, the latest toast is the answer's syllables joined with no
        // separator.
        assertEquals(String.join("", word.letters), ShadowToast.getTextOfLatestToast());
        for (TextView key : game.keyBoard) {
            // Every key whose syllable occurs in the answer gets the hint background; all other
            // keys keep the plain one.
            boolean inAnswer = Arrays.asList(word.letters).contains(key.getText().toString());
            assertEquals(inAnswer ? R.drawable.key_board_hint : R.drawable.keyboard_back, background(key));
        }
    }

    @Test
    public void solvingEveryWordOfEachPuzzleFinishesItWithAnAdEveryTenthWord() throws Exception {
        for (int tile = 1; tile <= 3; tile++) {
            MainActivity activity = Player.open(tile);
            Game game = activity.game;
            int ads = 0;
            for (Paheli paheli : game.allPahelis) {
                // A word may already be solved by crossing words finished earlier, so it is
                // skipped, and rightCounter can rise by more than one per solve.
                if (paheli.solved) continue;
                Player.solve(game, paheli);
                boolean shown = activity.adDisplay.mInterstitialAd == null;
                // An ad shows exactly when the count after this solve is a multiple of ten, e.g.
                // at 10 but not when the count jumps from 9 to 11.
                assertEquals(game.rightCounter % 10 == 0, shown);
                ads += shown ? 1 : 0;
                Player.idle();
            }
            // The final count equals the number of words, so each word is counted once, and at
            // least one ad must show in each puzzle.
            assertEquals(game.allPahelis.size(), game.rightCounter);
            assertTrue(ads > 0);
            // A finished puzzle starts one confetti system, plays the puzzle-solved sound and
            // disables every cell, every key and the hint key.
            assertEquals(1, ((KonfettiView) activity.findViewById(R.id.viewKonfetti)).getActiveSystems().size());
            assertTrue(shadowOf(game.soundPlay.soundPool).wasResourcePlayed(R.raw.puzzle_solved));
            for (TextView view : game.tobeFilledTvs) assertFalse(view.isEnabled());
            for (TextView view : game.keyBoard) assertFalse(view.isEnabled());
            assertFalse(game.hintKeyTv.isEnabled());
        }
    }

    @Test
    public void fullSolutionControlFillsEveryWordWithItsAnswer() throws Exception {
        MainActivity activity = Player.open(1);
        // One click on the full-solution control must leave every word passing its own check().
        activity.findViewById(R.id.full_soluion_check_tv).performClick();
        for (Paheli paheli : activity.game.allPahelis) {
            assertTrue(paheli.check());
        }
    }

    @Test
    public void soundsPlayOnClueKeyEraseAndSolvedWord() throws Exception {
        Game game = Player.open(1).game;
        ShadowSoundPool sounds = shadowOf(game.soundPlay.soundPool);
        Paheli word = game.pahelisDown.get(0);
        word.clueTv.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.clue_select));
        Player.key(game, word.letters[0]).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.fill_cell_n));
        word.cells.get(0).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.erase));
        // The mid-word sound is checked absent before the solve, so it is tied to finishing the
        // word and not to the earlier clue, key or erase clicks.
        assertFalse(sounds.wasResourcePlayed(R.raw.find_word_mid));
        Player.solve(game, word);
        assertTrue(sounds.wasResourcePlayed(R.raw.find_word_mid));
    }
}
