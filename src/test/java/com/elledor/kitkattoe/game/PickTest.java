/*
 * Checks the pick screen, where each side chooses a cat cell before play starts, by driving the
 * app from the menu. Picks change cell states, tints and touchability, the header images, toasts
 * and the positions and highlights of the other cells. A second pick opens the PlayScreen with
 * both chosen indices. Idle reminders and a reset bring the board back to centred, unhighlighted
 * cells. Locked cells 4 and 12 show hidden images instead: a second tap opens a link, and only a
 * long enough absence saves an unlock and makes the cell playable.
 */
package com.elledor.kitkattoe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elledor.kitkattoe.AppTest;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.CellState;
import com.elledor.kitkattoe.board.Position;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PickTest extends AppTest {
    /**
     * Set by enter; cell() reads this stage, so enter must run first in each test.
     */
    private PickScreen pick;

    /**
     * The playtwo icon gives the two-player pick and the play icon the one-player pick; the method
     * waits for the switch before storing the screen.
     */
    private PickScreen enter(boolean twoPlayers) {
        tap(image(((MenuScreen) screen()).stage,
                twoPlayers ? MenuAssets.INSTANCE.menuRegions.playtwoRegion : MenuAssets.INSTANCE.menuRegions.playRegion));
        waitFor(() -> screen() instanceof PickScreen, 5);
        pick = (PickScreen) screen();
        return pick;
    }

    /**
     * Returns null when no Cell has the index; the tests use that to show that locked cells 4 and
     * 12 are absent.
     */
    private Cell cell(int index) {
        for (Actor actor : actors(pick.stage))
            if (actor instanceof Cell && ((Cell) actor).getIndex() == index) return (Cell) actor;
        return null;
    }

    /**
     * Works only for images drawn with a TextureRegionDrawable; any other drawable throws
     * ClassCastException.
     */
    private static Object region(Image image) {
        return ((TextureRegionDrawable) image.getDrawable()).getRegion();
    }

    /** The colour of each region the cell draws, with the batch keeping its colour as SpriteBatch does. */
    private static List<Color> drawnColours(Cell cell) {
        // The colour starts as white, the colour a SpriteBatch starts with.
        Color colour = new Color(Color.WHITE);
        List<Color> drawn = new ArrayList<>();
        // The proxy answers every Batch call. getColor hands out the shared colour and both
        // setColor forms overwrite it. Each draw records a copy, because later setColor calls
        // change the shared object. Every other call returns null. The cell is drawn with parent
        // alpha 1.
        cell.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class}, (proxy, method, args) -> {
            if (method.getName().equals("getColor")) return colour;
            if (method.getName().equals("setColor") && args.length == 1) colour.set((Color) args[0]);
            if (method.getName().equals("setColor") && args.length == 4)
                colour.set((float) args[0], (float) args[1], (float) args[2], (float) args[3]);
            if (method.getName().equals("draw")) drawn.add(new Color(colour));
            return null;
        }), 1f);
        return drawn;
    }

    @Test
    public void enteringShowsHeaderCellsAndMusic() {
        enter(false);
        // The 0.3 s run lets the start toast reach Android before its text is read.
        device.run(0.3);
        assertEquals(GameAssets.INSTANCE.strings.startMessage, ShadowToast.getTextOfLatestToast());
        assertSame(MenuAssets.INSTANCE.menuRegions.personRegion, region(pick.player1Image));
        // In one-player mode the second header shows the mobile region.
        assertSame(MenuAssets.INSTANCE.menuRegions.mobileRegion, region(pick.player2Image));
        assertNotNull(image(pick.stage, MenuAssets.INSTANCE.menuRegions.vsRegion));
        assertTrue(pick.player1Image.hasActions());
        assertTrue(GameAssets.INSTANCE.music.gameplayMusic.isPlaying());
        // The expected value is true for every index except 4 and 12, which are locked and appear
        // only as hidden images.
        for (int index = 1; index <= 12; index++)
            assertEquals("cell " + index, index != 4 && index != 12, cell(index) != null);
        assertNotNull(image(pick.stage, GameAssets.INSTANCE.playerRegions.hiddenPlayer4Region));
        assertNotNull(image(pick.stage, GameAssets.INSTANCE.playerRegions.hiddenPlayer12Region));
    }

    @Test
    public void firstPickSelectsTheCellAndTurnsTheEyes() {
        enter(false);
        Cell picked = cell(5);
        tap(picked);
        device.run(0.3);
        assertEquals(CellState.SELECTED_FIRST, picked.cellState);
        // the tinted frame behind it, then the cat and its eyes in the cell's own colour
        List<Color> drawn = drawnColours(picked);
        // The frame is drawn with alpha 0.9, then two draws follow in the cell's own colour.
        assertEquals(0.9f, drawn.get(0).a, 0.001f);
        assertEquals(picked.getColor(), drawn.get(1));
        assertEquals(picked.getColor(), drawn.get(2));
        assertEquals(Touchable.disabled, picked.getTouchable());
        assertEquals(5, pick.selectedFirst[0]);
        Color header = pick.player1Image.getColor();
        // Only red, green and blue are compared: the header takes the cell's tint but keeps its
        // own alpha.
        assertTrue(header.r == picked.getTint().r && header.g == picked.getTint().g && header.b == picked.getTint().b);
        assertEquals(GameAssets.INSTANCE.strings.player2Turn, ShadowToast.getTextOfLatestToast());
        // picked at row 1, column 1
        assertEquals(Position.LEFT_DOWN, cell(1).position);
        assertEquals(Position.DOWN, cell(2).position);
        assertEquals(Position.LEFT, cell(6).position);
        assertEquals(Position.UP, cell(8).position);
        assertTrue(cell(7).highlighted);
        assertFalse(cell(9).highlighted);
        assertTrue(pick.resultImage.isVisible());

        // The picked cell is no longer touchable, so tapping it again makes no second pick and
        // selectedSecond stays -1.
        tap(picked);
        assertEquals(-1, pick.selectedSecond[0]);
    }

    @Test
    public void secondPickOpensTheGame() {
        enter(true);
        // In two-player mode both headers show the person region, and the toast after the first
        // pick is player1Turn.
        assertSame(MenuAssets.INSTANCE.menuRegions.personRegion, region(pick.player2Image));
        tap(cell(2));
        assertEquals(GameAssets.INSTANCE.strings.player1Turn, ShadowToast.getTextOfLatestToast());
        assertFalse(pick.resultImage.isVisible());
        tap(cell(7));
        assertEquals(CellState.SELECTED_SECOND, cell(7).cellState);
        // a third tap before the game opens changes nothing
        tap(cell(3));
        assertEquals(2, pick.selectedFirst[0]);
        assertEquals(7, pick.selectedSecond[0]);
        assertEquals(CellState.NOT_SELECTED, cell(3).cellState);

        // The game starts with the first pick as playerX and the second as playerO.
        waitFor(() -> screen() instanceof PlayScreen, 5);
        PlayScreen game = (PlayScreen) screen();
        assertEquals(2, game.playerX.getIndex());
        assertEquals(7, game.playerO.getIndex());
        assertTrue(game.twoPlayerMode);
    }

    @Test
    public void idleRemindersResetTheBoard() {
        enter(true);
        // Leaving the board idle brings up the reset message label before any pick.
        waitFor(() -> label(pick.stage, GameAssets.INSTANCE.strings.resetMessage) != null, 17);

        tap(cell(5));
        assertEquals(Position.LEFT_DOWN, cell(1).position);
        assertTrue(cell(1).highlighted);
        // After the later win message, all ten free cells are back at CENTER with no highlight.
        waitFor(() -> label(pick.stage, GameAssets.INSTANCE.strings.winMessage) != null, 17);
        device.run(0.2);
        for (int index : new int[] {1, 2, 3, 5, 6, 7, 8, 9, 10, 11}) {
            assertEquals(Position.CENTER, cell(index).position);
            assertFalse(cell(index).highlighted);
        }
    }

    @Test
    public void lockedCellOpensItsLinkAndUnlocksOnALateReturn() {
        enter(false);
        Image plus = image(pick.stage, GameAssets.INSTANCE.playerRegions.hiddenPlayer4Region);
        Vibrator vibrator = (Vibrator) device.launcher.getSystemService(Context.VIBRATOR_SERVICE);
        // The first tap on locked cell 4 vibrates for 25 ms and shows a toast but starts no
        // activity.
        tap(plus);
        device.run(0.2);
        assertEquals(25, shadowOf(vibrator).getMilliseconds());
        assertEquals(GameAssets.INSTANCE.strings.plusFirst, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(device.launcher).getNextStartedActivity());

        // The second tap shows a long toast and opens the cell's link.
        tap(plus);
        device.run(0.2);
        assertEquals(GameAssets.INSTANCE.strings.plusRepeat, ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        Intent link = shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://plus.google.com/000000000000000000000", link.getDataString());

        // A pause of over six seconds of real time makes the resume return to the menu and store a
        // value under "u4". After that, cell 4 appears as a playable Cell.
        device.controller.pause();
        device.run(6.2);
        device.controller.resume();
        waitFor(() -> screen() instanceof MenuScreen, 3);
        assertEquals(988424, saved().getInteger("u4", 0));
        enter(false);
        assertNotNull(cell(4));
    }

    @Test
    public void comingBackTooSoonUnlocksNothing() {
        enter(false);
        Image facebook = image(pick.stage, GameAssets.INSTANCE.playerRegions.hiddenPlayer12Region);
        // Cell 12 needs two taps before its link opens.
        tap(facebook);
        tap(facebook);
        device.run(0.2);
        assertEquals(GameAssets.INSTANCE.strings.facebookRepeat, ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.facebook.com/examplepage", shadowOf(device.launcher).getNextStartedActivity().getDataString());
        // After a one-second absence the same pick screen stays. getInteger hands back the given
        // default, so nothing was stored under "u5", and cell 12 stays locked.
        device.controller.pause();
        device.run(1);
        device.controller.resume();
        device.run(0.5);
        assertSame(pick, screen());
        assertEquals(12345, saved().getInteger("u5", 12345));
        assertNull(cell(12));
    }

    @Test
    public void menuButtonAndBackKeyReturnToTheMenu() {
        enter(false);
        // The menu button and the back key both lead back to the menu, from the one- and the
        // two-player pick alike.
        tap(image(pick.stage, GameAssets.INSTANCE.uiRegions.menuButton));
        waitFor(() -> screen() instanceof MenuScreen, 3);
        enter(true);
        device.key(KeyEvent.KEYCODE_BACK);
        waitFor(() -> screen() instanceof MenuScreen, 3);
    }
}
