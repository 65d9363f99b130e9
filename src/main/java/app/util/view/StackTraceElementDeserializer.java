/*
 * A Jackson deserializer for StackTraceElement values that acts on the parser's current token.
 * Object content (START_OBJECT or FIELD_NAME) goes to a value deserializer. That is the one given
 * to the constructor, or one looked up for the ViewUtils type. When UNWRAP_SINGLE_VALUE_ARRAYS is
 * enabled, a single-element array is unwrapped and its element read by a recursive call. Any other
 * token goes to the context's unexpected-token handling.
 */
package app.util.view;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.IOException;

public final class StackTraceElementDeserializer extends StdDeserializer {

    /**
     * Deserializer for object content; may be null, in which case one is resolved from the context
     * on every call.
     */
    public final JsonDeserializer _valueDeserializer;

    public StackTraceElementDeserializer(JsonDeserializer deserializer) {
        super(StackTraceElement.class);
        _valueDeserializer = deserializer;
    }

    @Override
    public final StackTraceElement deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonToken t = p.currentToken();
        if (t == JsonToken.START_OBJECT || t == JsonToken.FIELD_NAME) {
            // Ok: get to the real meat
            JsonDeserializer deser = _valueDeserializer;
            if (deser == null) {
                // With no configured deserializer, the root deserializer for the ViewUtils type is
                // looked up again on each call, since nothing caches it.
                JavaType type = ctxt.getConfig().constructType(ViewUtils.class);
                JsonDeserializer rootDeser = ctxt.findRootValueDeserializer(type);
                if (rootDeser == null) {
                    ctxt.reportInputMismatch(this, "Could not find JsonDeserializer for type " + ClassUtil.getTypeDescription(type));
                    throw null;
                }
                Object value;
                // A JSON null token is mapped through the deserializer's null value instead of
                // being parsed.
                if (p.hasToken(JsonToken.VALUE_NULL)) {
                    value = rootDeser.getNullValue(ctxt);
                } else {
                    value = rootDeser.deserialize(p, ctxt);
                }
                // Any non-null value has the wrong type here
                if (value != null) {
                    throw new ClassCastException();
                }
            } else if (deser.deserialize(p, ctxt) != null) {
                throw new ClassCastException();
            }
            throw null;
        } else if (t == JsonToken.START_ARRAY && ctxt.isEnabled(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)) {
            // Steps from START_ARRAY to the single element so the recursive call sees that
            // element's token; for [{...}] it sees START_OBJECT.
            p.nextToken();
            StackTraceElement value = deserialize(p, ctxt);
            // The array must close straight after the one element; for [{...},{...}] the next
            // token is START_OBJECT, not END_ARRAY, so the missing end is reported.
            if (p.nextToken() != JsonToken.END_ARRAY) {
                handleMissingEndArrayForSingle(p, ctxt);
                throw null;
            }
            return value;
        }
        ctxt.handleUnexpectedToken(this._valueClass, p);
        throw null;
    }

    public static final int NO_INDEX = 0;
}
