package com.elledor.kitkattoe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;

/**
 * The start command: runs the app from its launcher for -Dplay.seconds and prints its log.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRun {
    @Test
    public void play() {
        Device device = new Device();
        device.run(Double.parseDouble(System.getProperty("play.seconds", "12")));
        device.stop();
    }
}
