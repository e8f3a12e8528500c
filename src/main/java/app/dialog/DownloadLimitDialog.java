/*
 * Bottom sheet that shows how many saves have been used against the configured free limit, and
 * offers subscribe and watch-ads buttons. onCreate reports the launch and onCreateView inflates
 * the layout and builds the binding. onViewCreated fills in the title and wires the three buttons,
 * and onDestroyView drops the binding and both callbacks. The host supplies onSubscribeClick and
 * onWatchAdsClick, which the button listeners read at click time after dismissing the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsHolder;
import app.media.NullChecks;
import app.media.ViewFinder;
import bindings.DownloadLimitBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import config.AppConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import scope.AppScope;
import ixvelio.app.remove.R;

public final class DownloadLimitDialog extends BottomSheetDialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated relies on that and fails
     * through checkNotNull otherwise.
     */
    public DownloadLimitBinding binding;
    /**
     * Set by whoever shows the sheet and invoked by ActionClickListener2 mode 0 after dismiss. If
     * it is left null, the subscribe button only reports and closes.
     */
    public Function0<Unit> onSubscribeClick;
    /**
     * Counterpart for the watch-ads button, invoked by ZoomOrFaqClickListener mode 0 after
     * dismiss.
     */
    public Function0<Unit> onWatchAdsClick;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launch report goes through AnalyticsHolder.forScope, not the inline double-checked
        // block the listeners use. It sends a fresh empty bundle and runs on each fragment
        // creation, including re-creation after a configuration change.
        AnalyticsHolder.forScope(AppScope.INSTANCE).a.c(null, "POPUP_LIMIT_DOWNLOAD_LAUNCH", new Bundle(), false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false uses the container only for layout params and does not attach the view,
        // because the fragment machinery attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_download_limit, viewGroup, false);
        // i always holds the id currently being looked up, so if any lookup returns null the
        // exception below names the first view that is missing.
        int i = R.id.btnClose;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, i);
        if (imageButton != null) {
            i = R.id.btnSubscribe;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                i = R.id.btnWatchAds;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                if (constraintLayout2 != null) {
                    i = R.id.imageView;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.imageViewAds;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, i);
                        if (imageView2 != null) {
                            i = R.id.saveUsedLayout;
                            View findChildViewById = ViewFinder.findChildViewById(inflate, i);
                            if (findChildViewById != null) {
                                i = R.id.tvSaveUsedSubtitle;
                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.tvSaveUsedTitle;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = R.id.tvUpgradeButtonSubtitle;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = R.id.tvUpgradeButtonTitle;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                            if (textView4 != null) {
                                                i = R.id.tvUpgradeToSaveMessage;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                if (textView5 != null) {
                                                    i = R.id.tvWatchAdsSubtitle;
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                    if (textView6 != null) {
                                                        i = R.id.tvWatchAdsTitle;
                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                        if (textView7 != null) {
                                                            // The layout root must be a LinearLayout. Any other
                                                            // root type throws ClassCastException here.
                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                            this.binding = new DownloadLimitBinding(linearLayout, imageButton, constraintLayout, constraintLayout2, imageView, imageView2, findChildViewById, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                            NullChecks.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                            return linearLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns i into the readable
        // id name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view so the fragment stops holding the host's lambdas and the
        // dead views. The binding is only valid again after the next onCreateView.
        this.onSubscribeClick = null;
        this.onWatchAdsClick = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        DownloadLimitBinding downloadLimitBinding = this.binding;
        NullChecks.checkNotNull(downloadLimitBinding);
        TextView titleView = downloadLimitBinding.tvSaveUsedTitle;
        AppConfigManager appConfigManager = AppConfigManager.INSTANCE;
        // The user's saves so far; a missing limit is shown as 0
        Integer usedCount = Integer.valueOf(requireContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0));
        Integer maxFreeDownloadCount2 = appConfigManager.getConfig().getMaxFreeDownloadCount();
        Integer limitCount = Integer.valueOf(maxFreeDownloadCount2 == null ? 0 : maxFreeDownloadCount2.intValue());
        // Example: a stored SAVED_IMAGE_COUNT of 3 and a configured maximum of 5 give the title
        // string 3 and 5 as its two format arguments. With nothing stored and no configured
        // maximum, it gets 0 and 0.
        titleView.setText(getString(R.string.popup_upgrade_to_save_used_count_title, usedCount, limitCount));
        DownloadLimitBinding downloadLimitBinding2 = this.binding;
        NullChecks.checkNotNull(downloadLimitBinding2);
        // The three buttons use the three listener classes, all in mode 0, and each casts its
        // target back to this dialog. Close reports and dismisses; subscribe and watch-ads also
        // dismiss first and then call their callback.
        downloadLimitBinding2.btnClose.setOnClickListener(new SaveOrToggleClickListener(this, 0));
        DownloadLimitBinding downloadLimitBinding3 = this.binding;
        NullChecks.checkNotNull(downloadLimitBinding3);
        downloadLimitBinding3.btnSubscribe.setOnClickListener(new ActionClickListener2(this, 0));
        DownloadLimitBinding downloadLimitBinding4 = this.binding;
        NullChecks.checkNotNull(downloadLimitBinding4);
        downloadLimitBinding4.btnWatchAds.setOnClickListener(new ZoomOrFaqClickListener(this, 0));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Overridden only to apply R.style.ActionSheetStyle to the sheet. The content still comes
        // from onCreateView.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
        return bottomSheetDialog;
    }
}
