package app.state;

import java.util.Set;

import app.registry.CancelRegistry;
import app.runtime.Interrupts;

/**
 * An entry of the shared set that can be marked as cancelled once.
 */
public final class CancelBroadcaster
{
  /**
   * Set once this entry has been handled by {@link #cancelAll()}.
   */
  public boolean cancelled;

  /**
   * Marks every entry of the shared set that is not yet cancelled and signals each one.
   */
  public static void cancelAll()
  {
    // The cast is unchecked; a non-CancelBroadcaster element fails only when the loop reaches it.
    Set<CancelBroadcaster> entries = (Set<CancelBroadcaster>) CancelRegistry.entries.value();

    for (CancelBroadcaster broadcaster : entries)
    {
      // Checking the flag first means a repeated call signals only entries added since the
      // previous call.
      if (!broadcaster.cancelled)
      {
        broadcaster.cancelled = true;
        // One signal per newly cancelled entry, so n uncancelled entries give n signals.
        Interrupts.signal(false);
      }
    }
  }
}
