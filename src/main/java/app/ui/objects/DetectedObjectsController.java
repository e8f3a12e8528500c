/*
 * Shows detected objects as RecyclerView rows, each with a capitalised name, an accuracy
 * percentage, a mask thumbnail and styling for the removed and selected states. Mask bitmaps are
 * decoded once per mask id and kept in bitmaps. Removed and selected state is held by mask id in
 * removedIds and selectedIds: syncRemoved and syncSelected copy those sets onto the models, and
 * updateSelection changes the set and the matching models and then redraws their rows. A row click
 * goes through ObjectClickListener, which calls updateSelection and then selectionListener.
 */
package app.ui.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.bs0;
import app.media.ez;

import com.bumptech.glide.Glide;

import databinding.ObjectItemListBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.media.Base64Bitmaps;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

public final class DetectedObjectsController extends RecyclerView.Adapter {
    /**
     * Row count and order come from this list; the positions given to onBindViewHolder and stored
     * by each click listener index into it.
     */
    public List<DetectObjectModel> objects = new ArrayList();
    /**
     * Filled on the first bind of each mask id, so a mask is decoded at most once while its entry
     * stays.
     */
    public Map<String, Bitmap> bitmaps = new LinkedHashMap();
    /**
     * Read by syncRemoved and by the click listener, which ignores clicks on these ids; nothing in
     * this class adds to it.
     */
    public Set<String> removedIds = new LinkedHashSet();
    /**
     * Changed by updateSelection; syncSelected copies it onto the models.
     */
    public Set<String> selectedIds = new LinkedHashSet();
    // Notified with the mask id and the new selection state
    public Function2<String, Boolean, Unit> selectionListener;

    /**
     * Keeps the binding so each bind reaches the child views without another lookup.
     */
    public final class ObjectViewHolder extends RecyclerView.ViewHolder {
        public final ObjectItemListBinding binding;

