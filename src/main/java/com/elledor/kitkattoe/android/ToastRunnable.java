/*
 * Builds and shows a toast on the UI thread for AndroidLauncher.showToast, sets its text size to
 * 18 and hands the toast to the callback before showing it.
 */
package com.elledor.kitkattoe.android;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elledor.kitkattoe.ToastCallback;

final class ToastRunnable implements Runnable {
	ToastRunnable(AndroidLauncher game, String message, int duration, ToastCallback callback) {
		this.launcher = game;
		this.message = message;
		this.duration = duration;
		this.callback = callback;
	}

	private AndroidLauncher launcher;
	private String message;
	private int duration;
	private ToastCallback callback;

	@Override
	public final void run() {
		Toast toast = Toast.makeText(launcher.getApplicationContext(), message, duration);
		final TextView textView = (TextView)((ViewGroup)toast.getView()).getChildAt(0);
		textView.setTextSize(18.0F);
		// The callback gets the toast before show, so the caller can keep it, for example to pass
		// to cancelToast later.
		callback.onToast(toast);
		toast.show();
	}
}
