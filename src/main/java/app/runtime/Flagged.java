/*
 * Abstract base giving each subclass one public mutable enabled flag.
 */
package app.runtime;

public abstract class Flagged
{
  public boolean enabled;
}
