package app.home.handlers;

/**
 * Sets the view model flag and then refreshes, so the refresh already sees the flag.
 */
public final class SetFlagLambda extends af.i_2 implements ze.a_2 {

    public final HomeViewModel viewModel;

    public SetFlagLambda(HomeViewModel homeViewModel) {
        super(0);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object a() {
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.flag = true;
        homeViewModel.refresh();
        return oe.l_2.a;
    }
}
