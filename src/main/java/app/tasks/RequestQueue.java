package app.tasks;

import java.util.ArrayDeque;

/**
 * The steps still to try for one request, and whether the request was canceled.
 */
public final class RequestQueue
{
  public static final class State
  {
    public boolean canceled;
  }

  public final State state = new State();
  public final ArrayDeque<Step> pending = new ArrayDeque<>();

  public Step nextStep()
  {
    // Throws NoSuchElementException when nothing is pending, so check canRetry or pending first.
    return pending.removeFirst();
  }

  /**
   * Another step may be tried while any are pending.
   */
  public boolean canRetry( Step failed )
  {
    return !pending.isEmpty();
  }
}
