/*
 * Base class for the app-level tests. Each test boots the app through Device under Robolectric,
 * drives it frame by frame until the menu screen shows, and clears the stored preferences
 * afterwards. Helpers walk a stage's scene2d actor tree to find an image by its texture region or
 * a label by a text prefix, then tap an actor at its centre in stage coordinates. waitFor is the
 * common pump: it advances the device in 0.05 s steps and fails the test once its time runs out.
 */
package com.elledor.kitkattoe;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elledor.kitkattoe.engine.Settings;
import com.elledor.kitkattoe.game.MenuScreen;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;

/**
 * Starts the app from its launcher, as a user would, and waits for the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void start() {
        device = new Device();
        // Allows up to 20 s for the splash to hand over to the menu, so every subclass test starts
        // on the menu.
        waitFor(() -> screen() instanceof MenuScreen, 20);
    }

    @After
    public void stop() {
        // Settings.instance outlives the test in this JVM: the next test starts from the defaults.
        saved().clear();
        // Clearing changes only the in-memory map; flush writes the empty state to storage so a
        // later read does not bring the old values back.
        saved().flush();
        device.stop();
    }

    /** The preferences that Settings.instance keeps. */
    protected static Preferences saved() {
        try {
            // Reflection reaches the private field; a missing field or denied access becomes an
            // AssertionError, so the test fails at once.
            Field prefs = Settings.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            return (Preferences) prefs.get(Settings.instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected AppGame game() {
        return (AppGame) device.launcher.getApplicationListener();
    }

    protected Screen screen() {
        // Stays null until the launcher has an application listener, so waitFor conditions can be
        // polled from the very first step.
        return game() == null ? null : game().getScreen();
    }

    protected void waitFor(BooleanSupplier condition, double seconds) {
        // The deadline is in wall-clock milliseconds, so 0.5 s becomes 500 ms. The condition is
        // checked before the deadline, so a condition that turns true just in time still passes.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.getAsBoolean()) {
            assertTrue("waited " + seconds + " s in vain", System.currentTimeMillis() < end);
            device.run(0.05);
        }
    }

    protected static List<Actor> actors(Stage stage) {
        // Walks depth-first, each parent before its children, starting at the stage root, so the
        // root Group itself is in the list.
        List<Actor> all = new ArrayList<>();
        collect(stage.getRoot(), all);
        return all;
    }

    private static void collect(Actor actor, List<Actor> all) {
        all.add(actor);
        // The children are copied to an array before the walk, so a change to the group during the
        // walk does not disturb the iteration.
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren().toArray(Actor.class)) collect(child, all);
    }

    /** The image on the stage that shows this region. */
    protected static Image image(Stage stage, TextureRegion region) {
        // Compares regions by identity, so only an image built from this exact TextureRegion
        // object matches. The first match in tree order wins, and null means there is none.
        for (Actor actor : actors(stage))
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == region)
                return (Image) actor;
        return null;
    }

    /** The label on the stage whose text starts with this. */
    protected static Label label(Stage stage, String text) {
        // A prefix match finds labels that add text after a known string, such as a name followed
        // by a score.
        for (Actor actor : actors(stage))
            if (actor instanceof Label && ((Label) actor).getText().toString().startsWith(text)) return (Label) actor;
        return null;
    }

    /** Taps the middle of the actor, once the stage has laid it out. */
    protected void tap(Actor actor) {
        // Running 0.1 s first lets pending layout and actions settle, so size and position are
        // final before the centre is computed.
        device.run(0.1);
        // Converts the actor's local centre into stage coordinates, which is the point passed to
        // device.tap.
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        device.tap(middle.x, middle.y);
    }
}
