package app.tasks;

/**
 * Runs the steps of a request queue.
 */
public interface Source
{
  Response execute();

  RequestQueue queue();
}
