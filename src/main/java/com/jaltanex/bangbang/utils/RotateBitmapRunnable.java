/*
 * Background job that rotates a bitmap with util.autoRotateToLandBitmap, passing the image path,
 * and writes the result to the given file. Whether or not that succeeds, the finally block
 * recycles both the rotated and the source bitmap and clears both weak references, so neither may
 * be used after run returns.
 */
package com.jaltanex.bangbang.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 进行图片旋转存储的操作
 */
class RotateBitmapRunnable implements Runnable{
		final PickImagesUtil util;
		final WeakReference bitmapRef;
		private WeakReference<Bitmap> rotatedRef;
		final String path;
		final File file;
		
		RotateBitmapRunnable(PickImagesUtil util,WeakReference bitmap,String path,File file){
			this.util=util;
			this.bitmapRef=bitmap;
			this.path=path;
			this.file=file;
		}
        @Override
        public void run() {
            try{
            	rotatedRef=new WeakReference<Bitmap>(
            			util.autoRotateToLandBitmap((Bitmap)bitmapRef.get(), path));
                 PickImagesUtil.writeToFile(file, rotatedRef.get());
            }catch(Exception e){
            	e.printStackTrace();
            }catch(OutOfMemoryError e){
            	
            	e.printStackTrace();
            }finally{
            	// rotatedRef stays null if the rotation call threw before it was assigned.
            	if(rotatedRef!=null){
            		Bitmap rotated=rotatedRef.get();
            		if(rotated!=null) rotated.recycle();
            		rotatedRef.clear();
            	}
            	// The source may already be gone from the weak reference, so it is null-checked
            	// before recycling.
            	Bitmap source=(Bitmap)bitmapRef.get();
            	if(source!=null) source.recycle();
            	bitmapRef.clear();
                System.gc();
                System.runFinalization();
            }
        }
    
}
