/*
 * Click listener shared by three screens and chosen by mode: 0 closes the download-limit sheet, 1
 * runs the enhance screen's save flow, and any other value toggles the settings switch. The save
 * flow may first hand over to showSaveAd and stop there. Otherwise it preloads the next save ad,
 * reports the click and a state-dependent detail, and then checks PremiumCheckTask. A true result
 * saves to the gallery; a false one shows a tier-selection dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.media.CoroutineBuilders;
import app.media.NullChecks;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import analytics.AnalyticsHolder;
import androidx.core.os.BundleKt;
import billing.PremiumCheckTask;
import bindings.SettingBinding;
import kotlin.collections.CollectionsKt;
import enhance.EnhanceImageViewModel;
import format.PairFormatter;
import kotlin.Pair;
import com.google.firebase.FirebaseApp;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class SaveOrToggleClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched exactly; every other value takes the settings branch.
     */
    public final int mode;
    public final Object target;

    public SaveOrToggleClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Attached by DownloadLimitDialog to btnClose. Unlike the other two sheet buttons,
                // it invokes no callback and only reports and dismisses.
                DownloadLimitDialog downloadLimitDialog = (DownloadLimitDialog) this.target;
                NullChecks.checkNotNullParameter(downloadLimitDialog, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp coreApp = FirebaseApp.getInstance();
                            coreApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_CLOSE", bundle, false, true, null);
                downloadLimitDialog.dismiss();
                return;
            }
            case 1: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                NullChecks.checkNotNullParameter(enhanceImageActivity, "this$0");
                // When an ad may be shown and one is ready, showSaveAd takes over and the rest of
                // this flow (preload, reports, save) is skipped. When none is ready,
                // onSaveAdUnavailable runs and the flow continues.
                if (enhanceImageActivity.canShowSaveAd()) {
                    AdsService adsService = AdsService.instance;
                    if (adsService.isInterstitialReady()) {
                        enhanceImageActivity.showSaveAd();
                        return;
                    }
                    enhanceImageActivity.onSaveAdUnavailable();
                }
                // Reached whenever no ad was shown, so the next ON_SAVE ad is requested before the
                // save goes ahead.
                AdsService.instance.preloadAd(AdsService.AdsPosition.ON_SAVE, null);
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp coreApp = FirebaseApp.getInstance();
                            coreApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "EDITOR_ENHANCE_CLICK_SAVE", bundle, false, true, null);
                // Only the Idle and Face states add a detail report. Any other state goes straight
                // to the premium check.
                EnhanceImageViewModel.EditorState value = enhanceImageActivity.getViewModel().getState();
                if (value instanceof EnhanceImageViewModel.EditorState.Idle) {
                    // Keeps only selectable faces, and each becomes a Pair of its id and the view
                    // model's current face index, the same index for every face. Example:
                    // selectable ids 3 and 7 with index 1 give the pairs (3, 1) and (7, 1).
                    Iterable<EnhanceImageViewModel.Face> iterable = enhanceImageActivity.getViewModel().getFacesState().getValue().getFaces();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (((EnhanceImageViewModel.Face) obj).getSelectable()) {
                            arrayList.add(obj);
                        }
                    }
                    // Sized from the filtered list, falling back to 10 only if its size can't be
                    // read.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Integer value2 = ((EnhanceImageViewModel.Face) it2.next()).getId();
                        arrayList2.add(new Pair(value2, enhanceImageActivity.getViewModel().getFaceIndex()));
                    }
                    Bundle bundle2 = new Bundle();
                    // The pairs are joined with commas inside square brackets, with PairFormatter
                    // giving each pair's text. A limit of -1 means no truncation, so "..." never
                    // appears and every pair is included.
                    bundle2.putAll(BundleKt.bundleOf(new Pair<>("face_models", CollectionsKt.joinToString(CollectionsKt.toList(arrayList2), ",", "[", "]", -1, "...", PairFormatter.INSTANCE))));
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp coreApp = FirebaseApp.getInstance();
                                coreApp.checkNotDeleted();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics2);
                    firebaseAnalytics2.a.c(null, "EDITOR_ENHANCE_SAVE_IMAGE", bundle2, false, true, null);
                } else if (value instanceof EnhanceImageViewModel.EditorState.Face) {
                    // In the Face state the report carries the id of the face being edited and the
                    // current model index, not the full list.
                    int i = ((EnhanceImageViewModel.EditorState.Face) value).getId();
                    int i2 = enhanceImageActivity.getViewModel().getFaceIndex();
                    Bundle bundle3 = new Bundle();
                    bundle3.putAll(BundleKt.bundleOf(new Pair<>("face_id", Integer.valueOf(i)), new Pair<>("model", Integer.valueOf(i2))));
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp coreApp = FirebaseApp.getInstance();
                                coreApp.checkNotDeleted();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics3);
                    firebaseAnalytics3.a.c(null, "EDITOR_ENHANCE_SAVE_FACE", bundle3, false, true, null);
                }
                // Waits synchronously for PremiumCheckTask on the clicking thread. The ad handling
                // and reports above have already run whatever the result. A false result shows
                // TierSelectDialog under the tag DownloadImageSelectionFragment instead of saving.
                if (((Boolean) CoroutineBuilders.runBlocking(null, new PremiumCheckTask(null), 1, null)).booleanValue()) {
                    enhanceImageActivity.getViewModel().saveImageToGallery();
                    return;
                } else {
                    TierSelectDialog.Companion.newInstance$default(TierSelectDialog.Companion, null, 1).show(enhanceImageActivity.getSupportFragmentManager(), "DownloadImageSelectionFragment");
                    return;
                }
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                NullChecks.checkNotNullParameter(settingActivity, "this$0");
                SettingBinding settingBinding = settingActivity.binding;
                // Sets the switch to the opposite of its current checked state. If the binding is
                // not set yet, the helper below is called with the property name.
                if (settingBinding != null) {
                    SwitchMaterial switchMaterial = settingBinding.settingSwitch;
                    switchMaterial.setChecked(!switchMaterial.isChecked());
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
