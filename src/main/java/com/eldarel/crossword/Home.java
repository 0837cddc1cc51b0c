/*
 * Full-screen launcher screen that lists every puzzle: it loads all Data records through Helper
 * and hands them to ListAdapter for the grid. validation builds each record's across and down
 * Paheli lists with VargGame and prints every clue with its answer.
 */
package com.eldarel.crossword;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Home extends AppCompatActivity {
    GridView gridView;
    SharedPreferences sharedPreferences;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        context = this;
        sharedPreferences = getSharedPreferences(Util.LEVEL_SHARED_PREF, Context.MODE_PRIVATE);

        gridView = findViewById(R.id.grid_view);
        // The order of this list fixes each puzzle's displayed number and the index sent to
        // MainActivity.
        ArrayList<Data> data = new Helper(context).getPuzData();
        ListAdapter adapter = new ListAdapter(context, data);
        gridView.setAdapter(adapter);
    }

    //check correctness of every puzzle
    private void validation(ArrayList<Data> data) {
        // Across clues come first, then down clues, each followed by a separator line so
        // mismatched clue and answer pairs stand out in the log.
        for(Data datum : data){
            ArrayList<Paheli> paheli_a = new VargGame().getPaheli(datum.cluesAcross, datum.ansAcross);
            paheli_a.addAll(new VargGame().getPaheli(datum.cluesDown, datum.ansDown));
            for(int i=0; i<paheli_a.size(); i++){
                System.out.println(paheli_a.get(i).clue+"\t"+paheli_a.get(i).answer);
            }
            System.out.println("**********!!!!!");
        }
    }
}
