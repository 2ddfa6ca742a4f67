/*
 * Static helpers for a math quiz: random operand generation, digit splitting, answer choices and
 * shuffling, plus logging, network and locale lookups. randomNum and randomTwoNum build numbers
 * digit by digit from the shared RanDomSigletone generator. getSelection turns a correct answer
 * into three ChoseModel choices and hands them to xaoTronList for ordering. toChar and toArrayNum
 * split a result into per-digit slots, least significant first, and getRandomInt picks a random
 * ordering of 2 to 4 indexes for a level.
 */
package com.calnera.testgameapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calnera.testgameapp.model.ChoseModel;
import com.calnera.testgameapp.model.LevelsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Utils {
    public static int sLocationLeft = 20;
    public static int sLocationTop = 20;

    public static List<LevelsModel> sListLevel = new ArrayList<>();
    public static void LOG(String content) {
        Log.i("TAG", "phucnd: " + content);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Reports true whenever the system has an active network, without checking whether it is
        // connected yet.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public static String getCountry(Context context) {
        // The country comes from the resources configuration locale, such as "US" for en-US.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static Animation getAnimation(Context context, int id){
        return AnimationUtils.loadAnimation(context, id);
    }

    public static void updateLevels() {
    }
    public static int countLevelUnlock() {
        // Fixed at 2, so fixList unlocks the first two levels.
        return 2;
    }
    private static List<LevelsModel> fixList(List<LevelsModel> list) {
        int countLevelsUnlock = countLevelUnlock();
        // The list needs at least countLevelUnlock() entries, otherwise get throws
        // IndexOutOfBoundsException; it is updated in place and returned.
        for (int i = 0; i < countLevelsUnlock; i++) {
            list.get(i).setUnlock(true);
        }
        return list;
    }

    private static List<LevelsModel> setListDefault() {
        return new ArrayList<>();
    }

    private static LevelsModel getLevels(int id, int un) {
        return new LevelsModel(id, un, false);
    }
    public static List<ChoseModel> xaoTronList(ChoseModel a, ChoseModel b , ChoseModel c) {
        // nextInt(6) picks one of the six orderings of three items with equal chance.
        int randomNumber = new Random().nextInt(6);
        List<ChoseModel> cuList = new ArrayList<>();

        if (randomNumber == 0) {
            cuList.add(a);
            cuList.add(b);
            cuList.add(c);
        } else if (randomNumber == 1) {
            cuList.add(a);
            cuList.add(c);
            cuList.add(b);
        } else if (randomNumber == 2) {
            cuList.add(b);
            cuList.add(a);
            cuList.add(c);
        } else if (randomNumber == 3) {
            cuList.add(b);
            cuList.add(c);
            cuList.add(a);
        } else if (randomNumber == 4) {
            cuList.add(c);
            cuList.add(a);
            cuList.add(b);
        } else {
            cuList.add(c);
            cuList.add(b);
            cuList.add(a);
        }

        return cuList;
    }

    public static List<ChoseModel> xaoTronList(ChoseModel a, ChoseModel b , ChoseModel c, ChoseModel d) {
        // Still draws one of six cases, so only six fixed orderings out of the 24 possible for
        // four items can appear.
        int randomNumber = new Random().nextInt(6);
        List<ChoseModel> cuList = new ArrayList<>();

        if (randomNumber == 0) {
            cuList.add(a);
            cuList.add(b);
            cuList.add(d);
            cuList.add(c);
        } else if (randomNumber == 1) {
            cuList.add(a);
            cuList.add(c);
            cuList.add(b);
            cuList.add(d);
        } else if (randomNumber == 2) {
            cuList.add(d);
            cuList.add(b);
            cuList.add(a);
            cuList.add(c);
        } else if (randomNumber == 3) {
            cuList.add(b);
            cuList.add(c);
            cuList.add(d);
            cuList.add(a);
        } else if (randomNumber == 4) {
            cuList.add(c);
            cuList.add(a);
            cuList.add(b);
            cuList.add(d);
        } else {
            cuList.add(c);
            cuList.add(d);
            cuList.add(b);
            cuList.add(a);
        }

        return cuList;
    }

    public static List<Integer> getRandomInt(int level) {
        // Level 2 gives two indexes, level 3 three, and every other level four; each list is a
        // permutation of 0 up to its size minus one.
        if (level == 2) {
            return getRandomInt2();
        } else if ( level == 3) {
            return getRandomInt3();
        } else {
            return getRandomInt4();
        }
    }
    private static List<Integer> getRandomInt2() {
        // randomAns(1, 3) returns 1 or 2, so both orders are equally likely.
        int i = RanDomSigletone.getInstance().randomAns(1 ,3);
        List<Integer> list = new ArrayList<>();
        if (i == 1) {
            list.add(0);
            list.add(1);
        } else {
            list.add(1);
            list.add(0);
        }
        return list;
    }
    private static List<Integer> getRandomInt3() {
        // Values 1 to 6 map to the six permutations of 0, 1, 2, with 6 taking the else branch as
        // the identity order.
        int i = RanDomSigletone.getInstance().randomAns(1 ,7);
        List<Integer> list = new ArrayList<>();
        if (i == 1) {
            list.add(0);
            list.add(2);
            list.add(1);
        } else if (i == 2) {
            list.add(1);
            list.add(0);
            list.add(2);
        } else if (i == 3) {
            list.add(1);
            list.add(2);
            list.add(0);
        } else if (i == 4) {
            list.add(2);
            list.add(0);
            list.add(1);
        } else if (i == 5) {
            list.add(2);
            list.add(1);
            list.add(0);
        } else {
            list.add(0);
            list.add(1);
            list.add(2);
        }
        return list;
    }
    private static List<Integer> getRandomInt4() {
        // Values 1 to 13 map to twelve listed permutations plus the identity order in the else
        // branch, so 13 of the 24 orderings of four can occur.
        int i = RanDomSigletone.getInstance().randomAns(1 ,14);
        List<Integer> list = new ArrayList<>();
        if (i == 1) {
            list.add(0);
            list.add(1);
            list.add(3);
            list.add(2);
        } else if (i == 2) {
            list.add(0);
            list.add(2);
            list.add(1);
            list.add(3);
        } else if (i == 3) {
            list.add(0);
            list.add(2);
            list.add(3);
            list.add(1);
        } else if (i == 4) {
            list.add(0);
            list.add(3);
            list.add(1);
            list.add(2);
        } else if (i == 5) {
            list.add(0);
            list.add(3);
            list.add(2);
            list.add(1);
        } else if (i == 6) {
            list.add(1);
            list.add(0);
            list.add(2);
            list.add(3);
        } else if (i == 7) {
            list.add(2);
            list.add(0);
            list.add(1);
            list.add(3);
        } else if (i == 8) {
            list.add(3);
            list.add(2);
            list.add(1);
            list.add(0);
        } else if (i == 9) {
            list.add(3);
            list.add(0);
            list.add(1);
            list.add(2);
        } else if (i == 10) {
            list.add(3);
            list.add(0);
            list.add(2);
            list.add(1);
        } else if (i == 11) {
            list.add(2);
            list.add(3);
            list.add(1);
            list.add(0);
        } else if (i == 12) {
            list.add(2);
            list.add(1);
            list.add(3);
            list.add(0);
        } else {
            list.add(0);
            list.add(1);
            list.add(2);
            list.add(3);
        }
        return list;
    }
    public static List<String> toChar(int x) {
        List<String> list = new ArrayList<>();
        // Returns digits as strings, ones first, padded with empty strings to three slots; 47
        // becomes "7", "4", "". Values of 1000 or more produce an empty list, and a negative value
        // falls into the first branch.
        if (x < 10 ) {
            list.add("" + x);
            list.add("");
            list.add("");
        } else if (x < 100) {
            String pre = "" + x;
            list.add(pre.substring(1, 2));
            list.add(pre.substring(0, 1));
            list.add("");
        } else if (x < 1000) {
            String pre = "" + x;
            list.add(pre.substring(2, 3));
            list.add(pre.substring(1, 2));
            list.add(pre.substring(0, 1));
        }
        return list;
    }
    public static List<Integer> toArrayNum(int x) {
        List<Integer> list = new ArrayList<>();
        // Same digit order as toChar but padded with -1; values of 1000 and up are split fully,
        // e.g. 1234 gives 4, 3, 2, 1.
        if (x < 10 ) {
            list.add(x);
            list.add(-1);
            list.add(-1);
        } else if (x < 100) {
            String pre = x + "";
            list.add(Integer.parseInt(pre.substring(1, 2)));
            list.add(Integer.parseInt(pre.substring(0, 1)));
            list.add(-1);
        } else  if (x < 1000){
            String pre = "" + x;
            list.add(Integer.parseInt(pre.substring(2, 3)));
            list.add(Integer.parseInt(pre.substring(1, 2)));
            list.add(Integer.parseInt(pre.substring(0, 1)));
        } else {
            String pre = "" + x;
            for(int i = pre.length() -1 ; i >= 0; i--) {
                list.add(Integer.parseInt(String.valueOf(pre.charAt(i))));
            }
        }
        return list;
    }
    public static List<Integer> randomTwoNum(int size, int type) {
        int a = 0, b = 0;
        RanDomSigletone ranDomSigletone = RanDomSigletone.getInstance();
        // Builds two size-digit numbers one digit column at a time and returns them as [a, b].
        // Type 0 keeps each column sum below 10, so a + b has no carry; any other type keeps each
        // digit of b at most that of a, so a - b needs no borrow. Size 0 returns [0, 0].
        if ( type == 0) {
            for (int i = 0; i < size; i++) {
                int a1;
                int b1;
                if (i == size - 1) {
                    // The top column first draws 1 to 9; a redraw below may still set the top
                    // digit of b to 0.
                    a1 = ranDomSigletone.randomAns(1, 10);
                    b1 = ranDomSigletone.randomAns(1, 10);
                } else {
                    a1 = ranDomSigletone.randomAns(0, 10);
                    b1 = ranDomSigletone.randomAns(0, 10);
                }
                // randomAns(0, 10 - a1) yields 0 to 9 - a1, so one redraw already brings the sum
                // below 10; e.g. a1 = 7 limits b1 to 0..2.
                while (a1 + b1 >= 10) {
                    b1 = ranDomSigletone.randomAns(0, 10 - a1);
                }
                if (i == 0) {
                    a += a1;
                    b += b1;
                } else {
                    // Places the digit in column i; with size 2, columns (3, 4) then (5, 2) give a
                    // = 53 and b = 24, and 53 + 24 = 77 has no carry.
                    a += a1*(int) Math.pow(10, i);
                    b += b1*(int) Math.pow(10, i);
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                // Digits of a are 5 to 9 in every column, including the top one.
                int a1 = ranDomSigletone.randomAns(5, 10);
                int b1;
                if (i == size - 1) {
                    b1 = ranDomSigletone.randomAns(1, 10);
                } else {
                    b1 = ranDomSigletone.randomAns(0, 10);
                }
                while (a1 < b1) {
                    // randomAns(0, a1) yields 0 to a1 - 1, ending the loop after one redraw.
                    b1 = ranDomSigletone.randomAns(0, a1);
                }

                if (i == 0) {
                    a += a1;
                    b += b1;
                } else {
                    a += a1*(int) Math.pow(10, i);
                    b += b1*(int) Math.pow(10, i);
                }
            }
        }
        List<Integer> ab = new ArrayList<>();
        ab.add(a);
        ab.add(b);
        return ab;
    }
    // can so level
    public static Integer randomNum(int i) {
        // Builds an i-digit number by prepending each new digit, so the last one drawn, limited to
        // 1 to 9, becomes the leading digit; i must be at least 1, and ten or more digits may
        // exceed the int range and make parseInt throw.
        String x = "";
        RanDomSigletone ranDomSigletone = RanDomSigletone.getInstance();
        for (int j = 0; j < i; j++) {
            int a;
            if (j == i - 1) {
                a = ranDomSigletone.randomAns(1, 10);
            } else {
                a = ranDomSigletone.randomAns(0, 10);
            }
            if (j == 0) {
                x = a + "";
            } else {
                x = a + x;
            }
        }
        return Integer.parseInt(x);
    }
    public static List<ChoseModel> getSelection(int ans, int level) {
        int plus1;
        int plus2;
        // Offsets for the two wrong answers are 1 and 2 for level 0 or 1; otherwise they are two
        // distinct offsets from 1 to level, scaled by 100 when ans exceeds 200 and by 10 when it
        // exceeds 20.
        if (level + 1 == 1 || level + 1 == 2) {
            plus1 = 1;
            plus2 = 2;
        } else {
            plus1 = RanDomSigletone.getInstance().randomAns(1, level+1);
            plus2 = RanDomSigletone.getInstance().randomAns(1, level+1);
            // Redraws until the offsets differ; at level 2 only 1 and 2 are possible.
            while (plus1 == plus2) {
                plus2 = RanDomSigletone.getInstance().randomAns(1, level+1);
            }
            if (ans > 200) {
                plus1 *= 100;
                plus2 *= 100;
            } else if ( ans > 20) {
                plus1 *= 10;
                plus2 *= 10;
            }
        }
        // Each wrong answer is added or subtracted on a coin flip; e.g. ans 35 at level 3 with
        // offsets 2 and 1 scaled to 20 and 10 gives 15 if subtracted and 45 if added.
        int pro1 = RanDomSigletone.getInstance().randomAns(0, 2);
        int pro2 = RanDomSigletone.getInstance().randomAns(0, 2);
        int wrongNum1;
        if (pro1 == 0) {
            wrongNum1 = ans + plus1;
        } else {
            wrongNum1 = ans - plus1;
            // A negative result switches to adding, so wrong choices stay non-negative for a
            // non-negative ans.
            if (wrongNum1 < 0) {
                wrongNum1 = ans + plus1;
            }
        }
        int wrongNum2;
        if (pro2 == 0) {
            wrongNum2 = ans + plus2;
        } else {
            wrongNum2 = ans - plus2;
            if ( wrongNum2 < 0) {
                // The fallback for the second choice adds plus1 + 1 instead of plus2.
                wrongNum2 = ans + plus1 + 1;
            }
        }
        ChoseModel right = new ChoseModel("" + ans, true);
        ChoseModel wrong1 = new ChoseModel("" + wrongNum1, false);
        ChoseModel wrong2 = new ChoseModel("" + wrongNum2, false);
        // Only the right choice is marked true; the shuffle hides its position.
        return Utils.xaoTronList(right, wrong1, wrong2);
    }
}
