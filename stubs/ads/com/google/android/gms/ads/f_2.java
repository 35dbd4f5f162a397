// Stand-in for the ad SDK's banner size, which no registry serves: g is the size the launcher asks for.
package com.google.android.gms.ads;

public class f_2 {
    public static final f_2 g = new f_2();
}
