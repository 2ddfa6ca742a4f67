/*
 * Holds a level's id, its un value and an unlock flag; only unlock can change after construction.
 */
package com.calnera.testgameapp.model;

public class LevelsModel {
    private final int id;
    private final int un;
    private boolean unlock;

    public LevelsModel(int id, int un, boolean unlock) {
        this.id = id;
        this.un = un;
        this.unlock = unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
