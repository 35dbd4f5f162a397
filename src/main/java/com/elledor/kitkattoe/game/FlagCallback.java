package com.elledor.kitkattoe.game;

import com.elledor.kitkattoe.BooleanCallback;

/**
 * Only a true result sets pendingScreenSwitch. A false result leaves the flag as it was, so it is
 * never cleared here.
 */
final class FlagCallback implements BooleanCallback {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param thisScreen screen
     */
    FlagCallback(final PlayScreen thisScreen) {
        screen = thisScreen;
    }

    /**
     * Receives the result of the callback.
     *
     * @param result result
     */
    @Override
    public void onResult(final boolean result) {
        if (result) {
            screen.pendingScreenSwitch = true;
        }
    }
}
