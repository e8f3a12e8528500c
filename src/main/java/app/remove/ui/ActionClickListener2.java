/*
 * Runs one of five click actions chosen by an integer kind fixed at construction, each on a target
 * of a different screen or view type: selecting edit tool 1 with eraser mode off, cancelling the
 * save-finish dialog, undoing the last edit, opening add-photo from home, or starting a
 * subscription purchase. Undo prefers the drawing pad's own stroke stack when the pad has masks
 * and otherwise launches UndoCoroutine on the editor view model. The purchase branch builds flow
 * params from the selected plan's product, or from its SKU when there is no product, and launches
 * the billing flow. A non-zero response code is passed to the crash logger sinks and to analytics.
 * Several branches share one lazily created analytics instance guarded by AnalyticsHolder.lock.
 */
package app.remove.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SaveFinishDialogFragment;

import app.media.CoroutineBuilders;
import app.media.CoroutineResults;
import app.media.Intrinsics;

import app.model.BillingPlan;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;

import androidx.appcompat.widget.o_2;

import billing.FlowParams;
import billing.ProductInfo;
import billing.PurchaseResult;

import collections.CollectionUtils;

import coroutines.Dispatchers;

import kotlin.Pair;
import kotlin.Unit;

import databinding.DrawingBinding;
import databinding.EditPhotoBinding;

import editor.EditPhotoViewModel;
import editor.UndoCoroutine;

import logging.CrashLogger;

import plans.PlanAdapter;

import com.google.firebase.FirebaseApp;

