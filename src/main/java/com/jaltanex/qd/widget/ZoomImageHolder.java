/*
 * Mutable holder for one DragImageView reference, with no logic of its own.
 */
package com.jaltanex.qd.widget;

/**
 * 持有正在缩放的图片，FrameUpdateRunnable 在UI线程更新它的边框。
 */
class ZoomImageHolder {
	DragImageView imageView;
}
