/*
 * Binds the settings layout's back button, banner, text rows, switch row and switch to typed
 * fields. The inflate overloads create the view tree and pass it to bind. bind looks up the ten
 * children in a fixed order and returns a binding only when all of them are present; otherwise it
 * throws with the resource name of the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.R;

/** View binding of layout setting (SettingActivity). */
public final class SettingBinding {
    /**
     * Private, unlike the child fields, so the root is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView premiumBanner;
    public final TextView rowFaq;
    public final TextView rowFeedback;
    public final TextView rowPremiumPlan;
    public final TextView rowRate;
    public final TextView rowShare;
    public final LinearLayout rowSwitch;
    public final TextView rowTerms;
    public final SwitchMaterial settingSwitch;

    public SettingBinding(LinearLayout rootView, ImageView btnBack, TextView premiumBanner, TextView rowFaq, TextView rowFeedback, TextView rowPremiumPlan, TextView rowRate, TextView rowShare, LinearLayout rowSwitch, TextView rowTerms, SwitchMaterial settingSwitch) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.premiumBanner = premiumBanner;
        this.rowFaq = rowFaq;
        this.rowFeedback = rowFeedback;
        this.rowPremiumPlan = rowPremiumPlan;
        this.rowRate = rowRate;
        this.rowShare = rowShare;
        this.rowSwitch = rowSwitch;
        this.rowTerms = rowTerms;
        this.settingSwitch = settingSwitch;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no layout parameters to give the root, and the root is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the parent shape the root's layout
        // parameters while attaching only on request; attachToParent true with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found. For example, if btnBack and premiumBanner exist but rowFaq does not, the block
        // exits with id equal to R.id.rowFaq.
        int id;
        // Any missing view leaves this labeled block early and skips the return, so one error path
        // below serves all ten checks.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) break missingId;
            id = R.id.premiumBanner;
            TextView premiumBanner = rootView.findViewById(id);
            if (premiumBanner == null) break missingId;
            id = R.id.rowFaq;
            TextView rowFaq = rootView.findViewById(id);
            if (rowFaq == null) break missingId;
            id = R.id.rowFeedback;
            TextView rowFeedback = rootView.findViewById(id);
            if (rowFeedback == null) break missingId;
            id = R.id.rowPremiumPlan;
            TextView rowPremiumPlan = rootView.findViewById(id);
            if (rowPremiumPlan == null) break missingId;
            id = R.id.rowRate;
            TextView rowRate = rootView.findViewById(id);
            if (rowRate == null) break missingId;
            id = R.id.rowShare;
            TextView rowShare = rootView.findViewById(id);
            if (rowShare == null) break missingId;
            id = R.id.rowSwitch;
            LinearLayout rowSwitch = rootView.findViewById(id);
            if (rowSwitch == null) break missingId;
            id = R.id.rowTerms;
            TextView rowTerms = rootView.findViewById(id);
            if (rowTerms == null) break missingId;
            id = R.id.settingSwitch;
            SwitchMaterial settingSwitch = rootView.findViewById(id);
            if (settingSwitch == null) break missingId;
            // Reached only when every lookup has succeeded. The root must be a LinearLayout for
            // this cast to pass.
            return new SettingBinding((LinearLayout) rootView, btnBack, premiumBanner, rowFaq, rowFeedback, rowPremiumPlan, rowRate, rowShare, rowSwitch, rowTerms, settingSwitch);
        }
        // Turns the numeric id into its package-qualified resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
