/*
 * Edits a post title. onCreateView inflates the layout and fills the @ViewInject fields.
 * onActivityCreated then attaches a text watcher, which is given the counter view, and a click
 * listener for the voice button.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FInfoTitleFragment extends BaseFragment {
    /**Title		 */
    @ViewInject(id = R.id.et_title_input)	    EditText titleInput;
    @ViewInject(id = R.id.tv_counter)			TextView  counterView;

    @ViewInject(id = R.id.bt_voice_recognizer)  Button voiceButton;
    
    public  boolean			submitted = false;
    
    public String getTitle() {
    	
    	// Trimmed, so a title made only of spaces reads as an empty string.
    	return titleInput.getText().toString().trim();
    }
    
    
    public void setTitle(String title){
    	titleInput.setText(title);
    	
    }
    
   public void setTitleHint(String hint){
	   
	   titleInput.setHint(hint);
	   
   }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);

        // These fields are filled by initInjectedView in onCreateView, which the lifecycle runs
        // before this method.
        titleInput.addTextChangedListener( new FInfoTitleTextWatcher(this, this.counterView));
        
        voiceButton.setOnClickListener( new FInfoTitleVoiceClickListener( this ));
      
   
  
   }
    
    
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
 
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        

        View rootView = inflater.inflate(R.layout.fragment_bang_info_title, container, false);
        // Binds each @ViewInject field to the view with its id inside rootView.
        FinalActivity.initInjectedView(this, rootView);

        return rootView;
    }
}
