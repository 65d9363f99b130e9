package app.util.check;

import app.util.checks.NullChecks;

/**
 * Null checks under the names their callers use; each throws NullPointerException naming the
 * value.
 */
public abstract class ArgChecks extends NullChecks {

    /**
     * Both named checks forward to the inherited check, so their messages match.
     */
    public static void checkNotNullParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkNotNull(Object value) {
        // Calls the inherited two-argument check, not itself; the message is "value must not be
        // null".
        checkNotNull(value, "value");
    }
}
