/*
 * Hides a slider's view once layout has given it a size. It removes itself so it runs once, moves
 * the view past its edge using the measured size, and sets the view GONE (8).
 */
package app.remove.ui;

import android.view.View;

import app.media.ez;

public final class LayoutHider implements View.OnLayoutChangeListener {
   public final ViewSlider owner;

   public LayoutHider(ViewSlider owner) {
      this.owner = owner;
   }

   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ez.i(view, "view");
      view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
      ViewSlider slider = this.owner;
      ViewSlider.translateAlongAxis(slider, slider.view, this.owner.edge.axis, this.owner.edge.edgeOffset(view));
      this.owner.view.setVisibility(8);
   }
}
