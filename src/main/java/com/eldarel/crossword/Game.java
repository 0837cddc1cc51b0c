/*
 * Builds one crossword screen from the puzzle that tag selects in helper.getPuzData() and runs its
 * play. The constructor fixes the build order: makeBackGround and setPuzzle create the grid cells,
 * makeKeyBoard creates the letter keys, and showClues creates the clue texts. getCellTvsDown and
 * getCellTvsAcross then link each Paheli to its cell TextViews, and getKeyBoard labels the keys
 * for the chosen word. After that, paheliChoosen is the shared current word: clue and cell taps
 * change it, key taps fill its next empty cell, and checkSolution counts solved words in
 * rightCounter until fullSolved locks the screen.
 */
package com.eldarel.crossword;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds and runs one crossword screen of Util.noCells rows of Util.noCells cells.
 */
public class Game {
    Context context;
    int tag;
    /**
     * Every clue TextView, across clues first and then down clues, in the order getClueTvs adds
     * them.
     */
    ArrayList<TextView> allClueTvs;
    ArrayList<TextView> keyBoard;
    ArrayList<Paheli> pahelisAcross,pahelisDown;
    /**
     * The word that key taps fill and the hint key reveals; it starts as the first across word.
     */
    Paheli paheliChoosen;
    Helper helper;
    float scale;
    int width;
    int rightCounter;
    /**
     * Entry TextViews of the non-black cells in row-major grid order, skipping black cells;
     * getCellTvsAcross depends on this order.
     */
    ArrayList<TextView> tobeFilledTvs;
    ArrayList<Paheli> allPahelis;
    SoundPlay soundPlay;
    AdDisplay adDisplay;
    /**
     * Full screen height in pixels. makeBackGround, makeKeyBoard and the constructor subtract from
     * it to get heightAvailable, the height left for the scrolling clue area.
     */
    int scrH;
    int heightAvailable;
    /**
     * Every grid cell in row-major order, so the cell at row r, column c is at index
     * r*Util.noCells+c.
     */
    ArrayList<RelativeLayout> relativeLayouts;
    /**
     * Counts hint-key presses; it is never reset, so the ad rhythm carries across word changes.
     */
    int hintCounter=0;
    TextView hintKeyTv;

     public void releaseSoundPool()
    {
        soundPlay.releaseSoundPool();
    }

    /**
     * The calls run in a fixed order. makeBackGround must come before makeKeyBoard because it
     * shrinks width and sets heightAvailable, and makeKeyBoard sizes keys from that width and
     * subtracts their height. getKeyBoard needs keyBoard and both word lists. allPahelis is filled
     * later, but the listeners only read it when tapped.
     */
    public Game(Context context, int tag , AdDisplay adDisplay) {
        this.context = context;
        this.tag = tag;
        this.adDisplay=adDisplay;
        tobeFilledTvs=new ArrayList<>();
        soundPlay=new SoundPlay(context,true);
        helper=new Helper(context);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scale=metrics.density;
        scrH=metrics.heightPixels;
        width=context.getResources().getDisplayMetrics().widthPixels;
        Data datum=helper.getPuzData().get(tag);
        pahelisAcross=new VargGame().getPaheli(datum.cluesAcross,datum.ansAcross);
        pahelisDown=new VargGame().getPaheli(datum.cluesDown,datum.ansDown);
        paheliChoosen=pahelisAcross.get(0);
        makeBackGround(datum);
        makeKeyBoard();
        showClues();
        // Reserves a further 50dp, for example 150 pixels at density 3, before heightAvailable
        // sizes the clue area.
        heightAvailable=(int)(heightAvailable-scale*50);
        getCellTvsDown();
        getCellTvsAcross();
        getKeyBoard(paheliChoosen);
        paheliChoosen.highlightCells();
        allPahelis=new ArrayList<>();
        allPahelis.addAll(pahelisAcross);
        allPahelis.addAll(pahelisDown);
        checkPuzzleOnclickMethod((Activity) context);
        System.out.println("all paheli size "+allPahelis.size());
        int margin = (int) (scale * 5);
        LinearLayout horLinLayout=((Activity) context).findViewById(R.id.across_down_txt_lin);
        LinearLayout scrollableContent = ((Activity) context).findViewById(R.id.scroll_parent_lin);
        RelativeLayout.LayoutParams relParmas = new RelativeLayout.LayoutParams(MATCH_PARENT,heightAvailable);
        // With density 2, margin is 10, so the clue area gets 15 pixels left and right, 5 on top
        // and 10 below.
        relParmas.setMargins(margin*3/2,margin/2,margin*3/2,margin);
        relParmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relParmas.addRule(RelativeLayout.BELOW, horLinLayout.getId());
        scrollableContent.setLayoutParams(relParmas);

    }

