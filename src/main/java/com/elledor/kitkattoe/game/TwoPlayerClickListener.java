/*
 * Opens a new PickScreen from the menu's two-player button. It passes the menu's game, asset
 * managers and settings, with true as the second argument, through the Game returned by
 * Gdx.app.getApplicationListener.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TwoPlayerClickListener extends ClickListener {
        /**
         * Kept so the game, asset managers and settings are read at click time.
         */
        private MenuScreen screen;

        TwoPlayerClickListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        /**
         * Same as the one-player listener but passes true. Each click builds a new PickScreen.
         */
        @Override
        public final void clicked(InputEvent event, float x, float y) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new PickScreen(screen.game, true,
                    screen.assets, screen.uiAssets, screen.settings));
        }
    }
