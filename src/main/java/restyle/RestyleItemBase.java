/*
 * Draws one style choice onto its card: it loads the thumbnail through Coil, sets the label, and
 * shows the selection state with a background, a tick icon and label colors. The public fields are
 * set on the model before binding, and e reads all of them on every bind. This way a view reused
 * from another item has every part reset. Holder exposes the views as delegated properties, and
 * each one is read with the KProperty at its index in properties.
 */
package restyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.epoxy.t_2;
import com.google.android.material.imageview.ShapeableImageView;

import common.BaseHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ixvelio.app.remove.R;

public abstract class RestyleItemBase extends t_2<RestyleItemBase.Holder> {
    /**
     * Passed unchanged to the Coil request as its data.
     */
    public String styleThumbnail = "";
    public CharSequence label;
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    public void e(Holder holder) {
        // Set up thumbnail
        ShapeableImageView imageView = (ShapeableImageView) holder.thumbnail.getValue(holder, RestyleItemBase.Holder.properties[1]);
        Context context = holder.getContainer().getContext();
        // A new loader is built from the app's shared Coil loader on each bind, so the placeholder
        // and crossfade apply only to requests made here.
        ImageLoader.Builder builder = Coil.imageLoader(context).newBuilder();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.anime);
        // mutate gives this drawable its own state, so changes made while it is shown do not reach
        // other uses of the same resource.
        builder.placeholder(drawable.mutate());
        builder.crossfade(true);
        ImageLoader imageLoader = builder.build();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(styleThumbnail);
        requestBuilder.target(imageView);
        ImageRequest imageRequest = requestBuilder.build();

        // The request runs asynchronously and e returns before the image arrives; the finished
        // image is set into the target ImageView.
        imageLoader.enqueue(imageRequest);

        // Set up label
        holder.getLabel().setText((label));


        // Set up selected background
        ((FrameLayout) holder.selectedBackground.getValue(holder, RestyleItemBase.Holder.properties[2]))
                .setVisibility(selected ? View.VISIBLE : View.GONE);

        // Set up tick icon
        ((ImageView) holder.tickIcon.getValue(holder, RestyleItemBase.Holder.properties[3]))
                .setVisibility(selected ? View.VISIBLE : View.GONE);

        // Both branches set the text color and the background color, so a recycled view never
        // keeps the colors of its previous item.
        if (selected) {
            // Set up label
            holder.getLabel().setTextColor(Color.WHITE);
            holder.getLabel().setBackgroundColor(ContextCompat.getColor(holder.getContainer().getContext(), R.color.blue_500));
        } else {
            // Set up label
            holder.getLabel().setTextColor(ContextCompat.getColor(holder.getLabel().getContext(), R.color.gray));
            holder.getLabel().setBackgroundColor(Color.TRANSPARENT);
        }

        // Set up container
        holder.getContainer().setOnClickListener(clickListener);
    }

    /**
     * The index passed to getValue must match the field's entry in properties: 0 container, 1
     * thumbnail, 2 selectedBackground, 3 tickIcon, 4 label.
     */
    public static final class Holder extends BaseHolder {
        public static final KProperty<Object>[] properties;
        /**
         * Each delegate is created from a view id in the layout that RestyleItem returns from h.
         */
        public final ReadOnlyProperty container = findView(R.id.container);
        public final ReadOnlyProperty thumbnail = findView(R.id.ivImage);
        public final ReadOnlyProperty selectedBackground = findView(R.id.selectedBackground);
        public final ReadOnlyProperty tickIcon = findView(R.id.ivTick);
        public final ReadOnlyProperty label = findView(R.id.tvLabel);

        static {
            // Property references handed to the view delegates, in field order
            properties = new KProperty[] {
                    new PropertyReference1Impl(Holder.class, "container", "getContainer()Landroidx/cardview/widget/CardView;", 0),
                    new PropertyReference1Impl(Holder.class, "thumbnail",
                            "getThumbnail()Lcom/google/android/material/imageview/ShapeableImageView;", 0),
                    new PropertyReference1Impl(Holder.class, "selectedBackground", "getSelectedBackground()Landroid/widget/FrameLayout;", 0),
                    new PropertyReference1Impl(Holder.class, "tickIcon", "getTickIcon()Landroid/widget/ImageView;", 0),
                    new PropertyReference1Impl(Holder.class, "label", "getLabel()Landroid/widget/TextView;", 0)
            };
        }

        public final CardView getContainer() {
            return (CardView) container.getValue(this, RestyleItemBase.Holder.properties[0]);
        }

        public final TextView getLabel() {
            return (TextView) label.getValue(this, RestyleItemBase.Holder.properties[4]);
        }
    }
}
