/*
 * Opens a URL on the UI thread by starting an ACTION_VIEW intent from the launcher activity, so
 * Android chooses the app that handles it.
 */
package com.elledor.kitkattoe.android;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlRunnable implements Runnable {
	OpenUrlRunnable(AndroidLauncher game, String url) {
		this.launcher = game;
		this.url = url;
	}

	private AndroidLauncher launcher;
	private String url;

	@Override
	public final void run() {
		launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
	}
}
