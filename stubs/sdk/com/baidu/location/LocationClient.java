// Stand-in for the map/location SDK's client: the fixes come from Android's LocationManager (the
// last known location of the provider, then its updates), with the address from Geocoder if any.
// Coordinates stay as Android reports them.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final LocationManager manager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        String provider = option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // When permission or the provider is missing, no listener hears anything, unlike the SDK,
        // which still calls onReceiveLocation with an error type.
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                report(last);
                if (option.onceLocation) {
                    return;
                }
            }
            // A scanSpan of 0 asks here for updates as often as the provider gives them, whereas
            // the SDK treats a span under 1000 ms as a single fix.
            manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, androidListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission yet, or no such provider: no fix until restart()
            e.printStackTrace();
        }
    }

    public void stop() {
        manager.removeUpdates(androidListener);
    }

    public void restart() {
        stop();
        start();
    }

    // the SDK's foreground notification; there is none here
    public void disableLocInForeground(boolean removeNotification) {
    }

    private void report(final Location location) {
        if (option.onceLocation) {
            stop();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                if (option.needPoiList && Geocoder.isPresent()) {
                    try {
                        List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && found.size() > 0 && found.get(0).getMaxAddressLineIndex() >= 0) {
                            address = found.get(0).getAddressLine(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final BDLocation fix = new BDLocation(location, address);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDAbstractLocationListener l : new ArrayList<BDAbstractLocationListener>(listeners)) {
                            l.onReceiveLocation(fix);
                        }
                    }
                });
            }
        }).start();
    }
}
