package com.lanletia.models;

/**
 * A row of a mixed list; getType() tells the adapter which kind of row it is.
 */
public abstract class ListItem {

    /**
     * The adapter picks the row kind from this, so each kind must return a distinct value.
     */
    public abstract int getType();
}
