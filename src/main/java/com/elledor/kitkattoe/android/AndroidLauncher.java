/*
 * Android activity that puts the libgdx game view and a banner view into one RelativeLayout, and
 * implements MessageHandler so game code can ask for toasts, prompts, sharing and URL opening.
 * Each MessageHandler method wraps its arguments in a Runnable and posts it with runOnUiThread,
 * because calls from the game may come from the libgdx render thread while Android widgets must be
 * touched on the UI thread. The banner view's own calls are placed around the activity's onPause,
 * onResume and onDestroy.
 */
package com.elledor.kitkattoe.android;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.BooleanCallback;
import com.elledor.kitkattoe.MessageHandler;
import com.elledor.kitkattoe.ToastCallback;

public class AndroidLauncher extends AndroidApplication implements MessageHandler {
	/**
	 * Null until onCreate builds it, hence the null checks in the lifecycle methods below.
	 */
	private com.google.android.gms.ads.g adView;
	private View gameView;

	/**
	 * A null toast is ignored.
	 */
	@Override
	public final void cancelToast(Toast toast) {
		runOnUiThread(new CancelToastRunnable(this, toast));
	}

	@Override
	public final void share(String text) {
		runOnUiThread(new ShareRunnable(this, text));
	}

	@Override
	public final void showToast(String message, int duration, ToastCallback callback) {
		runOnUiThread(new ToastRunnable(this, message, duration, callback));
	}

	@Override
	public final void showPrompt(String message, BooleanCallback callback) {
		runOnUiThread(new AlertDialogRunnable(this, message, callback));
	}

	@Override
	public final void openUrl(String url) {
		runOnUiThread(new OpenUrlRunnable(this, url));
	}

	/**
	 * The game view must come from initializeForView before it is added to the layout, and
	 * setContentView runs only after both children are in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create the libgdx View
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		// FLAG_FULLSCREEN hides the status bar alongside immersive mode.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FORCE_NOT_FULLSCREEN is cleared so it cannot override the fullscreen flag.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// initializeForView is used instead of initialize so the game view can share a layout with
		// the banner; AppGame receives this launcher.
		gameView = initializeForView(new AppGame(this), config);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Game view is full width, wraps its height and sits at the top, while the banner is
		// pinned to the bottom of the same parent.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		gameView.setLayoutParams(params);
		layout.addView(gameView);

		this.adView = new com.google.android.gms.ads.g(this);
		adView.a(f_2.g);
		adView.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setId(12345);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adView.setLayoutParams(adParams);
		adView.setBackgroundColor(Color.TRANSPARENT);
		layout.addView(adView);

		setContentView(layout);

		// This call comes after setContentView, once the banner is attached to the window.
		adView.a(new e_2().a());
	}

	/**
	 * The banner call comes before super.onPause; onResume calls the banner after super.onResume,
	 * and onDestroy calls it before super.onDestroy.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.a();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.d();
		}
		super.onDestroy();
	}
}
