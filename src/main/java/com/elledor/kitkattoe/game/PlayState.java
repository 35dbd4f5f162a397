/*
 * Phases of a PlayScreen game; cell taps and the pause button act only while RUNNING.
 */
package com.elledor.kitkattoe.game;

public enum PlayState { RUNNING, PAUSED, DRAW, X_WON, O_WON }
