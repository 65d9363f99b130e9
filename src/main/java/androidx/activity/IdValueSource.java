package androidx.activity;

import java.util.LinkedHashSet;

import app.function.ValueSource;

/**
 * Makes the value that its id names.
 */
public final class IdValueSource implements ValueSource
{
  /**
   * Fixed at construction; compute uses it to pick the value.
   */
  public final int id;

  public IdValueSource( int id )
  {
    this.id = id;
  }

  @Override
  public Object compute()
  {
    switch( id )
    {
      case 17:
        // The shared set of cancellable entries.
        return new LinkedHashSet<>();
      // Any other id fails here, so an unknown id never passes for a null value.
      default:
        throw new IllegalStateException( "No value for id " + id );
    }
  }
}
