package com.elledor.kitkattoe.android;

import android.content.Intent;

/**
 * Offers the text to other apps through Android's share chooser; must run on the UI thread.
 */
final class ShareRunnable implements Runnable {
	ShareRunnable(AndroidLauncher game, String text) {
		this.launcher = game;
		this.text = text;
	}

	private AndroidLauncher launcher;
	private String text;

	@Override
	public final void run() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		launcher.startActivity(Intent.createChooser(send, null));
	}
}
