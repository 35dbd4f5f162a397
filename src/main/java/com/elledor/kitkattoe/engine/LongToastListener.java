/*
 * A toast callback that saves each shown toast as the host's latest one, so a later short toast
 * cancels it.
 */
package com.elledor.kitkattoe.engine;

import android.widget.Toast;

import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.ToastCallback;

final class LongToastListener implements ToastCallback {
    private AppGame host;

    LongToastListener(Effects effects, AppGame app) {
        this.host = app;
    }

    @Override
    public final void onToast(Toast toast) {
        host.lastToast = toast;
    }
}
