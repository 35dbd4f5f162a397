/*
 * Builds short visual feedback on a scene2d stage and passes toast messages to the host game. A
 * fading message runs as one timed action chain that ends by hiding its group through a runnable.
 * Each toast gets a listener that stores the shown toast on the host, which lets the next short
 * toast cancel it. Small helpers set actor alpha, wrap actors for center-pivot transforms and pick
 * random numbers.
 */
package com.elledor.kitkattoe.engine;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import android.widget.Toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.GameAssets;

public final class Effects {
    public final void showFadingMessage(Stage stage, String text, Color color) {
        Label label = new Label(text, new Label.LabelStyle(GameAssets.INSTANCE.skinBuilder.font, color));
        label.setAlignment(Align.center);
        label.setWidth(stage.getWidth());
        GlyphLayout layout = new GlyphLayout();
        layout.setText(GameAssets.INSTANCE.skinBuilder.font, text);
        label.setWrap(true);
        layout.width = stage.getWidth();
        // layout.width now equals the stage width, so x is always 0; for a stage 480 high and text
        // 30 high, y = 240 - 15 = 225.
        float x = stage.getWidth() * .5f - layout.width * .5f;
        float y = stage.getHeight() * .5f - layout.height * .5f;

        Group group = new Group();
        group.setBounds(x, y, layout.width, label.getHeight());
        group.setOrigin(layout.width / 2f, layout.height / 2f);
        group.addActor(label);
        group.setVisible(false);
        group.setWidth(stage.getWidth());
        group.setVisible(true);
        // The group grows from scale 1 to 1.5 in 0.5 s and holds for 1.2 s. It then fades while
        // spinning once in 0.4 s and is hidden about 2.11 s after the start.
        group.addAction(sequence(
                scaleBy(.5f, .5f, 0.5f, Interpolation.linear),
                delay(1.2f),
                parallel(
                        fadeOut(.4f),
                        rotateBy(360, .4f, Interpolation.linear)
                ),
                delay(0.01f, run(new HideActionRunnable(this, group)))
        ));
        stage.addActor(group);
    }

    /**
     * Any toast recorded earlier is cancelled before the new one shows.
     */
    public final void showShortToast(AppGame app, final String text) {
        if (app.lastToast != null) {
            app.cancelToast(app.lastToast);
        }
        // The listener writes the shown toast into app.lastToast, which is what the next call
        // cancels.
        app.showToast(text, Toast.LENGTH_SHORT, new ShortToastListener(this, app));
    }

    public final void showLongToast(AppGame app, final String text, int repeat) {
        // This listener records the toast too, so a later short toast also cancels a long one.
        app.showToast(text, Toast.LENGTH_LONG, new LongToastListener(this, app));
    }

    public final void setHighlighted(Actor actor, boolean highlighted) {
        if (highlighted) setAlpha(actor, 1.0f);
        else setAlpha(actor, 0.2f);
    }

    public static void setAlpha(Actor actor, float alpha) {
        Color color = actor.getColor();
        // Only alpha changes; the actor's existing RGB tint is kept.
        color.set(color.r, color.g, color.b, alpha);
        actor.setColor(color);
    }

    public static Actor wrapWithGroup(Actor actor, float width, float height) {
        // The actor and the group get the same size and a centered origin, so scaling or rotating
        // the returned group pivots on the actor's center.
        actor.setOrigin(width / 2f, height / 2f);
        actor.setSize(width, height);
        actor.setBounds(0, 0, width, height);

        Group cont = new Group();
        cont.setOrigin(width / 2f, height / 2f);
        cont.setSize(width, height);
        cont.setBounds(0, 0, width, height);
        cont.addActor(actor);
        return cont;
    }

    public static float randomFloat(float min, float max) {
        // The result lies in [min, max).
        return (float) (Math.random() * (max - min)) + min;
    }

    public static int randomInt(int min, int max) {
        // The cast truncates, so max is excluded: randomInt(0, 3) yields 0, 1 or 2.
        return (int) (Math.random() * (max - min)) + min;
    }

}
