// Stand-in for Google Maps (play-services-maps needs Google Play services, which Robolectric lacks): what a marker is made from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    /**
     * Null is kept here, whereas the Maps SDK throws IllegalArgumentException.
     */
    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
