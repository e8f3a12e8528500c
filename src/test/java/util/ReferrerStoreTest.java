/*
 * Exercises ReferrerStore against preference files written the way the app writes them. One test
 * checks that a user counts as old once the home-tutorial flag is set in the snap_edit file. The
 * other reads REFERRER back both directly and through the PreferenceStore that Koin provides. Koin
 * starts before each test and stops after it, so each test gets a new container.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.media.SharedPreferencesExt;
import app.prefs.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.PreferenceStore;
import repository.RepositoryTestModule;

@RunWith(RobolectricTestRunner.class)
public class ReferrerStoreTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        RepositoryTestModule.startKoin(application);
    }

    @After
    public void stop() {
        RepositoryTestModule.stopKoin();
    }

    @Test
    public void aUserWhoSawTheHomeTutorialOrRegisteredIsAnOldUser() {
        // The new application has neither flag set, so the user starts out as new.
        assertFalse(ReferrerStore.isOldUser());

        SharedPreferencesExt.putBoolean(application, "snap_edit", Context.MODE_PRIVATE, "HAD_SHOW_HOME_TUTORIAL", true);

        assertTrue(ReferrerStore.isOldUser());
        assertTrue(SharedPreferencesExt.getBoolean(application, "snap_edit", Context.MODE_PRIVATE,
                "HAD_SHOW_HOME_TUTORIAL", false));
    }

    @Test
    public void readsTheReferrerThatTheAppStoredInSnapEdit() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.INSTANCE;
        // An unwritten key reads as null, not as an empty string.
        assertNull(ReferrerStore.getString(ReferrerStore.preferences(), "REFERRER"));

        // The value is written through the app's helper and read through both ReferrerStore and
        // Koin, so the asserts hold only if all three see one store.
        prefs.putString(prefs.getContext(), "REFERRER", "utm_source=store");

        assertEquals("utm_source=store", ReferrerStore.getString(ReferrerStore.preferences(), "REFERRER"));
        assertEquals("utm_source=store", KoinJavaComponent.<PreferenceStore>get(PreferenceStore.class).getString("REFERRER"));
    }
}
