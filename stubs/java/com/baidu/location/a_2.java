package com.baidu.location;

/**
 * Stand-in for the obfuscated Baidu location fix com.baidu.location.a_2 (BDLocation), kept under
 * the names the code calls: a() time, f() type (61 GPS, 161 network), b() latitude,
 * c() longitude, e() radius, d() speed, g() satellite count, h() address, i() city.
 */
public class a_2 {
	final String time;
	final int locType;
	final double latitude;
	final double longitude;
	final float radius;
	final String address;
	final String city;

	a_2(String time, int locType, double latitude, double longitude, float radius, String address, String city) {
		this.time = time;
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.address = address;
		this.city = city;
	}

	public String a() {
		return time;
	}

	public int f() {
		return locType;
	}

	public double b() {
		return latitude;
	}

	public double c() {
		return longitude;
	}

	public float e() {
		return radius;
	}

	public float d() {
		return 0f;
	}

	public int g() {
		return 0;
	}

	public String h() {
		return address;
	}

	public String i() {
		return city;
	}
}
