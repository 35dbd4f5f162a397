/*
 * Holds one shared music track and plays music and sound effects only when the matching flags in
 * the shared settings are on.
 */
package com.elledor.kitkattoe.engine;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class AudioManager {
    public static final AudioManager instance = new AudioManager();

    private Music music;

    private AudioManager() {
    }

    public final void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }

    public final void playMusic(Music music) {
        // The track is stored before the flag check, so stopMusic can still reach it while music
        // is disabled.
        this.music = music;
        if (Settings.instance.musicEnabled) {
            music.setLooping(true);
            music.setVolume(0.3f);
            music.play();
        }
    }

    public final void playSound(Sound sound) {
        if (Settings.instance.soundEnabled) {
            sound.play(1f, 1f, 0);
        }
    }

}