    /**
     * The full-solution button calls fillCellsForCheck on every across and down word.
     */
    private void checkPuzzleOnclickMethod(Activity activity) {
        activity.findViewById(R.id.full_soluion_check_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i<allPahelis.size(); i++) {
                    allPahelis.get(i).fillCellsForCheck();
                }
            }
        });
    }

    public void makeBackGround(Data datum)
    {
        relativeLayouts=new ArrayList<>();
        LinearLayout cellParentLayout=((Activity) context).findViewById(R.id.cell_parent_lin);
        // 5*width/100 uses integer division before the density factor. For example, width 1080 and
        // density 3 give 54*3 = 162, so width becomes 918. This shrunk width is kept in the field
        // and later sizes the keys too.
        int margin=(int) (5*width/100*scale);
        width=width-margin;
        int size = width / Util.noCells;
        // With Util.noCells of 10 and width 918, each square cell is 91 pixels, and the grid takes
        // 910 pixels of height.
        heightAvailable=scrH-size*Util.noCells;
        for(int i=0;i<Util.noCells;i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(WRAP_CONTENT, size);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(linParams);
            for (int j = 0; j < Util.noCells; j++) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                LinearLayout.LayoutParams relParamWidth = new LinearLayout.LayoutParams(size, size);
                relParamWidth.gravity= Gravity.CENTER;
                relativeLayout.setLayoutParams(relParamWidth);
                relativeLayouts.add(relativeLayout);
                linearLayout.addView(relativeLayout);
            }
            cellParentLayout.addView(linearLayout);
        }
        cellParentLayout.setGravity(Gravity.CENTER);
        setPuzzle(relativeLayouts,datum);
    }

    /**
     * datum.line holds one comma-separated token per cell in row-major order. "b" is a black cell
     * with no children and "w" is a blank white cell with one entry TextView. Any other token is a
     * clue number, which gives the cell two children: the entry at index 0 and the number at index
     * 1. The cell lookups rely on these child counts. A token list longer than the grid makes
     * get(i) throw.
     */
    public void setPuzzle(ArrayList<RelativeLayout> relativeLayouts,Data datum)
    {
        String[] cellChars=datum.line.split(",");
        for(int i=0;i<cellChars.length;i++)
        {
            String cellChar= cellChars[i];
            if (cellChar.equals("b")) {
                relativeLayouts.get(i).setBackgroundResource(R.drawable.cell_black);
            }
            else if (cellChar.equals("w")) {
                makeEmptyTv(relativeLayouts.get(i));
                relativeLayouts.get(i).setBackgroundResource(R.drawable.cell_white);
            }
            else {
                makeEmptyTv(relativeLayouts.get(i));
                makeNumberTv(relativeLayouts.get(i), cellChar);
                relativeLayouts.get(i).setBackgroundResource(R.drawable.cell_white);
            }
        }
    }

    public void makeNumberTv(RelativeLayout relativeLayout, String number)
    {
        TextView numberTv=new TextView(context);
        RelativeLayout.LayoutParams relTvParam=new RelativeLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT);
        numberTv.setLayoutParams(relTvParam);
        numberTv.setText(number);
        numberTv.setTextSize(10);
        // The left inset is set on the params object already attached, so it moves the number 2dp
        // from the cell edge.
        relTvParam.setMargins((int)(2*scale),0,0,0);
        numberTv.setGravity(Gravity.TOP|Gravity.START);
        relativeLayout.addView(numberTv);
    }

    /**
     * The entry is added to tobeFilledTvs at the moment its cell is visited. That keeps the list
     * in grid order.
     */
    public void makeEmptyTv(RelativeLayout relativeLayout)
    {
        TextView cellTv=new TextView(context);
        RelativeLayout.LayoutParams relTvParam=new RelativeLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT);
        cellTv.setLayoutParams(relTvParam);
        cellTv.setTextColor(Color.BLACK);
        cellTv.setTextSize(18);
        tobeFilledTvs.add(cellTv);
        cellTv.setGravity(Gravity.CENTER);
        relativeLayout.addView(cellTv);
        // Tag "0" marks a cell whose letter a tap may erase; see cellClick.
        cellTv.setTag("0");
        cellClick(cellTv);
    }

    public void cellClick(final TextView cellTv)
    {
        cellTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// A filled cell still tagged "0" is cleared on tap. An empty cell, or one whose
				// tag has changed, instead selects the first unsolved word that starts at this
				// cell by clicking its clue. Across words are searched first because allPahelis
				// lists them first. If no word starts here, the tap does nothing.
				if(!cellTv.getText().equals("")&&cellTv.getTag().toString().equals("0"))
                {
                    cellTv.setText("");
                    soundPlay.playErase();
                }
                else {
                    for (int i = 0; i < allPahelis.size(); i++) {
                        if (allPahelis.get(i).cells != null && allPahelis.get(i).cells.contains(cellTv)) {
                            if (!allPahelis.get(i).solved) {
                                if ((allPahelis.get(i).cells.indexOf(cellTv)) == 0) {
                                    allPahelis.get(i).clueTv.performClick();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // subtract height of keyboard from heightAvailable
    public void makeKeyBoard()
    {
        LinearLayout keyboardLayout= ((Activity)context).findViewById(R.id.alpha_lin);
        keyBoard=new ArrayList<>();
        int margin=(int)(1*scale);
        int padding=(int)(1*scale);
        int keySize=0;
        for(int i=0;i<3;i++) {
            LinearLayout linMain = new LinearLayout(context);
            LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            linMain.setOrientation(LinearLayout.HORIZONTAL);
            linParam.setMargins(0, margin, 0, margin);
            linMain.setLayoutParams(linParam);
            linMain.setGravity(Gravity.CENTER);
            keySize=width / 10 ;
            for (int j = 0; j < 10; j++) {
                TextView textViewKey = new TextView(context);

                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(keySize, keySize);
                tvParams.setMargins(padding/2, padding/2, padding, padding);
                tvParams.gravity = Gravity.CENTER;
                textViewKey.setLayoutParams(tvParams);
                textViewKey.setTextSize(20);
                textViewKey.setPadding(padding, padding, padding, padding);
                textViewKey.setBackgroundResource(R.drawable.keyboard_back);
                textViewKey.setGravity(Gravity.CENTER);
                textViewKey.setTextColor(Color.BLACK);
                linMain.addView(textViewKey);
                keyBoard.add(textViewKey);
            }
            keyboardLayout.addView(linMain);
        }
        hintKeyTv=keyBoard.get(keyBoard.size()-1);
        keyBoard.remove(keyBoard.size()-1);
        // Only the key sizes are subtracted here; the row margins are not counted.
        heightAvailable=heightAvailable-keySize*3;
    }


    /**
     * Gives each letter key a listener that fills the chosen word. It also gives the hint key a
     * bulb label and its own listener. getKeyBoard calls this after every relabel, so listeners
     * are replaced each time.
     */
    private void keyBoardClickHintCell()
    {
        for(int i=0;i<keyBoard.size();i++)
        {
            if(i<keyBoard.size()) {
                TextView textView = keyBoard.get(i);
                final int  index=i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        keyboardCellClick(keyBoard.get(index));
                    }
                });
            }
            hintKeyTv.setText("\uD83D\uDCA1");
            hintKeyTv.setTextColor(Color.GREEN);
            hintKeyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundPlay.playKeyBoardClick();
                    showHintKey();
                    // hintCounter is tested before it is incremented, so the ad shows on presses
                    // 1, 5, 9 and so on.
                    if(hintCounter%4==0)
                    {
                        adDisplay.displayAd(true);
                    }
                    hintCounter++;
                }
            });
        }
    }

    /**
     * The word's own letters go first, duplicates included. Letters from the shuffled unique pool
     * that are not yet present fill the rest. For example, a 3-letter word gives remainingSize 26,
     * so up to 35 pool entries are tried; the 9 extra absorb entries skipped because they are
     * already present. The first 29 letters are then shuffled onto the keys, so every letter of
     * the word appears on some key.
     */
    public void getKeyBoard(Paheli paheli)
    {
        ArrayList<String> allLetters=new ArrayList<>();
        for(int i=0;i<paheli.letters.length;i++)
        {
            allLetters.add(paheli.letters[i]);
        }
        ArrayList<String> randLetters=getAllRandomLetters();
        int remainingSize=29-allLetters.size();
        for(int i=0;i<remainingSize+9;i++)
        {
            if(allLetters.contains(randLetters.get(i)))
                continue;
            allLetters.add(randLetters.get(i));
        }
        ArrayList<String> finalLetters=new ArrayList<>();
        for(int i=0;i<29;i++)
        {
            finalLetters.add(allLetters.get(i));
        }
        Collections.shuffle(finalLetters);
        for(int i=0;i<keyBoard.size();i++)
        {
            keyBoard.get(i).setText(finalLetters.get(i));
        }
        keyBoardClickHintCell();
    }

    /**
     * The pool is Util.getRandLetters plus every letter of every word. Shuffling and then keeping
     * only first occurrences gives each distinct letter once, in random order.
     */
    public ArrayList<String> getAllRandomLetters()
    {
        ArrayList<String> selectedAnsList=new ArrayList<>();
        selectedAnsList.addAll(Util.getRandLetters());
        for(int i=0;i<pahelisDown.size();i++) {
            for (int j = 0; j < pahelisDown.get(i).letters.length; j++) {
                selectedAnsList.add(pahelisDown.get(i).letters[j]);
            }
        }
        for(int i=0;i<pahelisAcross.size();i++)
        {
            for(int j=0;j<pahelisAcross.get(i).letters.length;j++)
            {
                selectedAnsList.add(pahelisAcross.get(i).letters[j]);
            }
        }
        Collections.shuffle( selectedAnsList);
        ArrayList<String> shuffledUniqueAnsStrings=new ArrayList<>();
        for(int i=0;i<selectedAnsList.size();i++) {
            if (shuffledUniqueAnsStrings.contains(selectedAnsList.get(i)))
                continue;
            shuffledUniqueAnsStrings.add(selectedAnsList.get(i));
        }
        return shuffledUniqueAnsStrings;
    }

    /**
     * Each tap writes the key's letter into the first empty cell of the current word and then
     * checks for a solution. When the word has no empty cell, the tap only plays the sound and
     * animation.
     */
    public void keyboardCellClick(TextView alphaTv)
    {
        soundPlay.playKeyBoardClick();
        alphaTv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.but_scale));
        String letterThere=alphaTv.getText().toString();
        for(int i=0;i<paheliChoosen.cells.size();i++)
        {
            if(paheliChoosen.cells.get(i).getText().equals(""))
            {
                paheliChoosen.cells.get(i).setText(letterThere);
                checkSolution();
                return;
            }
        }
    }

    /**
     * A newly completed word can complete crossing words too, so checkAutoPaheliSolved also counts
     * those. The ad test runs after that, so a jump from 9 to 11 skips the ad. fullSolved runs
     * whether or not this word was right.
     */
    private void checkSolution(){
            if(paheliChoosen.check())
            {
                rightCounter++;
                soundPlay.playWordMade();
                paheliChoosen.paheliSolved(context);
                checkAutoPaheliSolved();
                if(rightCounter%10==0)
                    adDisplay.displayAd(true);
            }
        fullSolved();
    }

    /**
     * Checks only words not yet marked solved and counts each one that check() now accepts. This
     * covers words filled entirely by crossing letters.
     */
    public void checkAutoPaheliSolved() {
        for(int i=0;i<allPahelis.size();i++){
            if (!allPahelis.get(i).solved) {
                if (allPahelis.get(i).check()) {
                    rightCounter++;
                    allPahelis.get(i).paheliSolved(context);
                }
            }
        }
    }

    private void fullSolved()
    {
        // The game ends when the count of solved words equals the total number of words. Then grid
        // cells, letter keys and the hint key are all disabled.
        if(rightCounter==allPahelis.size()) {
            helper.konfettiCelebration();
            soundPlay.playPuzzleSolved();
            for(int i=0;i<tobeFilledTvs.size();i++)
            {
                tobeFilledTvs.get(i).setEnabled(false);
            }
            for(int i=0;i<keyBoard.size();i++)
            {
                keyBoard.get(i).setEnabled(false);
            }
            hintKeyTv.setEnabled(false);
        }
    }
    private void showClues()
    {
        LinearLayout linLayAcrossHint=((Activity) context).findViewById(R.id.across_hints_lin);
        LinearLayout linLayDownHint=((Activity) context).findViewById(R.id.down_hints_lin);
        allClueTvs=new ArrayList<>();
        ArrayList<TextView> acrossClueTv=getClueTvs(linLayAcrossHint,pahelisAcross);
        ArrayList<TextView> downClueTv=getClueTvs(linLayDownHint,pahelisDown);
        // Across clue i is tied to across word i, so getClueTvs must keep the word order. index is
        // copied into a final local so each listener keeps its own position.
        for(int i=0;i<acrossClueTv.size();i++)
        {
            pahelisAcross.get(i).clueTv=acrossClueTv.get(i);
            final int index=i;
            acrossClueTv.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clueClickCommon(v,index,pahelisAcross);
                }
            });
        }
        for(int i=0;i<downClueTv.size();i++)
        {
            pahelisDown.get(i).clueTv=downClueTv.get(i);
            final int index=i;
            downClueTv.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  clueClickCommon(v,index,pahelisDown);
                }
            });
        }
    }

    private ArrayList<TextView> getClueTvs(LinearLayout linLay,ArrayList<Paheli> pahelis)
    {
        ArrayList<TextView> clueTvs=new ArrayList<>();
        for(int i=0;i<pahelis.size();i++)
        {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams parmsHtv = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            tv.setLayoutParams(parmsHtv);
            tv.setTextSize(15);
            tv.setText(pahelis.get(i).getClueString());
            linLay.addView(tv);
            clueTvs.add(tv);
            allClueTvs.add(tv);
        }
        // allClueTvs.get(0) is the first across clue on both calls, which matches the initial
        // paheliChoosen.
        allClueTvs.get(0).setTextColor(context.getResources().getColor(R.color.clue_selected));
        return clueTvs;
    }

    /**
     * The order matters. The keyboard is relabelled for the new word's letters, and old hint
     * backgrounds and cell highlights are cleared before the new word is highlighted.
     * checkSolution then runs at once, in case the word is already complete.
     */
    public void clueClickCommon(View v,int index,ArrayList<Paheli> pahelis )
    {
        soundPlay.playClueSelect();
        paheliChoosen=pahelis.get(index);
        paheliChoosen.makeCellsVisible();
        getKeyBoard(paheliChoosen);
        for(int i=0;i<keyBoard.size();i++)
        {
            keyBoard.get(i).setBackgroundResource(R.drawable.keyboard_back);
        }
        helper.setAllClueTvColor(allClueTvs,(TextView) v);
        for (int i = 0; i < tobeFilledTvs.size(); i++) {
            tobeFilledTvs.get(i).setBackgroundResource(R.drawable.cell_white);
        }
        paheliChoosen.highlightCells();
        checkSolution();
    }

    /**
     * Shows the answer as a toast and marks, for each letter of the word, the first key whose text
     * matches. Repeated letters mark the same key, so BOOK marks only B, O and K.
     */
    private void showHintKey()
    {
        Toast.makeText(context,paheliChoosen.getAnsStr(),Toast.LENGTH_SHORT).show();
        for(int i=0;i<keyBoard.size();i++)
        {
            keyBoard.get(i).setBackgroundResource(R.drawable.keyboard_back);
        }
        for(int i=0;i<paheliChoosen.letters.length;i++)
        {
            for(int j=0;j<keyBoard.size();j++)
            {
                if(keyBoard.get(j).getText().equals(paheliChoosen.letters[i]))
                {
                    keyBoard.get(j).setBackgroundResource(R.drawable.key_board_hint);
                    break;
                }
            }
        }
    }

    /**
     * A numbered cell has two children, with the clue number at index 1. The across word with that
     * start number takes its letter count of consecutive entries from tobeFilledTvs. For example,
     * a start entry at index 7 with 4 letters gives entries 7 to 10. This works because
     * tobeFilledTvs is in row-major order, provided the word stays inside one row of white cells.
     */
    private void getCellTvsAcross() {

        for (int i = 0; i < relativeLayouts.size(); i++) {
            if (relativeLayouts.get(i).getChildCount() == 2) {
                int number = Integer.parseInt(((TextView) relativeLayouts.get(i).getChildAt(1)).getText().toString());
                for (int j = 0; j < pahelisAcross.size(); j++) {
                    if (pahelisAcross.get(j).cellNoToBeFilled() == number) {
                        TextView firstTv = (TextView) relativeLayouts.get(i).getChildAt(0);
                        Paheli paheli=pahelisAcross.get(j);
                        int index = tobeFilledTvs.indexOf(firstTv);
                        ArrayList<TextView> cells=new ArrayList<>();
                        for (int k=index;k < index + paheli.letters.length;k++)
                        {
                            cells.add(tobeFilledTvs.get(k));
                        }
                        paheli.cells = cells;
                    }
                }
            }
        }
    }

    /**
     * getRel returns the layout whose number TextView this is, so startingIndex equals i. Each
     * following letter is one full row further, so with Util.noCells of 10 a 3-letter word
     * starting at 12 uses cells 12, 22 and 32. A black cell has no children, so getChildAt(0)
     * returns null and is skipped.
     */
    private void getCellTvsDown() {

        for (int i = 0; i < relativeLayouts.size(); i++) {
            if (relativeLayouts.get(i).getChildCount() == 2) {
                int number = Integer.parseInt(((TextView) relativeLayouts.get(i).getChildAt(1)).getText().toString());
                for (int j = 0; j < pahelisDown.size(); j++) {
                    if (pahelisDown.get(j).cellNoToBeFilled() == number) {
                        TextView firstTv = (TextView) relativeLayouts.get(i).getChildAt(1);
                        Paheli pz=pahelisDown.get(j);
                        RelativeLayout relativeLayout=getRel(firstTv);
                        int startingIndex = relativeLayouts.indexOf(relativeLayout);
                        int tempIndex = startingIndex;
                        ArrayList<TextView> downCellTvs=new ArrayList<>();
                        for (int k = startingIndex;k<startingIndex + pz.letters.length; k++) {
                            TextView tempTv = (TextView) relativeLayouts.get(tempIndex).getChildAt(0);
                            if(tempTv!=null)
                                downCellTvs.add(tempTv);
                            pz.cells = downCellTvs;
                            // next cell in the same column, one row further down
                            tempIndex = tempIndex + Util.noCells;
                        }
                    }

                }
            }
        }
    }

    /**
     * Finds the grid cell whose second child is tv, the number TextView; cells with fewer children
     * never match. Returns null when no cell holds it.
     */
    public RelativeLayout getRel(TextView tv)
    {
        for(int i=0;i<relativeLayouts.size();i++)
        {
            if(relativeLayouts.get(i).getChildCount()>0&&relativeLayouts.get(i).getChildAt(1)==tv)
                return relativeLayouts.get(i);
        }
        return null;
    }

}