        public ObjectViewHolder(ObjectItemListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ObjectViewHolder objectViewHolder = (ObjectViewHolder) viewHolder;
        ez.i(objectViewHolder, "holder");
        DetectObjectModel detectObjectModel = this.objects.get(position);
        ez.i(detectObjectModel, "obj");
        ObjectItemListBinding binding = objectViewHolder.binding;
        TextView textView = binding.tvTitle;
        String objectName = detectObjectModel.getObjectName();
        // The guard keeps charAt(0) from throwing on an empty name; "person" becomes "Person", and
        // Locale.ROOT keeps the case mapping the same on every device locale.
        if (objectName.length() > 0) {
            char charAt = objectName.charAt(0);
            String firstLetter = String.valueOf(charAt);
            Locale locale = Locale.ROOT;
            String upperCase = firstLetter.toUpperCase(locale);
            ez.h(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            StringBuilder sb = new StringBuilder();
            sb.append(upperCase);
            String rest = objectName.substring(1);
            ez.h(rest, "this as java.lang.String).substring(startIndex)");
            sb.append(rest);
            objectName = sb.toString();
        }
        textView.setText(objectName);
        // The accuracy string is parsed and scaled to a percentage, for example "0.87" gives 87.0
        // as the format argument; a non-numeric string throws NumberFormatException.
        binding.tvRate.setText(binding.root.getContext().getString(R.string.editor_detected_object_description_accurate, Float.valueOf(Float.parseFloat(detectObjectModel.getAccuracy()) * 100)));
        // containsKey is checked rather than the value, so a null decode result is stored and not
        // decoded again on later binds.
        if (!this.bitmaps.containsKey(detectObjectModel.getMaskId())) {
            Map<String, Bitmap> map = this.bitmaps;
            String maskId = detectObjectModel.getMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context context = binding.root.getContext();
            ez.h(context, "binding.root.context");
            map.put(maskId, Base64Bitmaps.decodeBitmap(maskImageBase64, context));
        }
        // The cached mask Bitmap is loaded into the thumbnail through Glide, tied to the item view's
        // host (fragment or activity). A missing map entry passes null to the request.
        Bitmap bitmap = this.bitmaps.get(detectObjectModel.getMaskId());
        Glide.with(binding.root).load(bitmap).into(binding.imgThum);
        // Visibility 0 is VISIBLE and 4 is INVISIBLE; both branches set every affected view
        // because holders are recycled and would otherwise keep a previous row's look.
        if (detectObjectModel.isRemoved()) {
            objectViewHolder.binding.tvRemoved.setVisibility(0);
            objectViewHolder.binding.vDim.setVisibility(0);
            objectViewHolder.binding.imgCheck.setVisibility(4);
            ObjectItemListBinding itemBinding = objectViewHolder.binding;
            TextView titleView = itemBinding.tvTitle;
            Context itemContext = itemBinding.root.getContext();
            titleView.setTextColor(ContextCompat.getColor(itemContext, R.color.light_gray));
        } else {
            objectViewHolder.binding.tvRemoved.setVisibility(4);
            objectViewHolder.binding.vDim.setVisibility(4);
            objectViewHolder.binding.imgCheck.setVisibility(0);
            ObjectItemListBinding itemBinding = objectViewHolder.binding;
            TextView titleView = itemBinding.tvTitle;
            Context itemContext = itemBinding.root.getContext();
            titleView.setTextColor(ContextCompat.getColor(itemContext, R.color.black));
        }
        // The look follows the model's own flag, not selectedIds, so the models must be kept in
        // step through syncSelected or updateSelection.
        if (detectObjectModel.isSelected()) {
            objectViewHolder.binding.imgCheck.setImageResource(R.drawable.ic_object_selected);
            ViewGroup itemLayout = objectViewHolder.binding.layoutItem;
            itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.getContext(), R.color.light_blue));
        } else {
            objectViewHolder.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect);
            ViewGroup itemLayout = objectViewHolder.binding.layoutItem;
            itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.getContext(), R.color.white));
        }
        // A new listener is made on every bind and holds this row's model and the position it was
        // bound at.
        objectViewHolder.binding.layoutItem.setOnClickListener(new ObjectClickListener(this, detectObjectModel, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ez.i(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.object_item_list, viewGroup, false);
        // Looks up each child view, remembering the id of the one being checked
        int missingId = R.id.imgCheck;
        // Each successful lookup moves missingId to the next view, so if tvRate is null the
        // exception names tvRate.
        ImageView imgCheck = (ImageView) bs0.f(view, R.id.imgCheck);
        if (imgCheck != null) {
            missingId = R.id.imgThum;
            ImageView imgThum = (ImageView) bs0.f(view, R.id.imgThum);
            if (imgThum != null) {
                missingId = R.id.tvRate;
                TextView tvRate = (TextView) bs0.f(view, R.id.tvRate);
                if (tvRate != null) {
                    missingId = R.id.tvRemoved;
                    TextView tvRemoved = (TextView) bs0.f(view, R.id.tvRemoved);
                    if (tvRemoved != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) bs0.f(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            missingId = R.id.vDim;
                            View vDim = bs0.f(view, R.id.vDim);
                            if (vDim != null) {
                                // The inflated root is used both as the binding root and as
                                // layoutItem, so the background and click listener set in bind
                                // apply to the whole row.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new ObjectViewHolder(new ObjectItemListBinding(constraintLayout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, constraintLayout));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Only the model flags change; no notify call is made, so rows show the new state when they
     * are next bound.
     */
    public final void syncRemoved() {
        for (DetectObjectModel detectObjectModel : this.objects) {
            detectObjectModel.setRemoved(this.removedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    public final void syncSelected() {
        for (DetectObjectModel detectObjectModel : this.objects) {
            detectObjectModel.setSelected(this.selectedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Adding an id that is already in the set, or removing one that is not, leaves the set
     * unchanged, but the models are still updated below.
     */
    public final void updateSelection(String masId, boolean selected) {
        ez.i(masId, "masId");
        if (selected) {
            this.selectedIds.add(masId);
        } else {
            this.selectedIds.remove(masId);
        }
        int index = 0;
        for (DetectObjectModel model : this.objects) {
            int nextIndex = index + 1;
            // This branch is taken only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Every model with this mask id is updated and its row redrawn, so duplicate ids in
            // objects change together.
            if (ez.c(model.getMaskId(), masId)) {
                model.setSelected(selected);
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }
}
