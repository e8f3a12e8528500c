/*
 * A centered dialog that reuses the shared dialog_common layout and fills it in onCreate with the
 * subscription offer's icon, title, body and button labels. The activity given at construction
 * themes the dialog and starts the premium plans screen, passing "no_reward_ad" as the origin.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import databinding.DialogCommonBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Offered when no rewarded ad can be shown to a free user (ActivityHelper.showRewardAdDialog):
 * Go Pro opens the premium plans, Cancel closes it. Laid out with dialog_common.
 */
public final class SubscriptionDialog extends Dialog {
    /**
     * Kept so the Go Pro button can start the premium screen from the host activity.
     */
    private final Activity activity;

    public SubscriptionDialog(Activity activity) {
        super(activity, R.style.CenterDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommonBinding binding = DialogCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // The window can be null, so the rounded background is set only when there is one.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        binding.ivIcon.setImageResource(R.drawable.ic_pro_badge);
        binding.tvTitle.setText(R.string.dlg_subscription_title);
        binding.tvContent.setText(R.string.dlg_subscription_body);
        binding.vSecondary.setText(R.string.dlg_cancel);
        binding.vPrimary.setText(R.string.dlg_subscription_button);
        binding.vSecondary.setOnClickListener(v -> dismiss());
        binding.vPrimary.setOnClickListener((View v) -> {
            // The dialog closes before the premium screen starts, so it is not left open behind
            // it.
            dismiss();
            activity.startActivity(PremiumPlanActivity.createIntent(activity, "no_reward_ad"));
        });
    }
}
