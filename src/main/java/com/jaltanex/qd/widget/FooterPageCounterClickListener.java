/*
 * On click, hides the helper's footer button and then runs the page-counter runner, so the button
 * is gone before the runner's work starts.
 */
package com.jaltanex.qd.widget;

import android.view.View;

class FooterPageCounterClickListener implements View.OnClickListener{
	final FooterViewPageCounterHelper helper;
	final FooterViewPageCounterHelper.PageCounterRunner runner;
	FooterPageCounterClickListener(FooterViewPageCounterHelper helper,FooterViewPageCounterHelper.PageCounterRunner runner){
		this.helper=helper;
		this.runner=runner;
	}
	@Override
	public void onClick(View v) {		
		helper.hideButton();
		runner.run();
	}
}
