/*
 * Touch listener that auto-scrolls a ListView while the finger rests near the view's edges.
 * onTouch turns the touch position into signed X and Y velocities with computeScrollDelta and
 * stores them on the ActionClickListener ramp object. If the list can still move that way, it runs
 * a SessionUploadTask at once or schedules it after the tap timeout. Release or cancel calls
 * updateScroll, which records the ramp-down stop point. Edge zones are 20% of the view size per
 * axis, and velocity limits are scaled by screen density.
 */
package app.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.tasks.SessionUploadTask;
import java.util.WeakHashMap;
import app.view.WindowInsetsCache;

public final class AutoScroller implements View.OnTouchListener {
   public final ListView listView;
   public final int delay;
   public final int edgeType;
   public boolean enabled;
   public final float[] edgeRatios;
   public final float[] minVelocities;
   public final float[] maxVelocities;
   public final float[] maxScrollSpeeds;
   public final float[] scrollAccelerations;
   public boolean inEdge;
   public boolean scrolling;
   public final ActionClickListener scroller;
   public final AccelerateInterpolator interpolator;
   public SessionUploadTask scrollRunnable;
   public boolean runnableScheduled;
   public boolean touchDown;

   public final ListView targetList;

   public AutoScroller(final ListView listView) {
      scroller = new ActionClickListener();
      scroller.mStartTime = Long.MIN_VALUE;
      scroller.mStopTime = -1L;
      scroller.mDeltaTime = 0L;
      interpolator = new AccelerateInterpolator();
      edgeRatios = new float[] { 0.0F, 0.0F };
      maxScrollSpeeds = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
      scrollAccelerations = new float[] { 0.0F, 0.0F };
      minVelocities = new float[] { 0.0F, 0.0F };
      maxVelocities = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
      this.listView = listView;
      DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
      float density = metrics.density;
      // This is the density-scaled upper velocity. For density 2.0 it is (int)(3150.5) / 1000 =
      // 3.15.
      float maxSpeed = (int)(density * 1575.0F + 0.5F) / 1000.0F;
      this.maxVelocities[0] = maxSpeed;
      this.maxVelocities[1] = maxSpeed;
      density = metrics.density;
      // This is the density-scaled lower velocity. For density 2.0 it is (int)(630.5) / 1000 =
      // 0.63.
      float minSpeed = (int)(density * 315.0F + 0.5F) / 1000.0F;
      this.minVelocities[0] = minSpeed;
      this.minVelocities[1] = minSpeed;
      // Edge type 1 makes a touch outside the view keep full edge factor while inEdge is set; see
      // computeEdgeFactor.
      edgeType = 1;
      this.maxScrollSpeeds[0] = Float.MAX_VALUE;
      this.maxScrollSpeeds[1] = Float.MAX_VALUE;
      this.edgeRatios[0] = 0.2F;
      this.edgeRatios[1] = 0.2F;
      this.scrollAccelerations[0] = 0.001F;
      this.scrollAccelerations[1] = 0.001F;
      // The first scroll step after a touch-down waits this long, which is the system tap timeout.
      this.delay = tapTimeout;
      this.scroller.mRampUpDuration = 500;
      this.scroller.mRampDownDuration = 500;
      this.targetList = listView;
   }

   /**
    * The zone size is edgeRatios times size, clamped to the range 0 to maxScrollSpeeds. Factors
    * from both edges are subtracted, so a touch near the start gives a negative result. Example:
    * size 1000, zone 200, pos 50 gives a start factor of 0.75 and an end factor of 0. The diff of
    * -0.75 interpolates to -0.5625 (the default accelerate curve is t squared). Then 0.001 *
    * listSize 1000 * 0.5625 = 0.5625, which is clamped to the minimum 0.63 at density 2, so the
    * result is -0.63.
    */
   public final float computeScrollDelta(float pos, float size, float listSize, int direction) {
      float computedSize = clamp(edgeRatios[direction] * size, 0, maxScrollSpeeds[direction]);
      float startEdge = computeEdgeFactor(pos, computedSize);
      float endEdge = computeEdgeFactor(size - pos, computedSize);
      float diff = endEdge - startEdge;
      float interpolated = 0.0F;
      if (diff < 0.0F) {
         interpolated = -interpolator.getInterpolation(-diff);
         interpolated = clamp(interpolated, -1, 1);
      } else if (diff > 0.0F) {
         interpolated = interpolator.getInterpolation(diff);
         interpolated = clamp(interpolated, -1, 1);
      }

      float computedVelocity;
      if (interpolated == 0.0F) {
         computedVelocity = 0.0F;
      } else {
         float acceleration = scrollAccelerations[direction];
         float minVelocity = minVelocities[direction];
         float maxVelocity = maxVelocities[direction];
         float acceleratedVelocity = acceleration * listSize;
         if (interpolated > 0) {
            computedVelocity = clamp(acceleratedVelocity * interpolated, minVelocity, maxVelocity);
         } else {
            computedVelocity = -clamp(-acceleratedVelocity * interpolated, minVelocity, maxVelocity);
         }
      }

      return computedVelocity;
   }

