/*
 * Flips settings.vibrationEnabled on each click of the menu's toggle icon, sets that icon's
 * highlight to match, and saves settings straight away.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionToggleListener extends ClickListener {
        private MenuScreen screen;

        OptionToggleListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            screen.settings.vibrationEnabled = !screen.settings.vibrationEnabled;
            screen.iconUpdater.setHighlighted(screen.toggleButton, screen.settings.vibrationEnabled);
            screen.settings.save();
        }
    }
