/*
 * Holds one puzzle from Helper.getPuzData: the comma-separated grid in line, plus the across and
 * down clue and answer strings that VargGame turns into words.
 */
package com.eldarel.crossword;

public class Data {
    String line;
    String cluesAcross;
    String cluesDown;
    String ansAcross;
    String ansDown;

    public Data(String line, String cluesAcross, String cluesDown, String ansAcross, String ansDown) {
        this.line = line;
        this.cluesAcross = cluesAcross;
        this.cluesDown = cluesDown;
        this.ansAcross = ansAcross;
        this.ansDown = ansDown;
    }
}
