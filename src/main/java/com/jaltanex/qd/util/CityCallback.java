/*
 * Callback through which a listener receives the current city name.
 */
package com.jaltanex.qd.util;

public interface CityCallback {

	public abstract void onCityChanged(String city);

}
