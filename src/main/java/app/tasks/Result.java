package app.tasks;

/**
 * What starting a step gave: a follow-up step, a failure, or neither.
 */
public final class Result
{
  public final Step nextStep;
  public final Throwable failure;

  /**
   * Either may be null; both null means the step neither continued nor failed.
   */
  public Result( Step nextStep, Throwable failure )
  {
    this.nextStep = nextStep;
    this.failure = failure;
  }
}
