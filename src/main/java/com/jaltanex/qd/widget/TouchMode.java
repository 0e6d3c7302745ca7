/*
 * Enum of three touch states: NONE, DRAG and ZOOM.
 */
package com.jaltanex.qd.widget;

enum TouchMode {
		NONE, DRAG, ZOOM
	}
