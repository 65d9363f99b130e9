package app.io;

public final class Segment
{
  public final Address address;
  public final String value;

  /**
   * Neither the address nor the value is checked for null.
   */
  public Segment( Address address, String value )
  {
    this.address = address;
    this.value = value;
  }
}
