/*
 * One clue and its answer, tied to the grid cells and clue label that show it. VargGame fills
 * letters and ansLength; cells and clueTv must be assigned before any cell method runs, because
 * all of them except check assume cells is not null. Highlighting, solving and checking all walk
 * cells in order against letters, one letter per cell.
 */
package com.eldarel.crossword;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class Paheli {
    String clue;
    String answer;
    /**
     * One entry per grid cell, from splitting the answer on commas.
     */
    String[] letters;
    boolean solved;
    ArrayList<TextView> cells;
    TextView clueTv;
    int ansLength;
    public Paheli(String clue, String answer) {
        this.clue = clue;
        this.answer = answer;
    }

    public String getClueString(){
        // For example, clue "3. River" with five letters gives "3. River (5)".
        return clue+" ("+ansLength+")";
    }

    public int cellNoToBeFilled(){
        // The clue must start with a number and a period: "12. Something" returns 12, while a clue
        // without a leading number throws NumberFormatException.
        return Integer.parseInt(clue.split("\\.")[0]);
    }

    public void makeCellsVisible(){
        for(int i=0; i<cells.size(); i++){
            cells.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void highlightCells() {
        for(int i=0; i<cells.size(); i++){
            cells.get(i).setBackgroundResource(R.drawable.cell_selected);
        }
    }

    /**
     * Resets every cell, then marks only the first empty one; when all cells are filled, none is
     * marked.
     */
    public void highlightNextCell() {
        //first turned all the cells to be typed to their normal selected colour
        for(int i=0; i<cells.size(); i++){
            cells.get(i).setBackgroundResource(R.drawable.cell_selected);
        }

        //highlights the next cell to be typed out of all
        for(int i=0; i<cells.size(); i++){
            if(cells.get(i).getText().equals("")){
                cells.get(i).setBackgroundResource(R.drawable.cell_tobe_typed);
                return;
            }
        }
    }

    public String getAnsStr() {
        String ansStr = "";
        for(int i=0; i<letters.length; i++){
            // Each letter is trimmed, so padded entries such as " a" join without spaces; check
            // below compares untrimmed letters.
            ansStr += (letters[i].trim());
        }
        return ansStr;
    }

    //make all cells undeletable and green
    public void paheliSolved(Context context) {
        solved = true;
        // Strikes through and disables the clue so it can no longer be picked.
        clueTv.setPaintFlags(clueTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        clueTv.setEnabled(false);
        clueTv.setTextColor(context.getResources().getColor(R.color.clue_default_Color));

        Animation fadeAnimation;
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);

        for(int i=0; i<cells.size(); i++){
            cells.get(i).setBackgroundResource(R.drawable.cell_green);
            // One Animation instance is shared by all cells, so they fade together.
            cells.get(i).startAnimation(fadeAnimation);
            cells.get(i).setTextColor(context.getResources().getColor(R.color.dark_green));
            //setting tag to one that means this tv cant be deleted now
            cells.get(i).setTag("1");
        }
        // After 250 ms the green background returns to white while the text stays dark green; new
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for(int i=0; i<cells.size(); i++){
                    cells.get(i).setBackgroundResource(R.drawable.cell_white);
                }
            }
        }, 250);
    }

    public boolean check() {
        String target = "";
        String typedStr = "";
        for(int i=0; i<letters.length; i++){
            target += letters[i];
        }
        // With no cells attached the answer counts as wrong.
        if(cells != null){
            for(int i=0; i<cells.size(); i++){
                typedStr += cells.get(i).getText().toString();
            }
            // Concatenated letters must equal concatenated cell texts; letters "c","a","t" match
            // cells showing "c","a","t".
            if(target.equals(typedStr)){
                return true;
            }
        }
        System.out.println("Ans "+answer+" Str typed "+typedStr);
        return false;
    }

    public void fillCellsForCheck(){
        for(int i=0; i<cells.size(); i++){
            // Needs at least as many letters as cells, or indexing letters fails.
            cells.get(i).setText(letters[i]);
        }
    }
}
