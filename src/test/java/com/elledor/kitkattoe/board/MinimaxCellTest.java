/*
 * Unit tests for MinimaxCell.chooseMove on hand-built boards: it must take an open winning square,
 * and otherwise it must block the opponent's line. Squares are indexed 0 to 8, row by row.
 */
package com.elledor.kitkattoe.board;

import static org.junit.Assert.assertEquals;

import com.elledor.kitkattoe.board2.Board;

import org.junit.Test;

public class MinimaxCellTest {
    private final MinimaxCell computer = new MinimaxCell();
    private final Cell human = new PlainCell();

    private Board board(Cell... cells) {
        // The two cells are linked to each other as owners, both ways, before any of them goes on
        // the board.
        computer.setOwner(human);
        human.setOwner(computer);
        Board board = new Board();
        for (int i = 0; i < cells.length; i++)
            if (cells[i] != null) board.setCell(i, cells[i]);
        return board;
    }

    @Test
    public void takesTheWin() {
        Board board = board(computer, human, human, null, computer, human);
        // The computer holds 0 and 4, so 8 completes the 0-4-8 diagonal. Four squares are still
        // empty afterwards, so the search leaves the board as it found it.
        assertEquals(8, computer.chooseMove(board));
        assertEquals(4, board.getEmptyCells().size());
    }

    @Test
    public void blocksTheLoss() {
        // The human holds 0 and 1, so 2 blocks the top row. In the second board the human holds 1
        // and 4, and 7 blocks the middle column.
        assertEquals(2, computer.chooseMove(board(human, human, null, null, computer)));
        assertEquals(7, computer.chooseMove(board(computer, human, null, null, human)));
    }
}
