package app.registry;

import androidx.activity.IdValueSource;

import app.hook.SynchronizedLazy;

/**
 * Holds the shared set of cancellable entries, made on first use.
 */
public abstract class CancelRegistry
{
  /**
   * Provides the set iterated by {@code CancelBroadcaster.cancelAll()}.
   */
  public static final SynchronizedLazy entries = new SynchronizedLazy( new IdValueSource( 17 ) );
}
