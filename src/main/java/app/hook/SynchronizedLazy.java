package app.hook;

import app.function.ValueSource;

/**
 * Computes its source's value on the first call and gives that same object on every later one.
 */
public final class SynchronizedLazy
{
  private ValueSource source;
  private Object value;

  public SynchronizedLazy( ValueSource source )
  {
    this.source = source;
  }

  public synchronized Object value()
  {
    if( source != null )
    {
      value = source.compute();
      // Clearing the source marks the value as computed, even a null one. If compute throws, the
      // source stays set and later calls retry.
      source = null;
    }
    return value;
  }
}
