// Stand-in for the material library's TextInputLayout: that library is served only as an AAR whose
// classes need resource classes that only Android's Gradle build generates. It holds just what
// ViewUtils calls: a layout that carries a hint for the text field inside it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private CharSequence hint;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored here; material also draws it.
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CharSequence getHint() {
        return hint;
    }
}
