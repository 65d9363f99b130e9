package app.io;

import java.net.ProtocolException;
import java.util.Iterator;
import java.util.List;

/**
 * A store of (address, value) segments.
 */
public interface Sink
{
  void put( Address addr, String value ) throws ProtocolException;

  int size();

  boolean isEmpty();

  /**
   * Raw types; callers cast each element to Segment, as the test does.
   */
  Iterator iterator();

  List toList();
}
