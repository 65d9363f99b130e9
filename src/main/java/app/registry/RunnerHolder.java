package app.registry;

import androidx.activity.u6e5u610_2;

import app.hook.HookMidTwo;

/**
 * Holds the shared holder whose value is the set of cancellable entries.
 */
public abstract class RunnerHolder
{
  /**
   * Provides the set iterated by {@code CancelBroadcaster.cancelAll()}.
   */
  public static final HookMidTwo runner = new HookMidTwo( new u6e5u610_2( 17 ) );
}