import scope.AppScope;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.error.LegacyPurchaseFailedException;
import ixvelio.app.remove.error.PurchaseFailedException;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 have their own cases, and every other value,
     * including negatives, falls to the purchase branch.
     */
    public final int kind;
    /**
     * The runtime type must match what the chosen branch casts it to. For example, kind 2 needs an
     * EditPhotoActivity. A mismatch fails with ClassCastException on the click, not at
     * construction.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fallback shared by the undo branch's image id and the purchase branch's offer token.
        // Only one branch runs per click, so each click uses it at most once.
        String resolved = "";
        switch (this.kind) {
            case 0:
                EditToolsView editToolsView = (EditToolsView) this.target;
                Intrinsics.checkNotNullParameter(editToolsView, "this$0");
                // Tool 1 is set before updateActivatedState so the refresh sees the new selection.
                // The eraser listener then gets false, the counterpart of
                // NavigationClickListener's kind 0, which selects tool 2 and sends true.
                editToolsView.activeTool = 1;
                editToolsView.updateActivatedState();
                Function1<Boolean, Unit> function1 = editToolsView.eraserModeListener;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                SaveFinishDialogFragment saveFinishDialogFragment = (SaveFinishDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(saveFinishDialogFragment, "this$0");
                // The dialog is dismissed first and the optional onCancelled callback runs after.
                // With no callback set, the click only closes the dialog.
                saveFinishDialogFragment.dismiss();
                Function0<Unit> function0 = saveFinishDialogFragment.onCancelled;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
                // A null activity binding aborts through the uninitialized-property exception. The
                // throw null after it only ends the branch for Java's flow analysis.
                if (editPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (editPhotoBinding.ixveLioPad.getHasMasks()) {
                    EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                    if (editPhotoBinding2 != null) {
                        DrawingBinding drawingBinding = editPhotoBinding2.ixveLioPad.binding;
                        if (drawingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
                        // An empty undo stack makes the click a no-op even though the pad reported
                        // masks, and the view-model history is not consulted in that case.
                        if (!snapDrawingView.undoStack.isEmpty()) {
                            snapDrawingView.redoStack.add(snapDrawingView.undoStack.pop());
                            // The view redraws so the popped stroke disappears, then the optional
                            // onBrushChange callback is notified.
                            snapDrawingView.invalidate();
                            Function0<Unit> function02 = snapDrawingView.onBrushChange;
                            if (function02 != null) {
                                function02.invoke();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (editPhotoActivity.getViewModel().hasEditHistory()) {
                    EditPhotoViewModel viewModel = editPhotoActivity.getViewModel();
                    String sessionId = viewModel.sessionId;
                    String imageId = viewModel.imageId;
                    Bundle bundle = new Bundle();
                    // Null session or image ids are sent as empty strings, so both keys are
                    // present in every undo bundle.
                    if (sessionId == null) {
                        sessionId = "";
                    }
                    bundle.putString("session_id", sessionId);
                    if (imageId != null) {
                        resolved = imageId;
                    }
                    bundle.putString("image_id", resolved);
                    // Double-checked creation of the shared analytics instance. The outer test
                    // skips the lock once the instance exists. The inner test, under
                    // AnalyticsHolder.lock, stops two racing first clicks from both assigning it.
                    // The same block recurs in the other branches and listeners.
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.checkNotDeleted();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    // The EDITOR_CLICK_UNDO name and bundle go to the analytics instance before
                    // the undo itself. The event is therefore passed even if editHistory turns out
                    // empty on the next check.
                    firebaseAnalytics.a.c(null, "EDITOR_CLICK_UNDO", bundle, false, true, null);
                    // hasEditHistory passed above, but editHistory is checked again right before
                    // the launch. The undo work then runs asynchronously as UndoCoroutine on the
                    // worker dispatcher, in the scope obtained for the view model.
                    if (!viewModel.editHistory.isEmpty()) {
                        CoroutineBuilders.launch(CoroutineResults.viewModelScope(viewModel), Dispatchers.worker, 0, new UndoCoroutine(viewModel, null), 2, null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The add-photo flow opens first, then HOMEPAGE_CLICK_ADD_PHOTO is passed to
                // analytics with an empty bundle.
                homeActivity.openAddPhoto();
                Bundle bundle2 = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.a.c(null, "HOMEPAGE_CLICK_ADD_PHOTO", bundle2, false, true, null);
                return;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                // A null adapter aborts with the uninitialized-property exception at the end of
                // this branch. An adapter with no selected plan just makes the click a no-op.
                PlanAdapter planAdapter = premiumPlanActivity.adapter;
                if (planAdapter != null) {
                    BillingPlan billingPlan = planAdapter.selectedPlan;
                    if (billingPlan != null) {
                        String productId = billingPlan.getProductId();
                        Bundle bundle3 = new Bundle();
                        // The subscribe event with the plan's product id is passed before a
                        // purchase path is chosen. It is therefore sent even for a plan that has
                        // neither a product nor a SKU.
                        bundle3.putAll(o_2.c(new Pair<>("product_id", productId)));
                        AnalyticsHolder.getAnalytics(AppScope.INSTANCE).a.c(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle3, false, true, null);
                        // The product-based flow takes precedence. When a product exists, the
                        // branch returns without ever looking at the legacy SKU below.
                        ProductInfo product = billingPlan.product;
                        if (product != null) {
                            ProductInfo.OfferDetails offer = billingPlan.getOffer();
                            // The plan's offer token, when present, replaces the shared fallback.
                            // With no offer or no token, the fallback is what reaches the params.
                            String offerToken = offer == null ? null : offer.offerToken;
                            if (offerToken != null) {
                                resolved = offerToken;
                            }
                            FlowParams.Builder flowBuilder = new FlowParams.Builder();
                            FlowParams.ProductParams.Builder paramsBuilder = new FlowParams.ProductParams.Builder();
                            paramsBuilder.product = product;
                            if (product.getOneTimeOffer() != null) {
                                Objects.requireNonNull(product.getOneTimeOffer());
                                paramsBuilder.offerToken = product.getOneTimeOffer().offerToken;
                            }
                            // This runs after the one-time-offer step, so the token resolved from
                            // the plan's offer is the value the params end up holding.
                            paramsBuilder.offerToken = resolved;
                            // Each check throws NullPointerException with its message if the value
                            // is null. The token here is never null, because resolved starts
                            // non-null and only takes non-null values.
                            Objects.requireNonNull(paramsBuilder.product, "ProductDetails is required for constructing ProductDetailsParams.");
                            Objects.requireNonNull(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                            // A single product entry is wrapped in a list and copied into a new
                            // ArrayList for the flow builder, so one flow covers exactly this
                            // product.
                            List paramsList = CollectionUtils.listOf(new FlowParams.ProductParams(paramsBuilder));
                            flowBuilder.productParamsList = new ArrayList<>(paramsList);
                            FlowParams flowParams = flowBuilder.build();
                            String purchasingId = product.productId;
                            Intrinsics.checkNotNullExpressionValue(purchasingId, "product.productId");
                            Bundle bundle4 = new Bundle();
                            bundle4.putAll(o_2.c(new Pair<>("product_id", purchasingId)));
                            // PREMIUM_PLAN_PURCHASING is passed before launchBillingFlow, so it
                            // appears for every attempt, including ones that fail straight away.
                            AnalyticsHolder.getAnalytics(AppScope.INSTANCE).a.c(null, "PREMIUM_PLAN_PURCHASING", bundle4, false, true, null);
                            // launchBillingFlow takes the activity as host. Only a zero
                            // responseCode avoids the failure path, and in that case the click
                            // simply returns.
                            PurchaseResult result = premiumPlanActivity.getViewModel().getSubscriptionRepository().client.launchBillingFlow(premiumPlanActivity, flowParams);
                            int responseCode = result.responseCode;
                            if (responseCode != 0) {
                                // The message joins the product id and the result's debugMessage.
                                // For example, product pro_monthly with message x gives "Unable to
                                // purchase product pro_monthly, error: x".
                                PurchaseFailedException purchaseFailedException = new PurchaseFailedException("Unable to purchase product " + ((Object) product.productId) + ", error: " + result.debugMessage);
                                Objects.requireNonNull(CrashLogger.root);
                                // The exception is handed to each registered sink at level 6
                                // instead of being thrown, so onClick returns normally after a
                                // failed launch.
                                for (CrashLogger.LogSink logSink : CrashLogger.sinks) {
                                    logSink.log(6, purchaseFailedException);
                                }
                                String failedProductId = product.productId;
                                Intrinsics.checkNotNullExpressionValue(failedProductId, "product.productId");
                                Bundle bundle5 = new Bundle();
                                // The failure bundle carries the product id and the response code
                                // as text. For example, response code 7 is stored as "7".
                                bundle5.putAll(o_2.c(new Pair<>("product_id", failedProductId), new Pair<>("response_code", String.valueOf(responseCode))));
                                if (AnalyticsHolder.instance == null) {
                                    synchronized (AnalyticsHolder.lock) {
                                        if (AnalyticsHolder.instance == null) {
                                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                            firebaseApp.checkNotDeleted();
                                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                                        }
                                    }
                                }
                                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.instance;
                                Intrinsics.checkNotNull(firebaseAnalytics3);
                                firebaseAnalytics3.a.c(null, "PREMIUM_PLAN_PURCHASED_FAILED", bundle5, false, true, null);
                                return;
                            }
                            return;
                        }
                        // Legacy path, used only for plans without a product. A plan with neither
                        // leaves the click as just the subscribe event.
                        SkuDetails sku = billingPlan.sku;
                        if (sku != null) {
                            String skuId = sku.a();
                            Intrinsics.checkNotNullExpressionValue(skuId, "sku.sku");
                            Bundle bundle6 = new Bundle();
                            bundle6.putAll(o_2.c(new Pair<>("product_id", skuId)));
                            AnalyticsHolder.getAnalytics(AppScope.INSTANCE).a.c(null, "PREMIUM_PLAN_PURCHASING", bundle6, false, true, null);
                            // The legacy builder gets a one-element SKU list instead of product
                            // params. The failure handling below mirrors the product path but
                            // reports LegacyPurchaseFailedException.
                            FlowParams.Builder legacyBuilder = new FlowParams.Builder();
                            ArrayList<SkuDetails> arrayList = new ArrayList<>();
                            arrayList.add(sku);
                            legacyBuilder.skuDetailsList = arrayList;
                            FlowParams legacyParams = legacyBuilder.build();
                            PurchaseResult legacyResult = premiumPlanActivity.getViewModel().getSubscriptionRepository().client.launchBillingFlow(premiumPlanActivity, legacyParams);
                            int legacyCode = legacyResult.responseCode;
                            if (legacyCode != 0) {
                                LegacyPurchaseFailedException legacyPurchaseFailedException = new LegacyPurchaseFailedException("Unable to purchase product " + ((Object) sku.a()) + ", error: " + legacyResult.debugMessage);
                                Objects.requireNonNull(CrashLogger.root);
                                for (CrashLogger.LogSink logSink2 : CrashLogger.sinks) {
                                    logSink2.log(6, legacyPurchaseFailedException);
                                }
                                String failedSkuId = sku.a();
                                Intrinsics.checkNotNullExpressionValue(failedSkuId, "sku.sku");
                                Bundle bundle7 = new Bundle();
                                bundle7.putAll(o_2.c(new Pair<>("product_id", failedSkuId), new Pair<>("response_code", String.valueOf(legacyCode))));
                                if (AnalyticsHolder.instance == null) {
                                    synchronized (AnalyticsHolder.lock) {
                                        if (AnalyticsHolder.instance == null) {
                                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                            firebaseApp.checkNotDeleted();
                                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                                        }
                                    }
                                }
                                FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.instance;
                                Intrinsics.checkNotNull(firebaseAnalytics4);
                                firebaseAnalytics4.a.c(null, "PREMIUM_PLAN_PURCHASED_FAILED", bundle7, false, true, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
