/*
 * Keeps one untyped delegate and casts it per call: to IndexMapper for the collection and segment
 * calls, to RequestQueue for execute and queue, and to Method for invoke, so which calls work
 * depends on the object the chosen constructor stored. The execute method takes steps from the
 * queue until one completes, retrying after an IOException while the queue allows it. Checked
 * exceptions leave every method unchecked through sneakyThrow.
 */
package app.runtime;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.concurrent.Defaults;
import app.mapping.IndexMapper;
import app.support.Exceptions;
import app.util.ArgChecks;

import app.tasks.Response;
import app.tasks.TaskRunner;
import app.tasks.RequestQueue;
import app.tasks.Result;
import app.tasks.Source;
import app.tasks.Step;

import app.io.Address;
import app.io.Sink;
import app.io.Segment;

/**
 * Forwards calls to a delegate object whose type depends on the method called.
 */
public final class DelegatingQueue implements Source, Sink
{
  public Object delegate;

  /**
   * Value 5 delegates to a new LinkedHashSet; any other value to a new TaskRunner.
   */
  public DelegatingQueue( int kind )
  {
    // For example, kind 5 stores an empty LinkedHashSet, while kind 0 or any other value builds a
    // TaskRunner from Defaults.INSTANCE.
    switch( kind )
    {
      case 5:
        this.delegate = new LinkedHashSet<>();
        return;
      default:
      {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        ArgChecks.checkNotNull( timeUnit, "timeUnit" );
        ArgChecks.checkNotNull( Defaults.INSTANCE, "taskRunner" );

        this.delegate = new TaskRunner( Defaults.INSTANCE );
        return;
      }
    }
  }

  public DelegatingQueue( Object delegate )
  {
    this.delegate = delegate;
  }

  public DelegatingQueue()
  {
  }

  @Override
  public boolean isEmpty()
  {
    IndexMapper delegateIndexMapper = (IndexMapper)delegate;
    // A null delegate counts as empty; the no-argument constructor leaves it null.
    return delegateIndexMapper == null || delegateIndexMapper.isEmpty();
  }

  @Override
  public Iterator iterator()
  {
    return ((IndexMapper)delegate).iterator();
  }

  @Override
  public Response execute()
  {
    IOException firstFailure = null;
    while( !((RequestQueue)delegate).state.canceled )
    {
      try
      {
        Step step = ((RequestQueue)delegate).nextStep();

        // Run a step that is not ready yet; it may yield a follow-up step.
        if( !step.isReady() )
        {
          Result result = step.start();

          // When start gives neither a follow-up step nor a failure, proceed supplies the result
          // used below.
          if( result.nextStep == null && result.failure == null )
          {
            result = step.proceed();
          }

          Step nextStep = result.nextStep;
          Throwable exception = result.failure;

          if( exception != null )
          {
            throw DelegatingQueue.<IOException>sneakyThrow( exception );
          }

          if( nextStep != null )
          {
            // The follow-up step is taken next.
            ((RequestQueue)delegate).pending.addFirst( nextStep );
            continue;
          }
        }

        // Reached when the step was ready or gave no follow-up; its completion ends the loop.
        return step.complete();
      }
      catch( IOException e )
      {
        // The first IOException stays the primary failure and later ones are attached as
        // suppressed, so three failed attempts surface as one exception carrying two suppressed
        // ones.
        if( firstFailure == null )
        {
          firstFailure = e;
        }
        else
        {
          Exceptions.addSuppressed( firstFailure, e );
        }
        // The null argument is passed unchanged; a false answer stops retrying.
        if( !((RequestQueue)delegate).canRetry( null ) )
        {
          throw sneakyThrow( firstFailure );
        }
      }
    }

    // The loop only exits this way once the queue state is marked canceled.
    throw sneakyThrow( new IOException( "Canceled" ) );
  }

  @Override
  public void put( Address addr, String value ) throws ProtocolException
  {
    Segment seg = ((IndexMapper)delegate).createSegment( addr, value );
    ((IndexMapper)delegate).addSegment( seg );
  }

  @Override
  public RequestQueue queue()
  {
    return (RequestQueue)delegate;
  }

  @Override
  public int size()
  {
    return ((IndexMapper)delegate).size();
  }

  public Object invoke( Object target, Object... args )
  {
    try
    {
      return ((Method) delegate).invoke( target, args );
    }
    catch( InvocationTargetException ite )
    {
      // Unwraps the reflective wrapper so callers see the exception thrown by the invoked method
      // itself.
      throw sneakyThrow( ite.getCause() );
    }
    catch( Exception e )
    {
      throw sneakyThrow( e );
    }
  }

  @Override
  public List toList()
  {
    return ((IndexMapper)delegate).toList();
  }

  /**
   * Throws the given throwable without declaring it as checked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
  {
    // T is inferred at the call site and the cast is unchecked, so the throwable propagates
    // unchanged; the RuntimeException return type lets callers write throw.
    throw (T) thrown;
  }
}
