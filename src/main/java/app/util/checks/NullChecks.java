package app.util.checks;

/**
 * The one null check that every other check class in the app extends or calls.
 */
public class NullChecks {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // For example, the name "fbb" gives "fbb must not be null".
            throw new NullPointerException(name + " must not be null");
        }
    }
}
