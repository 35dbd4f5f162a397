/*
 * Keeps user preferences in one shared instance backed by a libGDX Preferences store. The fields
 * hold plain defaults until load() copies the stored values in, and save() writes every field back
 * and flushes. The constructor opens the store, so Gdx.app must exist before this class is first
 * used.
 */
package com.elledor.kitkattoe.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    public static final Settings instance;
    
    static {
		instance = new Settings();
    }

    private Preferences prefs;

    public boolean vibrationEnabled;
    public boolean soundEnabled;
    public boolean musicEnabled;

    private String language;

    private int level;

    public int valueFour;
    public int valueFive;

    private Settings() {
        prefs = Gdx.app.getPreferences("kitkattoe.prefs");
    }

    public final void load() {
        // Missing keys fall back to these defaults, for example level 1 with vibration, sound and
        // music all on.
        level = prefs.getInteger("level", 1);

        vibrationEnabled = prefs.getBoolean("vibra", true);
        soundEnabled = prefs.getBoolean("sound", true);
        musicEnabled = prefs.getBoolean("music", true);

        language = prefs.getString("lang","");

        valueFour = prefs.getInteger("u4", 12345);
        valueFive = prefs.getInteger("u5", 12345);
    }

    public final void save() {
        prefs.putInteger("level", level);

        prefs.putBoolean("vibra", vibrationEnabled);
        prefs.putBoolean("sound", soundEnabled);
        prefs.putBoolean("music", musicEnabled);

        prefs.putString("lang", language);

        prefs.putInteger("u4", valueFour);
        prefs.putInteger("u5", valueFive);

        // flush persists the puts; without it the new values may not reach storage.
        prefs.flush();
    }

}
