package app.runtime;

/**
 * Subclass of SecurityManager that makes the current class context accessible.
 */
public final class ClassContextSecurityManager extends SecurityManager
{
  /**
   * Returns the classes on the current execution stack.
   */
  @Override
  public final Class[] getClassContext()
  {
    // Widening the protected method to public lets callers outside a SecurityManager subclass read
    // the class stack.
    return super.getClassContext();
  }
}
