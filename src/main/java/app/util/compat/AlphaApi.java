package app.util.compat;

import android.view.View;

/**
 * Reads and writes a view's transition alpha.
 */
public abstract class AlphaApi {

    /**
     * Transition alpha is separate from View.getAlpha, which stays unchanged.
     */
    public static float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
