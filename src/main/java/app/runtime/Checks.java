package app.runtime;

import app.util.checks.NullChecks;

/**
 * Null checks for parameters and computed values; both throw NullPointerException naming the value.
 */
public abstract class Checks extends NullChecks
{
  /**
   * A null value throws NullPointerException with the message "<name> must not be null".
   */
  public static void checkParameterNotNull( Object value, String name )
  {
    checkNotNull( value, name );
  }

  public static void checkValueNotNull( Object value, String expression )
  {
    checkNotNull( value, expression );
  }
}
