package app.util.hook;

import java.util.Collection;

public abstract class SizeHints {

    /**
     * The size of a collection, or 10 for any other iterable.
     */
    public static int sizeHint(Iterable iterable) {
        // Only a sizing hint: a non-collection may hold more or fewer than 10.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
