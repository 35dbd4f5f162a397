/*
 * The toast callback for short toasts stores the shown toast on the host, so the next short toast
 * can cancel it.
 */
package com.elledor.kitkattoe.engine;

import android.widget.Toast;

import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.ToastCallback;

final class ShortToastListener implements ToastCallback {
    private AppGame host;

    ShortToastListener(Effects effects, AppGame app) {
        this.host = app;
    }

    @Override
    public final void onToast(Toast toast) {
        host.lastToast = toast;
    }
}
