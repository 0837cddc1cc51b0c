/*
 * Renders the home screen and one puzzle screen to PNG files, so the layout can be looked at
 * without a device, and prints each file's path. The puzzle is opened by tapping its tile on the
 * same home activity, so both images come from one run.
 */
package com.eldarel.crossword;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game under Robolectric: Home from the launcher, then the puzzle tile given by
 * -Dpuzzle (default 1), saving a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity home = Player.home();
        System.out.println(save(home, "home.png"));
        // A non-numeric -Dpuzzle throws NumberFormatException; the number is a 1-based tile, as in
        // Player.tap.
        int puzzle = Integer.parseInt(System.getProperty("puzzle", "1"));
        System.out.println(save(Player.tap(home, puzzle).get(), "puzzle-" + puzzle + ".png"));
    }

    private static String save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The decor view covers the whole window, and native graphics mode makes its draw produce
        // real pixels in this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, since only the file is created; PNG is
        // lossless, so the quality of 100 does not change the output.
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
