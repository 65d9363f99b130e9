package app.hook;

import app.function.ListSource;

/**
 * Computes its source's value on the first call and gives that same object on every later one.
 */
public final class HookMidTwo
{
  private ListSource source;
  private Object value;

  public HookMidTwo( ListSource source )
  {
    this.source = source;
  }

  public synchronized Object value()
  {
    if( source != null )
    {
      value = source.compute();
      source = null;
    }
    return value;
  }
}
