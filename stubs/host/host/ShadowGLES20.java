// Stand-in for the device's OpenGL ES 2.0 driver (test scope): Robolectric's GLES20 natives answer
// 0/null, on which libGDX gives up. Shaders and programs get ids, compile and link, and report no
// attributes or uniforms; nothing is drawn.
package host;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static final AtomicInteger ids = new AtomicInteger(1);

    @Implementation
    protected static int glCreateShader(int type) {
        return ids.getAndIncrement();
    }

    @Implementation
    protected static int glCreateProgram() {
        return ids.getAndIncrement();
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        return 0;
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
