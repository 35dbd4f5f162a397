/*
 * Click listener for a menu icon that logs a fixed share URL, whose query carries a prefilled post
 * text and tags, then passes it to the game's openUrl.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TwitterShareListener extends ClickListener {
        private MenuScreen screen;

        TwitterShareListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            // The post text is percent-encoded, with %20 for spaces, because it travels inside the
            // URL query.
            final String url = "https://twitter.com/intent/tweet?url=https://share.example/game&hashtags=kitcattoe,tictactoe,googleplay&text=Playing%20the%20purr%20tictactoe%20-%3E%20Kit%20Cat%20Toe!";

            Gdx.app.log(MenuScreen.TAG, url);
            // Opened with a view intent.
            screen.game.openUrl(url);
        }
    }
