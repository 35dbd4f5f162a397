package com.elledor.kitkattoe.android;

import android.content.Intent;

/**
 * Offers the text to other apps through Android's share chooser; must run on the UI thread.
 */
final class ShowMessageRunnable implements Runnable {
	ShowMessageRunnable(AndroidLauncher game, String message) {
		this.launcher = game;
		this.message = message;
	}

	private AndroidLauncher launcher;
	private String message;

	@Override
	public final void run() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, message);
		launcher.startActivity(Intent.createChooser(send, null));
	}
}
