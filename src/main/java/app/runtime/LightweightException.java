package app.runtime;

/**
 * A RuntimeException that does not capture a stack trace.
 */
@SuppressWarnings( "serial" )
public final class LightweightException extends RuntimeException
{
  /**
   * Without a captured trace, constructing and throwing is cheap, but the stack trace is empty.
   */
  @Override
  public final Throwable fillInStackTrace()
  {
    // Skips stack trace capture
    return this;
  }
}
