/*
 * Zero-argument callback that sends the ResetHome action to the home view model and then calls
 * refresh. It fetches the view model from the activity separately for each of the two calls.
 */
package app.home.handlers;

import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetHomeStateLambda extends Lambda implements Function0 {

    public final HomeActivity activity;

    public ResetHomeStateLambda(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();
        HomeViewModel.Action action = HomeViewModel.Action.ResetHome.INSTANCE;
        viewModel.send(action);
        this.activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
