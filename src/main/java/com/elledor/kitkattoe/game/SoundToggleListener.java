/*
 * Flips the sound flag and gives the music flag the same new value, so one click turns both on or
 * both off. Like the music toggle, it then calls AppGame.showMenu or AppGame.resetScreen according
 * to that value, updates both icons' highlights and saves.
 */
package com.elledor.kitkattoe.game;

import com.elledor.kitkattoe.AppGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleListener extends ClickListener {
        private MenuScreen screen;

        SoundToggleListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            final boolean enabled = !screen.settings.soundEnabled;
            screen.settings.soundEnabled = enabled;
            screen.iconUpdater.setHighlighted(screen.soundButton, screen.settings.soundEnabled);
            screen.settings.musicEnabled = enabled;
            if (screen.settings.musicEnabled) {
                AppGame.showMenu();
            } else {
                AppGame.resetScreen();
            }
            screen.iconUpdater.setHighlighted(screen.musicButton, screen.settings.musicEnabled);
            screen.settings.save();
        }
    }
