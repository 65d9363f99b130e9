package bufferlayout.tables;

import bufferlayout.fields.Link;

/**
 * Written, like a link, as a table with no fields.
 */
public final class Marker
        extends Link {
}
