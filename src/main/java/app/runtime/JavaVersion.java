package app.runtime;

/**
 * Detects the major version of the running JVM.
 */
public abstract class JavaVersion
{

  public static Boolean cachedFlag;

  /**
   * True when the environment variable {@code manifold.compiling.java9defined} is set.
   */
  public static final boolean manifoldCompiling = System.getenv( "manifold.compiling.java9defined" ) != null;

  /**
   * The major version of the running JVM, e.g. {@code 8} for Java 8 or {@code 17} for Java 17.
   * Reported as {@code 9} when the version is 8 and {@link #manifoldCompiling} is set.
   */
  public static final int javaVersion;

  static
  {
    String version = System.getProperty( "java.version" );
    StringBuilder sb = new StringBuilder();
    // Only the leading digits are kept, e.g. "17.0.2" gives "17" and "1.8.0_292" gives "1".
    for( int i = 0; i < version.length(); i++ )
    {
      char c = version.charAt( i );
      if( !Character.isDigit( c ) )
      {
        break;
      }

      sb.append( c );
    }

    // A version string that does not start with a digit leaves the builder empty, and parsing it
    // throws.
    int majorVersion = Integer.parseInt( sb.toString() );

    // Java 8's version string is "1.8" — treat it as major version 8.
    if( majorVersion <= 1 )
    {
      // Pre-9 strings start "1.", which yields 1 here.
      majorVersion = 8;
    }

    if( majorVersion == 8 && manifoldCompiling )
    {
      majorVersion = 9;
    }

    javaVersion = majorVersion;
  }

  /**
   * Returns true if the running JVM is Java 12 or newer.
   */
  public static boolean isJava12OrNewer()
  {
    return javaVersion >= 12;
  }
}
