/*
 * When run, sets the holder's image view frame from the four stored integers frame[0] to frame[3].
 */
package com.jaltanex.qd.widget;

class FrameUpdateRunnable implements Runnable {
	final ZoomImageHolder frameHolder;
	final Integer[] frame;
	FrameUpdateRunnable(ZoomImageHolder frameHolder,Integer[] frame){
		this.frameHolder=frameHolder;
		this.frame=frame;
	}
	@Override
	public void run() {
		// frame must hold at least four non-null values; a null element throws
		// NullPointerException on unboxing.
		frameHolder.imageView.setFrame(frame[0], frame[1],frame[2], frame[3]);
	}

}
