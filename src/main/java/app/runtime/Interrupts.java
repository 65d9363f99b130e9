package app.runtime;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Records the interrupt signals sent, so that a caller can read how many there were.
 */
public abstract class Interrupts
{
  /**
   * Counts calls to signal; readers compare a reading taken before with one taken after.
   */
  public static final AtomicInteger sent = new AtomicInteger();

  public static void signal( boolean interrupt )
  {
    sent.incrementAndGet();
  }
}
