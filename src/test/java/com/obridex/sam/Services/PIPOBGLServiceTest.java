/*
 * Signs in as the employee, waits for the gate list to be stored, then starts PIPOBGLService and
 * drives its private location callback directly with hand-made readings. One case checks that only
 * a reading within a few metres of the first gate sends a PunchInOrOut, once per visit, and that a
 * 200 clears the offline preferences. The other cuts the network, checks that the punch is kept
 * with its time, restores the network, notifies the registered network callbacks and checks that
 * the kept punch is sent with that same time. Each case reads BackendStub's request log, which
 * backend() resets before sign-in.
 */
package com.obridex.sam.Services;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.obridex.sam.Activities.Services.TimeNow.TimeNowFlow;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.lang.reflect.Field;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The location service punches at a gate, not away from it, and keeps an offline punch until the network returns. */
@RunWith(RobolectricTestRunner.class)
public class PIPOBGLServiceTest {
    /** The stand-in's first gate ("HQ main gate"). */
    private static final double GATE_LAT = 25.2048, GATE_LON = 55.2708;

    private BackendStub stub;
    private Application app;
    /**
     * Preferences file where a punch that could not be sent is kept; in these cases the gate-id
     * key being absent means nothing is pending.
     */
    private SharedPreferences offline;

    @Before
    public void signedInWithTheGates() {
        // backend() runs before sign-in because it clears the static flags and resets the stub, so
        // every request counted later comes from this case alone.
        stub = SessionFlow.backend();
        app = RuntimeEnvironment.getApplication();
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        SharedPreferences prefs = app.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        idleUntil(() -> prefs.contains("LC")); // the sign-in keeps the gate list
        // Granted on the shadow application, so permission checks made for fine location succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        offline = app.getSharedPreferences(Prefs.INSTANCE.getPREF_TEMP_OFFLINE_PIPO(), Context.MODE_PRIVATE);
    }

    /** Starts the service and returns the callback it gives the fused location client. */
    private static LocationCallback startService() throws Exception {
        // The field is read only after startCommand, so the callback returned is the one the
        // started service holds; getDeclaredField throws NoSuchFieldException if the private field
        // is renamed.
        PIPOBGLService service = Robolectric.buildService(PIPOBGLService.class).create().startCommand(0, 1).get();
        Field callback = PIPOBGLService.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        return (LocationCallback) callback.get(service);
    }

    /**
     * Wraps a single location in a LocationResult, the form the fused client delivers; the
     * provider name plays no part.
     */
    private static LocationResult at(double lat, double lon) {
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        return LocationResult.create(Collections.singletonList(fix));
    }

    @Test
    public void aFixAtTheGateSendsOnePunchAndNearOrFarAwayNothing() throws Exception {
        LocationCallback callback = startService();

        // One degree of latitude is about 111 km, so 0.001 is about 111 m, 0.00007 about 7.8 m and
        // 0.00002 about 2.2 m; the expected results place the gate radius between roughly 2 and 8
        // m.
        callback.onLocationResult(at(GATE_LAT + 0.001, GATE_LON)); // about 110 m away
        TimeNowFlow.settle();
        assertNull(stub.lastRequest("PunchInOrOut"));

        callback.onLocationResult(at(GATE_LAT + 0.00007, GATE_LON)); // about 8 m away: neither sent nor kept
        TimeNowFlow.settle();
        assertNull(stub.lastRequest("PunchInOrOut"));
        assertNull(offline.getString(Prefs.INSTANCE.getGateLocationId(), null));

        callback.onLocationResult(at(GATE_LAT + 0.00002, GATE_LON)); // about 2 m away
        // Waits for both conditions because the offline entry is cleared only after the 200 comes
        // back; waiting for the request alone could still see the id stored.
        idleUntil(() -> stub.lastRequest("PunchInOrOut") != null && !offline.contains(Prefs.INSTANCE.getGateLocationId()));
        BackendStub.Request punch = stub.lastRequest("PunchInOrOut");
        assertNotNull(punch);
        // LocationId 1 is the gate whose coordinates are GATE_LAT and GATE_LON.
        assertEquals("1", punch.str("LocationId"));
        assertEquals(TimeNowFlow.EMPLOYEE, punch.str("email"));
        assertNotNull("the stand-in keeps the punch", stub.find("punches", "LocationId", "1"));
        assertNull("a 200 clears the offline store", offline.getString(Prefs.INSTANCE.getGateLocationId(), null));

        callback.onLocationResult(at(GATE_LAT + 0.00002, GATE_LON)); // still at the gate 9 s later
        TimeNowFlow.settle();
        // Counts every PunchInOrOut request in the log, so a second send during the same stay at
        // the gate makes this 2 and fails.
        assertEquals("one punch per visit", 1, stub.requests().stream().filter(r -> "PunchInOrOut".equals(r.name)).count());
    }

    @Test
    public void aPunchWhileOfflineIsKeptAndSentWhenTheNetworkReturns() throws Exception {
        LocationCallback callback = startService();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is saved here so it can be made active again later in this case.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // Offset in longitude this time: at 25.2 degrees one degree of longitude is about 111 km
        // times cos 25.2, roughly 100 km, so 0.00002 is about 2 m, still at the gate.
        callback.onLocationResult(at(GATE_LAT, GATE_LON + 0.00002));
        TimeNowFlow.settle();
        assertNull(stub.lastRequest("PunchInOrOut"));
        assertEquals("1", offline.getString(Prefs.INSTANCE.getGateLocationId(), null));
        String kept = offline.getString(Prefs.INSTANCE.getTimeStemp(), null);
        assertNotNull(kept);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // setActiveNetworkInfo alone notifies no callbacks, so onAvailable is called by hand on
        // each NetworkCallback registered with the shadow.
        for (ConnectivityManager.NetworkCallback network : shadowOf(connectivity).getNetworkCallbacks())
            network.onAvailable(connectivity.getActiveNetwork());
        idleUntil(() -> stub.lastRequest("PunchInOrOut") != null && !offline.contains(Prefs.INSTANCE.getGateLocationId()));
        BackendStub.Request punch = stub.lastRequest("PunchInOrOut");
        assertNotNull(punch);
        assertEquals("1", punch.str("LocationId"));
        // Equality with the kept value shows the resent punch carries the time stored while
        // offline, not the time of resending.
        assertEquals(kept, punch.str("TimeInOrOut"));
        assertNull(offline.getString(Prefs.INSTANCE.getGateLocationId(), null));
    }
}
