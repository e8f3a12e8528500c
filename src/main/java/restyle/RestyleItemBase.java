package restyle;

import af.m_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.media.us0;
import app.media.yo0;

import com.airbnb.epoxy.t_2;
import com.google.android.material.imageview.ShapeableImageView;

import common.BaseHolder;

import kotlin.reflect.KProperty;

import j2.e_2;

import ixvelio.app.remove.R;

import t2.g_2;

import androidx.core.content.ContextCompat;

import kotlin.properties.ReadOnlyProperty;

public abstract class RestyleItemBase extends t_2<RestyleItemBase.Holder> {
    public String styleThumbnail = "";
    public CharSequence label;
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    public void e(Holder holder) {
        // Set up thumbnail
        ShapeableImageView imageView = (ShapeableImageView) holder.thumbnail.getValue(holder, RestyleItemBase.Holder.properties[1]);
        Context context = holder.getContainer().getContext();
        e_2.a_2 builder = us0.a(context).a();
        Drawable drawable = yo0.e(builder.a, R.drawable.anime);
        // Replaces the placeholder with a mutated copy of the anime drawable, so tinting it leaves
        // other users of that drawable unchanged.
        builder.b = t2.a_2.a(builder.b, null, null, null, null, null, 0, null, false, false, drawable.mutate(), null,
                null, 0, 0, 0, 32255);
        builder.b(true);
        e_2 imageLoader = builder.a();
        g_2.a_2 requestBuilder = new g_2.a_2(imageView.getContext());
        // An empty thumbnail string still builds a request; only the placeholder then shows.
        requestBuilder.c = styleThumbnail;
        requestBuilder.c(imageView);
        g_2 imageRequest = requestBuilder.a();

        ((j2.g_2) imageLoader).b(imageRequest);

        // Set up label
        holder.getLabel().setText((label));


        // Set up selected background
        ((FrameLayout) holder.selectedBackground.getValue(holder, RestyleItemBase.Holder.properties[2]))
                .setVisibility(selected ? View.VISIBLE : View.GONE);

        // Set up tick icon
        ((ImageView) holder.tickIcon.getValue(holder, RestyleItemBase.Holder.properties[3]))
                .setVisibility(selected ? View.VISIBLE : View.GONE);

        // Both branches set text and background colour, because a recycled view keeps the colours
        // of its previous bind.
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
     * Binds the item's views lazily by id; the index in properties must match each field's order.
     */
    public static final class Holder extends BaseHolder {
        public static final KProperty<Object>[] properties;
        public final ReadOnlyProperty container = findView(com.karumi.dexter.R.id.container);
        public final ReadOnlyProperty thumbnail = findView(R.id.ivImage);
        public final ReadOnlyProperty selectedBackground = findView(R.id.selectedBackground);
        public final ReadOnlyProperty tickIcon = findView(R.id.ivTick);
        public final ReadOnlyProperty label = findView(R.id.tvLabel);

        static {
            // Property references handed to the view delegates, in field order
            properties = new KProperty[] {
                    new m_2(Holder.class, "container", "getContainer()Landroidx/cardview/widget/CardView;", 0),
                    new m_2(Holder.class, "thumbnail",
                            "getThumbnail()Lcom/google/android/material/imageview/ShapeableImageView;", 0),
                    new m_2(Holder.class, "selectedBackground", "getSelectedBackground()Landroid/widget/FrameLayout;", 0),
                    new m_2(Holder.class, "tickIcon", "getTickIcon()Landroid/widget/ImageView;", 0),
                    new m_2(Holder.class, "label", "getLabel()Landroid/widget/TextView;", 0)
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
