/*
 * Cell placements; Cell maps each of them to marker offset adjustments.
 */
package com.elledor.kitkattoe.board;

public enum Position {
    CENTER,
    LEFT,
    LEFT_UP,
    UP,
    DOWN,
    LEFT_DOWN
}
