package app.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.emoji2.text.TypeProcessor;

import com.fasterxml.jackson.core.type.ResolvedType;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Gives the two abstract methods; the helper for a class is this same object. */
    static final class Utils extends ViewUtils {
        @Override
        public ViewUtils forClass(Class<?> type, ResolvedType resolvedType) {
            // Returns null for any type but String; the tests only ask about String.
            return type == String.class ? this : null;
        }

        @Override
        public ResolvedType resolveType(Class<?> type) {
            return TypeFactory.defaultInstance().constructType(type);
        }
    }

    /** Keeps the tint that it is given, so that it can be read back. */
    static final class TintRecorder extends ColorDrawable {
        ColorStateList tint;
        PorterDuff.Mode mode;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }

        @Override
        public void setTintMode(PorterDuff.Mode mode) {
            this.mode = mode;
        }
    }

    @Test
    public void alphaVisibilityAndProcessor() {
        Utils utils = new Utils();
        View view = new View(context);
        utils.setViewAlpha(view, 0.25f);
        // setViewAlpha writes the transition alpha and leaves the view's own alpha at 1.
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0.25f, utils.getViewAlpha(view), 0f);

        view.setClickable(true);
        utils.setViewVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Making the view invisible does not clear its clickability.
        assertTrue(view.isClickable());

        JavaType type = TypeFactory.defaultInstance().constructType(String.class);
        // The resolver returns the type unchanged, so the processor holds that same type object.
        TypeProcessor processor = utils.createProcessor(type, (t, b) -> t, TypeBindings.emptyBindings());
        assertEquals(18, processor.id);
        assertSame(type, processor.resolvedType);
        // forClass gives back utils for String, so the processor's helper is utils itself.
        assertSame(utils, processor.viewUtils);
    }

    @Test
    public void editorInfoExtrasAndHint() {
        EditorInfo info = new EditorInfo();
        ViewUtils.putSurroundingText(info, "hello", 1, 3);
        assertEquals("hello", info.extras.getCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT").toString());
        // The selection end is stored as given.
        assertEquals(3, info.extras.getInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END"));
        info.extras = new Bundle();
        info.extras.putString("kept", "yes");
        // Null text removes the surrounding-text entry but keeps unrelated extras.
        ViewUtils.putSurroundingText(info, null, 0, 0);
        assertEquals("yes", info.extras.getString("kept"));
        assertNull(info.extras.getCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT"));

        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint("Email");
        FrameLayout frame = new FrameLayout(context);
        layout.addView(frame);
        EditText editText = new EditText(context);
        frame.addView(editText);
        BaseInputConnection connection = new BaseInputConnection(editText, false);

        EditorInfo hinted = new EditorInfo();
        // The hint comes from the enclosing TextInputLayout, found past the FrameLayout in
        // between.
        ViewUtils.findHintParent(hinted, connection, editText);
        assertEquals("Email", hinted.hintText);

        EditorInfo alreadySet = new EditorInfo();
        alreadySet.hintText = "Own";
        // A hint that is already set is not overwritten.
        ViewUtils.findHintParent(alreadySet, connection, editText);
        assertEquals("Own", alreadySet.hintText);

        EditorInfo noConnection = new EditorInfo();
        // With no input connection, no hint is set.
        ViewUtils.findHintParent(noConnection, null, editText);
        assertNull(noConnection.hintText);
    }

    @Test
    public void iconTintUsesLayoutAndIconStates() {
        ColorStateList colors = new ColorStateList(
                new int[][] {{android.R.attr.state_selected, android.R.attr.state_pressed}, {}},
                new int[] {Color.RED, Color.BLUE});
        TextInputLayout layout = new TextInputLayout(context);
        CheckableImageButton icon = new CheckableImageButton(context);
        TintRecorder drawable = new TintRecorder();
        icon.setImageDrawable(drawable);
        icon.setPressed(true);

        // Only the icon is pressed, so the selected-and-pressed entry does not match and the
        // default BLUE applies.
        ViewUtils.applyIconTint(layout, icon, colors, PorterDuff.Mode.SRC_IN);
        assertEquals(Color.BLUE, drawable.tint.getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, drawable.mode);
        layout.setSelected(true);
        // With the layout selected as well, the combined states match the first entry, giving RED.
        ViewUtils.applyIconTint(layout, icon, colors, null);
        assertEquals(Color.RED, drawable.tint.getDefaultColor());
        ColorStateList plain = ColorStateList.valueOf(Color.GREEN);
        // A plain list is applied as the same object.
        ViewUtils.applyIconTint(layout, icon, plain, null);
        assertSame(plain, drawable.tint);

        drawable.tint = null;
        // A list without state-specific colours is skipped, so no tint is set.
        ViewUtils.applyIconTintIfStateful(layout, icon, plain);
        assertNull(drawable.tint);
        ViewUtils.applyIconTintIfStateful(layout, icon, colors);
        assertEquals(Color.RED, drawable.tint.getDefaultColor());
    }

    @Test
    public void clickabilityFollowsListeners() {
        CheckableImageButton icon = new CheckableImageButton(context);
        icon.setOnClickListener(v -> { });
        // A click listener alone makes the icon focusable, clickable and important for
        // accessibility, but not long-clickable.
        ViewUtils.updateClickability(icon, null);
        assertTrue(icon.isFocusable());
        assertTrue(icon.isClickable());
        assertFalse(icon.isLongClickable());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
        icon.setPressed(true);
        assertTrue(icon.isPressed());

        CheckableImageButton longOnly = new CheckableImageButton(context);
        // A long-click listener alone leaves the icon not clickable, so pressing it has no effect.
        ViewUtils.updateClickability(longOnly, v -> true);
        assertTrue(longOnly.isFocusable());
        assertFalse(longOnly.isClickable());
        assertTrue(longOnly.isLongClickable());
        longOnly.setPressed(true);
        assertFalse(longOnly.isPressed());

        CheckableImageButton none = new CheckableImageButton(context);
        // With no listeners, the icon is neither focusable nor important for accessibility.
        ViewUtils.updateClickability(none, null);
        assertFalse(none.isFocusable());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, none.getImportantForAccessibility());
    }
}
