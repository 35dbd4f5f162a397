/*
 * Click listener for one of the menu's social icons. It logs a fixed page URL under the menu tag
 * and passes it to the game's openUrl, reading the game from the screen at click time.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FacebookListener extends ClickListener {
        private MenuScreen screen;

        FacebookListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            final String url = "https://www.facebook.com/examplestudio";

            Gdx.app.log(MenuScreen.TAG, url);
            // Logged, then opened with a view intent.
            screen.game.openUrl(url);
        }
    }
