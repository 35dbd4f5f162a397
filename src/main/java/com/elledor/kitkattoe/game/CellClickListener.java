package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.CellState;

/**
 * Handles taps on one board cell of PlayScreen. X moves on the player's turn, and O moves only in
 * two-player mode.
 */
final class CellClickListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Cell which is clicked.
     */
    private Cell cell;

    /**
     * Index of the cell.
     */
    private int index;

    /**
     * Constructor.
     *
     * @param thisScreen  screen
     * @param clickedCell cell
     * @param cellIndex   index of the cell
     */
    CellClickListener(final PlayScreen thisScreen, final Cell clickedCell,
                      final int cellIndex) {
        screen = thisScreen;
        cell = clickedCell;
        index = cellIndex;
    }

    /**
     * Do this action when the click is performed on a cell.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        Gdx.app.log(PlayScreen.TAG, "Move number " + screen.gameLogic.getFilledCount());

        // Taps on a filled cell, or taps while the game is not RUNNING, do nothing.
        if (cell.cellState == CellState.EMPTY && screen.state == PlayState.RUNNING) {
            if (screen.playerTurn) {
                // The move is recorded in the game logic before the cell's owner and state are
                // set.
                screen.gameLogic.setCell(index, screen.playerX);
                screen.gameLogic.setLastMove(index);
                screen.playerTurn = !screen.playerTurn;
                cell.setIndex(screen.playerSide);
                cell.cellState = CellState.X;
                // The board is 3x3 and indexed row by row; index 7 gives row 2 and column 1.
                int cellColumn = index % 3;
                int row = screen.gameLogic.getLastMove() / 3;
                int column = screen.gameLogic.getLastMove() % 3;

                if (cellColumn - column < 0) {
                    cell.highlighted = true;
                } else {
                    cell.highlighted = false;
                }
                screen.markDirections(column, row);
                cell.addAction(Actions.sequence(
                    Actions.fadeOut(0.0f),
                    Actions.fadeIn(0.35f)));
                screen.onMoveMade(true);
            } else if (screen.twoPlayerMode) {
                // In the O branch the turn flips before the move is recorded, unlike the X branch.
                screen.playerTurn = !screen.playerTurn;
                Gdx.app.log("kdaj smo", " tukaj?");
                screen.gameLogic.setCell(index, screen.playerO);
                screen.gameLogic.setLastMove(index);
                cell.setIndex(screen.computerSide);
                cell.cellState = CellState.O;
                cell.addAction(Actions.sequence(
                    Actions.fadeOut(0.0f),
                    Actions.fadeIn(0.35f)));
                int cellColumn = index % 3;
                int row = screen.gameLogic.getLastMove() / 3;
                int column = screen.gameLogic.getLastMove() % 3;

                if (cellColumn - column < 0) {
                    cell.highlighted = true;
                } else {
                    cell.highlighted = false;
                }
                screen.markDirections(column, row);
                cell.addAction(Actions.sequence(
                    Actions.fadeOut(0.0f),
                    Actions.fadeIn(0.35f)));
            }
            // State is recomputed after every accepted tap, even when neither branch made a move.
            screen.state = screen.updateState(screen.board);
            // The paint call is skipped once the game leaves RUNNING.
            if (screen.state == PlayState.RUNNING) {
                screen.animatePlayers(screen.playerTurn, false);
            }
            Gdx.app.log(PlayScreen.TAG, screen.state.toString());
        }
    }
}
