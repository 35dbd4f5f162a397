/*
 * Quits the libgdx application as soon as the menu's exit image is clicked, with no confirmation,
 * unlike the back-key path that goes through ExitCallback.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener {
        ExitClickListener(MenuScreen screen) {

        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            Gdx.app.exit();
        }
    }
