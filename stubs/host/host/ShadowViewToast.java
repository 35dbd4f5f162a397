// Stand-in for the device's toast view (test scope): Robolectric's makeText gives a toast with no
// view, while a device gives an app targeting SDK 29 a layout whose first child is the TextView.
// ShadowToast's records (shown toasts, their text) are kept.
package host;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowViewToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LinearLayout layout = new LinearLayout(context);
        TextView view = new TextView(context);
        view.setText(text);
        layout.addView(view);
        toast.setView(layout);
        toast.setText(text);
        return toast;
    }
}
