/*
 * Checks the Home screen and what opening a tile builds: one numbered tile per puzzle in the
 * bundled data, then a 9 by 9 grid, the clue lists and the key board, all matching the chosen
 * puzzle's data line. A last test gives Helper.getPuzData a temporary apk to check how the puzzle
 * file is split into puzzles.
 */
package com.eldarel.crossword;

import static com.eldarel.crossword.Player.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void listsOneNumberedTilePerPuzzle() throws Exception {
        Activity home = Player.home();
        assertTrue(home instanceof Home);
        GridView grid = home.findViewById(R.id.grid_view);
        // The bundled data holds three puzzles, and tile i carries the label i + 1.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            TextView number = grid.getChildAt(i).findViewById(R.id.list_item_paheli_no_tv);
            assertEquals(String.valueOf(i + 1), number.getText().toString());
        }
    }

    @Test
    public void tappingATileOpensThatPuzzle() throws Exception {
        MainActivity activity = Player.open(2);
        // Tile 2 passes the zero-based index 1 as the "tag" extra, and the same index picks the
        // data line whose grid codes are compared below.
        assertEquals(1, activity.getIntent().getIntExtra("tag", -1));
        Game game = activity.game;
        // The line splits into 81 comma-separated codes, one per cell in row order.
        String[] codes = new Helper(activity).getPuzData().get(1).line.split(",");
        LinearLayout rows = activity.findViewById(R.id.cell_parent_lin);
        assertEquals(9, rows.getChildCount());
        for (int i = 0; i < 81; i++) {
            // Code i sits at row i / 9 and column i % 9, e.g. i = 20 is row 2, column 2.
            RelativeLayout cell = (RelativeLayout) ((LinearLayout) rows.getChildAt(i / 9)).getChildAt(i % 9);
            // A "b" code is a bare black cell, a "w" code has one child, and any other code is
            // shown as the text of the cell's second child.
            if (codes[i].equals("b")) {
                assertEquals(0, cell.getChildCount());
                assertEquals(R.drawable.cell_black, background(cell));
            } else if (codes[i].equals("w")) {
                assertEquals(1, cell.getChildCount());
            } else {
                assertEquals(codes[i], ((TextView) cell.getChildAt(1)).getText().toString());
            }
        }
        LinearLayout across = activity.findViewById(R.id.across_hints_lin);
        LinearLayout down = activity.findViewById(R.id.down_hints_lin);
        assertEquals(game.pahelisAcross.size(), across.getChildCount());
        assertEquals(game.pahelisDown.size(), down.getChildCount());
        for (Paheli paheli : game.allPahelis) {
            // Every clue ends with the answer's length in syllables, e.g. " (3)" for a
            // three-syllable answer.
            assertTrue(paheli.clueTv.getText().toString().endsWith(" (" + paheli.letters.length + ")"));
        }
        LinearLayout keys = activity.findViewById(R.id.alpha_lin);
        // The key area holds three rows of ten views, against 29 entries in keyBoard; the hint
        // key's text is checked separately.
        assertEquals(3, keys.getChildCount());
        for (int row = 0; row < 3; row++) {
            assertEquals(10, ((LinearLayout) keys.getChildAt(row)).getChildCount());
        }
        assertEquals(29, game.keyBoard.size());
        assertEquals("\uD83D\uDCA1", game.hintKeyTv.getText().toString());
        Paheli first = game.pahelisAcross.get(0);
        // Each syllable of the first across word has a key. That word starts out chosen, with its
        // clue in the selected colour and its cells selected.
        for (String syllable : first.letters) {
            Player.key(game, syllable);
        }
        assertEquals(activity.getColor(R.color.clue_selected), ((TextView) across.getChildAt(0)).getCurrentTextColor());
        for (TextView cell : first.cells) {
            assertEquals(R.drawable.cell_selected, background(cell));
        }
    }

    @Test
    public void puzzleFileIsReadFiveLinesAPuzzleSkippingAShortLastGroup() throws Exception {
        // Twelve lines give two puzzles of five lines each, and the last two lines are dropped; an
        // apk without pahelis.txt gives an empty list.
        assertEquals(2, puzzles("1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n").size());
        assertEquals(0, puzzles(null).size());
    }

    // Helper reading an apk whose assets hold the given pahelis.txt, or none.
    private static List<Data> puzzles(String text) throws Exception {
        File apk = File.createTempFile("pahelis", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // With null text the only asset is other.txt, so pahelis.txt is missing and the
            // written content does not matter.
            zip.putNextEntry(new ZipEntry(text == null ? "assets/other.txt" : "assets/pahelis.txt"));
            zip.write(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        }
        // An empty AssetManager made through its no-argument constructor is given only the
        // temporary apk. The wrapped application context returns it from getAssets, so Helper
        // reads this file instead of the bundled one.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        assets.addAssetPath(apk.getPath());
        return new Helper(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        }).getPuzData();
    }
}
