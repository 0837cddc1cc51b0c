/*
 * Loads puzzle records from a bundled text asset and provides small UI helpers: clue recoloring, a
 * confetti burst and a connectivity check, all through the Context given at construction.
 * getPuzData reads every line first, then groups them in fives, one Data per group.
 * konfettiCelebration casts that context to Activity, so it needs an Activity whose layout holds
 * the confetti view.
 */
package com.eldarel.crossword;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class Helper {
    /**
     * Used for assets, resources and system services; it must be an Activity for
     * konfettiCelebration to work.
     */
    Context context;

    public Helper(Context context) {
        this.context = context;
    }

    public ArrayList<Data> getPuzData(){
        ArrayList<Data> data = new ArrayList<>();
        ArrayList<String> lines = new ArrayList<>();

        // Get the assets folder
        AssetManager assetManager = context.getAssets();

        // On IOException the stack trace is printed and any lines read so far are still grouped,
        // so a missing asset yields an empty list rather than an exception.
        try {
            // Open the file
            InputStream inputStream = assetManager.open("pahelis.txt");

            // Read the lines from the file
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = br.readLine()) != null) {
                lines.add(line);
            }
            br.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Iterate over every 5 lines.
        for (int i = 0; i < lines.size(); i += 5) {
            if (i + 4 < lines.size()) {
                data.add(new Data(lines.get(i), lines.get(i + 1), lines.get(i + 2), lines.get(i + 3),lines.get(i+4)));
            }
        }
        return data;
    }

    /**
     * Resets every clue label to the default color, then colors the clicked one, so exactly one
     * label looks selected when clickedTv is in the list.
     */
    public void setAllClueTvColor(ArrayList<TextView> allTvs, TextView clickedTv) {
        for(int i=0; i<allTvs.size(); i++){
            allTvs.get(i).setTextColor(context.getResources().getColor(R.color.clue_default_Color));
        }
        //a tv is clicked
        clickedTv.setTextColor(context.getResources().getColor(R.color.clue_selected));
    }

    public void konfettiCelebration() {
        final KonfettiView konfettiView = ((Activity)context).findViewById(R.id.viewKonfetti);
        // Streams 200 particles per second for 2000 ms, each living 2000 ms, from a rectangle
        // reaching 50 px past every edge of the view's current size.
        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, context.getResources().getColor(R.color.sky_blue))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 3f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE, Shape.RECT)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, konfettiView.getHeight() + 50f)
                .streamFor(200, 2000L);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns false when there is no active network as well as when it exists but is not
        // connected.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }
}
