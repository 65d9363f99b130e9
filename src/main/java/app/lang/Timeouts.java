package app.lang;

/**
 * Shared long bounds.
 */
public abstract class Timeouts implements Comparable
{
  public static final int ZERO;

  public static final long MAX_DEADLINE;

  public static final long MIN_DEADLINE;

  static
  {
    ZERO = 0;
    // Reading this field forces ThreadLocalSlots to initialize first.
    int slot = ThreadLocalSlots.DEFAULT_INDEX;
    // MAX_DEADLINE is assigned only after ThreadLocalSlots has finished initializing, because the
    // read above comes first.
    MAX_DEADLINE = Long.MAX_VALUE;
    MIN_DEADLINE = -9223372036854775805L;
  }
}
