/*
 * Forwards a click on one SaveFinishDialogFragment banner option to the fragment's
 * onOptionSelected callback, passing the option fixed at construction.
 */
package app.dialog;

import android.view.View;

import app.media.NullChecks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToolActionListener implements View.OnClickListener {
    public final SaveFinishDialogFragment fragment;
    public final SaveFinishDialogFragment.BannerOption tool;

    public ToolActionListener(SaveFinishDialogFragment saveFinishDialogFragment, SaveFinishDialogFragment.BannerOption bannerOption) {
        this.fragment = saveFinishDialogFragment;
        this.tool = bannerOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveFinishDialogFragment saveFinishDialogFragment = this.fragment;
        SaveFinishDialogFragment.BannerOption bannerOption = this.tool;
        NullChecks.checkParameter(saveFinishDialogFragment, "this$0");
        NullChecks.checkParameter(bannerOption, "$tool");
        Function1<? super SaveFinishDialogFragment.BannerOption, Unit> callback = saveFinishDialogFragment.onOptionSelected;
        if (callback != null) {
            callback.invoke(bannerOption);
        }
    }
}
