/*
 * Groups view-related helpers around an abstract hook for building type processors. Subclasses
 * supply forClass and resolveType. createProcessor resolves a Jackson type through a TypeResolver
 * and passes the result, with the subclass's forClass output, into a TypeProcessor. The other
 * members are mostly static helpers for views, input editors, text-field trailing icons, Okio
 * sources, scale-type codes and certificate pins. Alpha and visibility access keep static state
 * that every instance shares and that this class does not reset once it is switched off or
 * fetched.
 */
package app.util.view;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.TypeProcessor;

import app.util.ByteArrays;
import app.util.bytes.Base64Table;
import app.util.check.ArgChecks;
import app.util.compat.AlphaApi;
import app.util.json.type.TypeResolver;
import app.util.math.RangeChecks;
import app.util.text.Encodings;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.fasterxml.jackson.core.type.ResolvedType;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ViewUtils {
    public abstract ViewUtils forClass(Class<?> type, ResolvedType resolvedType);

    public TypeProcessor createProcessor(
            JavaType javaType, TypeResolver typeResolver, TypeBindings typeBindings) {
        // The bindings are applied while resolving, and the same resolved type goes both to
        // forClass and to the processor, so the two agree.
        ResolvedType resolvedType = typeResolver.resolve(javaType, typeBindings);
        return new TypeProcessor(18, resolvedType,
                this.forClass(javaType.getRawClass(), resolvedType));
    }

    public abstract ResolvedType resolveType(Class<?> type);

    /**
     * Static, so one NoSuchMethodError switches every instance to the plain View calls for the
     * rest of the process.
     */
    public static boolean alphaApiEnabled = true;

    public float getViewAlpha(final View view) {
        if (alphaApiEnabled) {
            try {
                // AlphaApi is tried first; if the method is missing at runtime, the flag is
                // cleared and control falls through to View.getAlpha.
                return AlphaApi.getAlpha(view);
            } catch (NoSuchMethodError e) {
                alphaApiEnabled = false;
            }
        }

        return view.getAlpha();
    }

    public void setViewAlpha(final View view, final float alpha) {
        if (alphaApiEnabled) {
            try {
                // Returns at once on success so that the fallback below runs only when AlphaApi is
                // off or just failed.
                AlphaApi.setAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                alphaApiEnabled = false;
            }
        }

        view.setAlpha(alpha);
    }

    public void setViewVisibility(final View view, final int visibility) {
        // The reflective lookup runs once; the fetched flag is set even when the field is missing,
        // so a failed lookup is not retried and later calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }

        Field field = viewFlagsField;
        if (field != null) {
            try {
                // The mask -13 is ~12, so the bits with values 4 and 8 are cleared before the
                // given visibility is ORed in; all other flag bits are kept.
                int flags = field.getInt(view);
                // Replace the visibility bits of the view flags
                viewFlagsField.setInt(view, flags & -13 | visibility);
            } catch (IllegalAccessException e) {
            }
        }

    }

    /**
     * Shared with every instance, so the lookup cost is paid once per process.
     */
    public static boolean viewFlagsFieldFetched;
    public static Field viewFlagsField;


    public static void putSurroundingText(EditorInfo editorInfo, CharSequence editorText, int selectionStart, int selectionEnd) {
        // The extras bundle is created lazily so existing extras are kept and only these three
        // keys are written.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                editorText != null ? new SpannableStringBuilder(editorText) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static void findHintParent(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Only fills the hint when a connection exists and no hint is set; the walk stops at the
        // first TextInputLayout ancestor, or when a parent is not a View.
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof TextInputLayout) {
                    editorInfo.hintText = ((TextInputLayout) parent).getHint();
                    return;
                }
            }
        }
    }


    public static void applyIconTint(
            final TextInputLayout textInputLayout, final CheckableImageButton trailingIconView,
            final ColorStateList trailingIconColorStateList, final PorterDuff.Mode trailingIconTintMode
    ) {
        Drawable trailingIcon = trailingIconView.getDrawable();
        if (trailingIcon != null) {
            // mutate gives this view its own drawable state, so tinting does not change other
            // users of the same drawable.
            trailingIcon = trailingIcon.mutate();
            if (trailingIconColorStateList != null && trailingIconColorStateList.isStateful()) {
                // The layout's state and the icon's state are merged into one array, layout first;
                // with 2 layout states and 3 icon states the array has 5, icon states at indices 2
                // to 4.
                int[] state = textInputLayout.getDrawableState();
                int[] iconState = trailingIconView.getDrawableState();
                int layoutStateLength = state.length;
                state = Arrays.copyOf(state, state.length + iconState.length);
                System.arraycopy(iconState, 0, state, layoutStateLength, iconState.length);
                // A single color is resolved for the merged state and wrapped in a non-stateful
                // list, so the tint stays fixed until this is called again.
                trailingIcon.setTintList(
                        ColorStateList.valueOf(
                                trailingIconColorStateList.getColorForState(
                                        state, trailingIconColorStateList.getDefaultColor()))
                );
            } else {
                // Non-stateful or null lists are applied as they are; null clears the tint.
                trailingIcon.setTintList(trailingIconColorStateList);
            }

            if (trailingIconTintMode != null) {
                trailingIcon.setTintMode(trailingIconTintMode);
            }
        }

        // Only swaps the drawable when mutate returned a different instance, which avoids a
        // needless reset of the view's image.
        if (trailingIconView.getDrawable() != trailingIcon) {
            trailingIconView.setImageDrawable(trailingIcon);
        }

    }

    public static final BufferedSource toSourceWrapper(Source source) {
        // The null check runs before buffering, so a null source fails here rather than inside
        // Okio.
        ArgChecks.checkNotNullParameter(source, "<this>");
        return Okio.buffer(source);
    }


    /**
     * Maps codes 0 to 6 to scale types; 4 and any other value, such as 9 or -1, give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        ImageView.ScaleType scaleType;
        switch(i) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            case 1:
                scaleType = ImageView.ScaleType.FIT_START;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 3:
                scaleType = ImageView.ScaleType.FIT_END;
                break;
            case 4:
            default:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            case 5:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 6:
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }

        return scaleType;
    }

    /**
     * Returns an immutable one-element list; the element itself may be null.
     */
    public static List singletonListOf(Object obj) {
        List list = Collections.singletonList(obj);
        ArgChecks.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }


    // Pin of the form "sha256/" + Base64 of the SHA-256 hash of the encoded public key
    public static String computePinSha256(X509Certificate certificate) throws NoSuchAlgorithmException {
        // SHA-256 gives 32 bytes, so the pin body is 44 Base64 characters: 10 full groups give 40,
        // and the last 2 bytes give 4 more with one '='.
        StringBuilder builder = new StringBuilder("sha256/");
        byte[] encoded = certificate.getPublicKey().getEncoded();
        ArgChecks.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        int length = encoded.length;
        long size = encoded.length;
        int index = 0;
        // The bounds check and copy cover the whole encoding, from 0 to its full length.
        RangeChecks.checkOffsetAndCount(size, 0, length);
        byte[] keyBytes = ByteArrays.copyOfRange(encoded, 0, length);
        ByteString keyString = new ByteString(keyBytes);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(keyBytes, 0, keyString.size());
        byte[] hash = digest.digest();
        ArgChecks.checkNotNull(hash);
        byte[] map = Base64Table.MAP;
        ArgChecks.checkNotNullParameter(map, "map");
        // Rounds up to whole groups of four; for 32 bytes, (32 + 2) / 3 * 4 = 44.
        byte[] out = new byte[(hash.length + 2) / 3 * 4];
        int fullGroupsEnd = hash.length - hash.length % 3;
        int outIndex = 0;
        // Every three input bytes become four Base64 characters
        while (index < fullGroupsEnd) {
            byte first = hash[index];
            int thirdIndex = index + 2;
            byte second = hash[index + 1];
            index += 3;
            byte third = hash[thirdIndex];
            // The 24 bits of three bytes are split into four 6-bit indices: the top 6 bits of the
            // first byte, then its low 2 with the second's high 4, then the second's low 4 with
            // the third's high 2, then the third's low 6.
            out[outIndex] = map[(first & 0xff) >> 2];
            out[outIndex + 1] = map[(first & 3) << 4 | (second & 0xff) >> 4];
            int lastIndex = outIndex + 3;
            out[outIndex + 2] = map[(second & 0xf) << 2 | (third & 0xff) >> 6];
            outIndex += 4;
            out[lastIndex] = map[third & 0x3f];
        }
        // Remaining one or two bytes, padded with '='
        int remainder = hash.length - fullGroupsEnd;
        // A remainder of 0 writes nothing more; 2 writes three characters plus one '=' (byte 61);
        // 1 writes two characters plus two '='.
        if (remainder != 1) {
            if (remainder == 2) {
                byte first = hash[index];
                byte second = hash[index + 1];
                out[outIndex] = map[(first & 0xff) >> 2];
                int thirdOut = outIndex + 2;
                out[outIndex + 1] = map[(first & 3) << 4 | (second & 0xff) >> 4];
                outIndex += 3;
                out[thirdOut] = map[(second & 0xf) << 2];
                out[outIndex] = 61;
            }
        } else {
            byte first = hash[index];
            out[outIndex] = map[(first & 0xff) >> 2];
            int thirdOut = outIndex + 2;
            out[outIndex + 1] = map[(first & 3) << 4];
            outIndex += 3;
            out[thirdOut] = 61;
            out[outIndex] = 61;
        }
        Charset charset = Encodings.DEFAULT;
        return builder.append(new String(out, charset)).toString();
    }

    public static void updateClickability(final CheckableImageButton trailingIconView, final View.OnLongClickListener onLongClickListener) {
        // Focus and accessibility follow either listener, while clickable and pressable follow
        // only click listeners; with just a long-click listener the icon is focusable and
        // long-clickable but not clickable.
        boolean hasOnClickListeners = trailingIconView.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean isClickable = hasOnClickListeners || hasLongClickListener;
        trailingIconView.setFocusable(isClickable);
        trailingIconView.setClickable(hasOnClickListeners);
        trailingIconView.setPressable(hasOnClickListeners);
        trailingIconView.setLongClickable(hasLongClickListener);
        trailingIconView.setImportantForAccessibility(
                isClickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void applyIconTintIfStateful(final TextInputLayout textInputLayout,
                                               final CheckableImageButton trailingIconView,
                                               ColorStateList trailingIconColorStateList) {

        Drawable trailingIcon = trailingIconView.getDrawable();
        // Does nothing unless there is a drawable and a stateful color list; in that case the
        // resolved color is fixed into a single-color tint.
        if (trailingIconView.getDrawable() != null
                && trailingIconColorStateList != null
                && trailingIconColorStateList.isStateful()) {
            int[] state = textInputLayout.getDrawableState();
            int[] iconState = trailingIconView.getDrawableState();
            int layoutStateLength = state.length;
            state = Arrays.copyOf(state, state.length + iconState.length);
            System.arraycopy(iconState, 0, state, layoutStateLength, iconState.length);
            int color = trailingIconColorStateList.getColorForState(state, trailingIconColorStateList.getDefaultColor());
            // mutate runs only in this branch, so the view's drawable is left shared when no tint
            // is applied; the result is always set back on the view.
            trailingIcon = trailingIcon.mutate();
            trailingIcon.setTintList(ColorStateList.valueOf(color));
            trailingIconView.setImageDrawable(trailingIcon);
        }

    }

}
