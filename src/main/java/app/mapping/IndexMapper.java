package app.mapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.io.Address;
import app.io.Segment;

/**
 * Keeps segments in the order they were added.
 */
public final class IndexMapper
{
  private final List<Segment> segments = new ArrayList<>();

  public Segment createSegment( Address addr, String value )
  {
    // Only builds the segment; it is stored only once passed to addSegment.
    return new Segment( addr, value );
  }

  public void addSegment( Segment seg )
  {
    segments.add( seg );
  }

  public int size()
  {
    return segments.size();
  }

  public boolean isEmpty()
  {
    return segments.isEmpty();
  }

  public Iterator<Segment> iterator()
  {
    // A live iterator: adding a segment while iterating makes its next use fail.
    return segments.iterator();
  }

  public List<Segment> toList()
  {
    // A copy, so changing the returned list leaves the stored segments alone.
    return new ArrayList<>( segments );
  }
}
