package app.tasks;

import app.concurrent.Defaults;

public final class TaskRunner
{
  public final Defaults defaults;

  /**
   * Keeps the given defaults; null is not rejected.
   */
  public TaskRunner( Defaults defaults )
  {
    this.defaults = defaults;
  }
}
