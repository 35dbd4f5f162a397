/*
 * Checks the cold start. The launcher must show a splash screen and then the menu within 20 s.
 * After that, the splash must have swapped in its background image, and the menu and game assets
 * must be loaded. The menu music must be playing, the view with id 12345 must have the expected
 * type, and the activity must not be finishing.
 */
package com.elledor.kitkattoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elledor.kitkattoe.game.MenuScreen;
import com.elledor.kitkattoe.game.SplashScreen;
import com.google.android.gms.ads.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenMenu() {
        Device device = new Device();
        AppGame game = (AppGame) device.launcher.getApplicationListener();
        SplashScreen splash = null;
        long end = System.currentTimeMillis() + 20000;
        // Polls every 0.01 s and remembers the last SplashScreen seen, since the splash may last
        // only a few frames. The loop also stops at the 20 s deadline, so the asserts below report
        // the failure.
        while (!(game.getScreen() instanceof MenuScreen) && System.currentTimeMillis() < end) {
            if (game.getScreen() instanceof SplashScreen) splash = (SplashScreen) game.getScreen();
            device.run(0.01);
        }
        // Null here means the menu came up before any splash frame was caught.
        assertTrue(splash != null);
        assertTrue(game.getScreen() instanceof MenuScreen);
        // setScreen shows the new screen just after it becomes the screen
        device.run(0.3);
        // the second splash image took the first one's place
        Table table = (Table) splash.stage.getActors().first();
        assertEquals(1, table.getChildren().size);
        Image shown = (Image) table.getChildren().first();
        // Unwraps drawable, then region, then texture, then its file-backed data, to confirm which
        // file the shown image was loaded from.
        assertEquals("images/bg.png", ((FileTextureData) ((TextureRegionDrawable) shown.getDrawable()).getRegion()
                .getTexture().getTextureData()).getFileHandle().path());
        assertTrue(shown.isVisible());
        // preloaded
        assertTrue(MenuAssets.INSTANCE.menuRegions.playRegion != null);
        assertEquals("Whiskers", GameAssets.INSTANCE.strings.cellLabel1);
        assertTrue(MenuAssets.INSTANCE.menuMusic.music.isPlaying());
        assertTrue(device.launcher.findViewById(12345) instanceof g);
        assertFalse(device.launcher.isFinishing());
        device.stop();
    }
}
