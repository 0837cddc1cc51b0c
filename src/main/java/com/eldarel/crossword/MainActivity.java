/*
 * Hosts one puzzle, chosen by the "tag" extra from ListAdapter. On create, a Game is built only
 * when a network is connected; otherwise the internet_rel view is shown and game stays null. Back
 * presses ask for confirmation only while online; confirming shows an ad through AdDisplay and
 * finishes. onDestroy releases the Game's sounds and the ad, null-checking both because either may
 * not exist.
 */
package com.eldarel.crossword;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    Context context;
    /**
     * Null when the activity started offline.
     */
    Game game;
    AdDisplay adDisplay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(game != null){
            game.releaseSoundPool();
        }
        if(adDisplay != null){
            adDisplay.destroyAd();
        }

    }

    // Ask before leaving when online, otherwise just close
    @Override
    public void onBackPressed(){
        // Connectivity is checked again on each back press, not reused from onCreate.
        if(new Helper(getApplicationContext()).isNetworkConnected()) {
            this.showExitAlert();
        } else {
            this.finish();
        }
    }

    private void showExitAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("एग्जिट");
        builder.setMessage("क्या आप वर्ग पहेली से बाहर जाना चाहते हैं ?");

        builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ad call happens before finish so it is requested while the activity is still
                // alive.
                if(adDisplay != null){
                    adDisplay.displayAd(false);
                }
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });
        builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        context = this;

        adDisplay = new AdDisplay(context);

        // Missing extra falls back to 0, the first puzzle.
        int tag = getIntent().getIntExtra("tag",0);
        if(new Helper(getApplicationContext()).isNetworkConnected()) {
            // Receives the Activity itself rather than the application context used for the
            // connectivity check.
            game = new Game(MainActivity.this, tag, adDisplay);
        } else {
            findViewById(R.id.internet_rel).setVisibility(View.VISIBLE);
        }
    }
}
