package com.baidu.location;

/**
 * Stand-in for the obfuscated Baidu location options com.baidu.location.k (LocationClientOption),
 * kept under the names the code calls: a(boolean) open GPS, b(String) address type ("all" asks for
 * the address and city), a(String) coordinate type, a(int) scan span in ms, c(boolean) disable
 * cache, b(int) POI count, a(float) POI distance, b(boolean) POI extra info. The client stand-in
 * uses the address type and the scan span; the rest is only held.
 */
public class k {
	boolean openGps;
	String addrType = "";
	String coorType;
	int scanSpan;
	boolean disableCache;
	int poiNumber;
	float poiDistance;
	boolean poiExtraInfo;

	public void a(boolean openGps) {
		this.openGps = openGps;
	}

	public void b(String addrType) {
		this.addrType = addrType;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void a(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void c(boolean disableCache) {
		this.disableCache = disableCache;
	}

	public void b(int poiNumber) {
		this.poiNumber = poiNumber;
	}

	public void a(float poiDistance) {
		this.poiDistance = poiDistance;
	}

	public void b(boolean poiExtraInfo) {
		this.poiExtraInfo = poiExtraInfo;
	}
}
