// Stands in for the Google Mobile Ads SDK's view-signal helpers (ads.internal.util zzbx): JSON about
// an ad's asset views, ad view, scroll container, lock screen and click point, sizes in dp.
package util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalJson {
    private SignalJson() {
    }

    /** Each asset view's frame and visible bounds relative to the ad view, text and clickability. */
    public static JSONObject assetViewSignal(Context context, Map assetViews, Map clickableViews, View adView) throws JSONException {
        JSONObject signal = new JSONObject();
        if (assetViews == null || adView == null) {
            return signal;
        }
        int[] origin = location(adView);
        for (Object item : assetViews.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            View view = (View) ((WeakReference) entry.getValue()).get();
            if (view == null) {
                continue;
            }
            int[] at = location(view);
            int x = at[0] - origin[0];
            int y = at[1] - origin[1];
            JSONObject asset = new JSONObject();
            asset.put("frame", bounds(context, view.getMeasuredWidth(), view.getMeasuredHeight(), x, y, "ad_view"));
            Rect visible = new Rect();
            asset.put("visible_bounds", view.getLocalVisibleRect(visible)
                    ? bounds(context, visible.width(), visible.height(), visible.left, visible.top, "self")
                    : bounds(context, 0, 0, x, y, "ad_view"));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                asset.put("text_color", text.getCurrentTextColor());
                asset.put("font_size", text.getTextSize());
                asset.put("text", text.getText());
            }
            asset.put("is_clickable", clickableViews != null && clickableViews.containsKey(entry.getKey()) && view.isClickable());
            signal.put((String) entry.getKey(), asset);
        }
        return signal;
    }

    /** The ad view's frame and visible bounds in the window. */
    public static JSONObject adViewSignal(Context context, View adView) throws JSONException {
        JSONObject signal = new JSONObject();
        if (adView == null) {
            return signal;
        }
        int[] at = location(adView);
        signal.put("frame", bounds(context, adView.getMeasuredWidth(), adView.getMeasuredHeight(), at[0], at[1], "window"));
        Rect visible = new Rect();
        signal.put("visible_bounds", adView.getGlobalVisibleRect(visible)
                ? bounds(context, visible.width(), visible.height(), visible.left, visible.top, "window")
                : bounds(context, 0, 0, at[0], at[1], "window"));
        return signal;
    }

    public static JSONObject scrollViewSignal(View adView) throws JSONException {
        JSONObject signal = new JSONObject();
        if (adView != null) {
            ViewParent parent = adView.getParent();
            while (parent != null && !(parent instanceof ScrollView)) {
                parent = parent.getParent();
            }
            signal.put("contained_in_scroll_view", parent != null);
        }
        return signal;
    }

    public static JSONObject lockScreenSignal(Context context, View adView) throws JSONException {
        JSONObject signal = new JSONObject();
        if (adView != null) {
            Context viewContext = adView.getRootView().getContext();
            Window window = viewContext instanceof Activity ? ((Activity) viewContext).getWindow() : null;
            signal.put("can_show_on_lock_screen", window != null
                    && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            signal.put("is_keyguard_locked", keyguard != null && keyguard.isKeyguardLocked());
        }
        return signal;
    }

    /** The click point and where the touch started, with the clicked asset's id. */
    public static JSONObject clickSignal(String assetId, Context context, Point start, Point click) throws JSONException {
        JSONObject point = new JSONObject();
        point.put("x", dp(context, click.x));
        point.put("y", dp(context, click.y));
        point.put("start_x", dp(context, start.x));
        point.put("start_y", dp(context, start.y));
        JSONObject signal = new JSONObject();
        signal.put("click_point", point);
        signal.put("asset_id", assetId);
        return signal;
    }

    private static JSONObject bounds(Context context, int width, int height, int x, int y, String relativeTo) throws JSONException {
        JSONObject bounds = new JSONObject();
        bounds.put("width", dp(context, width));
        bounds.put("height", dp(context, height));
        bounds.put("x", dp(context, x));
        bounds.put("y", dp(context, y));
        bounds.put("relative_to", relativeTo);
        return bounds;
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    private static int dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
