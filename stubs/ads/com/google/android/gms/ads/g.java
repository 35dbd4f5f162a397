// Stand-in for the ad SDK's banner view, which no registry serves: it shows no ad and only keeps
// whether the activity has paused or been destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class g extends View {
    public boolean paused;
    public boolean destroyed;

    public g(Context context) {
        super(context);
    }

    /** Sets the banner size. */
    public void a(f_2 size) {
    }

    /** Sets the ad unit. */
    public void a(String unitId) {
    }

    /** Would load an ad for the request. */
    public void a(e_2 request) {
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
