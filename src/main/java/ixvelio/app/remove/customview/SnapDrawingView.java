/*
 * A drawing overlay for an image. Touch points fed to addPoint become brush or erase strokes,
 * stored as BrushAction records in undoStack in coordinates relative to imageBounds. Each onDraw
 * outlines detected objects when showDetectedObjects is set and draws the selected mask bitmaps
 * into their rects. It then wipes drawBitmap, replays every action in undoStack onto it and draws
 * it at the imageBounds origin. ensureBitmaps must have created drawBitmap and drawCanvas, which
 * needs a laid-out imageBounds, before any stroke becomes visible. While showDetectedObjects is
 * true, addPoint ignores input.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import collections.CollectionUtils;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Unit;

import errors.ErrorInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import logging.CrashLogger;

import app.media.Intrinsics;
import media.MediaUtils;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

public final class SnapDrawingView extends View {
    public final String tag = "SnapDrawingView";

    /**
     * These IDs are looked up in maskRects by onDraw. The list order is the order the masks are
     * painted, so later masks draw over earlier ones.
     */
    public List<String> maskSelectedIds = new ArrayList<>();
    public List<String> getMaskSelectedIds() {
        return maskSelectedIds;
    }
    public void setMaskSelectedIds(List<String> value) {
        maskSelectedIds = value;
    }

    /**
     * addPoint calls this after every accepted point, before it requests a redraw.
     */
    public Function0<Unit> onBrushChange;
    public Function0<Unit> getOnBrushChange() {
        return onBrushChange;
    }
    public void setOnBrushChange(Function0<Unit> value) {
        onBrushChange = value;
    }

    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    /**
     * The cast is unchecked, but any function with these wildcard bounds can be called with a
     * String and a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) toggleMaskSelect;
    }
    public void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> value) {
        toggleMaskSelect = value;
    }

    /**
     * A blue 3 px outline paint for detected-object rectangles; onDraw also passes it when drawing
     * mask bitmaps.
     */
    public final Paint objectPaint = new Paint();

    public final Paint brushPaint = new Paint();
    public final Paint dotPaint = new Paint();
    /**
     * Both erase paints use CLEAR, so whatever they cover in drawBitmap becomes fully transparent
     * and their color has no effect.
     */
    public final Paint eraseDotPaint = new Paint();
    public final Paint erasePaint = new Paint();

    public boolean erasing;
    public float brushSize = 35f;
    /**
     * This is the image's rect in view coordinates. addPoint subtracts its left and top from touch
     * points, onDraw adds them back when drawing drawBitmap, and ensureBitmaps sizes the bitmaps
     * from it.
     */
    public RectF imageBounds = new RectF();
    public RectF drawBounds = new RectF();

    public Matrix transformMatrix = new Matrix();

    public Bitmap drawBitmap;
    public Bitmap cacheBitmap;
    public Canvas drawCanvas;
    public List<DetectObjectModel> detectedObjects = new ArrayList<>();
    /**
     * Maps a mask ID to a pair: the mask source passed to MediaUtils.loadBitmap and the rect it is
     * drawn into. Insertion order is kept.
     */
    public final Map<String, Pair<String, RectF>> maskRects = new LinkedHashMap<>();

    public final Set<String> hiddenMaskIds = new LinkedHashSet<>();
    public boolean showDetectedObjects;

    /**
     * This starts at (0, 0), and addPoint only draws a line when both coordinates of the last
     * point are positive. So the first point after start always becomes a dot.
     */
    public PointF lastPoint = new PointF(0, 0);

    public BrushAction currentAction;

    /**
     * Strokes are stored, not pixels. onDraw replays undoStack in full on every frame, oldest
     * first, so the picture is whatever undoStack holds and any action removed from it disappears
     * on the next redraw.
     */
    public final Stack<BrushAction> redoStack = new Stack<>();
    public final Stack<BrushAction> undoStack = new Stack<>();

    public SnapDrawingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        objectPaint.setAntiAlias(true);
        objectPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));
        objectPaint.setStyle(Paint.Style.STROKE);
        objectPaint.setStrokeWidth(3f);

        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(1f);
        dotPaint.setAntiAlias(true);

        brushPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setAntiAlias(true);

        eraseDotPaint.setColor(Color.TRANSPARENT);
        eraseDotPaint.setStyle(Paint.Style.FILL);
        eraseDotPaint.setStrokeWidth(1f);
        eraseDotPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraseDotPaint.setAntiAlias(true);

        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
    }

    /**
     * A new action is created and pushed only while currentAction is null, capturing erasing and
     * brushSize at that moment. Later changes to those fields do not alter the pushed action's
     * mode or line width.
     */
    public void startAction() {
        if (this.currentAction == null) {
            BrushAction action = new BrushAction(this.erasing, new ArrayList<>(), this.brushSize);
            this.currentAction = action;
            this.undoStack.add(action);
        }

        // A new stroke drops the redo history, so redo never brings back a stroke out of order.
        if (!this.redoStack.isEmpty()) {
            this.redoStack.clear();
        }
    }

    /**
     * Dropping both bitmaps and calling ensureBitmaps yields fresh transparent bitmaps sized to
     * the current imageBounds, so a changed imageBounds takes effect.
     */
    public void clearBitmaps() {
        drawBitmap = null;
        cacheBitmap = null;
        ensureBitmaps();
        invalidate();
    }


    public void addPoint(float x, float y) {
        float offsetX, offsetY;
        if (showDetectedObjects) return;
        // Far enough from the previous point: draw a line segment, otherwise a dot
        if ((float) Math.sqrt((float) Math.pow(x - lastPoint.x, 2) + (float) Math.pow(y - lastPoint.y, 2)) > 10
                && lastPoint.x > 0 && lastPoint.y > 0) {
            // For example, a last point of (100, 100) and a new point of (112, 105) are about 13
            // px apart, over the 10 px limit, so a Line is stored. A new point at (106, 108) is
            // exactly 10 px away and becomes a Dot.
            startAction();

            // These widths only matter until onDraw, which resets the stroke width from each
            // action's brushSize before replaying it.
            brushPaint.setStrokeWidth(brushSize * 2);
            erasePaint.setStrokeWidth(brushSize * 2);

            BrushAction action = CollectionUtils.lastOrNull(undoStack);

            if (action != null) {
                // Both ends are stored relative to imageBounds. For example, with imageBounds.left
                // at 20, a touch at x 120 is stored as 100.
                offsetX = lastPoint.x - imageBounds.left;
                offsetY = lastPoint.y - imageBounds.top;
                BrushPath.Line path = new BrushPath.Line(offsetX, offsetY, (x - imageBounds.left),
                        (y - imageBounds.top));
                action.paths.add(path);
            }
        } else {
            startAction();
            if (this.currentAction != null) {
                this.currentAction.paths.add(new BrushPath.Dot((x - imageBounds.left),
                        (y - imageBounds.top),
                        brushSize));
            }
            BrushAction action = CollectionUtils.lastOrNull(undoStack);
            if (action != null) {
                action.paths.add(new BrushPath.Dot((x - imageBounds.left),
                        (y - imageBounds.top), brushSize));
            }
        }
        // lastPoint is updated after either branch, so the next segment starts where this point
        // was drawn.
        lastPoint.set(x, y);
        Function0<Unit> onBrushChange = getOnBrushChange();
        if (onBrushChange != null) onBrushChange.invoke();
        invalidate();
    }
    public void ensureBitmaps() {
        // Widths are truncated to int, so a bounds width below 1 px counts as zero. In that case
        // an error is logged and no bitmap or canvas is created, and strokes stay invisible until
        // a later call succeeds.
        if ((int) imageBounds.width() ==  0 || (int) imageBounds.height() ==  0) {
            ErrorInfo error = new ErrorInfo();
            CrashLogger.Logger logger = CrashLogger.logger;
            logger.tag("LogService");
            logger.e(error, "Image hasn't been laid out yet");
            return;
        }
        if (drawBitmap == null) {
            drawBitmap = Bitmap.createBitmap((int) imageBounds.width(),
                    (int) imageBounds.height(), Bitmap.Config.ARGB_8888);
            if (drawBitmap != null) drawCanvas = new Canvas(drawBitmap);
        }
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap((int) imageBounds.width(),
                    (int) imageBounds.height(), Bitmap.Config.ARGB_8888);
        }
    }
    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (showDetectedObjects) {
            for (var obj : detectedObjects) {
                // Objects whose mask ID is in hiddenMaskIds are left without an outline.
                if (!hiddenMaskIds.contains(obj.getMaskId()) && canvas != null) {
                    canvas.drawRoundRect(obj.getRectF(), 8f, 8f, objectPaint);
                }
            }
        }
        for (var id : maskSelectedIds) {
            var pair = maskRects.get(id);
            if (pair == null) continue;
            var mask = pair.getFirst();
            if (mask == null) continue;
            pair = maskRects.get(id);
            if (pair == null) continue;
            var rt = pair.getSecond();
            if (rt == null) continue;
            if (canvas != null) {
                Context ctx = getContext();
                Bitmap bitmap = MediaUtils.loadBitmap(mask, ctx);
                // setAlpha sets the alpha of the whole view, not of the paint, so everything this
                // view draws appears at 40 percent opacity.
                setAlpha(0.4f);
                // A null source rect draws the whole mask bitmap scaled into rt.
                canvas.drawBitmap(bitmap, null, rt, objectPaint);
            }
        }
        if (drawCanvas != null) {
            // MULTIPLY with a fully transparent color multiplies every pixel's alpha and color by
            // zero. This wipes drawBitmap, so the replay below starts from empty instead of
            // stacking on the previous frame.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        }
        for (var action : undoStack) {
            Paint paint;
            // Erase actions use CLEAR paints, so an erase stroke removes only what earlier actions
            // drew; later actions in the stack paint over it again.
            if (action.erase) {
                paint = erasePaint;
            } else {
                paint = brushPaint;
            }

            paint.setStrokeWidth(action.brushSize * 2);
            for (var path : action.paths) {
                if (path instanceof BrushPath.Line) {
                    if (drawCanvas == null) continue;
                        BrushPath.Line brushPath = (BrushPath.Line) path;
                        drawCanvas.drawLine(brushPath.startX,
                                brushPath.startY,
                                brushPath.endX,
                                brushPath.endY,
                                paint);

                } else if (path instanceof BrushPath.Dot) {
                    Canvas canvas1 = drawCanvas;
                    if (canvas1 == null) continue;
                    BrushPath.Dot brushPath = (BrushPath.Dot) path;
                    // Dots use the radius stored when they were added, not the action's brushSize.
                    canvas1.drawCircle(brushPath.startX,
                            brushPath.startY,
                            brushPath.radius,
                            action.erase ? eraseDotPaint : dotPaint);
                }
            }

        }
        // Drawing at imageBounds.left and top adds back the offset that addPoint subtracted, which
        // puts strokes back under the touch points.
        if (drawBitmap != null) {
            if (canvas != null) {
                setAlpha(0.4f);
                // The drawBitmap drawn here holds what the replay above produced on this frame.
                canvas.drawBitmap(drawBitmap, imageBounds.left, imageBounds.top, dotPaint);
            }
        }
    }

    /**
     * Holds one stroke: the erase mode and line width fixed when startAction created it, plus the
     * Dot and Line segments that addPoint appends in order.
     */
    public static final class BrushAction {

        public final boolean erase;
        public final List<BrushPath> paths;
        public final float brushSize;

        public BrushAction(boolean erase, List<BrushPath> paths, float brushSize) {
            this.erase = erase;
            this.paths = paths;
            this.brushSize = brushSize;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BrushAction)) return false;
            final var action = (BrushAction) o;

            if (erase != action.erase) return false;
            if (!Intrinsics.areEqual(paths, action.paths)) return false;
            return Intrinsics.areEqual(brushSize, action.brushSize);
        }

        @Override
        public int hashCode() {
            // The hash combines the same three fields that equals compares, using a 31 multiplier.
            // Because paths is appended to while drawing, an action's hash changes as its stroke
            // grows.
            int result = erase ? 1 : 0;
            result = (result * 31) + paths.hashCode();
            result = (result * 31) + Float.hashCode(brushSize);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "BrushAction(isErase=" + erase + ", paths=" + paths + ", brushSize=" + brushSize + ')';
        }
    }

    public static abstract class BrushPath {
        public BrushPath() {
        }

        /**
         * A single round touch at startX and startY relative to imageBounds, drawn filled with its
         * own radius.
         */
        public static final class Dot extends BrushPath {
            public final float startX;
            public final float startY;
            public final float radius;

            public Dot(float startX, float startY, float radius) {
                this.startX = startX;
                this.startY = startY;
                this.radius = radius;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof BrushPath.Dot)) return false;
                BrushPath.Dot point = (BrushPath.Dot) o;

                if (!Intrinsics.areEqual(startX, point.startX)) return false;
                if (!Intrinsics.areEqual(startY, point.startY)) return false;
                return Intrinsics.areEqual(radius, point.radius);
            }

            @Override
            public int hashCode() {
                int result = Float.hashCode(startX);
                result = (result * 31) + Float.hashCode(startY);
                result = (result * 31) + Float.hashCode(radius);
                return result;
            }

            @NonNull
            @Override
            public String toString() {
                return "Point(startX=" + startX + ", startY=" + startY + ", radius=" + radius + ')';
            }
        }

        /**
         * A straight segment between two consecutive points, relative to imageBounds, stroked with
         * the owning action's width.
         */
        public static final class Line extends BrushPath {
            public final float startX;
            public final float startY;
            public final float endX;
            public final float endY;

            public Line(float startX, float startY, float endX, float endY) {
                this.startX = startX;
                this.startY = startY;
                this.endX = endX;
                this.endY = endY;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof BrushPath.Line)) return false;
                BrushPath.Line line = (BrushPath.Line) o;

                if (!Intrinsics.areEqual(startX, line.startX)) return false;
                if (!Intrinsics.areEqual(startY, line.startY)) return false;
                if (!Intrinsics.areEqual(endX, line.endX)) return false;
                return Intrinsics.areEqual(endY, line.endY);
            }

            @Override
            public int hashCode() {
                int result = Float.hashCode(startX);
                result = (result * 31) + Float.hashCode(startY);
                result = (result * 31) + Float.hashCode(endX);
                result = (result * 31) + Float.hashCode(endY);
                return result;
            }

            @NonNull
            @Override
            public String toString() {
                return "Line(startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY + ')';
            }
        }
    }
}
