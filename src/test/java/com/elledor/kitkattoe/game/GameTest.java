/*
 * End-to-end play tests built on AppTest. start() taps a menu image to reach the pick screen, taps
 * the two chosen piece cells and waits for PlayScreen. From then on, cell(i) maps 0 to 8 onto the
 * 3x3 board row by row, and taps go through the real stage. The tests cover turn passing, ignored
 * taps, the computer's reply, wins, draws and who opens the next round. They also cover the reset,
 * pause and back buttons, and the computer at index 10 once X leads the series. Scores and state
 * are read straight from PlayScreen fields.
 */
package com.elledor.kitkattoe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.elledor.kitkattoe.AppTest;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.GameStrings;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.CellState;
import com.elledor.kitkattoe.board.MinimaxCell;
import com.elledor.kitkattoe.board.PlainCell;
import com.elledor.kitkattoe.board.Position;
import com.elledor.kitkattoe.board2.Board;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameTest extends AppTest {
    private PlayScreen game;

    private GameStrings strings() {
        return GameAssets.INSTANCE.strings;
    }

    /** From the menu through the pick: x and o are the picked cells. */
    private void start(boolean twoPlayers, int x, int o) {
        // The play-two image starts a two-player game; the play image starts a game against the
        // computer.
        tap(image(((MenuScreen) screen()).stage,
                twoPlayers ? MenuAssets.INSTANCE.menuRegions.playtwoRegion : MenuAssets.INSTANCE.menuRegions.playRegion));
        waitFor(() -> screen() instanceof PickScreen, 5);
        PickScreen pick = (PickScreen) screen();
        // x is tapped first, then o; each tap hits the pick cell whose index matches.
        for (int index : new int[] {x, o})
            for (Actor actor : actors(pick.stage))
                if (actor instanceof Cell && ((Cell) actor).getIndex() == index) tap(actor);
        waitFor(() -> screen() instanceof PlayScreen, 5);
        game = (PlayScreen) screen();
    }

    private Cell cell(int i) {
        // Row-major: for example, index 5 is row 1, column 2.
        return game.board[i / 3][i % 3];
    }

    private void play(int... cells) {
        for (int i : cells) tap(cell(i));
    }

    private int count(CellState state) {
        int n = 0;
        for (int i = 0; i < 9; i++) if (cell(i).cellState == state) n++;
        return n;
    }

    private void tapText(String text) {
        // Waits up to 5 s, since the pause and result panels can appear after a delay.
        waitFor(() -> label(game.stage, text) != null, 5);
        tap(label(game.stage, text));
    }

    @Test
    public void xMoveDrawsTheCatAndPassesTheTurn() {
        start(true, 2, 3);
        play(4);
        assertEquals(CellState.X, cell(4).cellState);
        // The cell's index holds the picked piece, 2, not its board square.
        assertEquals(2, cell(4).getIndex());
        assertFalse(game.playerTurn);
        assertEquals(Position.LEFT_DOWN, cell(0).position);
        assertEquals(Position.DOWN, cell(1).position);
        assertEquals(Position.LEFT_UP, cell(8).position);
        assertTrue(cell(3).highlighted);
        assertFalse(cell(5).highlighted);
    }

    @Test
    public void tapsOnAFilledCellOrAPausedGameDoNothing() {
        start(true, 2, 3);
        // The second tap on square 4 must not count as O's move: the turn stays with O and only
        // one piece is on the board.
        play(4, 4);
        assertFalse(game.playerTurn);
        assertEquals(1, count(CellState.X) + count(CellState.O));
        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.menuButton));
        assertEquals(PlayState.PAUSED, game.state);
        // While PAUSED, cell taps are ignored, so the piece count stays at 1.
        tap(cell(4));
        assertEquals(1, count(CellState.X) + count(CellState.O));
    }

    @Test
    public void computerAnswersAfterItsTurnAnimation() {
        start(false, 1, 5);
        play(4);
        // Allows up to 4 s because the computer replies only after its turn animation. Seven empty
        // squares then confirm one move per side.
        waitFor(() -> count(CellState.O) == 1, 4);
        assertEquals(1, count(CellState.X));
        assertEquals(7, game.gameLogic.getEmptyCells().size());
        assertTrue(game.playerTurn);
        for (int i = 0; i < 9; i++)
            if (cell(i).cellState == CellState.O) assertEquals(5, cell(i).getIndex());
    }

    @Test
    public void secondPlayerTapsOsMoves() {
        start(true, 2, 3);
        play(4, 0);
        assertEquals(CellState.O, cell(0).cellState);
        assertEquals(3, cell(0).getIndex());
        assertTrue(game.playerTurn);
    }

    @Test
    public void winMarksTheLineCountsItAndOffersTheNextRound() {
        start(true, 2, 3);
        // X plays 0, 1 and 2 while O plays 3 and 4, so X completes the top row on the fifth move.
        play(0, 3, 1, 4, 2);
        assertEquals(PlayState.X_WON, game.state);
        for (int i = 0; i < 9; i++) {
            assertEquals(i < 3, cell(i).marked);
            if (i >= 5) assertEquals(0.35f, cell(i).getColor().a, 0.001f);
        }
        tapText(strings().resumeText);
        assertEquals(1, game.xWins);
        Vibrator vibrator = (Vibrator) device.launcher.getSystemService(Context.VIBRATOR_SERVICE);
        // Element 1 of an Android vibration pattern is the first on-time, here 25 ms.
        assertEquals(25, shadowOf(vibrator).getPattern()[1]);
        // X picked index 2, so its score label starts with cellLabel2 followed by the count.
        assertNotNull(label(game.stage, strings().cellLabel2 + " 1"));
    }

    @Test
    public void drawShowsItsMessageAndTheNextRound() {
        start(true, 2, 3);
        // Moves alternate, so X ends with 0, 2, 3, 7 and 8 and O with 1, 4, 5 and 6. The ninth
        // move fills the board with no line.
        play(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(PlayState.DRAW, game.state);
        waitFor(() -> label(game.stage, strings().resultMessage) != null, 3);
        tapText(strings().resumeText);
        assertEquals(PlayState.RUNNING, game.state);
        // A draw adds no point to either side.
        assertEquals(0, game.xWins + game.oWins);
    }

    @Test
    public void nextRoundOpensWithTheLoserAndRemindsTheTurn() {
        start(true, 2, 3);
        play(0, 3, 1, 4, 2);
        tapText(strings().resumeText);
        assertEquals(9, count(CellState.EMPTY));
        assertEquals(1, game.xWins);
        // X won round one, so O opens round two. O's reminder label is cellLabel3, a newline and
        // the reminder text.
        assertFalse(game.playerTurn);
        waitFor(() -> label(game.stage, strings().cellLabel3 + "\n" + strings().turnReminderText) != null, 2);

        // O now opens with the same squares, so O takes the top row, and X opens round three.
        play(0, 3, 1, 4, 2);
        assertEquals(PlayState.O_WON, game.state);
        tapText(strings().resumeText);
        assertEquals(1, game.oWins);
        assertTrue(game.playerTurn);

        // after a draw the side that did not make the last move opens
        play(0, 1, 2, 4, 3, 5, 7, 6, 8);
        tapText(strings().resumeText);
        // X made the ninth move, so O opens.
        assertFalse(game.playerTurn);
    }

    @Test
    public void computerOpensTheRoundAfterLosingIt() {
        // X plays a minimax move each turn, for at most 6 rounds, until X has won once.
        start(false, 2, 1);
        for (int round = 0; round < 6 && game.xWins == 0; round++) {
            while (game.state == PlayState.RUNNING) {
                if (game.playerTurn) tap(cell(bestMoveForX()));
                // Running between X's taps gives the computer time for its animated reply.
                device.run(0.1);
            }
            tapText(strings().resumeText);
        }
        assertEquals(1, game.xWins);
        assertEquals(9, count(CellState.EMPTY));
        // Having lost, the computer opens the new board, so an O appears before any X.
        waitFor(() -> count(CellState.O) == 1, 4);
        assertEquals(0, count(CellState.X));
    }

    @Test
    public void hardComputerDefendsFromItsFirstMoveOnceXLeadsTheSeries() {
        start(false, 1, 10);
        // (4 + 1) / (3 + 1) = 1.25: at index 10 the computer plays its best reply, the centre
        game.xWins = 4;
        game.oWins = 3;
        // Over four rounds, the computer answers corner 0 with the centre each time.
        for (int round = 0; round < 4; round++) {
            play(0);
            waitFor(() -> count(CellState.O) == 1, 4);
            assertEquals(CellState.O, cell(4).cellState);
            // Reset acts here because the round is running and a move has been made, so lastMove
            // is at least 0.
            tap(image(game.stage, GameAssets.INSTANCE.uiRegions.resetButton));
        }
    }

    /**
     * Copies the shown board onto a fresh Board, with a MinimaxCell for X and a PlainCell for O,
     * and asks minimax for X's move. On an empty board it plays the centre without searching.
     */
    private int bestMoveForX() {
        Board mirror = new Board();
        MinimaxCell x = new MinimaxCell();
        Cell o = new PlainCell();
        x.setOwner(o);
        o.setOwner(x);
        for (int i = 0; i < 9; i++)
            if (cell(i).cellState != CellState.EMPTY) mirror.setCell(i, cell(i).cellState == CellState.X ? x : o);
        return mirror.getEmptyCells().size() == 9 ? 4 : x.chooseMove(mirror);
    }

    @Test
    public void centerButtonRestartsARunningGameWithAMove() {
        start(true, 2, 3);
        play(4, 0);
        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.resetButton));
        assertEquals(9, count(CellState.EMPTY));
        // Reset after two moves clears all nine squares and sets lastMove back to -1.
        assertEquals(-1, game.gameLogic.getLastMove());
    }

    @Test
    public void rightButtonOpensThePausePanel() {
        start(true, 2, 3);
        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.menuButton));
        assertEquals(PlayState.PAUSED, game.state);
        // The first option starts a share chooser whose wrapped intent carries the share text.
        tapText(strings().firstOptionText);
        device.run(0.2);
        Intent chooser = shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("KitCatToe Game! https://share.example/kitcattoe",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The second option starts an activity whose data string is the app's store link.
        tapText(strings().secondOptionText);
        device.run(0.2);
        assertEquals("https://play.google.com/store/apps/details?id=APP_ID",
                shadowOf(device.launcher).getNextStartedActivity().getDataString());
        // The menuText option closes the panel and resumes, so the next tap places X.
        tapText(strings().menuText);
        assertEquals(PlayState.RUNNING, game.state);
        play(4);
        assertEquals(CellState.X, cell(4).cellState);

        // opened again in the same round, one tap shares once
        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.menuButton));
        tapText(strings().firstOptionText);
        device.run(0.2);
        assertNotNull(shadowOf(device.launcher).getNextStartedActivity());
        // A second read returns null, which shows that the one tap started exactly one activity.
        assertNull(shadowOf(device.launcher).getNextStartedActivity());
        // The quitText option goes back to the menu screen.
        tapText(strings().quitText);
        waitFor(() -> screen() instanceof MenuScreen, 3);
    }

    @Test
    public void leftButtonGoesStraightBackWithoutAMove() {
        start(true, 2, 3);
        // With no move made, back goes straight to the pick screen without a dialog, and
        // playerFirst is true there.
        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.backButton));
        waitFor(() -> screen() instanceof PickScreen, 3);
        assertTrue(((PickScreen) screen()).playerFirst);
    }

    @Test
    public void leftButtonAndBackKeyAskOnceAMoveIsPlayed() {
        start(false, 1, 2);
        play(4);
        // After a move, the back key raises an exit prompt with exitText, and the negative button
        // keeps the play screen.
        device.key(KeyEvent.KEYCODE_BACK);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(strings().exitText, shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.run(0.3);
        assertTrue(screen() == game);

        tap(image(game.stage, GameAssets.INSTANCE.uiRegions.backButton));
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the prompt raised by the back button leads to the pick screen, where
        // playerFirst is now false.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen() instanceof PickScreen, 3);
        assertFalse(((PickScreen) screen()).playerFirst);
    }
}
