/*
 * Takes one list position and returns a short string; PropertyAdapter's method of this name gives
 * the first letter of the row's title.
 */
package com.selravo.cpuhardwareinfos.views;

/**
 * Gives the text of the bubble shown beside the list for the item at a position.
 */
public interface BubbleTextGetter {
    String getTextToShowInBubble(int position);
}
