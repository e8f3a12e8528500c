/*
 * Checks AppConfigManager.INSTANCE, which reads JSON strings from Firebase Remote Config and
 * parses them into data classes. Setup loads the XML defaults as the app does, and the first test
 * checks them parsed. The second overrides keys with remote values and shows that a key left out
 * of the JSON becomes null instead of keeping its default. The third shows that broken, empty or
 * wrong-shaped JSON gives the code's own default for some getters and null for others. Tear-down
 * nulls every remote key the tests set, since both the manager and the config are shared
 * singletons.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.FetchConfig;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.data.PremiumPlan;
import ixvelio.app.remove.data.VersionConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {
    private final AppConfigManager manager = AppConfigManager.INSTANCE;
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    @Before
    public void loadDefaults() {
        // As the application does at start.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    @After
    public void forgetRemoteValues() {
        for (String key : new String[] {"fetch_config", "interstitial_ads_config", "native_ads_config",
                "premium_plans", "app_settings"}) {
            remoteConfig.setRemoteValue(key, null);
        }
    }

    @Test
    public void givesTheXmlDefaultsParsedIntoTheirDataClasses() {
        // Equal to defaultConfig, so the XML's fetch_config parses to the same values the code
        // uses as its fallback.
        assertEquals(FetchConfig.defaultConfig, manager.getConfig());
        assertEquals(InterstitialAdsConfig.Companion.getDefaultConfig(), manager.getInterstitialAdsConfig());
        assertFalse(manager.getNativeAdsConfig().getImagePickerEnabled());
        assertFalse(manager.getAppSettings().getInterstitialAdsSelectRemoveObjectImageEnabled());
        assertEquals(Integer.valueOf(3), manager.getAppSettings().getHideAdsAfterSession());
        assertEquals(Integer.valueOf(1200), manager.getEnhancePresets().getStandardUploadImageSize());
        assertEquals(Integer.valueOf(3000), manager.getEnhancePresets().getPremiumMaxSupportedImageSize());
        assertEquals(Integer.valueOf(1000), manager.getEnhancePresets().getUpscaleMaxImageSize());
        // getUploadImageSize gives 1200, the same as standard_upload_image_size in the enhance
        // presets.
        assertEquals(1200, manager.getUploadImageSize());
        assertEquals(Integer.valueOf(1200), manager.getRestylePresets().getFreeDimension());
        assertFalse(manager.getImageSaveConfig().getSaveImageLocalEnable());
        assertEquals(Integer.valueOf(3000), manager.getImageSaveConfig().getProDimension());
        assertTrue(manager.getImageSaveConfig().getPro());

        List<PremiumPlan> plans = manager.premiumPlans();
        assertEquals(2, plans.size());
        // The yearly plan comes second, with null in the middle field and true as its best flag.
        assertEquals(new PremiumPlan("ixvelio_premium_yearly", null, true), plans.get(1));

        // The defaults' minimum versions are below the app's 3.1.0: no update prompt.
        VersionConfig version = manager.getVersionConfig();
        assertFalse(version.isForceUpdate());
        assertFalse(version.isNewUpdate());
        assertNull(version.getTitle());
        assertEquals("https://play.google.com/store/apps/details?id=ixvelio.app.remove", version.getUrl());
    }

    @Test
    public void aValueSetInTheRemoteConfigWins() {
        remoteConfig.setRemoteValue("fetch_config",
                "{\"jwt_duration_in_min\":30,\"min_force_update_app_version\":\"3.10.0\"}");
        remoteConfig.setRemoteValue("interstitial_ads_config", "{\"enable\":true,\"after_remove_times\":2}");
        remoteConfig.setRemoteValue("native_ads_config", "{\"enable\":true,\"image_picker\":true}");
        remoteConfig.setRemoteValue("app_settings", "{\"interstitial_ads_select_remove_object_image_enabled\":true}");

        assertEquals(Integer.valueOf(30), manager.getConfig().getJwtDurationInMinutes());
        // Keys the new value leaves out are null; the callers fall back on their own defaults.
        assertNull(manager.getConfig().getRequestTimeoutInSecond());
        assertTrue(manager.getVersionConfig().isForceUpdate());
        // after_remove_times 2 comes back through getAfterRemoveTimesCount. The saved-image popup
        // flag, absent from the JSON, is false.
        assertEquals(2, manager.getInterstitialAdsConfig().getAfterRemoveTimesCount());
        assertFalse(manager.getInterstitialAdsConfig().getSavedImagePopupEnabled());
        assertTrue(manager.getNativeAdsConfig().getImagePickerEnabled());
        // Only image_picker was set, so the home banner flag is false although enable is true.
        assertFalse(manager.getNativeAdsConfig().getHomeBannerEnabled());
        assertTrue(manager.getAppSettings().getInterstitialAdsSelectRemoveObjectImageEnabled());
        // This was 3 under the defaults. Absent from the new JSON, it is now null.
        assertNull(manager.getAppSettings().getHideAdsAfterSession());
    }

    @Test
    public void aBrokenOrEmptyValueGivesTheCodeDefaults() {
        remoteConfig.setRemoteValue("fetch_config", "{not json");
        // An empty string counts as broken too.
        remoteConfig.setRemoteValue("interstitial_ads_config", "");
        // Valid JSON of the wrong shape: an array where an object is expected.
        remoteConfig.setRemoteValue("native_ads_config", "[1]");
        remoteConfig.setRemoteValue("premium_plans", " ");

        // fetch_config and interstitial_ads_config fall back on their code defaults.
        // native_ads_config and premium_plans have no such fallback and give null.
        assertEquals(FetchConfig.defaultConfig, manager.getConfig());
        assertEquals(InterstitialAdsConfig.Companion.getDefaultConfig(), manager.getInterstitialAdsConfig());
        assertNull(manager.getNativeAdsConfig());
        assertNull(manager.premiumPlans());
    }
}
