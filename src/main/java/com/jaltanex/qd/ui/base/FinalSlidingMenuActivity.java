/*
 * Empty subclass of SlidingMenu's SlidingActivity that BaseSlideActivity builds on.
 */
package com.jaltanex.qd.ui.base;

import com.slidingmenu.lib.app.SlidingActivity;

public class FinalSlidingMenuActivity extends SlidingActivity {
}
