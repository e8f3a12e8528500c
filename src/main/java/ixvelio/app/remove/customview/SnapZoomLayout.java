/*
 * Measures itself to the size in each incoming spec, whatever its mode, and forces every child to
 * exactly that size so each child fills it; all other behavior comes from its superclass h.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.media.ez;

import xd.h;

public final class SnapZoomLayout extends h {
    public SnapZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ez.i(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size2);
        measureChildren(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size2, View.MeasureSpec.EXACTLY));
    }
}
