/*
 * Encodes a Bitmap as JPEG at quality 80 into an in-memory byte array, and returns null for a null
 * bitmap.
 */
package com.jaltanex.qd.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	public static byte[] compressToBytes(Bitmap bmp) {  
		  
	    if (null == bmp) {  
	        return null;  
	    }  
	  
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();  
	    bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);  
	    byte[] array = bos.toByteArray();  
	  
	    return array;  
	}
}
