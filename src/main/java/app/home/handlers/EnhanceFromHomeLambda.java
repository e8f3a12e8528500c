package app.home.handlers;

import androidx.lifecycle.ViewModelKt;

import app.media.CoroutineBuilders;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Starts enhance work in the view model's coroutine scope and opens feature 2 without waiting for
 * it.
 */
public final class EnhanceFromHomeLambda extends af.i_2 implements ze.a_2 {

    public final HomeActivity activity;

    public EnhanceFromHomeLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object a() {
        HomeViewModel viewModel = this.activity.getViewModel();
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new HomeViewModel.Enhance(viewModel, null), 3, null);
        this.activity.openFeature(2);
        return oe.l_2.a;
    }
}
