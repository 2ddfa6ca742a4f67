package com.calnera.testgameapp.model;

/**
 * One choice of a question; ans tells whether it is the right one.
 */
public class ChoseModel {
    private final String title;
    private final boolean ans;

    public ChoseModel(String title, boolean ans) {
        this.title = title;
        this.ans = ans;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAns() {
        return ans;
    }
}
