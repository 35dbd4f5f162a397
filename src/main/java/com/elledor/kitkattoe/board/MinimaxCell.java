/*
 * Picks a move by full game-tree search over a Board. It tries each empty cell, recurses with the
 * mover's owner as the next player, and clears the cell again afterwards. Finished boards are
 * scored from this cell's side and weighted by depth. The top call returns the chosen move index
 * instead of a score.
 */
package com.elledor.kitkattoe.board;

import com.elledor.kitkattoe.board2.Board;

public final class MinimaxCell extends Cell {

    @Override
    public int chooseMove(Board board) {
        // The float that comes back at depth 0 is a move index, which intValue turns back into an
        // int.
        return minimax(board, this, 0, -1.0f, 3.0f, false).intValue();
    }

    private Float minimax(Board board, Cell mover, Integer depth, Float alpha, Float beta, boolean isMax) {
        final Float bestValue;

        if (board.isGameOver()) {
            if (board.findWinner() == this) {
                // A win d plies deep scores 1/d, so a win at depth 1 (1.0) beats one at depth 3
                // (0.333); a loss is -1/d and a draw is 0.
                bestValue = 1f / depth;
            } else if (board.findWinner() == null) {
                bestValue = 0.0f;
            } else {
                bestValue = -1f / depth;
            }
        } else {
            // at depth 0 the chosen move is returned instead of its score
            Integer returnedMove = 0;
            Float score;
            Float alpha1 = alpha;
            Float beta1 = beta;
            Float bestScore = null;

            if (isMax) {
                for (Integer move : board.getEmptyCells()) {
                    board.setCell(move, mover);
                    // The next ply is played by mover's owner.
                    score = minimax(board, mover.getOwner(), depth + 1, alpha1, beta1, false);
                    if (score > alpha1) {
                        alpha1 = score;
                    }
                    // Clearing the trial move restores the board for the next candidate and for
                    // the caller.
                    board.clearCell(move);

                    // The best move depends on who moves, not on isMax: the highest score wins
                    // when this cell moves and the lowest when another cell does, and a tie keeps
                    // the earlier move.
                    if (bestScore == null || ((mover == this) && (bestScore < score)) || ((mover != this) && (bestScore > score))) {
                        bestScore = score;
                        returnedMove = move;
                    }
                }
            } else {
                for (Integer move : board.getEmptyCells()) {
                    board.setCell(move, mover);
                    score = minimax(board, mover.getOwner(), depth + 1, alpha, beta1, true);
                    board.clearCell(move);

                    if (score < beta1) {
                        beta1 = score;
                    }

                    if (bestScore == null || ((mover == this) && (bestScore < score)) || ((mover != this) && (bestScore > score))) {
                        bestScore = score;
                        returnedMove = move;
                    }
                }
            }
            bestValue = depth == 0 ? (float) returnedMove : bestScore;
        }
        return bestValue;
    }
}
