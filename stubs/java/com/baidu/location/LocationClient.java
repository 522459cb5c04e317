/*
 * Stand-in for the Baidu location SDK's LocationClient, a device service that is not rebuilt here.
 * start() reports Android's last known GPS location, with the first address that Android's
 * Geocoder gives for it, to each registered listener.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	// The device's geocoder, public so that a run can set its answers through Robolectric's shadow.
	public final Geocoder geocoder;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		this.context = context;
		geocoder = new Geocoder(context);
	}

	/**
	 * Options are ignored here, unlike Baidu's client, which uses them.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Reports the last known GPS fix once and at once, unlike Baidu's client, which locates in the
	 * background.
	 */
	public void start() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last == null) {
			return;
		}
		String address = "";
		try {
			List<Address> found = geocoder.getFromLocation(last.getLatitude(), last.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				address = found.get(0).getAddressLine(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		BDLocation location = new BDLocation(last.getLongitude(), last.getLatitude(), address);
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}

	public void stop() {
	}
}
