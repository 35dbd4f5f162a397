/*
 * Cell states; draw separates out only EMPTY and both SELECTED values.
 */
package com.elledor.kitkattoe.board;

public enum CellState {
    EMPTY,
    X,
    O,
    NOT_SELECTED,
    SELECTED_FIRST,
    SELECTED_SECOND
}
