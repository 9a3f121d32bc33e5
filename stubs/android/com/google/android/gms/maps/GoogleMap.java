// Stand-in for Google Maps' GoogleMap (play-services-maps needs Google Play services, which Robolectric lacks): keeps markers and camera and draws them on a plain view.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * No tiles: a blank sheet in Web Mercator projection around the camera target, markers as red
 * dots, the device's last known position as a blue dot when my-location is on, and the camera
 * target and zoom written at the bottom.
 */
public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean myLocationEnabled;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    View getView() {
        return view;
    }

    /**
     * Neither this nor the other methods here check the thread, whereas the Maps SDK throws
     * IllegalStateException off the main thread.
     */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** As on a device: needs a location permission, else SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * The zoom is kept as given here, whereas the Maps SDK clamps it to the map's minimum and
     * maximum zoom levels.
     */
    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    private final class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(232, 236, 224));
        }

        /** Web Mercator world pixels of a position at the current zoom: {x, y}. */
        private double[] project(LatLng p) {
            double world = 256 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density;
            double sin = Math.sin(Math.toRadians(p.latitude));
            return new double[]{(p.longitude + 180) / 360 * world,
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
        }

        private void dot(Canvas canvas, LatLng p, int color) {
            double[] c = project(target), q = project(p);
            paint.setColor(color);
            canvas.drawCircle((float) (getWidth() / 2.0 + q[0] - c[0]), (float) (getHeight() / 2.0 + q[1] - c[1]),
                    6 * getResources().getDisplayMetrics().density, paint);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Marker marker : markers) {
                dot(canvas, marker.getPosition(), Color.RED);
            }
            if (myLocationEnabled) {
                LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                for (String provider : lm.getProviders(true)) {
                    Location last = lm.getLastKnownLocation(provider);
                    if (last != null) {
                        dot(canvas, new LatLng(last.getLatitude(), last.getLongitude()), Color.BLUE);
                        break;
                    }
                }
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(String.format(java.util.Locale.US, "%.4f, %.4f  zoom %.0f", target.latitude, target.longitude, zoom),
                    8, getHeight() - 8, paint);
        }
    }
}
