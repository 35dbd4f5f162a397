/*
 * Flips the music flag on click and calls AppGame.showMenu when it turns on or AppGame.resetScreen
 * when it turns off. It then matches the music icon's highlight to the new value and saves
 * settings.
 */
package com.elledor.kitkattoe.game;

import com.elledor.kitkattoe.AppGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MusicToggleListener extends ClickListener {
        private MenuScreen screen;

        MusicToggleListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            screen.settings.musicEnabled = !screen.settings.musicEnabled;
            if (screen.settings.musicEnabled) {
                AppGame.showMenu();
            }
            else {
                AppGame.resetScreen();
            }
            screen.iconUpdater.setHighlighted(screen.musicButton, screen.settings.musicEnabled);
            screen.settings.save();
        }
    }
