package app.io;

public final class Address
{
  /**
   * Address defines no equals, so two addresses with one name stay distinct.
   */
  public final String name;

  public Address( String name )
  {
    this.name = name;
  }
}
