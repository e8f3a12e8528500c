package epoxymodels;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.t_2;

import ixvelio.app.remove.R;

/** A section header of the picker's grid: an optional icon, a title and a subtitle (a count). */
public class HeaderModel extends t_2<HeaderModel.Holder> {
    public CharSequence title;
    /** Drawable of the icon; -1 for none. */
    public int iconRes = -1;
    public CharSequence subtitle = "";
    /** Span size of this header in the grid; the model's default when null. */
    public s_2.b_2 h;

    public int h() {
        return R.layout.view_epx_picker_header;
    }

    public Holder u(ViewParent parent) {
        return new Holder();
    }

    public void e(Holder holder) {
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // Visibility is set both ways on every bind because holders are reused. Only -1 hides the
        // icon.
        if (iconRes == -1) {
            // GONE, not INVISIBLE, so the icon takes no space.
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(iconRes);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return h != null ? h.b(totalSpanCount, position, itemCount) : super.getSpanSize(totalSpanCount, position, itemCount);
    }

    public static final class Holder extends EpoxyHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;

        @Override
        protected void bindView(View itemView) {
            icon = itemView.findViewById(R.id.ivHeaderIcon);
            title = itemView.findViewById(R.id.tvHeaderTitle);
            subtitle = itemView.findViewById(R.id.tvHeaderSubtitle);
        }
    }
}
