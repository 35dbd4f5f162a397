/*
 * Replaces the current screen with a new PickScreen when the one-player button is clicked. It
 * passes false as the second argument, plus the menu's game, asset managers and settings, and
 * reaches the Game through Gdx.app.getApplicationListener.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OnePlayerClickListener extends ClickListener {
        private MenuScreen screen;

        OnePlayerClickListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new PickScreen(screen.game, false,
                    screen.assets, screen.uiAssets, screen.settings));
        }
    }
