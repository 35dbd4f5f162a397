/*
 * Pick-screen progress: StateRunnable sets PLAYER1_DONE after the first step, then END.
 */
package com.elledor.kitkattoe.game;

public enum PickState {
    INITIAL,
    PLAYER1_DONE,
    END
}
