/*
 * Static constants and sample data shared by the game: the preferences file name and key, the grid
 * size, a cell layout string, a pool of letters, and across and down clue strings. Clue entries
 * are separated by "*" and start with a number followed by ". ", the form Paheli.cellNoToBeFilled
 * parses.
 */
package com.eldarel.crossword;

import java.util.ArrayList;

public class Util {
    /**
     * Grid side length; cellData holds 9 × 9 = 81 tokens.
     */
    public static int noCells = 9;
    public static String LEVEL = "level";
    /**
     * Preferences file name opened by Home.
     */
    public static String LEVEL_SHARED_PREF = "com.eldarel.xxp";
    public static String STATUS_PAHELI = "";
    /**
     * 81 comma-separated tokens, each a number, "w" or "b"; the numbers 1 to 32 appear once each
     * in increasing order, and 32 is also the last across clue number.
     */
    static String cellData = "1,w,2,3,b,4,5,6,b,w,w,7,w,8,b,9,w,10,11,12,b,13,w,14,w,b,w,15,w,w,b,16,w,w,17,w,b,w,b,18,b," +
            "w,b,w,b,19,w,20,w,21,b,22,w,23,w,b,24,w,w,25,b,26,w,27,28,w,b,29," +
            "w,30,b,w,b,31,w,w,b,32,w,w,w";
    /**
     * Returns a new list each call holding the space-separated tokens in their fixed order, so
     * callers can change it without affecting later calls.
     */
    public static ArrayList<String> getRandLetters(){
        ArrayList<String> letters = new ArrayList<>();
        String[] s = ("जे में पि क्त हा टी वे लो गाँ ल्ल कि मि ता खि से ड थी भा बी ना").split(" ");
        for(int i=0; i<s.length; i++){
            letters.add(s[i]);
        }
        return letters;
    }


    /**
     * Across clues numbered 1, 4, 7 and so on up to 32; each number also appears in cellData.
     */
    static String cluesAcr = "1. \u092c\u0940\u091a \u0915\u093e \u092e\u0927\u094d\u092f\u092e \u0938\u094d\u0924\u0930 \u0915\u093e*4. \u0917\u0941\u0930\u094d\u091c\u0930*7. \u0917\u0930\u094d\u092e\u0940, \u0927\u0941\u092a*9. \u091d\u0941\u0915\u0928\u093e*11. \u0936\u0942\u0930, \u092c\u0939\u093e\u0926\u0941\u0930*13. \u0932\u093e\u0932 \u0930\u0902\u0917 \u0915\u0940 \u0926\u0935\u093e, \u092a\u094b\u091f\u0947\u0936\u093f\u092f\u092e \u092a\u0930\u092e\u0947\u0917\u0928\u0947\u091f*15. \u091c\u0941\u095c\u0935\u093e\u0902*16. \u092d\u0930\u094b\u0938\u093e \u0926\u093f\u0932\u093e\u0928\u0947 \u0935\u093e\u0932\u093e*19. \u0917\u0941\u0932\u093e\u092c \u0915\u0940 \u092a\u0924\u094d\u0924\u093f\u092f\u094b\u0902 \u0915\u093e \u0938\u0924*22. \u0905\u091a\u0902\u092d\u093f\u0924*24. \u0926\u0930\u094d\u0926 \u0938\u0947 \u0906\u0939 \u0928\u093f\u0915\u093e\u0932\u0928\u093e*26. \u0938\u094c \u0959\u0930\u093e\u092c \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e*27. \u0938\u0941\u092c\u0939 \u0915\u093e \u0928\u093e\u0938\u094d\u0924\u093e*29. \u0926\u0939\u0940 \u092e\u0947\u0902 \u092b\u0932 \u0906\u0926\u093f \u092e\u093f\u0932\u093e\u0915\u0930 \u092c\u0928\u093e \u0935\u094d\u092f\u0902\u091c\u0928*31. \u090f\u0915 \u0938\u0902\u0915\u094d\u0930\u093e\u092e\u0915 \u0930\u094b\u0917*32. \u0905\u0928\u094d\u0928 \u0938\u0947 \u0905\u0932\u0917 \u0915\u093f\u092f\u093e \u0939\u0941\u0906 \u0918\u093e\u0938-\u092b\u0942\u0938";

    /**
     * Down clues numbered 1 to 30; some numbers, such as 1 and 19, also start an across clue.
     */
    static String cluesDown = "1. \u092e\u0928\u0941\u0937\u094d\u092f\u094b\u091a\u093f\u0924*2. \u0925\u094b\u095c\u093e*3. \u092d\u0942\u0930\u0940 \u0917\u093e\u092f*5. \u092c\u093e\u0930\u093e\u0924 \u0915\u094b \u0920\u0939\u0930\u0928\u0947 \u0915\u093e \u0938\u094d\u0925\u093e\u0928*6. \u0932\u0915\u094d\u0937\u094d\u092e\u0940*8. \u0905\u0902\u0917\u093e\u0930\u093e, \u092a\u0924\u0902\u0917\u093e*10. \u092c\u094d\u0930\u0939\u094d\u092e\u093e \u0915\u0947 \u092e\u093e\u0928\u0938\u092a\u0941\u0924\u094d\u0930, \u092e\u0941\u0928\u093f \u0926\u0947\u0935\u0930\u094d\u0937\u093f*12. \u0928\u0941\u092a\u0942\u0930*14. \u0925\u093e\u0928\u0947 \u0915\u093e \u090f\u0915\u0905\u0927\u093f\u0915\u093e\u0930\u0940*17. \u0905\u0932\u0915\u0928\u0902\u0926\u093e \u0915\u0940 \u090f\u0915 \u0938\u0939\u093e\u092f\u0915 \u0928\u0926\u0940*18. \u090f\u0915 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u093e \u0905\u0928\u094d\u0928*19. \u0917\u094b\u0932\u0915,\u0938\u093f\u0915\u094d\u0915\u0947 \u091c\u092e\u093e \u0915\u0930\u0928\u0947 \u0915\u093e \u092a\u093e\u0924\u094d\u0930*20. \u092b\u093e\u0932\u094d\u0924\u0942 \u0915\u0940 \u092c\u093e\u0924*21. \u0924\u093e\u0932\u0935\u093e\u0926\u094d\u092f \u0915\u0940 \u0938\u093e\u0902\u0917\u0924 \u0935\u093e\u0932\u093e \u0938\u0902\u0917\u0940\u0924*23. \u0905\u0938\u093f *25. \u0905\u0917\u0941\u0906, \u0938\u0930\u0926\u093e\u0930*28. \u0932\u093f\u0916\u093e\u0935\u091f, \u0928\u093f\u092c\u0902\u0927*30. \u092a\u093f\u0924\u093e";

}
