package app.ui.objects;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.bs0;
import app.media.ez;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import databinding.ObjectItemListBinding;

import i4.j_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.media.Base64Bitmaps;

import o4.m_2;

import kotlin.Unit;

import r4.g_2;

import s4.e_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import ze.p;

/**
 * Rows are drawn from the isRemoved and isSelected flags on each model, not from removedIds or
 * selectedIds. Changes to those sets appear only after syncRemoved or syncSelected and a rebind.
 */
public final class DetectedObjectsController extends RecyclerView.Adapter {
    public List<DetectObjectModel> objects = new ArrayList();
    /**
     * Decoded masks keyed by mask id, filled lazily during binding. Nothing in this class removes
     * entries.
     */
    public Map<String, Bitmap> bitmaps = new LinkedHashMap();
    public Set<String> removedIds = new LinkedHashSet();
    public Set<String> selectedIds = new LinkedHashSet();
    // Notified with the mask id and the new selection state
    public p<? super String, ? super Boolean, Unit> selectionListener;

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
        // Empty names are shown unchanged. Otherwise only the first char is uppercased, e.g. "cat"
        // becomes "Cat". Locale.ROOT keeps the result independent of the device locale.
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
        // Accuracy arrives as a fraction in a string: "0.87" shows as about 87. A non-numeric
        // value makes parseFloat throw, which fails the whole bind.
        binding.tvRate.setText(binding.root.getContext().getString(R.string.editor_detected_object_description_accurate, Float.valueOf(Float.parseFloat(detectObjectModel.getAccuracy()) * 100)));
        // Each mask is decoded at most once while its entry stays in the map; later binds and
        // recycled rows reuse it.
        if (!this.bitmaps.containsKey(detectObjectModel.getMaskId())) {
            Map<String, Bitmap> map = this.bitmaps;
            String maskId = detectObjectModel.getMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context context = binding.root.getContext();
            ez.h(context, "binding.root.context");
            map.put(maskId, Base64Bitmaps.decodeBitmap(maskImageBase64, context));
        }
        // Picks the request manager tied to the fragment or activity hosting the item view
        View targetView = binding.root;
        Context viewContext = targetView.getContext();
        Objects.requireNonNull(viewContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        m_2 retriever = Glide.b(viewContext).F;
        Objects.requireNonNull(retriever);
        RequestManager requestManager;
        // When this check holds, the load is tied to the application context instead of a fragment
        // or activity lifecycle.
        if (v4.l_2.h()) {
            requestManager = retriever.f(targetView.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(targetView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = m_2.a(targetView.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The view-to-fragment map is cleared before filling and again after the walk.
                    // A lookup then sees only this activity's fragments, and no views stay in the
                    // map between binds.
                    retriever.F.clear();
                    m_2.c(fragmentActivity.y().L(), retriever.F);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.Fragment supportFragment = null;
                    // Walks up from the item view toward the content view. It stops at the first
                    // view that is a fragment's root, or when the parent is no longer a View.
                    for (; !targetView.equals(contentView); targetView = (View) targetView.getParent()) {
                        supportFragment = retriever.F.getOrDefault(targetView, null);
                        if (supportFragment != null || !(targetView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.F.clear();
                    // A fragment found but not attached makes this throw rather than load into a
                    // dead host.
                    if (supportFragment != null) {
                        Objects.requireNonNull(supportFragment.j(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (v4.l_2.h()) {
                            requestManager = retriever.f(supportFragment.j().getApplicationContext());
                        } else {
                            if (supportFragment.g() != null) {
                                retriever.I.b(supportFragment.g());
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = supportFragment.i();
                            requestManager = retriever.k(supportFragment.j(), childFragmentManager, supportFragment, supportFragment.I());
                        }
                    } else {
                        // No enclosing fragment, so the load follows the activity's lifecycle.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    retriever.G.clear();
                    retriever.b(activity.getFragmentManager(), retriever.G);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (; !targetView.equals(contentView); targetView = (View) targetView.getParent()) {
                        fragment = retriever.G.getOrDefault(targetView, null);
                        if (fragment != null || !(targetView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.G.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A framework fragment without an activity is rejected the same way as an
                        // unattached support fragment.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!v4.l_2.h()) {
                            if (fragment.getActivity() != null) {
                                retriever.I.b(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // The context does not resolve to an activity, so the application context is used.
                requestManager = retriever.f(targetView.getContext().getApplicationContext());
            }
        }
        Bitmap bitmap = this.bitmaps.get(detectObjectModel.getMaskId());
        Objects.requireNonNull(requestManager);
        // The cached mask Bitmap is loaded as a Drawable. A missing map entry passes null to the
        // request.
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.A, requestManager, Drawable.class, requestManager.B).y(bitmap).a(g_2.s(b4.l_2.a));
        ImageView imageView = binding.imgThum;
        Objects.requireNonNull(requestBuilder);
        v4.l_2.a();
        Objects.requireNonNull(imageView, "Argument must not be null");
        // Applies the transformation matching the view's scale type unless one was already set
        r4.a_2 requestOptions;
        if (!r4.a_2.e(requestBuilder.A, 2048) && requestBuilder.N && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // Options are cloned, so the scale-type transformation applies to this load
                    // only and requestBuilder keeps its own options.
                    requestOptions = requestBuilder.clone().g(i4.l_2.c, new i4.i_2());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().g(i4.l_2.b, new j_2());
                    requestOptions.Y = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().g(i4.l_2.a, new i4.q_2());
                    requestOptions.Y = true;
                    break;
                case FIT_XY:
                    requestOptions = requestBuilder.clone().g(i4.l_2.b, new j_2());
                    requestOptions.Y = true;
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        GlideContext glideContext = requestBuilder.d0;
        Class transcodeClass = requestBuilder.c0;
        Objects.requireNonNull(glideContext.c);
        e_2 target;
        // The builder above was created with Drawable.class, so the Drawable target is the branch
        // taken here.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new s4.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new s4.d_2(imageView);
        }
        requestBuilder.x(target, null, requestOptions, v4.e_2.a);
        // Every view is set in both branches because recycled holders keep the previous row's
        // state. Visibility 4 (INVISIBLE) keeps the hidden views' layout space, so rows don't
        // shift.
        if (detectObjectModel.isRemoved()) {
            objectViewHolder.binding.tvRemoved.setVisibility(0);
            objectViewHolder.binding.vDim.setVisibility(0);
            objectViewHolder.binding.imgCheck.setVisibility(4);
            ObjectItemListBinding itemBinding = objectViewHolder.binding;
            TextView titleView = itemBinding.tvTitle;
            Context itemContext = itemBinding.root.getContext();
            Object ignored = c0.a_2.a;
            titleView.setTextColor(c0.a_2.d_2.a(itemContext, R.color.light_gray));
        } else {
            objectViewHolder.binding.tvRemoved.setVisibility(4);
            objectViewHolder.binding.vDim.setVisibility(4);
            objectViewHolder.binding.imgCheck.setVisibility(0);
            ObjectItemListBinding itemBinding = objectViewHolder.binding;
            TextView titleView = itemBinding.tvTitle;
            Context itemContext = itemBinding.root.getContext();
            Object ignored = c0.a_2.a;
            titleView.setTextColor(c0.a_2.d_2.a(itemContext, R.color.black));
        }
        // Selection styling is applied separately from the removed styling, so the two combine.
        if (detectObjectModel.isSelected()) {
            objectViewHolder.binding.imgCheck.setImageResource(R.drawable.ic_object_selected);
            ViewGroup itemLayout = objectViewHolder.binding.layoutItem;
            itemLayout.setBackgroundColor(c0.a_2.d_2.a(itemLayout.getContext(), R.color.light_blue));
        } else {
            objectViewHolder.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect);
            ViewGroup itemLayout = objectViewHolder.binding.layoutItem;
            itemLayout.setBackgroundColor(c0.a_2.d_2.a(itemLayout.getContext(), R.color.white));
        }
        // A new listener is created on each bind so it carries this row's current model and
        // position.
        objectViewHolder.binding.layoutItem.setOnClickListener(new ObjectClickListener(this, detectObjectModel, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ez.i(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.object_item_list, viewGroup, false);
        // Looks up each child view, remembering the id of the one being checked
        int missingId = R.id.imgCheck;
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
                                // The root is used both as the binding root and as layoutItem.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new ObjectViewHolder(new ObjectItemListBinding(constraintLayout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, constraintLayout));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Rewrites every model's removed flag from removedIds. It does not notify, so the caller must
     * refresh the views.
     */
    public final void syncRemoved() {
        for (DetectObjectModel detectObjectModel : this.objects) {
            detectObjectModel.setRemoved(this.removedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Rewrites every model's selected flag from selectedIds. Like syncRemoved, it does not notify.
     */
    public final void syncSelected() {
        for (DetectObjectModel detectObjectModel : this.objects) {
            detectObjectModel.setSelected(this.selectedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Adding an id already in the set, or removing one that is absent, leaves the set unchanged.
     * Every model with this mask id is updated and redrawn, not just the clicked one.
     */
    public final void updateSelection(String masId, boolean selected) {
        ez.i(masId, "masId");
        if (selected) {
            this.selectedIds.add(masId);
        } else {
            this.selectedIds.remove(masId);
        }
        // Counts list positions so each matching row can be passed to notifyItemChanged.
        int index = 0;
        for (DetectObjectModel model : this.objects) {
            int nextIndex = index + 1;
            if (index < 0) {
                k5.a_2.A();
                throw null;
            }
            if (ez.c(model.getMaskId(), masId)) {
                model.setSelected(selected);
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }
}
