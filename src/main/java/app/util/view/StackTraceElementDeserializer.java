package app.util.view;

import app.util.json.core.JsonParser;
import app.util.json.core.JsonToken;
import app.util.json.databind.DeserializationContext;
import app.util.json.type.DeserializationFeature;
import app.util.json.type.JavaType;
import app.util.json.type.JsonDeserializer;
import app.util.json.util.TypeNames;

public final class StackTraceElementDeserializer extends StdDeserializer {

    public final JsonDeserializer _valueDeserializer;

    public StackTraceElementDeserializer(JsonDeserializer deserializer) {
        super(StackTraceElement.class);
        _valueDeserializer = deserializer;
    }

    @Override
    public final StackTraceElement deserialize(JsonParser p, DeserializationContext ctxt) {
        JsonToken t = p.currentToken();
        // An object, or a field name inside one, is handed to the value deserializer; no path in
        // this branch returns normally.
        if (t == JsonToken.START_OBJECT || t == JsonToken.FIELD_NAME) {
            // Ok: get to the real meat
            JsonDeserializer deser = _valueDeserializer;
            if (deser == null) {
                JavaType type = ctxt.getConfig().constructType(ViewUtils.class);
                JsonDeserializer rootDeser = ctxt.findRootValueDeserializer(type);
                if (rootDeser == null) {
                    ctxt.reportInputMismatch("Could not find JsonDeserializer for type " + TypeNames.describe(type));
                    throw null;
                }
                Object ctx;
                // A JSON null is resolved through the deserializer's null value instead of being
                // parsed.
                if (p.hasToken(JsonToken.VALUE_NULL)) {
                    ctx = rootDeser.getNullValue(ctxt);
                } else {
                    ctx = rootDeser.deserialize(p, ctxt);
                }
                // Any non-null value has the wrong type here
                if (ctx != null) {
                    throw new ClassCastException();
                }
            } else if (deser.deserialize(p, ctxt) != null) {
                throw new ClassCastException();
            }
            throw null;
        } else if (t == JsonToken.START_ARRAY && ctxt.isEnabled(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)) {
            p.nextToken();
            StackTraceElement ctx = deserialize(p, ctxt);
            // Anything other than a closing bracket after the one element is reported as a missing
            // end of array.
            if (p.nextToken() != JsonToken.END_ARRAY) {
                handleMissingEndArrayForSingle(ctxt);
                throw null;
            }
            return ctx;
        }
        // Any other token, including an array when unwrapping is disabled, is reported as
        // unexpected for the value class.
        ctxt.handleUnexpectedToken(this.valueClass, p);
        throw null;
    }

    public static final int NO_INDEX = 0;
}
