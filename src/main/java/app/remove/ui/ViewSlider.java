/*
 * Slides a view in and out across one edge by translating it along that edge's axis. Each slide
 * animates over 200 ms on a decelerating curve. Edge supplies both the axis and the hidden offset,
 * which is the view's size plus its margin on that side. The constructor hides the view at that
 * offset unless it is asked to start visible. If the view has no size yet, hiding waits for a
 * LayoutHider. animateVisibility slides back to translation 0 to show, or out to the offset to
 * hide, and passes the caller's block to the animation's end action.
 */
package app.remove.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import actions.EndAction;

import app.media.ez;

import kotlin.NoWhenBranchMatchedException;

import callbacks.CallbackRunnable;

import kotlin.jvm.functions.Function1;

public final class ViewSlider {
   /**
    * One interpolator is shared by every slider, since it holds no per-animation state.
    */
   public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
   public final Edge edge;
   public final View view;

   public ViewSlider(View view, Edge edge, boolean visible, int mask) {
      // bit 4 of the mask marks the visible argument as omitted, which defaults it to false
      boolean initiallyVisible = (mask & 4) != 0 ? false : visible;
      this.view = view;
      this.edge = edge;
      if (!initiallyVisible) {
         // The offset depends on width or height, which are valid only after layout. A view with a
         // layout still pending would be placed using a stale or zero size.
         if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            translateAlongAxis(this, view, edge.axis, edge.edgeOffset(view));
            // 8 is View.GONE, so the hidden view takes no layout space.
            view.setVisibility(8);
         } else {
            // The listener repeats the translate-and-hide step once the size is known.
            view.addOnLayoutChangeListener(new LayoutHider(this));
         }
      }
   }

   /**
    * Sets the translation at once, without animation. Ordinals 0, 1 and 2 map to X, Y and Z.
    */
   public static final void translateAlongAxis(ViewSlider viewSlider, View view, Axis axis, float offset) {
      switch (axis.ordinal()) {
         case 0:
            view.setTranslationX(offset);
            break;
         case 1:
            view.setTranslationY(offset);
            break;
         case 2:
            view.setTranslationZ(offset);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Nothing happens when the view is already in the requested state. Showing is skipped if the
    * view is VISIBLE (0), and hiding is skipped if it is not.
    */
   public final void animateVisibility(boolean show, Function1<? super Boolean, kotlin.Unit> block) {
      View target;
      boolean visible;
      check: {
         if (show) {
            target = this.view;
            if (target.getVisibility() == 0) {
               visible = true;
               break check;
            }
         }

         visible = false;
      }

      if (visible) {
         return;
      }

      if (show) {
         target = this.view;
         // The view is made VISIBLE first, so the slide in can be seen.
         target.setVisibility(0);
         ViewPropertyAnimator animator = target.animate();
         ez.h(animator, "view.animate()");
         // Translation 0 returns the view to its laid-out position.
         ViewPropertyAnimator translated = this.applyTranslation(animator, this.edge.axis, 0.0F);
         long duration = 200L;
         translated.setDuration(duration).setInterpolator(INTERPOLATOR).withEndAction(new CallbackRunnable(block, 1));
      } else {
         target = this.view;
         if (target.getVisibility() == 0) {
            visible = true;
         } else {
            visible = false;
         }

         if (!visible) {
            return;
         }

         ViewPropertyAnimator animator = target.animate();
         ez.h(animator, "view.animate()");
         Edge currentEdge = this.edge;
         // The offset is recomputed from the current size and margin, so a resized view still
         // leaves fully.
         ViewPropertyAnimator translated = this.applyTranslation(animator, currentEdge.axis, currentEdge.edgeOffset(target));
         long duration = 200L;
         translated.setDuration(duration).setInterpolator(INTERPOLATOR).withEndAction(new EndAction(this, block, 1));
      }
   }

   /**
    * Queues the translation on the given axis and returns the same animator for chaining.
    */
   public final ViewPropertyAnimator applyTranslation(ViewPropertyAnimator animator, Axis axis, float value) {
      ViewPropertyAnimator result;
      switch (axis.ordinal()) {
         case 0:
            result = animator.translationX(value);
            ez.h(result, "translationX(value)");
            break;
         case 1:
            result = animator.translationY(value);
            ez.h(result, "translationY(value)");
            break;
         case 2:
            result = animator.translationZ(value);
            ez.h(result, "translationZ(value)");
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * Order matters: the switches above use ordinal(), where X is 0, Y is 1 and Z is 2.
    */
   public static enum Axis {
      X,
      Y,
      Z
   }

   /**
    * Each edge pairs an axis with the offset that puts the view just beyond that edge. Top and
    * left are negative, and right and bottom are positive.
    */
   public static enum Edge {
      TOP(Axis.Y) {
         // A height of 100 with a topMargin of 16 gives -116, which moves the view up past its own
         // top margin.
         public float edgeOffset(View view) {
            ez.i(view, "view");
            float size = view.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            // Layout params without margins count as a zero margin.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
            } else {
               params = null;
            }

            int margin;
            if (params == null) {
               margin = 0;
            } else {
               margin = params.topMargin;
            }

            return -(size + (float)margin);
         }
      },
      LEFT(Axis.X) {
         // A width of 80 with a leftMargin of 8 gives -88.
         public float edgeOffset(View view) {
            ez.i(view, "view");
            float size = view.getWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
            } else {
               params = null;
            }

            int margin;
            if (params == null) {
               margin = 0;
            } else {
               margin = params.leftMargin;
            }

            return -(size + (float)margin);
         }
      },
      RIGHT(Axis.X) {
         // A width of 80 with a rightMargin of 8 gives 88.
         public float edgeOffset(View view) {
            ez.i(view, "view");
            float size = view.getWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
            } else {
               params = null;
            }

            int margin;
            if (params == null) {
               margin = 0;
            } else {
               margin = params.rightMargin;
            }

            return (float)margin + size;
         }
      },
      BOTTOM(Axis.Y) {
         // A height of 100 with a bottomMargin of 16 gives 116.
         public float edgeOffset(View view) {
            ez.i(view, "view");
            float size = view.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
            } else {
               params = null;
            }

            int margin;
            if (params == null) {
               margin = 0;
            } else {
               margin = params.bottomMargin;
            }

            return size + (float)margin;
         }
      };

      /**
       * Picks which translation property the slider sets and animates.
       */
      public final Axis axis;

      private Edge(Axis axis) {
         this.axis = axis;
      }

      public abstract float edgeOffset(View view);
   }
}
