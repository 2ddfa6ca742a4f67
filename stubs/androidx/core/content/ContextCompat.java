// Stand-in for androidx.core's ContextCompat, which the registries here do not serve: only the
// member the app calls, handed on to the platform's own Context.getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
