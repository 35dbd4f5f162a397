/*
 * A cell with no overrides, so its chooseMove keeps the base answer 0.
 */
package com.elledor.kitkattoe.board;

public final class PlainCell extends Cell {
}
