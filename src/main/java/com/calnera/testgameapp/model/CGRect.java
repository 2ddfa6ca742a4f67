/*
 * Holds a fixed rectangle given by its top-left corner and size, and works out its right and
 * bottom edges from them.
 */
package com.calnera.testgameapp.model;

/**
 * A rectangle from its top-left corner and size.
 */
public class CGRect {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public CGRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * The right edge is x plus width, so x 10 and width 30 give 40.
     */
    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }
}
