/*
 * Receives the answer to the exit prompt and quits the libgdx application only when the answer is
 * true; the screen argument is not kept.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.elledor.kitkattoe.BooleanCallback;

final class ExitCallback implements BooleanCallback {
        ExitCallback(MenuScreen screen) {

        }

        @Override
        public final void onResult(boolean confirmed) {
            if (confirmed) {
                Gdx.app.exit();
            }
        }
    }
