package com.calnera.testgameapp.model;

import java.util.List;

/**
 * One question: its text and its choices, one of them right.
 */
public class Ask {
    private final String content;
    private final List<ChoseModel> listChoses;

    public Ask(String content, List<ChoseModel> listChoses) {
        this.content = content;
        this.listChoses = listChoses;
    }

    public String getContent() {
        return content;
    }

    public List<ChoseModel> getListChoses() {
        return listChoses;
    }
}
