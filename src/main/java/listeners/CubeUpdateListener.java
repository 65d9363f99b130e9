package listeners;

import android.animation.ValueAnimator;

import com.tellalia.indicators.CubeProgressView;

/**
 * Animator frame listener; the id says what the target is and what each frame does to it.
 */
public final class CubeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int id;
   public final Object target;

   public CubeUpdateListener(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // Unknown ids do nothing, so a mismatched id leaves the target untouched.
      switch (this.id) {
         case 1:
            // Each frame turns the cube by its rotation speeds and redraws it.
            CubeProgressView view = (CubeProgressView) this.target;
            // The angles keep adding the speeds every frame and are never reduced to a range here.
            view.angleX += view.rotationSpeedX;
            view.angleY += view.rotationSpeedY;
            view.angleZ += view.rotationSpeedZ;
            // Redraws once, after all three angles have changed.
            view.invalidate();
            break;
         default:
            break;
      }
   }
}
