/*
 * Styles and switches a strip of editing controls: a brush item with a size slider, an automatic
 * detection item, a detected-objects item with a count badge, and hand and eraser buttons. The
 * constructor inflates the layout and checks every child view. It binds listeners to the items,
 * the two buttons and the slider, then puts the strip in brush state through a fixed sequence of
 * calls. selectBrushMode, selectAiDetect and their deselect counterparts set backgrounds, icons
 * and text colors, while updateToolVisibility decides which panels show. The badge text is shared
 * state: showDetectedCount writes it and updateToolVisibility parses it back to decide whether the
 * badge shows. activeTool and mode together choose which of the hand and eraser buttons is marked
 * activated.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.media.bs0;
import app.media.ez;

import com.google.android.material.slider.Slider;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.remove.ui.AutoAiClickListener;
import app.remove.ui.BrushSizeListener;
import app.remove.ui.BrushToggleClickListener;
import app.remove.ui.EditToolsBackClickListener;
import app.remove.ui.EditToolsSliderListener;
import app.remove.ui.ActionClickListener2;
import app.remove.ui.NavigationClickListener;

import ixvelio.app.remove.R;

import uh.EditToolsLayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditToolsView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until setBinding runs in the constructor; read only through getBinding.
     */
    public EditToolsLayoutBinding binding;

    /**
     * Told of mode changes: selectAiDetect invokes it with AUTO_AI when it is set.
     */
    public Function1<EditMode, Unit> modeListener;

    /**
     * Starts as BRUSH. setMode changes it without notifying any listener, and updateActivatedState
     * treats NONE as marking the hand button regardless of activeTool.
     */
    public EditMode mode = EditMode.BRUSH;

    /**
     * This field and the next three function fields are only stored and returned by this class;
     * none of them is invoked here.
     */
    public Function1<Boolean, Unit> eraserModeListener;

    public Function2<Boolean, Integer, Unit> brushSizeListener;

    public Function0<Unit> brushTutorialCloseListener;

    public Function0<Unit> objectDetectListener;

    /**
     * In updateActivatedState, 1 marks the hand button and 2 marks the eraser button; other values
     * leave both buttons as they were. Set to 1 here and in selectBrushMode.
     */
    public int activeTool;

    public EditToolsView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        // Set before inflation so the state is defined from the start, even though selectBrushMode
        // sets it again below.
        this.activeTool = 1;

        final var inflater = LayoutInflater.from(this.getContext());
        // Inflated unattached and then added, making the inflated root the only child of this
        // layout.
        final var container = inflater.inflate(R.layout.edit_tools_layout, this, false);
        this.addView(container);

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnEraser;
        // missingId follows each lookup, so the exception names the first view that comes back
        // null. A layout missing only vSlider reports vSlider after every other check passes.
        final ImageButton btnEraser = (ImageButton) bs0.f(container, R.id.btnEraser);
        if (btnEraser != null) {
            missingId = R.id.btnHand;
            final ImageButton btnHand = (ImageButton) bs0.f(container, R.id.btnHand);
            if (btnHand != null) {
                missingId = R.id.imgAIDetect;
                final AppCompatImageView imgAIDetect = (AppCompatImageView) bs0.f(container, R.id.imgAIDetect);
                if (imgAIDetect != null) {
                    missingId = R.id.imgBrush;
                    final ImageView imgBrush = (ImageView) bs0.f(container, R.id.imgBrush);
                    if (imgBrush != null) {
                        missingId = R.id.imgDetectedObject;
                        final ImageView imgDetectedObject = (ImageView) bs0.f(container, R.id.imgDetectedObject);
                        if (imgDetectedObject != null) {
                            missingId = R.id.ivSelectObjects;
                            final ImageView ivSelectObjects = (ImageView) bs0.f(container, R.id.ivSelectObjects);
                            if (ivSelectObjects != null) {
                                missingId = R.id.slider;
                                final Slider slider = (Slider) bs0.f(container, R.id.slider);
                                if (slider != null) {
                                    missingId = R.id.tvAutoAI;
                                    final TextView tvAutoAI = (TextView) bs0.f(container, R.id.tvAutoAI);
                                    if (tvAutoAI != null) {
                                        missingId = R.id.tvBrush;
                                        final TextView tvBrush = (TextView) bs0.f(container, R.id.tvBrush);
                                        if (tvBrush != null) {
                                            missingId = R.id.tvDetectedObject;
                                            final TextView tvDetectedObject = (TextView) bs0.f(container,
                                                    R.id.tvDetectedObject);
                                            if (tvDetectedObject != null) {
                                                missingId = R.id.tvDetectedObjectCount;
                                                final TextView tvDetectedObjectCount = (TextView) bs0.f(container,
                                                        R.id.tvDetectedObjectCount);
                                                if (tvDetectedObjectCount != null) {
                                                    missingId = R.id.vBrush;
                                                    final LinearLayout vBrush = (LinearLayout) bs0.f(container,
                                                            R.id.vBrush);
                                                    if (vBrush != null) {
                                                        missingId = R.id.vDetectAI;
                                                        final LinearLayout vDetectAI = (LinearLayout) bs0.f(container,
                                                                R.id.vDetectAI);
                                                        if (vDetectAI != null) {
                                                            missingId = R.id.vDetectedObjects;
                                                            final ConstraintLayout vDetectedObjects =
                                                                    (ConstraintLayout) bs0.f(container,
                                                                            R.id.vDetectedObjects);
                                                            if (vDetectedObjects != null) {
                                                                missingId = R.id.vSlider;
                                                                final ConstraintLayout vSlider =
                                                                        (ConstraintLayout) bs0.f(container,
                                                                                R.id.vSlider);
                                                                if (vSlider != null) {
                                                                    final var binding = new EditToolsLayoutBinding(
                                                                            (ConstraintLayout) container, btnEraser,
                                                                            btnHand, imgAIDetect, imgBrush,
                                                                            imgDetectedObject, ivSelectObjects, slider,
                                                                            tvAutoAI, tvBrush, tvDetectedObject,
                                                                            tvDetectedObjectCount, vBrush, vDetectAI,
                                                                            vDetectedObjects, vSlider);
                                                                    // Must run before any getBinding call, since every
                                                                    // line below reads views through the binding.
                                                                    this.setBinding(binding);

                                                                    getBinding().vDetectAI.setOnClickListener(
                                                                            new AutoAiClickListener(EditToolsView.this,
                                                                                    DEFAULT_VALUE));
                                                                    getBinding().vBrush.setOnClickListener(
                                                                            new BrushToggleClickListener(
                                                                                    EditToolsView.this, DEFAULT_VALUE));
                                                                    getBinding().vDetectedObjects.setOnClickListener(
                                                                            new EditToolsBackClickListener(
                                                                                    EditToolsView.this, DEFAULT_VALUE));
                                                                    getBinding().btnHand.setOnClickListener(
                                                                            new ActionClickListener2(
                                                                                    EditToolsView.this, DEFAULT_VALUE));
                                                                    getBinding().btnEraser.setOnClickListener(
                                                                            new NavigationClickListener(
                                                                                    EditToolsView.this, DEFAULT_VALUE));
                                                                    // The slider gets two separate hooks: one for touch
                                                                    // start and stop, one for value changes, each built
                                                                    // with this view.
                                                                    getBinding().slider.addOnSliderTouchListener(
                                                                            new BrushSizeListener(EditToolsView.this));
                                                                    getBinding().slider.addOnChangeListener(
                                                                            new EditToolsSliderListener(
                                                                                    EditToolsView.this));

                                                                    // Order matters: the badge text must be set to 0
                                                                    // first, because selectBrushMode parses that text
                                                                    // through updateToolVisibility. Traced: the badge
                                                                    // gets text 0 and goes GONE, then brush is
                                                                    // highlighted. vDetectedObjects goes INVISIBLE, the
                                                                    // badge stays GONE and vSlider goes VISIBLE. The AI
                                                                    // item is drawn unselected, and with mode BRUSH and
                                                                    // activeTool 1 the hand button ends activated.
                                                                    this.showDetectedCount(DEFAULT_VALUE);
                                                                    this.selectBrushMode();
                                                                    this.deselectAiDetect();
                                                                    this.updateActivatedState();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Exposes the AI item's image as a plain View; it is the same object as binding.imgAIDetect.
     */
    public final View getAiView() {
        final var aiView = getBinding().imgAIDetect;
        ez.h(aiView, "binding.imgAIDetect");
        return aiView;
    }

    /**
     * Never returns null: without a binding it ends in a throw, so calling it before the
     * constructor's setBinding fails.
     */
    public final EditToolsLayoutBinding getBinding() {
        EditToolsLayoutBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            ez.t("binding");
            throw null;
        }
    }

    public final View getBrushView() {
        final var brushView = getBinding().imgBrush;
        ez.h(brushView, "binding.imgBrush");
        return brushView;
    }

    public final EditMode getMode() {
        return this.mode;
    }

    public final Function2<Boolean, Integer, Unit> getOnBrushSizeChanged() {
        return this.brushSizeListener;
    }

    public final Function0<Unit> getOnBrushTutorialClose() {
        return this.brushTutorialCloseListener;
    }

    public final Function1<Boolean, Unit> getOnEraserModeChanged() {
        return this.eraserModeListener;
    }

    public final Function1<EditMode, Unit> getOnModeChanged() {
        return this.modeListener;
    }

    public final Function0<Unit> getOnObjectDetect() {
        return this.objectDetectListener;
    }

    /**
     * Highlights the brush item and shows the slider panel. It does not clear the AI item's
     * highlight, set mode or call modeListener; the constructor pairs it with deselectAiDetect.
     */
    public final void selectBrushMode() {
        this.activeTool = 1;
        getBinding().vBrush.setBackgroundResource(R.drawable.bg_selected_edit_mode);
        getBinding().imgBrush.setImageResource(R.drawable.ic_brush_enable);
        getBinding().tvBrush.setTextColor(ContextCompat.getColor(this.getContext(), R.color.blue));
        // false selects the brush layout: detected-objects panel INVISIBLE, slider panel VISIBLE.
        this.updateToolVisibility(false);
    }

    public final void setBinding(EditToolsLayoutBinding binding) {
        ez.i(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Only stores the mode; call updateActivatedState afterwards for the buttons to reflect it.
     */
    public final void setMode(EditMode editmode) {
        ez.i(editmode, "<set-?>");
        this.mode = editmode;
    }

    public final void setOnBrushSizeChanged(Function2<Boolean, Integer, Unit> function2) {
        this.brushSizeListener = function2;
    }

    public final void setOnBrushTutorialClose(Function0<Unit> function0) {
        this.brushTutorialCloseListener = function0;
    }

    public final void setOnEraserModeChanged(Function1<Boolean, Unit> function1) {
        this.eraserModeListener = function1;
    }

    public final void setOnModeChanged(Function1<EditMode, Unit> function1) {
        this.modeListener = function1;
    }

    public final void setOnObjectDetect(Function0<Unit> listener) {
        this.objectDetectListener = listener;
    }

    /**
     * Resets only the AI item's look; panels and listeners are untouched.
     */
    public final void deselectAiDetect() {
        getBinding().vDetectAI.setBackgroundResource(android.R.color.transparent);
        getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_disable);
        getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
    }

    /**
     * Unhighlights the brush and hides the slider panel with INVISIBLE, keeping its space;
     * activeTool is left as it was.
     */
    public final void deselectBrushMode() {
        getBinding().vBrush.setBackgroundResource(android.R.color.transparent);
        getBinding().imgBrush.setImageResource(R.drawable.ic_brush_disable);
        getBinding().tvBrush.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
        getBinding().vSlider.setVisibility(View.INVISIBLE);
    }

    /**
     * The AI item is highlighted and the panels switch to the detect layout. deselectBrushMode
     * then hides the slider panel a second time. modeListener is told AUTO_AI only last, so the
     * listener sees the finished look. The mode field itself is not assigned here.
     */
    public final void selectAiDetect() {
        getBinding().vDetectAI.setBackgroundResource(R.drawable.bg_selected_edit_mode);
        getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_enable);
        getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(this.getContext(), R.color.blue));
        this.updateToolVisibility(true);
        this.deselectBrushMode();
        Function1<EditMode, Unit> listener = this.modeListener;
        if (listener != null) {
            listener.invoke(EditMode.AUTO_AI);
        }
    }

    /**
     * Shows one of two panels and sets the count badge from its own text. With detectMode true,
     * vDetectedObjects is VISIBLE (0) and vSlider is INVISIBLE (4); false swaps them.
     */
    public final void updateToolVisibility(boolean detectMode) {
        int value = 0;
        final var listener = getBinding().vDetectedObjects;
        byte visibility;
        if (detectMode) {
            visibility = 0;
        } else {
            visibility = 4;
        }
        listener.setVisibility(visibility);
        final var textView = getBinding().tvDetectedObjectCount;
        ez.h(textView, "binding.tvDetectedObjectCount");
        // The badge text is parsed back as an int; text that is empty or not a whole number gives
        // null and counts as zero. For example, text 3 keeps the badge VISIBLE, while text 0 or -2
        // makes it GONE.
        Integer parsedCount = StringsKt.toIntOrNull(getBinding().tvDetectedObjectCount.getText().toString());
        if (parsedCount != null) {
            value = parsedCount.intValue();
        }

        byte positive;
        if (value > 0) {
            positive = 1;
        } else {
            positive = 0;
        }

        // VISIBLE (0) for a positive count, GONE (8) otherwise, so a hidden badge takes no space,
        // unlike the INVISIBLE panels.
        if (positive != 0) {
            value = 0;
        } else {
            value = 8;
        }

        textView.setVisibility(value);
        final var button = getBinding().vSlider;
        if (!detectMode) {
            visibility = 0;
        } else {
            visibility = 4;
        }

        button.setVisibility(visibility);
    }

    /**
     * Marks exactly one of hand and eraser as activated when mode is NONE or activeTool is 1 or 2;
     * in other states both buttons keep their previous activated flags.
     */
    public final void updateActivatedState() {
        if (mode == EditMode.NONE) {
            getBinding().btnHand.setActivated(true);
            getBinding().btnEraser.setActivated(false);
        } else {
            int tool = activeTool;
            if (tool == 1) {
                getBinding().btnHand.setActivated(true);
                getBinding().btnEraser.setActivated(false);
            } else if (tool == 2) {
                getBinding().btnHand.setActivated(false);
                getBinding().btnEraser.setActivated(true);
            }
        }
    }

    /**
     * Sets the summary label text, then the badge: VISIBLE for a count above zero, GONE for zero
     * or a negative count, with the number written as its text either way. For example,
     * showDetectedCount(0) hides the badge with text 0, and showDetectedCount(5) shows 5.
     */
    public final void showDetectedCount(int count) {
        getBinding().tvDetectedObject.setText(R.string.editor_prompt_summary_detected_objects);
        final var view = getBinding().tvDetectedObjectCount;
        ez.h(view, "binding.tvDetectedObjectCount");
        byte visibility;
        if (count > 0) {
            visibility = 1;
        } else {
            visibility = 0;
        }

        if (visibility != 0) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        view.setVisibility(visibility);
        // The text is written even when the badge is hidden, because updateToolVisibility later
        // parses it to choose the badge's visibility.
        getBinding().tvDetectedObjectCount.setText(String.valueOf(count));
    }

    /**
     * Values held in mode: selectAiDetect passes AUTO_AI to modeListener, and NONE forces the hand
     * button active.
     */
    public enum EditMode {
        BRUSH,
        AUTO_AI,
        NONE
    }
}
