/*
 * Unit tests for board2.Board using two PlainCell pieces. They cover findWinner and getWinningLine
 * for a row, a column and a diagonal, and a full board with no line. They also check how
 * getEmptyCells and getFilledCount follow setCell and clearCell. play() places the given cells at
 * indices 0 upward and leaves a square empty for each null.
 */
package com.elledor.kitkattoe.board2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.PlainCell;

import java.util.Arrays;

import org.junit.Test;

public class BoardTest {
    private final Cell x = new PlainCell();
    private final Cell o = new PlainCell();

    private Board play(Cell... cells) {
        Board board = new Board();
        for (int i = 0; i < cells.length; i++)
            if (cells[i] != null) board.setCell(i, cells[i]);
        return board;
    }

    @Test
    public void everyKindOfLineWins() {
        // x fills 3, 4 and 5, the middle row, while o has only two squares of the top row.
        Board row = play(o, o, null, x, x, x);
        assertSame(x, row.findWinner());
        assertArrayEquals(new Integer[] {3, 4, 5}, row.getWinningLine());
        // o holds 1, 4 and 7, the middle column.
        Board column = play(x, o, null, x, o, null, null, o);
        assertSame(o, column.findWinner());
        assertArrayEquals(new Integer[] {1, 4, 7}, column.getWinningLine());
        // x holds 2, 4 and 6, the anti-diagonal, while o's 0 and 1 leave the top row short.
        Board diagonal = play(o, o, x, null, x, null, x);
        assertSame(x, diagonal.findWinner());
        assertArrayEquals(new Integer[] {2, 4, 6}, diagonal.getWinningLine());
        assertTrue(diagonal.isGameOver());
    }

    @Test
    public void fullBoardWithoutALineIsOverWithNoWinner() {
        // The rows read x o x / x o o / o x x: no line has three alike, and no square is left.
        Board board = play(x, o, x, x, o, o, o, x, x);
        assertNull(board.findWinner());
        assertTrue(board.isGameOver());
        assertTrue(board.getEmptyCells().isEmpty());
    }

    @Test
    public void emptyCellsAndFilledCountFollowTheMoves() {
        Board board = play(null, x, null, null, o);
        assertEquals(Arrays.asList(0, 2, 3, 5, 6, 7, 8), board.getEmptyCells());
        assertFalse(board.isGameOver());
        int filled = board.getFilledCount();
        assertEquals(2, filled);
        board.setCell(4, x);
        // Setting square 4, which is already taken, does not raise the count, so the count tracks
        // filled squares, not calls.
        assertEquals(filled, board.getFilledCount());
        board.setCell(0, x);
        assertEquals(filled + 1, board.getFilledCount());
        board.clearCell(0);
        assertEquals(filled, board.getFilledCount());
        // Clearing square 0 puts it back into the empty list in its sorted place.
        assertEquals(Arrays.asList(0, 2, 3, 5, 6, 7, 8), board.getEmptyCells());
    }
}
