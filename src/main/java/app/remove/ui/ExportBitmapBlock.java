package app.remove.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * The pad's mask export, launched in the drawing view's scope: the strokes of the drawing view are
 * drawn white on transparent at the image's own size (drawing coordinates mapped back through the
 * view's image-to-screen matrix), and the callback gets the mask.
 */
public final class ExportBitmapBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SnapDrawingView view;
    private final Function1<? super Bitmap, Unit> callback;

    public ExportBitmapBlock(SnapDrawingView view, Function1<? super Bitmap, Unit> callback, Continuation<? super ExportBitmapBlock> continuation) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Matrix toImage = new Matrix();
        // invert returns false for a singular matrix; identity is used then, so the mask keeps the
        // on-screen size instead of failing.
        if (!view.transformMatrix.invert(toImage)) {
            toImage.reset();
        }
        // imageBounds is where the image shows on screen; mapped back it gives the image's size.
        RectF image = new RectF(view.imageBounds);
        toImage.mapRect(image);
        // Rounded and kept at least 1 because createBitmap rejects a zero width or height; a
        // mapped width of 0.4 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(image.width()));
        int height = Math.max(1, Math.round(image.height()));
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // The matrix goes on first and the offset after, so stroke points are shifted in screen
        // space before the whole is mapped back to image space.
        canvas.concat(toImage);
        // Stroke points are kept relative to imageBounds' top-left, as the view stores them.
        canvas.translate(view.imageBounds.left, view.imageBounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (SnapDrawingView.BrushAction action : view.undoStack) {
            paint.setColor(Color.WHITE);
            // An erasing action clears what earlier actions drew, so the mask depends on
            // undoStack's iteration order.
            paint.setXfermode(action.erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            // Stroke width is twice brushSize in screen units, e.g. brushSize 10 gives a 20-unit
            // line, then scaled by the matrix.
            paint.setStrokeWidth(action.brushSize * 2);
            for (SnapDrawingView.BrushPath path : action.paths) {
                if (path instanceof SnapDrawingView.BrushPath.Line) {
                    SnapDrawingView.BrushPath.Line line = (SnapDrawingView.BrushPath.Line) path;
                    // Lines and dots share one paint, so the style is set again for each path.
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(line.startX, line.startY, line.endX, line.endY, paint);
                } else if (path instanceof SnapDrawingView.BrushPath.Dot) {
                    SnapDrawingView.BrushPath.Dot dot = (SnapDrawingView.BrushPath.Dot) path;
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(dot.startX, dot.startY, dot.radius, paint);
                }
            }
        }
        // The mask is handed over and not recycled here; the callback owns it.
        callback.invoke(mask);
        return Unit.INSTANCE;
    }
}
