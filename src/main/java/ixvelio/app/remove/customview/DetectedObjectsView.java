/*
 * Lists detected objects filtered by kind, with a two-button switch between people and everything
 * else, a close icon and a count label. The constructor inflates the layout and requires seven
 * child views, which it stores in a binding. It also connects a RecyclerView to a
 * DetectedObjectsController adapter, whose selection listener forwards back into this view.
 * Callers fill detectedObjects and then call showObjectsOfType, which restyles the switch, copies
 * the matching models into the adapter and toggles the empty-state panel. resetWithIds keeps the
 * adapter's removed and selected id sets in step with edits made elsewhere. The four Kotlin
 * function fields are plain holders that callers set and read through the accessors.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.bs0;
import app.media.ez;

import app.remove.ui.DetectedObjectSelectForwarder;
import app.remove.ui.OtherObjectClickListener;
import app.remove.ui.PersonObjectClickListener;
import app.remove.ui.ModelSpotlightClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.ui.objects.DetectedObjectsController;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

import uh.DetectedObjectLayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Set;

import androidx.core.content.ContextCompat;

public final class DetectedObjectsView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created once in the constructor and shared by the RecyclerView, showObjectsOfType and
     * resetWithIds. Its objects, removedIds and selectedIds collections are edited in place rather
     * than replaced.
     */
    public final DetectedObjectsController adapter;

    /**
     * Null until the constructor calls setBinding; every view access goes through getBinding.
     */
    public DetectedObjectLayoutBinding binding;

    public Function0<Unit> closeListener;

    /**
     * Source list that showObjectsOfType filters. It starts empty, so filtering before callers
     * fill it shows the empty-state panel.
     */
    public List<DetectObjectModel> detectedObjects;

    public Function0<Unit> otherSelectListener;

    public Function0<Unit> peopleSelectListener;

    public Function2<String, Boolean, Unit> objectSelectListener;

    /**
     * Last type passed to showObjectsOfType; it starts as person before any call.
     */
    public ObjectType objectType;

    public DetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        this.adapter = new DetectedObjectsController();
        this.detectedObjects = new ArrayList<>();
        this.objectType = ObjectType.person;

        final var inflater = LayoutInflater.from(getContext());
        final var container = inflater.inflate(R.layout.detected_object_layout, this, false);
        this.addView(container);

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnOther;
        // missingId tracks the lookup in progress, so the exception reports the first child that
        // comes back null.
        final Button btnOther = (Button) bs0.f(container, R.id.btnOther);
        if (btnOther != null) {
            missingId = R.id.btnPeople;
            final Button btnPeople = (Button) bs0.f(container, R.id.btnPeople);
            if (btnPeople != null) {
                missingId = R.id.imgClose;
                final ImageView imgClose = (ImageView) bs0.f(container, R.id.imgClose);
                if (imgClose != null) {
                    missingId = R.id.rcvObjects;
                    final RecyclerView rcvObjects = (RecyclerView) bs0.f(container, R.id.rcvObjects);
                    if (rcvObjects != null) {
                        missingId = R.id.tvDetectedObject;
                        final TextView tvDetectedObject = (TextView) bs0.f(container, R.id.tvDetectedObject);
                        if (tvDetectedObject != null) {
                            missingId = R.id.vDetectedObjects;
                            final ConstraintLayout vDetectedObjects = (ConstraintLayout) bs0.f(container,
                                    R.id.vDetectedObjects);
                            if (vDetectedObjects != null) {
                                missingId = R.id.vNoObjects;
                                final LinearLayout vNoObjects = (LinearLayout) bs0.f(container, R.id.vNoObjects);
                                if (vNoObjects != null) {
                                    var binding = new DetectedObjectLayoutBinding((ConstraintLayout) container, btnOther,
                                            btnPeople, imgClose, rcvObjects, tvDetectedObject, vDetectedObjects,
                                            vNoObjects);
                                    this.setBinding(binding);

                                    // The layout manager and adapter must be attached before rows
                                    // can be shown.
                                    getBinding().rcvObjects.setLayoutManager(new LinearLayoutManager(getContext()));
                                    getBinding().rcvObjects.setAdapter(adapter);
                                    // The label starts at zero. showObjectsOfType does not update
                                    // it, so callers pass counts through updateCountLabel.
                                    this.updateCountLabel(0);

                                    getBinding().btnPeople.setOnClickListener(
                                            new PersonObjectClickListener(DetectedObjectsView.this, DEFAULT_VALUE));
                                    getBinding().btnOther.setOnClickListener(
                                            new OtherObjectClickListener(DetectedObjectsView.this, DEFAULT_VALUE));
                                    getBinding().imgClose.setOnClickListener(
                                            new ModelSpotlightClickListener(DetectedObjectsView.this, DEFAULT_VALUE));
                                    // Selection events from the adapter come back into this view
                                    // through a forwarder built with it.
                                    this.adapter.selectionListener = new DetectedObjectSelectForwarder(DetectedObjectsView.this);
                                    return;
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
     * Never returns null: when no binding is set it ends in a throw instead of returning, so it
     * must not be called before the constructor reaches setBinding.
     */
    public final DetectedObjectLayoutBinding getBinding() {
        DetectedObjectLayoutBinding current = binding;
        if (current != null) {
            return current;
        } else {
            ez.t("binding");
            throw null;
        }
    }

    public final Function0<Unit> getOnClose() {
        return this.closeListener;
    }

    public final Function2<String, Boolean, Unit> getOnObjectSelect() {
        return this.objectSelectListener;
    }

    public final Function0<Unit> getOnOtherSelect() {
        return this.otherSelectListener;
    }

    public final Function0<Unit> getOnPeopleSelect() {
        return this.peopleSelectListener;
    }

    /**
     * Restyles the switch, filters detectedObjects by type and reloads the adapter. For example,
     * if no model passes the check, matches stays empty, vNoObjects becomes VISIBLE and the
     * adapter is cleared to zero rows.
     */
    public final void showObjectsOfType(final ObjectType type) {
        ArrayList matches;
        boolean empty;
        filter:
        {
            // Stored before restyling. A null type fails at the switch with a
            // NullPointerException, after this assignment has run.
            this.objectType = type;
            // person highlights btnPeople; every other ObjectType value highlights btnOther, so
            // the switch has exactly two visual states.
            switch (type) {
                case person:
                    getBinding().btnPeople.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                    getBinding().btnPeople.setTextAppearance(R.style.switch_button_enable);
                    getBinding().btnOther.setBackgroundColor(
                            ContextCompat.getColor(this.getContext(), android.R.color.transparent));
                    getBinding().btnOther.setTextAppearance(R.style.switch_button_disable);
                    break;
                default:
                    getBinding().btnOther.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                    getBinding().btnOther.setTextAppearance(R.style.switch_button_enable);
                    getBinding().btnPeople.setBackgroundColor(
                            ContextCompat.getColor(this.getContext(), android.R.color.transparent));
                    getBinding().btnPeople.setTextAppearance(R.style.switch_button_disable);
                    break;
            }
            matches = new ArrayList();
            // Iterates the current detectedObjects in order; matches keeps that order and may hold
            // any number of models, including zero.
            Iterator iterator = ((List) this.detectedObjects).iterator();

            // The outer loop runs once. The inner loop drains the iterator, and both exits leave
            // the loop with empty set from whether matches has any items.
            while (true) {
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Each model's type string and the constant's name are passed to ez.c; models
                    // for which it returns true are kept.
                    if (ez.c(((DetectObjectModel) item).getType(), type.name())) {
                        matches.add(item);
                    }
                }

                if (matches.isEmpty()) {
                    empty = true;
                    break filter;
                }

                empty = false;
                break;
            }
        }

        View noObjectsView;
        if (empty) {
            noObjectsView = getBinding().vNoObjects;
            noObjectsView.setVisibility(View.VISIBLE);
        } else {
            noObjectsView = getBinding().vNoObjects;
            // INVISIBLE rather than GONE, so the empty panel keeps its space in the layout while
            // rows are shown.
            noObjectsView.setVisibility(View.INVISIBLE);
        }

        final var adapter = this.adapter;
        // The adapter's list is cleared and refilled in place. The sync calls then run on the new
        // contents before notifyDataSetChanged rebinds every row.
        adapter.objects.clear();
        adapter.objects.addAll(matches);
        adapter.syncRemoved();
        adapter.syncSelected();
        adapter.notifyDataSetChanged();
    }

    public final void setBinding(DetectedObjectLayoutBinding binding) {
        ez.i(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setOnClose(Function0<Unit> listener) {
        this.closeListener = listener;
    }

    public final void setOnObjectSelect(Function2<String, Boolean, Unit> listener) {
        this.objectSelectListener = listener;
    }

    public final void setOnOtherSelect(Function0<Unit> listener) {
        this.otherSelectListener = listener;
    }

    public final void setOnPeopleSelect(Function0<Unit> listener) {
        this.peopleSelectListener = listener;
    }

    /**
     * Marks exactly the given mask ids as removed in the list and clears the list's selection, so
     * the list agrees with the pad after an erase, an undo, a redo or a revert.
     */
    public final void resetWithIds(Set<String> removedIds) {
        // removedIds is replaced, not merged, so an id left out of the argument stops being
        // marked; an empty set unmarks every row.
        this.adapter.removedIds.clear();
        this.adapter.removedIds.addAll(removedIds);
        this.adapter.selectedIds.clear();
        this.adapter.syncRemoved();
        this.adapter.syncSelected();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Formats the count into the listing string resource and writes it to the label; only the text
     * changes, not visibility.
     */
    public final void updateCountLabel(int count) {
        final var str = getContext().getString(R.string.editor_prompt_listing_detected_objects, count);
        getBinding().tvDetectedObject.setText(str);
    }
}
