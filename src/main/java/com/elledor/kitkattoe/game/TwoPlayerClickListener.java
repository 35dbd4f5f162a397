package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TwoPlayerClickListener extends ClickListener {
        private GameScreen screen;

        TwoPlayerClickListener(GameScreen screen) {
            super();

            this.screen = screen;
        }

        /**
         * Same as the one-player listener but passes true. Each click builds a new GameScreen3.
         */
        @Override
        public final void clicked(InputEvent event, float x, float y) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen3(screen.game, true,
                    screen.assets, screen.uiAssets, screen.settings));
        }
    }
