/*
 * Hosts the photo-editing pad: a zoomable container that inflates a main image, an initially
 * hidden original image and a SnapDrawingView overlay, and turns touches into brush points or
 * object-selection taps. handleTouch, a static handler that takes the pad, keeps mode,
 * touchDownX/Y, tool and suppressTap as shared gesture state and maps each touch from view space
 * through pan and zoom before passing it to the drawing view. The first setImageBitmap call sets
 * the drawing view's bounds and transform matrix; later calls only clear its bitmaps.
 * exportBitmap, clearDrawing and the has/selected getters read the drawing view's stroke stacks
 * and mask selection.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.media.ViewHelper;

import app.remove.ui.BrushChangeLambda;
import app.remove.ui.ExportBitmapBlock;
import app.remove.ui.MaskSelectLambda;
import app.remove.ui.PadTouchListener;

import app.media.bs0;
import app.media.ez;
import app.media.CoroutineBuilders;

import databinding.DrawingBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import viewscope.ScopeDetacher;
import viewscope.ViewCoroutineScope;

import com.otaliastudios.zoom.ZoomLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class IxveLioPadView extends ZoomLayout {
    public final String logTag;
    public DrawingBinding binding;
    /**
     * Gesture state: TOUCH from a first-finger down, DRAG once a second finger lands, NONE after
     * any finger of several lifts; only TOUCH with the brush tool lets moves add points.
     */
    public PadMode mode;
    /**
     * Down position in view pixels; setMode zeroes both on every mode change, so they hold a real
     * position only after a first-finger down.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * True until the first setImageBitmap call, which alone fills imgOriginal and positions the
     * drawing view.
     */
    public boolean firstImage;
    public EditToolsView.EditMode tool;
    public Function2<String, Boolean, Unit> toggleMaskSelect;
    public Function0<Unit> onBrushChange;
    /**
     * Set when one of several fingers lifts, so the final up of a two-finger gesture adds no brush
     * point; cleared at the end of every up.
     */
    public boolean suppressTap;

    public IxveLioPadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ez.i(context, "context");
        this.logTag = "IxveLioPadView";
        this.mode = PadMode.NONE;
        this.tool = EditToolsView.EditMode.BRUSH;
        this.firstImage = true;
        // Zoom is bounded to 1x to 4x; with fling and one-finger scrolling off, a single finger
        // does not pan and is left for drawing or tapping.
        setMinZoom(1.0f);
        setMaxZoom(4.0f);
        setOverScrollHorizontal(true);
        setOverScrollVertical(true);
        setOverPinchable(true);
        setAllowFlingInOverscroll(true);
        setFlingEnabled(false);
        setOneFingerScrollEnabled(false);
        setOnTouchListener(new PadTouchListener(this));
        // Inflated without attaching, then added as a child so the images and drawing overlay zoom
        // and pan together.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.snap_edit_pad_view, this, false);
        addView(inflate);
        // i tracks the id being resolved, so the exception below names the first child view that
        // was not found.
        int i = R.id.imgMain;
        ImageView imageView = (ImageView) bs0.f(inflate, R.id.imgMain);
        if (imageView != null) {
            i = R.id.imgOriginal;
            ImageView imageView2 = (ImageView) bs0.f(inflate, R.id.imgOriginal);
            if (imageView2 != null) {
                i = R.id.vIxveLio;
                SnapDrawingView snapDrawingView = (SnapDrawingView) bs0.f(inflate, R.id.vIxveLio);
                if (snapDrawingView != null) {
                    this.binding = new DrawingBinding((FrameLayout) inflate, imageView, imageView2, snapDrawingView);
                    // The drawing view reports mask toggles and brush changes through objects that
                    // receive this pad.
                    snapDrawingView.setToggleMaskSelect(new MaskSelectLambda(this));
                    DrawingBinding drawingBinding = this.binding;
                    if (drawingBinding == null) {
                        ez.t("binding");
                        drawingBinding = null;
                    }
                    drawingBinding.vIxveLio.setOnBrushChange(new BrushChangeLambda(this));
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Touch handling for the pad; touch points are mapped from view space into image space.
    public static boolean handleTouch(IxveLioPadView view, View touchedView, MotionEvent event) {
        EditToolsView.EditMode brush = EditToolsView.EditMode.BRUSH;
        PadMode touch = PadMode.TOUCH;
        // Masking with 0xff strips the pointer index, leaving the action: 0 down, 1 up, 2 move, 5
        // another pointer down, 6 a pointer up; other actions such as cancel change nothing.
        int action = event.getAction() & 0xff;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 5) {
                        if (action == 6) {
                            // Lifting one of several fingers ends drawing for this gesture and
                            // marks the coming final up so it adds no brush point.
                            view.setMode(PadMode.NONE);
                            view.suppressTap = true;
                        }
                    } else {
                        // A second finger turns the gesture into a drag, so moves stop adding
                        // points and the down point is zeroed.
                        view.setMode(PadMode.DRAG);
                    }
                } else if (view.mode == touch && view.tool == brush) {
                    // Points are added only once the finger is more than 20 px from the down point
                    // on either axis; the down point stays fixed, so every later move in the
                    // gesture draws while small jitter before that adds nothing.
                    float dx = Math.abs(event.getX() - view.touchDownX);
                    float dy = Math.abs(event.getY() - view.touchDownY);
                    if (dx > 20.0f || dy > 20.0f) {
                        float x = event.getX();
                        float panX = view.getPanX();
                        // Mapping undoes zoom and pan: image = (view - zoom * pan) / zoom, so with
                        // zoom 2, panX -50 and x 300 the point is (300 + 100) / 2 = 200.
                        float imageX = (x - view.getRealZoom() * panX) / view.getRealZoom();
                        float y = event.getY();
                        float panY = view.getPanY();
                        float imageY = (y - view.getRealZoom() * panY) / view.getRealZoom();
                        DrawingBinding drawingBinding = view.binding;
                        if (drawingBinding == null) {
                            ez.t("binding");
                            drawingBinding = null;
                        }
                        drawingBinding.vIxveLio.addPoint(imageX, imageY);
                    }
                }
            } else {
                float x = event.getX();
                float y = event.getY();
                float panX = view.getPanX();
                float imageX = (x - view.getRealZoom() * panX) / view.getRealZoom();
                float panY = view.getPanY();
                float imageY = (y - view.getRealZoom() * panY) / view.getRealZoom();
                // A non-brush tool counts as a tap when the finger ends within 200 px of the down
                // point on both axes; a non-brush up farther away does nothing.
                boolean tapped = view.tool != brush
                        && !(Math.abs(view.touchDownX - x) > 200.0f)
                        && !(Math.abs(view.touchDownY - y) > 200.0f);
                if (tapped) {
                    // A tap toggles the selection of the first visible detected object under the finger.
                    DrawingBinding drawingBinding = view.binding;
                    if (drawingBinding == null) {
                        ez.t("binding");
                        drawingBinding = null;
                    }
                    SnapDrawingView drawingView = drawingBinding.vIxveLio;
                    if (drawingView.showDetectedObjects) {
                        // Overlapping boxes resolve to whichever comes first in detectedObjects.
                        for (DetectObjectModel model : drawingView.detectedObjects) {
                            boolean visible = !drawingView.hiddenMaskIds.contains(model.getMaskId());
                            RectF rect = model.getRectF();
                            PointF point = new PointF(imageX, imageY);
                            boolean hit = rect.contains(point.x, point.y);
                            if (visible && hit) {
                                // The id is flipped in the selection and the callback told the new
                                // state, false for deselect and true for select; a null callback
                                // only skips notification.
                                if (drawingView.getMaskSelectedIds().contains(model.getMaskId())) {
                                    drawingView.getMaskSelectedIds().remove(model.getMaskId());
                                    Function2<String, Boolean, Unit> toggle = drawingView.getToggleMaskSelect();
                                    if (toggle != null) {
                                        toggle.invoke(model.getMaskId(), Boolean.FALSE);
                                    }
                                } else {
                                    drawingView.getMaskSelectedIds().add(model.getMaskId());
                                    Function2<String, Boolean, Unit> toggle = drawingView.getToggleMaskSelect();
                                    if (toggle != null) {
                                        toggle.invoke(model.getMaskId(), Boolean.TRUE);
                                    }
                                }
                                drawingView.invalidate();
                                break;
                            }
                        }
                    }
                    // performClick runs for every tap, including when detected objects are hidden
                    // or no box was hit.
                    view.performClick();
                } else if (view.tool == brush && !view.suppressTap) {
                    DrawingBinding drawingBinding = view.binding;
                    if (drawingBinding == null) {
                        ez.t("binding");
                        drawingBinding = null;
                    }
                    drawingBinding.vIxveLio.addPoint(imageX, imageY);
                }
                DrawingBinding drawingBinding = view.binding;
                if (drawingBinding == null) {
                    ez.t("binding");
                    drawingBinding = null;
                }
                SnapDrawingView drawingView = drawingBinding.vIxveLio;
                // Every up ends the stroke on the drawing view by clearing its current action and
                // last point, and rearms brush drawing for the next gesture.
                drawingView.currentAction = null;
                drawingView.lastPoint.set(0.0f, 0.0f);
                view.suppressTap = false;
            }
        } else {
            // First finger down starts a TOUCH gesture; setMode zeroes the down point before it is
            // recorded here.
            view.setMode(touch);
            view.touchDownX = event.getX();
            view.touchDownY = event.getY();
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent, and with it
        // the zoom layout's pinch and pan handling, still runs.
        return false;
    }

    /**
     * Every mode change forgets the down point, so move thresholds and tap distances are measured
     * only from a down in the current mode.
     */
    private final void setMode(PadMode mode) {
        this.mode = mode;
        this.touchDownY = 0.0f;
        this.touchDownX = 0.0f;
    }

    /**
     * Empties both stroke stacks and redraws; the mask selection and detected objects are left as
     * they are.
     */
    public final void clearDrawing() {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
        snapDrawingView.undoStack.clear();
        snapDrawingView.redoStack.clear();
        snapDrawingView.invalidate();
    }

    public final void exportBitmap(Function1<? super Bitmap, Unit> function1) {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
        Objects.requireNonNull(snapDrawingView);
        // With an empty undo stack the callback gets null at once on the calling thread; otherwise
        // the export runs in a coroutine and the callback is handed to ExportBitmapBlock.
        if (snapDrawingView.undoStack.isEmpty()) {
            function1.invoke(null);
        } else {
            // Reuse the coroutine scope stored on the view, or create one bound to its window attachment.
            Object tag = snapDrawingView.getTag(R.id.view_scope);
            kotlinx.coroutines.CoroutineScope scope;
            if (tag instanceof kotlinx.coroutines.CoroutineScope) {
                scope = (kotlinx.coroutines.CoroutineScope) tag;
            } else {
                // A tag of another type is reported and then replaced by a new scope.
                if (tag != null) {
                    String message = ez.r("check why the value of KEY_VIEW_SCOPE is ", tag.getClass().getName());
                    si.a_2.b_2 logger = si.a_2.a;
                    logger.l("ViewScope");
                    logger.c(message);
                }
                // SupervisorJob keeps one failed export from cancelling the scope's other jobs,
                // and Main.immediate runs on the main thread without redispatch when already
                // there.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
                CoroutineContext context = job.plus(mainDispatcher);
                ViewCoroutineScope newScope = new ViewCoroutineScope(context);
                scope = newScope;
                // Storing the scope as a tag lets later exports reuse it instead of creating a new
                // one each time.
                snapDrawingView.setTag(R.id.view_scope, scope);
                if (!ViewCompat.isAttachedToWindow(snapDrawingView)) {
                    String message = new StringBuilder("Creating a CoroutineScope before ")
                            .append((Object) SnapDrawingView.class.getName())
                            .append(" attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.")
                            .toString();
                    si.a_2.b_2 logger = si.a_2.a;
                    logger.l("ViewScope");
                    logger.a(message);
                }
                // The listener receives the view and the scope, tying the scope to the view's
                // attach state.
                snapDrawingView.addOnAttachStateChangeListener(new ScopeDetacher(snapDrawingView, newScope));
            }
            CoroutineBuilders.launch(scope, null, 0, new ExportBitmapBlock(snapDrawingView, function1, null), 3, null);
        }
    }

    /**
     * Reports whether the redo stack holds anything; getHasMasks below reads the undo stack, the
     * same stack exportBitmap checks before exporting.
     */
    public final boolean getHasStrokes() {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        return !drawingBinding.vIxveLio.redoStack.isEmpty();
    }

    public final boolean getHasMasks() {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        return !drawingBinding.vIxveLio.undoStack.isEmpty();
    }

    public final void showOriginal(boolean visible) {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        drawingBinding.imgOriginal.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final Function0<Unit> getOnBrushChange() {
        return this.onBrushChange;
    }

    public final List<String> getSelectedIds() {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        return drawingBinding.vIxveLio.getMaskSelectedIds();
    }

    /**
     * Types follow detectedObjects order, not selection order, and repeat when several selected
     * objects share a type; e.g. objects a:person, b:car, c:person with b and c selected give
     * [car, person].
     */
    public final List<String> getSelectedObjectTypes() {
        DrawingBinding drawingBinding = this.binding;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
        Iterable iterable = snapDrawingView.detectedObjects;
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (snapDrawingView.getMaskSelectedIds().contains(((DetectObjectModel) obj).getMaskId())) {
                arrayList.add(obj);
            }
        }
        Iterable iterable2 = (List) arrayList;
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            arrayList2.add(((DetectObjectModel) it.next()).getType());
        }
        return (List) arrayList2;
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return this.toggleMaskSelect;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unbounded specs are rejected: inside a ScrollView, which measures its child with an
        // unspecified height, this throws instead of measuring.
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode == View.MeasureSpec.UNSPECIFIED || mode2 == View.MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException(this.logTag + " must be used with fixed dimensions (e.g. match_parent)");
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // The pad always takes the full given size, while children get AT_MOST, so a wrap_content
        // child may measure smaller.
        setMeasuredDimension(size, size2);
        measureChildren(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(size2, View.MeasureSpec.AT_MOST));
    }

    public final void setImageBitmap(Bitmap bitmap) {
        ez.i(bitmap, "bitmap");
        DrawingBinding drawingBinding = this.binding;
        DrawingBinding drawingBinding2 = null;
        if (drawingBinding == null) {
            ez.t("binding");
            drawingBinding = null;
        }
        // imgMain always shows the newest bitmap; imgOriginal keeps the first one, which
        // showOriginal makes visible.
        drawingBinding.imgMain.setImageBitmap(bitmap);
        if (this.firstImage) {
            DrawingBinding drawingBinding3 = this.binding;
            if (drawingBinding3 == null) {
                ez.t("binding");
                drawingBinding3 = null;
            }
            drawingBinding3.imgOriginal.setImageBitmap(bitmap);
            this.firstImage = false;
            DrawingBinding drawingBinding4 = this.binding;
            if (drawingBinding4 == null) {
                ez.t("binding");
            } else {
                drawingBinding2 = drawingBinding4;
            }

            // Maps the drawable bounds onto the area the image occupies on screen.
            final class ImagePositionAction extends Lambda implements Function0 {
                public ImagePositionAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    IxveLioPadView view = IxveLioPadView.this;
                    DrawingBinding binding = view.binding;
                    if (binding == null) {
                        ez.t("binding");
                        binding = null;
                    }
                    SnapDrawingView drawingView = binding.vIxveLio;
                    ImageView imageView = binding.imgMain;
                    RectF imageRect = new RectF();
                    imageRect.set(imageView.getDrawable().getBounds());
                    DrawingBinding binding2 = view.binding;
                    if (binding2 == null) {
                        ez.t("binding");
                        binding2 = null;
                    }
                    ImageView mainImage = binding2.imgMain;
                    RectF displayRect = new RectF();
                    if (mainImage.getDrawable() != null) {
                        float[] values = new float[9];
                        // values[0] and values[4] are the matrix's x and y scale, so on-screen
                        // size is intrinsic size times scale, e.g. 2000x1000 at 0.5 gives
                        // 1000x500.
                        mainImage.getImageMatrix().getValues(values);
                        float scaleX = values[0];
                        float scaleY = values[4];
                        int intrinsicWidth = mainImage.getDrawable().getIntrinsicWidth();
                        int intrinsicHeight = mainImage.getDrawable().getIntrinsicHeight();
                        float scaledWidth = intrinsicWidth * scaleX;
                        if (Float.isNaN(scaledWidth)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        int width = Math.round(scaledWidth);
                        float scaledHeight = intrinsicHeight * scaleY;
                        if (Float.isNaN(scaledHeight)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        int height = Math.round(scaledHeight);
                        // The scaled image is centred in the visible rect: in 1080x1920 a 1000x500
                        // image gets left (1080-1000)/2 = 40 and top (1920-500)/2 = 710, giving
                        // (40, 710, 1040, 1210); translation in the matrix is not read.
                        Rect visibleRect = new Rect();
                        mainImage.getLocalVisibleRect(visibleRect);
                        int visibleWidth = visibleRect.width();
                        int top = (visibleRect.height() - height) / 2;
                        int left = (visibleWidth - width) / 2;
                        displayRect.set(left, top, left + width, top + height);
                    }
                    Objects.requireNonNull(drawingView);
                    // Both fields receive the same RectF object, so a change made through one is
                    // seen through the other.
                    drawingView.imageBounds = displayRect;
                    drawingView.drawBounds = displayRect;
                    // CENTER keeps the aspect ratio, so boxes in drawable coordinates map onto
                    // the on-screen image, where the strokes are kept.
                    drawingView.transformMatrix.setRectToRect(imageRect, displayRect, Matrix.ScaleToFit.CENTER);
                    // The drawing view's bitmaps are cleared only after the new bounds and matrix
                    // are in place.
                    drawingView.clearBitmaps();
                    String tag = drawingView.tag;
                    String message = "setSnapImagePosition " + imageRect + " " + displayRect;
                    si.a_2.b_2 logger = si.a_2.a;
                    logger.l(tag);
                    logger.a(message);
                    return Unit.INSTANCE;
                }
            }

            // Positioning is deferred through launchOnLifecycle on imgMain with 300L as its second
            // argument, so it reads the image matrix and visible rect when it runs, not now.
            ViewHelper.launchOnLifecycle$default(drawingBinding2.imgMain, 300L, null, new ImagePositionAction(), 2);
            return;
        }
        DrawingBinding drawingBinding5 = this.binding;
        if (drawingBinding5 == null) {
            ez.t("binding");
        } else {
            drawingBinding2 = drawingBinding5;
        }
        // Later bitmaps keep the bounds and matrix computed for the first image, so a bitmap of
        // another size is still mapped with the first one's geometry.
        drawingBinding2.vIxveLio.clearBitmaps();
    }

    public final void setOnBrushChange(Function0<Unit> function0) {
        this.onBrushChange = function0;
    }

    public final void setToggleMaskSelect(Function2<String, Boolean, Unit> function2) {
        this.toggleMaskSelect = function2;
    }

    public enum PadMode {
        NONE,
        TOUCH,
        DRAG,
        ZOOM
    }
}
