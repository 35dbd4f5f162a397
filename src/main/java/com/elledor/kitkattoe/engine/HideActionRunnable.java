/*
 * A runnable that makes its stored actor invisible when run, the last step of a fading message.
 */
package com.elledor.kitkattoe.engine;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class HideActionRunnable implements Runnable {
    private Actor actor;

    HideActionRunnable(Effects effects, Actor actor) {
        this.actor = actor;
    }

    @Override
    public final void run() {
        actor.setVisible(false);
    }
}
