package androidx.activity;

import java.util.LinkedHashSet;

import app.function.ListSource;

/**
 * Makes the value that its id names.
 */
public final class u6e5u610_2 implements ListSource
{
  public final int id;

  public u6e5u610_2( int id )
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
      default:
        throw new IllegalStateException( "No value for id " + id );
    }
  }
}
