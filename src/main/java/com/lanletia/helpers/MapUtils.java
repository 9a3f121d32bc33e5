package com.lanletia.helpers;

import android.content.Context;
import android.location.LocationManager;

public class MapUtils {

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isLocationProviderAvailable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only checks that a provider is switched on, not that a location permission is granted or
        // a fix exists.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
