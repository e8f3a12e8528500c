/*
 * Produces one of five values by kind. Kind 0 and any kind above 3 wrap the source's get result,
 * kinds 1 and 2 wrap get on the source cast to ProviderBase, and kind 3 names the reward format.
 */
package app.media;

public final class SwitchFactory implements Factory {
    public final int kind;
    public final Provider source;

    public SwitchFactory(Provider provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    @Override
    public final Object get() { switch(kind){
        case 0:
            return new ListWrapper(((ConfigModel) source.get()));
        case 1:
            return new SetWrapper(((ProviderBase) source).get());
        case 2:
            return new ImmutableSet(((ProviderBase) source).get());
        case 3:
            // A format code of 3 gives rewarded_interstitial; every other code gives rewarded.
            return ((AdConfigHolder) source)
                    .getConfig()
                    .format.code == 3
                ? "rewarded_interstitial"
                : "rewarded";
        default:
            return new ModelWrapper(((model.ModelSource) source.get()));

    } }
}
