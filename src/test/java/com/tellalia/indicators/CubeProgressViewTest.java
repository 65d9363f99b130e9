/*
 * Runs CubeProgressView in a Robolectric activity and checks three things: it animates while
 * attached, it draws a wireframe cube of twelve edges around the view's centre, and it stops when
 * turned off or detached. CountingCube records invalidate calls, so redraws can be compared with
 * the frames that ran.
 */
package com.tellalia.indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class CubeProgressViewTest {

   /** Counts the redraws that the animation asks for. */
   static final class CountingCube extends CubeProgressView {
      int invalidations;

      CountingCube(Activity activity) {
         super(activity);
      }

      @Override
      public void invalidate() {
         invalidations++;
         super.invalidate();
      }
   }

   @Test
   public void animatesWhileAttachedAndDrawsTwelveEdges() {
      // Frames run only as the clock is moved on.
      ShadowChoreographer.setPaused(true);
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      CountingCube cube = new CountingCube(activity);
      // Attaching the view is what starts the animator here; no start call is made.
      activity.setContentView(cube);
      for (int i = 0; i < 5; i++) {
         // Five 20 ms steps move the paused clock on by 100 ms, so the queued frames run.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      }
      assertTrue(cube.animator.isRunning());
      // Angle over speed gives the number of frames run, and all three axes must agree within
      // 0.1%.
      float frames = cube.angleX / cube.rotationSpeedX;
      assertTrue(frames >= 2);
      assertEquals(frames, cube.angleY / cube.rotationSpeedY, frames * 1e-3f);
      assertEquals(frames, cube.angleZ / cube.rotationSpeedZ, frames * 1e-3f);
      // Each frame must have asked for at least one redraw.
      assertTrue(cube.invalidations >= Math.round(frames));

      // Zero angles leave the projection unrotated, so the corner positions can be checked
      // exactly.
      cube.angleX = cube.angleY = cube.angleZ = 0;
      cube.layout(0, 0, 200, 100);
      List<float[]> lines = new ArrayList<>();
      cube.onDraw(new Canvas() {
         @Override
         public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[] {startX, startY, stopX, stopY});
         }
      });
      assertEquals(12, lines.size());
      // Corner (-1, -1, -1) lies at 1/5 of the size (100) from the centre (100, 50).
      float[] first = lines.get(0);
      // 80 = 100 - 20 and 30 = 50 - 20; the first edge runs to the corner with x = +1, which lies
      // at 120.
      assertEquals(80, first[0], 0.001f);
      assertEquals(30, first[1], 0.001f);
      assertEquals(120, first[2], 0.001f);
      float sumX = 0;
      float sumY = 0;
      for (float[] line : lines) {
         sumX += line[0] + line[2];
         sumY += line[1] + line[3];
      }
      // The 24 endpoints of the unrotated cube average to the centre (100, 50).
      assertEquals(100, sumX / 24, 0.001f);
      assertEquals(50, sumY / 24, 0.001f);

      cube.setAnimating(false);
      // Turning animation off drops the animator, and turning it on again creates a new one that
      // is running.
      assertNull(cube.animator);
      cube.setAnimating(true);
      ValueAnimator restarted = cube.animator;
      assertTrue(restarted.isRunning());

      ((ViewGroup) cube.getParent()).removeView(cube);
      // Removing the view from its parent clears the animator and stops the one that was running.
      assertNull(cube.animator);
      assertTrue(!restarted.isRunning());
   }
}
