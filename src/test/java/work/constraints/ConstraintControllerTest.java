/*
 * Drives WorkManager constraint controllers under Robolectric: a charging controller fed by
 * battery broadcasts, and four network controllers fed by a shadowed ConnectivityManager. Each
 * test builds WorkSpecs with chosen constraints and checks which controller claims them with
 * hasConstraint. It then hands them over with replace and reads the ids that a ConstraintsMonitor
 * passes to the callback. The callback records those ids in the met and notMet lists. Trackers are
 * reset after each test.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.WorkSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import state.ConstraintsCallback;
import state.ConstraintsMonitor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Background work given to this executor runs at once on the calling thread.
     */
    private final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    /**
     * JUnit makes a new instance for each test, so both lists start empty; within a test, ids pile
     * up across callbacks.
     */
    private final List<String> met = new ArrayList<>();
    private final List<String> notMet = new ArrayList<>();
    private final ConstraintsCallback callback = new ConstraintsCallback() {
        @Override
        public void onAllConstraintsMet(List<String> ids) {
            met.addAll(ids);
        }

        @Override
        public void onAllConstraintsNotMet(List<String> ids) {
            notMet.addAll(ids);
        }
    };

    @After
    public void forgetTrackers() {
        // WorkManager keeps one set of trackers per process; each test has a new application.
        Trackers.setInstance(null);
    }

    /**
     * Builds a spec whose only constraints are the given charging flag and network type.
     */
    private static WorkSpec spec(String id, boolean charging, NetworkType network) {
        return new WorkSpec(id, new Constraints.Builder().setRequiresCharging(charging).setRequiredNetworkType(network).build());
    }

    @Test
    public void chargingControllerFollowsTheBattery() {
        // The sticky discharging status is in place before the controller is built, so replace
        // below reports "charge" as not met.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ChargingController controller = new ChargingController(context, executor);
        // The monitor is not kept in a variable, yet its callbacks still reach the lists, as the
        // later asserts show.
        new ConstraintsMonitor(callback, controller);
        WorkSpec needsCharging = spec("charge", true, NetworkType.NOT_REQUIRED);
        assertTrue(controller.hasConstraint(needsCharging));
        assertFalse(controller.hasConstraint(spec("any", false, NetworkType.NOT_REQUIRED)));

        // Only specs that need charging are kept in matchingWorkSpecIds: "charge" stays and "any"
        // drops out.
        controller.replace(Arrays.asList(needsCharging, spec("any", false, NetworkType.NOT_REQUIRED)));
        assertEquals(Arrays.asList("charge"), controller.matchingWorkSpecIds);
        assertTrue(notMet.contains("charge"));
        assertTrue(met.isEmpty());

        // ACTION_CHARGING signals that charging began; after idle() delivers it, the same id is
        // reported as met.
        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("charge"), met);
    }

    @Test
    public void networkControllersMatchTheirNetworkType() {
        // A validated Wi-Fi: connected, not metered, not roaming.
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Sets the active network to Wi-Fi, subtype 0, available and connected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // VALIDATED is set on the capabilities tied to the active network just set above.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        NetworkConnectedController connected = new NetworkConnectedController(context, executor);
        NetworkUnmeteredController unmetered = new NetworkUnmeteredController(context, executor);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(context, executor);
        NetworkMeteredController metered = new NetworkMeteredController(context, executor);
        WorkSpec wantsUnmetered = spec("u", false, NetworkType.UNMETERED);
        // Which controller claims a spec depends on its network type: UNMETERED and
        // TEMPORARILY_UNMETERED both go to the unmetered controller, while the connected
        // controller does not claim an UNMETERED spec.
        assertTrue(unmetered.hasConstraint(wantsUnmetered));
        assertTrue(unmetered.hasConstraint(spec("t", false, NetworkType.TEMPORARILY_UNMETERED)));
        assertFalse(connected.hasConstraint(wantsUnmetered));
        assertTrue(notRoaming.hasConstraint(spec("r", false, NetworkType.NOT_ROAMING)));
        assertTrue(metered.hasConstraint(spec("m", false, NetworkType.METERED)));

        // Only the connected and unmetered controllers are watched here, so only "c" and "u" can
        // reach met.
        new ConstraintsMonitor(callback, connected, unmetered);
        connected.replace(Arrays.asList(spec("c", false, NetworkType.CONNECTED)));
        unmetered.replace(Arrays.asList(wantsUnmetered));
        shadowOf(Looper.getMainLooper()).idle();
        // containsAll is used because the order of the reports is not fixed.
        assertTrue(met.containsAll(Arrays.asList("c", "u")));
        // Both checks read the connected controller's current state: on this Wi-Fi, a metered
        // requirement counts as constrained and a not-roaming one does not.
        assertTrue(metered.isConstrained(connected.currentValue));
        assertFalse(notRoaming.isConstrained(connected.currentValue));
    }
}
