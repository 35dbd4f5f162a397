/*
 * Drives the menu screen of the running app under Robolectric and checks what each of its icons
 * and keys does. Toggle icons change the shared Settings, dim their own icon to alpha 0.2 or
 * restore it to 1, start or stop the menu music and write the result to preferences. Link, share
 * and exit icons are checked through the intents and finishing state they leave on the launcher
 * activity. The back and escape keys raise an Android exit prompt. Play icons switch to the pick
 * screen, whose toasts must reach Android. The ad view must follow the activity's pause, resume
 * and destroy.
 */
package com.elledor.kitkattoe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elledor.kitkattoe.AppTest;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.MenuRegions;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.engine.Settings;
import com.google.android.gms.ads.g;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    /**
     * Casts the current screen, so it must only be called while the menu is showing; after a
     * switch to another screen it throws ClassCastException.
     */
    private MenuScreen menu() {
        return (MenuScreen) screen();
    }

    private MenuRegions regions() {
        return MenuAssets.INSTANCE.menuRegions;
    }

    /**
     * Runs 0.2 s first so that work the tap posted to the main looper, such as starting an
     * activity, has run. Robolectric's getNextStartedActivity removes the intent it returns, so
     * consecutive calls see consecutive launches.
     */
    private Intent nextActivity() {
        device.run(0.2);
        return shadowOf(device.launcher).getNextStartedActivity();
    }

    @Test
    public void soundIconFlipsSoundAndMusicAndSavesThem() {
        // One tap turns both sound and music off. The getBoolean defaults are true, so these
        // asserts only pass if false was really written.
        tap(menu().soundButton);
        assertFalse(Settings.instance.soundEnabled);
        assertFalse(Settings.instance.musicEnabled);
        assertEquals(0.2f, menu().soundButton.getColor().a, 0.001f);
        assertEquals(0.2f, menu().musicButton.getColor().a, 0.001f);
        assertFalse(MenuAssets.INSTANCE.menuMusic.music.isPlaying());
        assertFalse(saved().getBoolean("sound", true));
        assertFalse(saved().getBoolean("music", true));

        // A second tap restores both. The default false for "sound" means a stored true is
        // required.
        tap(menu().soundButton);
        assertTrue(Settings.instance.soundEnabled && Settings.instance.musicEnabled);
        assertEquals(1f, menu().musicButton.getColor().a, 0.001f);
        assertTrue(MenuAssets.INSTANCE.menuMusic.music.isPlaying());
        assertTrue(saved().getBoolean("sound", false));
    }

    @Test
    public void musicIconFlipsMusicOnly() {
        // Unlike the sound icon, this one leaves soundEnabled and the sound icon's full alpha
        // untouched.
        tap(menu().musicButton);
        assertFalse(Settings.instance.musicEnabled);
        assertTrue(Settings.instance.soundEnabled);
        assertEquals(0.2f, menu().musicButton.getColor().a, 0.001f);
        assertEquals(1f, menu().soundButton.getColor().a, 0.001f);
        assertFalse(MenuAssets.INSTANCE.menuMusic.music.isPlaying());
        assertFalse(saved().getBoolean("music", true));
    }

    @Test
    public void vibrationIconFlipsVibration() {
        tap(menu().toggleButton);
        assertFalse(Settings.instance.vibrationEnabled);
        assertEquals(0.2f, menu().toggleButton.getColor().a, 0.001f);
        assertFalse(saved().getBoolean("vibra", true));
    }

    @Test
    public void hiddenIconSavesTheSettings() {
        // The icon is invisible, so no tap reaches it: its listener is called as the stage would.
        Settings.instance.vibrationEnabled = false;
        // Vibration is switched off by hand first, so "vibra" reading false proves the listener
        // writes the current settings. Each listener is cast to ClickListener and called with a
        // null event.
        for (EventListener listener : image(menu().stage, regions().langRegion).getListeners())
            ((ClickListener) listener).clicked(null, 0, 0);
        assertFalse(saved().getBoolean("vibra", true));
    }

    @Test
    public void linkIconsOpenTheirPages() {
        // Each tap is followed by nextActivity, which consumes that tap's intent, so every assert
        // sees the page of the icon just tapped.
        tap(image(menu().stage, regions().twRegion));
        Intent intent = nextActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://twitter.com/intent/tweet?"));
        tap(image(menu().stage, regions().gpRegion));
        assertEquals("https://plus.google.com/100000000000000000000", nextActivity().getDataString());
        tap(image(menu().stage, regions().fbRegion));
        assertEquals("https://www.facebook.com/examplestudio", nextActivity().getDataString());
    }

    @Test
    public void shareIconOpensTheShareChooser() {
        tap(image(menu().stage, regions().shareRegion));
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which is read back from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("KitCatToe game! https://share.example/kitcattoe", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitIconFinishesTheApp() {
        tap(image(menu().stage, regions().exitRegion));
        // Finishing is posted to the main thread, so the looper must run before isFinishing is
        // read.
        device.run(0.2);
        assertTrue(device.launcher.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        device.key(KeyEvent.KEYCODE_BACK);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt text comes from the game's strings, and the positive button reads "Yes".
        assertEquals(GameAssets.INSTANCE.strings.exitPrompt, shadowOf(prompt).getMessage().toString());
        assertEquals("Yes", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.run(0.2);
        assertTrue(device.launcher.isFinishing());
    }

    @Test
    public void promptAnsweredNoKeepsTheMenu() {
        MenuScreen before = menu();
        // Escape raises the same prompt as back.
        device.key(KeyEvent.KEYCODE_ESCAPE);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.run(0.3);
        assertFalse(device.launcher.isFinishing());
        // assertSame proves that answering No kept the same MenuScreen instance rather than
        // building a new one.
        assertSame(before, screen());
    }

    @Test
    public void playerButtonsOpenThePick() {
        // The play icon leads to a pick screen with playerFirst false. After the pick screen's
        // menu button returns, the playtwo icon leads to one with playerFirst true.
        tap(image(menu().stage, regions().playRegion));
        waitFor(() -> screen() instanceof PickScreen, 5);
        assertFalse(((PickScreen) screen()).playerFirst);
        tap(image(((PickScreen) screen()).stage, GameAssets.INSTANCE.uiRegions.menuButton));
        waitFor(() -> screen() instanceof MenuScreen, 5);
        tap(image(menu().stage, regions().playtwoRegion));
        waitFor(() -> screen() instanceof PickScreen, 5);
        assertTrue(((PickScreen) screen()).playerFirst);
    }

    @Test
    public void toastsReachAndroidAndTheNextShortOneCancelsTheLast() {
        tap(image(menu().stage, regions().playRegion));
        waitFor(() -> screen() instanceof PickScreen, 5);
        device.run(0.3);
        // Entering the pick screen shows the start message as a short toast, and the game keeps it
        // as lastToast.
        assertEquals(GameAssets.INSTANCE.strings.startMessage, ShadowToast.getTextOfLatestToast());
        Toast first = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
        assertSame(first, game().lastToast);

        // Looks for the Cell with index 1 among the stage's actors; cell stays null if there is
        // none.
        Cell cell = null;
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : actors(((PickScreen) screen()).stage))
            if (actor instanceof Cell && ((Cell) actor).getIndex() == 1) cell = (Cell) actor;
        tap(cell);
        device.run(0.3);
        assertEquals(GameAssets.INSTANCE.strings.player2Turn, ShadowToast.getTextOfLatestToast());
        // Showing the turn toast cancelled the earlier short toast and replaced lastToast.
        assertTrue(shadowOf(first).isCancelled());
        assertNotSame(first, game().lastToast);
    }

    @Test
    public void adFollowsTheActivity() {
        // Each lifecycle step reaches the ad view, which records it in its paused and destroyed
        // flags.
        g ad = (g) device.launcher.findViewById(12345);
        device.controller.pause();
        assertTrue(ad.paused);
        device.controller.resume();
        assertFalse(ad.paused);
        device.controller.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }
}
