/*
 * Draws a slowly tumbling wireframe cube as an indeterminate progress indicator. Each draw rotates
 * the eight unit-cube corners by angleX, angleY and angleZ, projects them with a simple
 * perspective divide into the projected array, then strokes the twelve edges between them. A
 * ValueAnimator drives redraws. It runs while the view is attached and the animating flag is true,
 * and it is cancelled on detach or when animating is turned off. The angles and the randomly
 * chosen per-axis speeds are public state shared with the animator's update listener.
 */
package com.tellalia.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.lang.reflect.Array;
import java.util.Random;

import listeners.CubeUpdateListener;

public class CubeProgressView extends View {
   public final Paint paint = new Paint(1);
   public final Random random = new Random();
   /**
    * Corner i has x = +1 if bit 0 of i is set, y from bit 1 and z from bit 2, so each entry in
    * edges joins two indices that differ in exactly one bit.
    */
   public final float[][] cubeVertices = {{-1.0F, -1.0F, -1.0F}, {1.0F, -1.0F, -1.0F}, {-1.0F, 1.0F, -1.0F},
         {1.0F, 1.0F, -1.0F}, {-1.0F, -1.0F, 1.0F}, {1.0F, -1.0F, 1.0F}, {-1.0F, 1.0F, 1.0F}, {1.0F, 1.0F, 1.0F}};
   public ValueAnimator animator = null;
   public boolean animating = true;
   public float angleX = 0.0F;
   public float angleY = 0.0F;
   public float angleZ = 0.0F;
   /**
    * Set once in init to a random value in [-0.025, 0.025); for example, nextFloat 0.9 gives (0.9
    * - 0.5) * 0.05 = 0.02.
    */
   public float rotationSpeedX;
   public float rotationSpeedY;
   public float rotationSpeedZ;
   // Pairs of vertex indices connected by a line
   public final int[][] edges;
   // Screen coordinates of each vertex, filled in onDraw
   public final float[][] projected;

   public CubeProgressView(Context context) {
      super(context);
      this.edges = new int[][]{{0, 1}, {1, 3}, {3, 2}, {2, 0}, {4, 5}, {5, 7}, {7, 6}, {6, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
      // An 8 x 2 float array, one screen x/y pair per cube corner, reused on every draw to avoid
      // allocating output rows.
      this.projected = (float[][]) Array.newInstance(Float.TYPE, new int[]{8, 2});
      this.init(context);
   }

   public CubeProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.edges = new int[][]{{0, 1}, {1, 3}, {3, 2}, {2, 0}, {4, 5}, {5, 7}, {7, 6}, {6, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
      this.projected = (float[][]) Array.newInstance(Float.TYPE, new int[]{8, 2});
      this.init(context);
   }

   public void setAnimating(boolean animating) {
      // Returns early when the value is unchanged, so repeated calls neither restart nor cancel an
      // animator needlessly.
      if (this.animating != animating) {
         this.animating = animating;
         if (animating) {
            this.startAnimation();
         } else {
            ValueAnimator animator = this.animator;
            if (animator != null) {
               animator.cancel();
               this.animator = null;
            }
         }

      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The animator is only started once the view is attached, so a view created with animating
      // true begins spinning here.
      if (this.animating) {
         this.startAnimation();
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      // Cancelling and clearing the animator on detach keeps it from holding the view and running
      // updates while off screen.
      ValueAnimator animator = this.animator;
      if (animator != null) {
         animator.cancel();
         this.animator = null;
      }

      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      // Scales the unit cube to the smaller half-dimension doubled; a 300 x 200 view gives centerX
      // 150, centerY 100, size 200.
      float size = Math.min(centerX, centerY) * 2.0F;

      for(int i = 0; i < this.cubeVertices.length; ++i) {
         float[] vertex = this.cubeVertices[i];
         // Rotate around the X axis
         float cos = (float)Math.cos(this.angleX);
         float sin = (float)Math.sin(this.angleX);
         float x = vertex[0];
         float y = vertex[1];
         float z = vertex[2];
         float[] point = new float[]{x, y * cos - z * sin, z * cos + y * sin};
         // Rotate around the Y axis
         cos = (float)Math.cos(this.angleY);
         sin = (float)Math.sin(this.angleY);
         x = point[0];
         z = point[2];
         point = new float[]{z * sin + x * cos, point[1], z * cos + -x * sin};
         // Rotate around the Z axis
         cos = (float)Math.cos(this.angleZ);
         sin = (float)Math.sin(this.angleZ);
         x = point[0];
         y = point[1];
         point = new float[]{x * cos - y * sin, y * cos + x * sin, point[2]};
         // Perspective projection onto the view
         float scale = 1.0F / (4.0F - point[2]);
         float screenX = point[0] * scale * size;
         float screenY = point[1] * scale * size;
         float[] target = this.projected[i];
         target[0] = screenX + centerX;
         target[1] = screenY + centerY;
      }

      // Lines are drawn only after every corner is projected, because each edge reads two entries
      // of projected.
      for(int[] edge : this.edges) {
         float[] start = this.projected[edge[0]];
         float[] end = this.projected[edge[1]];
         canvas.drawLine(start[0], start[1], end[0], end[1], this.paint);
      }

   }

   public final void init(Context context) {
      Paint paint = this.paint;
      paint.setColor(-1);
      paint.setStyle(Paint.Style.STROKE);
      // Gives a 1.5 dp stroke rounded to whole pixels, for example 3 px at density 2.
      paint.setStrokeWidth(Math.round(1.5F * context.getResources().getDisplayMetrics().density));
      paint.setStrokeCap(Paint.Cap.ROUND);
      Random random = this.random;
      this.rotationSpeedX = (random.nextFloat() - 0.5F) * 0.05F;
      this.rotationSpeedY = (random.nextFloat() - 0.5F) * 0.05F;
      this.rotationSpeedZ = (random.nextFloat() - 0.5F) * 0.05F;
      // Layer type 2 is a hardware layer, used for rendering the view's redraws.
      this.setLayerType(2, (Paint)null);
   }

   public final void startAnimation() {
      ValueAnimator animator = this.animator;
      // Only builds a new animator when none exists or the old one stopped, so calls from both
      // setAnimating and onAttachedToWindow do not stack animators.
      if (animator == null || !animator.isRunning()) {
         this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
         // A repeat count of -1 repeats forever, so a linear pass from 0 to 1 lasting 10 seconds
         // loops until it is cancelled.
         this.animator.setRepeatCount(-1);
         this.animator.setInterpolator(new LinearInterpolator());
         this.animator.setDuration(10000L);
         this.animator.addUpdateListener(new CubeUpdateListener(1, this));
         this.animator.start();
      }
   }
}
