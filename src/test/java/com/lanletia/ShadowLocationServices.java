// Stand-in for Google Play services' fused location provider (it needs the Play services app, which Robolectric lacks): the client answers from the device's LocationManager.
package com.lanletia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Use with @Config(shadows = ShadowLocationServices.class); only the calls the app makes are answered. */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    /**
     * Maps each callback to the listener registered for it, so removeLocationUpdates can
     * unregister the same listener. Being static, the map is shared by every client this shadow
     * creates.
     */
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    @SuppressLint("MissingPermission")
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        LocationManager lm = activity.getSystemService(LocationManager.class);
        // The client is a dynamic proxy that dispatches on the method name alone, so overloads
        // with the same name share one case and their arguments are read by position.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            // The task is already complete and holds the GPS provider's last known
                            // location, which may be null.
                            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            LocationRequest request = (LocationRequest) args[0];
                            LocationCallback callback = (LocationCallback) args[1];
                            // A null looper argument falls back to the calling thread's looper.
                            Looper looper = args[2] != null ? (Looper) args[2] : Looper.myLooper();
                            // Each GPS update is wrapped as a LocationResult holding that single
                            // location.
                            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                            // The request's interval becomes the minimum time between updates, and
                            // the minimum distance is 0.
                            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, looper);
                            listeners.put(callback, listener);
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            // Removing a callback that was never registered, or was already
                            // removed, finds no listener and does nothing.
                            LocationListener registered = listeners.remove(args[0]);
                            if (registered != null) lm.removeUpdates(registered);
                            return Tasks.forResult(null);
                        case "toString":
                            return "LocationManager-backed fused location client";
                        default:
                            // Any client method not handled above throws, naming the method.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
