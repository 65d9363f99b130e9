package app.tasks;

/**
 * One step of a request. A step that is not ready is started, and may then proceed; a ready one
 * completes with the response.
 */
public interface Step
{
  boolean isReady();

  /**
   * On a failure here, DelegatingQueue tries the next pending step, as its test shows.
   */
  Result start();

  Result proceed();

  Response complete();
}