   /**
    * Returns how deep pos lies inside an edge zone of the given size. The value is 1 at the edge
    * and falls linearly to 0 at size or beyond. A size of 0 returns 0 and so avoids dividing by
    * zero. For negative pos (outside the view), type 1 returns 1 only while inEdge, and type 2
    * grows with the distance outside.
    */
   public final float computeEdgeFactor(float pos, float size) {
      if (size == 0.0F) {
         return 0.0F;
      } else {
         float factor = 0.0F;
         switch(edgeType) {
         case 0:
         case 1:
            if (pos < size) {
               if (pos >= 0.0F) {
                  factor = 1.0F - pos / size;
               } else if (inEdge && edgeType == 1) {
                  factor = 1.0F;
               }
            }
            break;
         case 2:
            if (pos < 0.0F) {
               factor = pos / -size;
            }
         }

         return factor;
      }
   }

   public static float clamp(float value, float min, float max) {
      return value > max ? max : (value < min ? min : value);
   }

   /**
    * While scrolling is set, this only clears inEdge. Otherwise it fixes the ramp-down: the
    * elapsed time since mStartTime, clamped to 0 through mRampDownDuration, becomes the effective
    * ramp-down. The current ramp value and time become the stop point.
    */
   public final void updateScroll() {
      if (scrolling) {
         inEdge = false;
      } else {
         ActionClickListener scroller = this.scroller;
         long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
         int elapsedTime = (int)(currentTimeMillis - this.scroller.mStartTime);
         int rampDuration = this.scroller.mRampDownDuration;
         int elapsedDuration = elapsedTime > rampDuration ? rampDuration : (elapsedTime >= 0 ? elapsedTime : 0);
         scroller.mEffectiveRampDown = elapsedDuration;
         this.scroller.mStopValue = this.scroller.computeValue(currentTimeMillis);
         this.scroller.mStopTime = currentTimeMillis;
      }
   }

   /**
    * The direction is the sign of mDeltaY. A zero delta gives 0/0 = NaN, which casts to 0, so the
    * method returns false, as it does for an empty list. Scrolling down needs items below the
    * visible window or a last child cut off at the bottom. Scrolling up needs items above or a
    * first child whose top is above 0.
    */
   public final boolean canScrollFurther() {
      ActionClickListener scroller = this.scroller;
      float scrollDirection = scroller.mDeltaY / Math.abs(scroller.mDeltaY);
      int direction = (int)scrollDirection;
      Math.abs(scroller.mDeltaX);
      boolean canScroll = false;
      if (direction != 0) {
         ListView list = this.targetList;
         int totalCount = list.getCount();
         if (totalCount != 0) {
            int childCount = list.getChildCount();
            int firstVisible = list.getFirstVisiblePosition();
            if (direction > 0) {
               if (firstVisible + childCount < totalCount) {
                  return true;
               }

               View lastChild = list.getChildAt(childCount - 1);
               if (lastChild.getBottom() > list.getHeight()) {
                  return true;
               }
            } else if (direction < 0) {
               if (firstVisible > 0) {
                  return true;
               }

               View firstChild = list.getChildAt(0);
               if (firstChild.getTop() < 0) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public boolean onTouch(View v, MotionEvent event) {
      if (!enabled) {
         return false;
      } else {
         int action = event.getActionMasked();
         switch(action) {
            // Down resets the gesture state and falls through to move. Only these two actions
            // reach the velocity code below.
            case 0:
               touchDown = true;
               runnableScheduled = false;
            case 2:
               break;
            case 1:
            // Up and cancel start the ramp-down; every other action is ignored.
            case 3:
               updateScroll();
               return false;
            default:
               return false;
         }

         float x = event.getX();
         float width = (float)v.getWidth();
         float listWidth = (float)listView.getWidth();
         float vDeltaX = computeScrollDelta(x, width, listWidth, 0);
         float y = event.getY();
         float height = (float)v.getHeight();
         float listHeight = (float)listView.getHeight();
         float vDeltaY = computeScrollDelta(y, height, listHeight, 1);
         scroller.mDeltaX = vDeltaX;
         scroller.mDeltaY = vDeltaY;
         // Starts only when not already in edge mode, so later moves during a scroll only refresh
         // the stored deltas.
         if (!inEdge && canScrollFurther()) {
            if (scrollRunnable == null) {
               scrollRunnable = new SessionUploadTask(22, this);
            }

            inEdge = true;
            scrolling = true;
            // The first start after a down waits for the delay. Later starts in the same gesture
            // run at once because runnableScheduled stays true.
            if (!runnableScheduled && delay > 0) {
               WeakHashMap cache = WindowInsetsCache.cache;
               listView.postOnAnimationDelayed(scrollRunnable, delay);
            } else {
               scrollRunnable.run();
            }

            runnableScheduled = true;
         }

         // Always returns false, so the ListView still handles the touch itself.
         return false;
      }
   }

   public static final int tapTimeout = ViewConfiguration.getTapTimeout();

}
