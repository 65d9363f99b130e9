package app.support;

public abstract class Exceptions
{
  /**
   * Throws when other is null or when other is target itself.
   */
  public static void addSuppressed( Throwable target, Throwable other )
  {
    target.addSuppressed( other );
  }
}
