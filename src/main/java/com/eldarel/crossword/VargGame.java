/*
 * Turns one direction's 'z'-separated clues and answers into Paheli objects, pairing the i-th clue
 * with the i-th answer.
 */
package com.eldarel.crossword;

import java.util.ArrayList;

public class VargGame {
    //get the list of paheli objects
    public ArrayList<Paheli> getPaheli(String clues, String answers){
        ArrayList<Paheli> paheliArrayList = new ArrayList<Paheli>();
        // There must be at least as many clues as answers; for example, "a,b,czd,e" gives letters
        // {a,b,c} and {d,e}.
        String[] ans = answers.split("z");
        String[] clue = clues.split("z");
        for(int i=0; i<ans.length; i++){
            Paheli p = new Paheli(clue[i], ans[i]);
            p.letters = ans[i].split(",");
            p.ansLength = p.letters.length;
            paheliArrayList.add(p);
        }
        return paheliArrayList;
    }

}
