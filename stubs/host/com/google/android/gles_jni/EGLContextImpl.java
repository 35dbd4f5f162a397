// Stand-in for the device's EGL context (test scope): the real one makes a native GLImpl, which the
// JVM lacks. EGL10's static init builds one; libGDX only reads it back.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
