/*
 * Fetches the game's sound effects from a manager that has already loaded them, as GameAssets.load
 * does before building this object, and exposes them as final fields. Each field reads the file
 * queued under the same path in GameAssets.load, so adding or renaming a sound needs matching
 * changes in both places. The sounds belong to that manager and are freed when GameAssets disposes
 * it, not here.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

/**
 * Some soundeffects
 * ================================
 */
public final class SoundEffects {

    // sounds for the x and o symbols and game results
    public final Sound xSound;
    public final Sound oSound;
    public final Sound xWinSound;
    public final Sound oWinSound;
    public final Sound drawSound;

    // character sounds
    public final Sound player1Sound;
    public final Sound player2Sound;
    public final Sound player3Sound;
    public final Sound player4Sound;
    public final Sound player5Sound;
    public final Sound player6Sound;
    public final Sound player7Sound;
    public final Sound player8Sound;
    public final Sound player9Sound;
    public final Sound player10Sound;
    public final Sound player11Sound;
    /**
     * Player 12 has three separate sounds, numbered after the file suffixes p12_1 to p12_3, while
     * players 1 to 11 have one each.
     */
    public final Sound player12Sound1;
    public final Sound player12Sound2;
    public final Sound player12Sound3;

    /**
     * Four angry groups each hold three sounds read from angryN_1 to angryN_3, so angry3Sound2
     * comes from angry3_2.ogg.
     */
    public final Sound angry1Sound1;
    public final Sound angry1Sound2;
    public final Sound angry1Sound3;

    public final Sound angry2Sound1;
    public final Sound angry2Sound2;
    public final Sound angry2Sound3;

    public final Sound angry3Sound1;
    public final Sound angry3Sound2;
    public final Sound angry3Sound3;

    public final Sound angry4Sound1;
    public final Sound angry4Sound2;
    public final Sound angry4Sound3;

    /**
     * Single sound from angry100.ogg, kept apart from the four three-sound groups.
     */
    public final Sound angry100Sound;


    /**
     * Each get throws if its path was not loaded into this manager, so the constructor must run
     * after finishLoading.
     */
    public SoundEffects(GameAssets assets, AssetManager manager) {
        xSound = manager.get("sounds/x.ogg", Sound.class);
        oSound = manager.get("sounds/o.ogg", Sound.class);
        xWinSound = manager.get("sounds/xwin.ogg", Sound.class);
        oWinSound = manager.get("sounds/owin.ogg", Sound.class);
        drawSound = manager.get("sounds/draw.ogg", Sound.class);
        Sound startGameSound = manager.get("sounds/startgame.ogg", Sound.class);

        player1Sound = manager.get("sounds/p1.ogg", Sound.class);
        player2Sound = manager.get("sounds/p2.ogg", Sound.class);
        player3Sound = manager.get("sounds/p3.ogg", Sound.class);
        player4Sound = manager.get("sounds/p4.ogg", Sound.class);
        player5Sound = manager.get("sounds/p5.ogg", Sound.class);
        player6Sound = manager.get("sounds/p6.ogg", Sound.class);
        player7Sound = manager.get("sounds/p7.ogg", Sound.class);
        player8Sound = manager.get("sounds/p8.ogg", Sound.class);
        player9Sound = manager.get("sounds/p9.ogg", Sound.class);
        player10Sound = manager.get("sounds/p10.ogg", Sound.class);
        player11Sound = manager.get("sounds/p11.ogg", Sound.class);
        player12Sound1 = manager.get("sounds/p12_1.ogg", Sound.class);
        player12Sound2 = manager.get("sounds/p12_2.ogg", Sound.class);
        player12Sound3 = manager.get("sounds/p12_3.ogg", Sound.class);

        angry1Sound1 = manager.get("sounds/angry1_1.ogg", Sound.class);
        angry1Sound2 = manager.get("sounds/angry1_2.ogg", Sound.class);
        angry1Sound3 = manager.get("sounds/angry1_3.ogg", Sound.class);

        angry2Sound1 = manager.get("sounds/angry2_1.ogg", Sound.class);
        angry2Sound2 = manager.get("sounds/angry2_2.ogg", Sound.class);
        angry2Sound3 = manager.get("sounds/angry2_3.ogg", Sound.class);

        angry3Sound1 = manager.get("sounds/angry3_1.ogg", Sound.class);
        angry3Sound2 = manager.get("sounds/angry3_2.ogg", Sound.class);
        angry3Sound3 = manager.get("sounds/angry3_3.ogg", Sound.class);

        angry4Sound1 = manager.get("sounds/angry4_1.ogg", Sound.class);
        angry4Sound2 = manager.get("sounds/angry4_2.ogg", Sound.class);
        angry4Sound3 = manager.get("sounds/angry4_3.ogg", Sound.class);

        angry100Sound = manager.get("sounds/angry100.ogg", Sound.class);


    }

}
