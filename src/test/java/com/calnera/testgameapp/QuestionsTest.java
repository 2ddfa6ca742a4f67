/*
 * Plain JUnit tests of the question builder and its helpers, each repeated over many random draws.
 * They cover each operation's operands and answers, the digit rules for two numbers, and the three
 * answer choices. Every question must match "a sign b = ?", with exactly one right choice equal to
 * the arithmetic result.
 */
package com.calnera.testgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calnera.testgameapp.model.Ask;
import com.calnera.testgameapp.model.ChoseModel;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Each operation's questions and their three choices. */
public class QuestionsTest {
    /**
     * Group 1 is a, group 2 the one-character sign and group 3 b.
     */
    private static final Pattern QUESTION = Pattern.compile("(\\d+) (.) (\\d+) = \\?");

    /**
     * Returns the right choice's number, and asserts there is exactly one and that it is not
     * negative.
     */
    private static int rightChoice(List<ChoseModel> choices) {
        int right = -1;
        for (ChoseModel choice : choices) {
            if (choice.isAns()) {
                assertEquals("one right choice", -1, right);
                right = Integer.parseInt(choice.getTitle());
            }
        }
        assertTrue("a right choice", right >= 0);
        return right;
    }

    /** Draws many questions and returns every operand seen, checking each answer on the way. */
    private static Set<Integer> operands(int dau, int range, String sign, int side) {
        // side 0 collects a, 1 collects b and any other value the answer; 2000 draws make it all
        // but certain that every value in a small range shows up.
        BuildAsk buildAsk = new BuildAsk(dau, range);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            Ask ask = buildAsk.buildOne();
            Matcher m = QUESTION.matcher(ask.getContent());
            assertTrue(ask.getContent(), m.matches());
            assertEquals(sign, m.group(2));
            int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(3));
            int right = rightChoice(ask.getListChoses());
            switch (dau) {
                case 0: assertEquals(a + b, right); break;
                // Subtraction must never go below zero, and division must always come out exact.
                case 1: assertTrue(a >= b); assertEquals(a - b, right); break;
                case 2: assertEquals(a * b, right); break;
                default: assertEquals(0, a % b); assertEquals(a / b, right); break;
            }
            seen.add(side == 0 ? a : side == 1 ? b : right);
        }
        return seen;
    }

    private static Set<Integer> from1To(int top) {
        Set<Integer> all = new HashSet<>();
        for (int i = 1; i <= top; i++) all.add(i);
        return all;
    }

    @Test
    public void eachOperationAsksFromOneToTheTopOfItsRange() {
        // For dau 0 with range 10 the first operand covers 1-10, but with range 20 the second
        // covers 1-20. For × and ÷ the range bounds one side (a in 1-3, answers in 1-5), while b
        // runs from 1 to 10.
        assertEquals(from1To(10), operands(0, 10, "+", 0));
        assertEquals(from1To(20), operands(0, 20, "+", 1));
        assertEquals(from1To(10), operands(1, 10, "-", 0));
        assertEquals(from1To(3), operands(2, 3, "\u00D7", 0));
        assertEquals(from1To(10), operands(2, 3, "\u00D7", 1));
        assertEquals(from1To(5), operands(3, 5, "\u00F7", 2));
        assertEquals(from1To(10), operands(3, 5, "\u00F7", 1));
    }

    @Test
    public void twoNumbersKeepEachDigitInItsPlace() {
        for (int type = 0; type < 2; type++) {
            for (int draw = 0; draw < 500; draw++) {
                // randomTwoNum(3, type) must give a three-digit first number, and toArrayNum
                // splits both numbers into places.
                List<Integer> ab = Utils.randomTwoNum(3, type);
                assertTrue(ab.toString(), ab.get(0) >= 100 && ab.get(0) <= 999);
                List<Integer> a = Utils.toArrayNum(ab.get(0)), b = Utils.toArrayNum(ab.get(1));
                for (int place = 0; place < 3; place++) {
                    // Math.max turns any negative place value into 0. Type 0 then needs each place
                    // sum to be at most 9, so no carry, and type 1 needs each top digit to be at
                    // least the one below it, so no borrow.
                    int bDigit = Math.max(b.get(place), 0);
                    assertTrue(ab.toString(), type == 0 ? a.get(place) + bDigit <= 9 : a.get(place) >= bDigit);
                }
            }
        }
    }

    @Test
    public void selectionHasOneRightAndTwoDifferentWrongChoicesNoneNegative() {
        // Every answer from 0 to 1000, at levels 0, 1 and 5, gets 20 draws. Each draw must give
        // three distinct choices, none negative, with the right one equal to ans, so even ans 0
        // needs two distinct positive wrong choices.
        for (int ans = 0; ans <= 1000; ans++) {
            for (int level : new int[] {0, 1, 5}) {
                for (int draw = 0; draw < 20; draw++) {
                    List<ChoseModel> choices = Utils.getSelection(ans, level);
                    assertEquals(3, choices.size());
                    assertEquals(ans, rightChoice(choices));
                    Set<Integer> values = new HashSet<>();
                    for (ChoseModel choice : choices) {
                        int value = Integer.parseInt(choice.getTitle());
                        assertTrue(ans + " gave " + value, value >= 0);
                        values.add(value);
                        if (!choice.isAns()) assertNotEquals(ans, value);
                    }
                    assertEquals(ans + " gave " + values, 3, values.size());
                }
            }
        }
    }
}
