package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

import app.finder.BridgeFinder;
import app.model.ClassRef;
import app.reflect.DeclaredMembers;
import app.registry.CancelRegistry;
import app.state.CancelBroadcaster;

public class RuntimeHelpersTest
{
  @Test
  public void cancelAllSignalsEachNewlyCancelledEntry()
  {
    // The registry set is shared across tests, so counts are compared against a reading taken
    // first.
    Set<CancelBroadcaster> entries = (Set<CancelBroadcaster>) CancelRegistry.entries.value();
    CancelBroadcaster first = new CancelBroadcaster();
    CancelBroadcaster second = new CancelBroadcaster();
    entries.add( first );
    entries.add( second );
    int before = Interrupts.sent.get();
    CancelBroadcaster.cancelAll();
    assertTrue( first.cancelled && second.cancelled );
    assertEquals( before + 2, Interrupts.sent.get() );

    CancelBroadcaster third = new CancelBroadcaster();
    entries.add( third );
    // A second cancelAll signals only the new entry, since entries already cancelled add nothing.
    CancelBroadcaster.cancelAll();
    assertTrue( third.cancelled );
    assertEquals( before + 3, Interrupts.sent.get() );
  }

  @Test
  public void declaredMembersByKind()
  {
    assertArrayEquals( Flagged.class.getDeclaredFields(),
        (Object[]) new DeclaredMembers( new ClassRef( Flagged.class ), 0 ).compute() );
    assertArrayEquals( JavaVersion.class.getDeclaredMethods(),
        (Object[]) new DeclaredMembers( new ClassRef( JavaVersion.class ), 1 ).compute() );
  }

  @Test
  public void packKeepsBothHalves()
  {
    // The first int fills the high 32 bits and the second fills the low 32 bits without sign
    // extension. For example, (1, -1) gives 0x1FFFFFFFF.
    assertEquals( 0x100000002L, BridgeFinder.pack( 1, 2 ) );
    assertEquals( 0x1FFFFFFFFL, BridgeFinder.pack( 1, -1 ) );
    assertEquals( 0xFFFFFFFE80000000L, BridgeFinder.pack( -2, Integer.MIN_VALUE ) );
  }

  @Test
  public void runtimeHelpers()
  {
    assertEquals( Runtime.version().feature(), JavaVersion.javaVersion );

    Class[] context = new ClassContextSecurityManager().getClassContext();
    // Index 0 is the manager's own class, and index 1 is its caller.
    assertSame( ClassContextSecurityManager.class, context[0] );
    assertSame( RuntimeHelpersTest.class, context[1] );

    // This exception records no stack trace.
    assertEquals( 0, new LightweightException().getStackTrace().length );
  }
}
