/*
 * Holds a 3x3 tic-tac-toe board as a nine-slot array indexed row by row, with 0 to 2 as the top
 * row and null meaning empty. setCell never overwrites a filled slot, and clearCell empties one.
 * findWinner scans the eight lines and records the first complete one for getWinningLine.
 * Empty-cell counts and isGameOver repeat the same scans on every call.
 */
package com.elledor.kitkattoe.board2;

import com.elledor.kitkattoe.board.Cell;

import java.util.ArrayList;
import java.util.List;

public final class Board {
    private Cell cells[];
    private final Cell NONE = null;

    private final Integer[][] winningLines = {
            { 0, 1, 2 },
            { 3, 4, 5 },
            { 6, 7, 8 },
            { 0, 3, 6 },
            { 1, 4, 7 },
            { 2, 5, 8 },
            { 0, 4, 8 },
            { 2, 4, 6 }
    };

    /**
     * Only findWinner writes this, and only on a win; clearing cells leaves it as it was.
     */
    private Integer[] winningLine = null;
    private int lastMove = -1;

    public Board() {
        cells = new Cell[9];
    }

    public final int getLastMove() {
        return this.lastMove;
    }
    public final void setLastMove(int i) {
        this.lastMove = i;
    }
    public final void clearCell(final Integer index) {
        this.cells[index] = NONE;
    }

    public final void setCell(final Integer index, final Cell cell) {
        // A filled cell is left unchanged, so a second setCell on index 4 is silently ignored.
        if (this.cells[index] == NONE) {
            this.cells[index] = cell;
        }
    }

    public final Cell findWinner() {
        Cell winner = null;

        for(Integer[] line : winningLines) {
            if (this.cells[line[0]] != NONE) {
                // Cells are compared by reference. Together with the null check above, three equal
                // non-null entries make a win; for example the same Cell at 2, 4 and 6 matches the
                // last diagonal.
                if (this.cells[line[0]] == this.cells[line[1]] &&
                        this.cells[line[0]] == this.cells[line[2]]) {
                    winningLine = line;
                    winner = this.cells[line[0]];
                    return winner;
                }
            }
        }
        return winner;
    }

    public final Integer[] getWinningLine() {
        return this.winningLine;
    }

    public final List<Integer> getEmptyCells() {
        final List<Integer> cellList = new ArrayList<>();

        for (int i = 0; i < cells.length; i++) {
            if (cells[i] == NONE) {
                cellList.add(i);
            }
        }

        return cellList;
    }

    public final int getFilledCount() {
        return 9 - getEmptyCells().size();
    }

    public final boolean isGameOver() {
        return findWinner() != null || getEmptyCells().isEmpty();
    }
}
