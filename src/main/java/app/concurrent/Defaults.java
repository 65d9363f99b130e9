package app.concurrent;

public final class Defaults
{
  /**
   * The class holds no state, so any instance behaves the same as this one.
   */
  public static final Defaults INSTANCE = new Defaults();
}
