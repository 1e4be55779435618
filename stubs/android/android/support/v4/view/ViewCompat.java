// Stand-in for the Android support library's android.support.v4.view.ViewCompat (Google's repository
// only, not Maven Central), which the served SwipyRefreshLayout calls: the members it calls, on the
// platform's own View methods.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Method;

public class ViewCompat {
    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static float getScaleX(View view) {
        return view.getScaleX();
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setLayerType(View view, int type, Paint paint) {
        view.setLayerType(type, paint);
    }

    /** ViewGroup's method is protected: called through reflection, as the support library does. */
    public static void setChildrenDrawingOrderEnabled(ViewGroup group, boolean enabled) {
        try {
            Method method = ViewGroup.class.getDeclaredMethod("setChildrenDrawingOrderEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(group, enabled);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
