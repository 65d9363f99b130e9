package app.lang;

/**
 * Creates four thread locals when the class is initialized.
 */
public abstract class ThreadLocalSlots
{
  public static final int DEFAULT_INDEX;

  static
  {
    DEFAULT_INDEX = 0;
    // The array is local to the initializer, so these four thread locals are never reachable after
    // it returns.
    ThreadLocal[] slots = new ThreadLocal[4];
    for (int i = 0; i < 4; i++)
    {
      slots[i] = new ThreadLocal<>();
    }
  }
}
