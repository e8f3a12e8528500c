/*
 * Zero-argument callback that starts the view model's Enhance coroutine in its view model scope,
 * then opens feature 2 on the HomeActivity and returns Unit.
 */
package app.home.handlers;

import androidx.lifecycle.ViewModelKt;

import app.media.CoroutineBuilders;

import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnhanceFromHomeLambda extends Lambda implements Function0 {

    public final HomeActivity activity;

    public EnhanceFromHomeLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // The coroutine is started before navigation, and its scope is cancelled when the view
        // model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new HomeViewModel.Enhance(viewModel, null), 3, null);
        this.activity.openFeature(2);
        return Unit.INSTANCE;
    }
}
