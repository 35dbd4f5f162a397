// Stand-in for the ad SDK's banner view, which no registry serves: it shows no ad and only keeps
// what AndroidLauncher tells it (size, unit id, request, and the activity's pause/resume/destroy).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class g extends View {
    public f_2 size;
    public String unitId;
    public e_2 request;
    public boolean paused;
    public boolean destroyed;

    public g(Context context) {
        super(context);
    }

    public void a(f_2 size) {
        this.size = size;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Loads the request. */
    public void a(e_2 request) {
        this.request = request;
    }

    /** The activity resumed. */
    public void a() {
        paused = false;
    }

    /** The activity paused. */
    public void b() {
        paused = true;
    }

    /** The activity is destroyed. */
    public void d() {
        destroyed = true;
    }
}
