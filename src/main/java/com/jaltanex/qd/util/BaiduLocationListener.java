/*
 * Receives location callbacks on behalf of a LocationHelper owner. For each non-null result it
 * copies b() and c() into LocService's static longitude and latitude when the owner's context is
 * that service, and updates the shared static LocationHelper.lastCity for two result codes. When
 * autoRefresh is set it calls e() on the owner's locationClient. It then notifies the owner's
 * CityCallback, passes the result to storeCity and logs a text summary under the owner's tag.
 */
package com.jaltanex.qd.util;

import android.util.Log;

import com.baidu.location.a_2;
import com.baidu.location.c;
import com.jaltanex.qd.service.LocService;

class BaiduLocationListener implements c{

	final LocationHelper owner;
	BaiduLocationListener(LocationHelper locationHelper) {
		this.owner = locationHelper;
	}

	@Override
	public void a(a_2 location) {
		if (location != null) {
			// The static coordinates are written only when the helper was built with the
			// LocService itself as its context.
			if ( owner.context instanceof LocService) {
				LocService.longitude = location.b();
				LocService.latitude = location.c();
			}
			StringBuffer sb = new StringBuffer(256);
			sb.append("time : ");
			sb.append(location.a());
			sb.append("\nerror code : ");
			sb.append(location.f());
			sb.append("\nlatitude : ");
			sb.append(location.b());
			sb.append("\nlontitude : ");
			sb.append(location.c());
			sb.append("\nradius : ");
			sb.append(location.e());
			// lastCity changes only when f() returns 61 or 161; for any other code, the callback
			// below still receives the city left by an earlier result.
			if (location.f() == 61) {
				sb.append("\nspeed : ");
				sb.append(location.d());
				sb.append("\nsatellite : ");
				LocationHelper.lastCity = location.i(); 
				sb.append(location.g());
			} else if (location.f() == 161) {
				sb.append("\naddr : ");
				sb.append(location.h());
				LocationHelper.lastCity = location.i();
				sb.append("\n\n城市："+LocationHelper.lastCity);
			}
			if(owner.autoRefresh){
			    owner.locationClient.e();	    
			}
			if(owner.listener!=null){
				owner.listener.onCityChanged(LocationHelper.lastCity);
			}
			owner.storeCity(location);
			
			
			Log.w(owner.tag,sb.toString());
		}
	}

	@Override
	public void b(a_2 arg0) {

	}

}
