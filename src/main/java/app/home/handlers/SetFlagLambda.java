/*
 * Zero-argument callback that sets the view model's flag to true and then refreshes it. The flag
 * is written first, so any read of flag inside refresh already sees true.
 */
package app.home.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetFlagLambda extends Lambda implements Function0 {

    public final HomeViewModel viewModel;

    public SetFlagLambda(HomeViewModel homeViewModel) {
        super(0);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.flag = true;
        homeViewModel.refresh();
        return Unit.INSTANCE;
    }
}
