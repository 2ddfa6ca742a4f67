/*
 * Lazily creates one shared Random; randomAns(min, max) returns min up to max minus one, so
 * randomAns(1, 3) yields 1 or 2, and max must exceed min.
 */
package com.calnera.testgameapp;

import java.util.Random;

public class RanDomSigletone {
    private static RanDomSigletone instance;
    private Random random;
    private RanDomSigletone() {
        random = new Random();
    }

    // SINGLETON
    public static synchronized RanDomSigletone getInstance() {
        if (instance == null) {
            instance = new RanDomSigletone();
        }
        return instance;
    }
    public int randomAns(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
