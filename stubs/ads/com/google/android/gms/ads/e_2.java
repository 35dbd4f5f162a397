// Stand-in for the ad SDK's request builder, which no registry serves: a() gives the request.
package com.google.android.gms.ads;

public class e_2 {
    public e_2 a() {
        return this;
    }
}
