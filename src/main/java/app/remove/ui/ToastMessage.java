package app.remove.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.AnalyticsEvent;

/**
 * A message bar (SnackMessageView) that slides in from the top of the screen, closes on its close
 * button and dismisses itself after a few seconds. The type is a StatusColors level.
 */
public final class ToastMessage {
    /**
     * Milliseconds before the bar slides out by itself unless closed first.
     */
    public static final long AUTO_DISMISS_MS = 3000L;

    public final int type;
    public final String text;
    public final int icon;
    public final AnalyticsEvent launchEvent;
    public final AnalyticsEvent autoDismissEvent;
    public final AnalyticsEvent tapCloseEvent;

    public ToastMessage(Builder builder) {
        this.type = builder.type;
        this.text = builder.text;
        this.icon = builder.icon;
        this.launchEvent = builder.launchEvent;
        this.autoDismissEvent = builder.autoDismissEvent;
        this.tapCloseEvent = builder.tapCloseEvent;
    }

    /** Shows the bar in parent, or in the activity's content view when parent is null. */
    public void show(Activity activity, ViewGroup parent) {
        // The bar gets FrameLayout params, so Gravity.TOP only takes effect in a FrameLayout
        // parent such as the content view.
        ViewGroup root = parent != null ? parent : (ViewGroup) activity.findViewById(android.R.id.content);
        SnackMessageView view = new SnackMessageView(activity);
        view.setColor(StatusColors.colorForLevel(type));
        view.setIcon(icon);
        view.setMessage(text);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        ViewSlider slider = new ViewSlider(view, ViewSlider.Edge.TOP, true, 0);
        log(activity, launchEvent);
        // The bar leaves its parent once it has slid out.
        Runnable dismiss = () -> slider.animateVisibility(false, hidden -> {
            // Removing the bar only after it has slid out lets the exit animation finish.
            root.removeView(view);
            return kotlin.Unit.INSTANCE;
        });
        Runnable autoDismiss = () -> {
            log(activity, autoDismissEvent);
            dismiss.run();
        };
        view.setOnClosePressedListener(() -> {
            // Cancelling the pending auto dismiss keeps a close tap from logging both events and
            // sliding the bar out twice.
            view.removeCallbacks(autoDismiss);
            log(activity, tapCloseEvent);
            dismiss.run();
            return kotlin.Unit.INSTANCE;
        });
        view.postDelayed(autoDismiss, AUTO_DISMISS_MS);
    }

    private static void log(Activity activity, AnalyticsEvent event) {
        // A null event is skipped, so leaving any event unset in the builder logs nothing for it.
        if (event != null) {
            FirebaseAnalytics.getInstance(activity).logEvent(event.getName(), event.getParams());
        }
    }

    public static final class Builder {
        /**
         * Defaults are level 1 and empty text; only type has a setter, the other fields are set
         * directly.
         */
        public int type = 1;
        public String text = "";
        public int icon;
        public AnalyticsEvent launchEvent;
        public AnalyticsEvent autoDismissEvent;
        public AnalyticsEvent tapCloseEvent;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public ToastMessage build() {
            return new ToastMessage(this);
        }
    }
}
