package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.io.Address;
import app.io.Segment;
import app.mapping.IndexMapper;
import app.tasks.RequestQueue;
import app.tasks.Response;
import app.tasks.Result;
import app.tasks.Step;

/**
 * DelegatingQueue is built here from a request queue, an IndexMapper, no argument, or a Method;
 * each test uses one of these forms.
 */
public class DelegatingQueueTest
{
  /** A caller's step: ready or not, with what start() gives and the response it completes with. */
  static final class FakeStep implements Step
  {
    final boolean ready;
    final Result started;
    final Response response = new Response();
    /**
     * These counts let the tests check which path a step took.
     */
    int starts;
    int proceeds;

    FakeStep( boolean ready, Result started )
    {
      this.ready = ready;
      this.started = started;
    }

    public boolean isReady() { return ready; }

    public Result start() { starts++; return started; }

    /**
     * Always gives neither a follow-up nor a failure.
     */
    public Result proceed() { proceeds++; return new Result( null, null ); }

    public Response complete() { return response; }
  }

  /**
   * A step that fails on start with e and gives no follow-up.
   */
  private static FakeStep failing( IOException e )
  {
    return new FakeStep( false, new Result( null, e ) );
  }

  private static RequestQueue queueOf( Step... steps )
  {
    RequestQueue queue = new RequestQueue();
    for( Step step : steps )
    {
      queue.pending.add( step );
    }
    return queue;
  }

  @Test
  public void runsPastFailedStepToTheNextOne()
  {
    FakeStep ok = new FakeStep( false, new Result( null, null ) );
    // The failed step is dropped, and the next pending one runs to its response.
    Response response = new DelegatingQueue( queueOf( failing( new IOException( "a" ) ), ok ) ).execute();
    assertSame( ok.response, response );
    // ok's start gave neither a follow-up nor a failure, so it was proceeded once before
    // completing.
    assertEquals( 1, ok.proceeds );
  }

  @Test
  public void stepBranches()
  {
    // A follow-up step runs before the rest of the queue.
    FakeStep followUp = new FakeStep( true, null );
    FakeStep other = new FakeStep( true, null );
    FakeStep first = new FakeStep( false, new Result( followUp, null ) );
    assertSame( followUp.response, new DelegatingQueue( queueOf( first, other ) ).execute() );
    // Once start gave a follow-up, first is not proceeded.
    assertEquals( 0, first.proceeds );

    // A ready step completes without being started.
    FakeStep ready = new FakeStep( true, null );
    assertSame( ready.response, new DelegatingQueue( queueOf( ready ) ).execute() );
    assertEquals( 0, ready.starts );

    // When all fail, the first failure is thrown with the later ones suppressed.
    IOException e1 = new IOException( "first" );
    IOException e2 = new IOException( "second" );
    IOException thrown = assertThrows( IOException.class,
        () -> new DelegatingQueue( queueOf( failing( e1 ), failing( e2 ) ) ).execute() );
    assertSame( e1, thrown );
    // e2 rides along as a suppressed exception of e1 and is not thrown itself.
    assertArrayEquals( new Throwable[] { e2 }, thrown.getSuppressed() );

    // A canceled queue runs no step.
    FakeStep never = new FakeStep( false, new Result( null, null ) );
    RequestQueue canceled = queueOf( never );
    canceled.state.canceled = true;
    // Cancellation is checked before any step starts and shows up as an IOException with the
    // message "Canceled".
    thrown = assertThrows( IOException.class, () -> new DelegatingQueue( canceled ).execute() );
    assertEquals( "Canceled", thrown.getMessage() );
    assertEquals( 0, never.starts );
  }

  @Test
  public void storesSegmentsInOrder() throws Exception
  {
    DelegatingQueue store = new DelegatingQueue( new IndexMapper() );
    Address a = new Address( "a" );
    Address b = new Address( "b" );
    store.put( a, "one" );
    store.put( b, "two" );
    assertEquals( 2, store.size() );
    assertFalse( store.isEmpty() );
    Iterator it = store.iterator();
    assertSame( a, ((Segment) it.next()).address );
    assertEquals( "two", ((Segment) it.next()).value );
    assertFalse( it.hasNext() );
    List list = store.toList();
    assertEquals( "one", ((Segment) list.get( 0 )).value );
    assertSame( b, ((Segment) list.get( 1 )).address );
    // A queue made with no argument starts out empty.
    assertTrue( new DelegatingQueue().isEmpty() );
  }

  @Test
  public void invokesMethodAndUnwrapsItsException() throws Exception
  {
    // invoke takes the receiver first, then the method's arguments.
    assertEquals( "ab", new DelegatingQueue( String.class.getMethod( "concat", String.class ) ).invoke( "a", "b" ) );
    DelegatingQueue parse = new DelegatingQueue( Integer.class.getMethod( "parseInt", String.class ) );
    // A static method takes null as its receiver, and the method's own exception comes out
    // unwrapped.
    assertThrows( NumberFormatException.class, () -> parse.invoke( null, "x" ) );
  }
}
