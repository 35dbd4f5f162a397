/*
 * Click listener for another of the menu's social icons. It logs its fixed page URL under
 * MenuScreen.TAG, then asks the game reached through the screen to open it.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GooglePlusListener extends ClickListener {
        private MenuScreen screen;

        GooglePlusListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            final String url = "https://plus.google.com/100000000000000000000";

            Gdx.app.log(MenuScreen.TAG, url);
            // Logged, then opened with a view intent.
            screen.game.openUrl(url);
        }
    }
