// Stand-in for Google Maps (play-services-maps needs Google Play services, which Robolectric lacks): the map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
