/*
 * Stand-in for the Baidu location SDK's location result: longitude, latitude and address.
 */
package com.baidu.location;

public class BDLocation {

	private final double longitude;
	private final double latitude;
	private final String address;

	public BDLocation(double longitude, double latitude, String address) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	/**
	 * Returns a String here, while the Baidu SDK's getAddress returns an Address object.
	 */
	public String getAddress() {
		return address;
	}
}
