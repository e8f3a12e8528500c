// Stands in for the Google Mobile Ads SDK's singleton container of shared helpers (ads.internal zzt);
// instance and INSTANCE are the same container under the two names callers use.
package core;

import overlay.BooleanUtils;
import util.DeviceChecks;

public class AppContainer {
    public static final AppContainer instance = new AppContainer();
    public static final AppContainer INSTANCE = instance;

    public final DeviceChecks deviceChecks = new DeviceChecks();
    public final BooleanUtils booleanUtils = new BooleanUtils();
    public final ThreadSource threadSource = new ThreadSource();
}
