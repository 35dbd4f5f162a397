/*
 * Saves the shared settings when the menu's hidden icon is clicked. It changes no flag itself, so
 * it only stores values the toggles have already set.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsSaveListener extends ClickListener {
        private MenuScreen screen;

        SettingsSaveListener(MenuScreen screen) {
            super();

            this.screen = screen;
        }

        @Override
        public final void clicked(InputEvent event, float x, float y) {
            screen.settings.save();
        }
    }
