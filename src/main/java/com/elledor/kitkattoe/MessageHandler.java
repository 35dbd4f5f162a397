package com.elledor.kitkattoe;

import android.widget.Toast;

/**
 * Platform side of the toasts, shares, prompts and links that AppGame forwards.
 */
public interface MessageHandler {
    void cancelToast(Toast toast);
    void share(String message);
    void showToast(String message, int timeout, ToastCallback callback);
    void showPrompt(String message, BooleanCallback callback);
    void openUrl(String url);
}
