package com.baidu.location;

/**
 * Stand-in for the obfuscated Baidu location listener com.baidu.location.c (BDLocationListener),
 * kept under the names the code calls: a = a location fix arrived, b = a POI answer arrived.
 */
public interface c {

	void a(a_2 location);

	void b(a_2 poi);
}
