/*
 * Builder that collects a title, body text or custom view, and optional positive and negative
 * button texts with listeners, then builds a CapacityDialog from a shared layout in create(). The
 * setters return the builder for chaining and must run before create(), which reads the fields
 * once. Button clicks go through PositiveClickListener and NegativeClickListener, which read the
 * listener fields back from this builder when pressed.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.resources.R;

public class CapacityDialogBuilder {
	private Context context;
	private String content;
	private String title;
    private String negativeText;
    private String positiveText;
    /**
     * Package-visible so the click wrappers can reach the listeners when a button is pressed.
     */
    DialogInterface.OnClickListener negativeListener;  
    DialogInterface.OnClickListener positiveListener;
    /**
     * Used by create() only when content is null.
     */
    private View contentView;
    
	public CapacityDialogBuilder(Context context){
		this.context = context;
	}
	public CapacityDialog create(){
		CapacityDialog dialog = new CapacityDialog(context, R.style.CustomDialog);
		View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.delete_dialog, null);
		// The dialog is shown before its content view is set, so create() both builds and displays
		// it, and callers receive a dialog that is already visible.
		dialog.show();
		dialog.setContentView(view);
		((TextView)view.findViewById(R.id.tv_title)).setText(title);
		// A button with no text is hidden; a button with text but a null listener stays visible,
		// but no click handler is attached to it here.
		if(positiveText !=null){
			((Button)view.findViewById(R.id.bt_wark)).setText(positiveText);
			if(positiveListener !=null)
			((Button)view.findViewById(R.id.bt_wark)).setOnClickListener(new PositiveClickListener(this,dialog));
		}else{
			view.findViewById(R.id.bt_wark).setVisibility(View.GONE);
		}
		if(negativeText !=null){
			((Button)view.findViewById(R.id.bt_green_take_amount)).setText(negativeText);
			if(negativeListener !=null)
			((Button)view.findViewById(R.id.bt_green_take_amount)).setOnClickListener(new NegativeClickListener(this,dialog));
		}else{
			view.findViewById(R.id.bt_green_take_amount).setVisibility(View.GONE);
		}
		// Text content takes priority over contentView; with neither set, the content area keeps
		// what the inflated layout holds.
		if(content !=null){
			((TextView)view.findViewById(R.id.tv_content)).setText(content);
		}else if(contentView !=null){
			((LinearLayout)view.findViewById(R.id.tv_content)).removeAllViews();
			((LinearLayout)view.findViewById(R.id.tv_content)).addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return dialog;
	}
	
	
	public CapacityDialogBuilder setContent(String content){
		this.content = content;
		return this;
	}
	
	public CapacityDialogBuilder setPositiveButton(String text,DialogInterface.OnClickListener listener){
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}
	
	public CapacityDialogBuilder setTitle(String title){
		this.title = title;
		return this;
	}
	
	public CapacityDialogBuilder setNegativeButton(String text,DialogInterface.OnClickListener listener){
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}
    
    
    
    
}
