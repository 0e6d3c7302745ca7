/*
 * Collects the paid content text and its images. It follows the same flow as FInfoFreeFragment,
 * but with its own layout and request code 3020. Views are injected in onCreateView.
 * onActivityCreated then attaches the text watcher and button listeners and builds the
 * ImagePickerHelper over the injected image block. getImages, setImages and submitImages all go
 * through that helper, so they need onActivityCreated to have run. They also fail after onDestroy,
 * which drops the helper.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.bangbang.uihelper.ImagePickerHelper;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FInfoUnfreeFragment extends BaseFragment {

	@ViewInject(id = R.id.et_content_of_charge)	    EditText chargeContentInput;
    
    @ViewInject(id = R.id.tv_counter_indi)		TextView  counterIndicator;

    @ViewInject(id = R.id.image_import_block)   ViewGroup imageBlock;   

    
    @ViewInject(id = R.id.bt_voice_recognizer_bang)    Button voiceButton;
        
    @ViewInject(id = R.id.bt_camera_resource)          Button cameraButton;
    @ViewInject(id = R.id.bt_picture_resource)         Button pictureButton;
    
    public  boolean			submitted = false;
    
    int imageCount = 0;

	int unusedCount;
    
    ImagePickerHelper  imageHelper;
    
    FInfoUnfreeScaleCallback callback;
    
    public String getContent() {
    	
    	return chargeContentInput.getText().toString().trim();
    }
    
    
    
    public void setCallback(FInfoUnfreeScaleCallback callback) {
    	this.callback = callback;
    	
    }
    
    public void setContent(String Content){
    	
    	chargeContentInput.setText(Content);

    }
    
    /**
     * Replaced by setImages and getImages; the current selection itself is held by the helper.
     */
    Map<String, File>	images = new HashMap<String, File>();        
    
    public void setImages( Map<String, File> images){
		
		this.images = images;
		imageHelper.restoreImages(images);
		}
    
    
    public Map< String, File> getImages(){
    	images = imageHelper.getChosenImages();
    	// Logs the whole map at error level each time the images are read.
    	Log.e("tag", "Finfounfreefragment"+images.toString());
    	
    	return images;
    }
    
    public void setContentHint(String hint){
 	   
 	   chargeContentInput.setHint(hint);
 	   
    }
    
    /**
     * The scale listener is installed first so scaling results come back through it. An empty map
     * reports success straight to the callback; with no callback set, an empty map does nothing.
     */
    public void submitImages( Map<String, File> images){
    	
    	imageHelper.setCallback( new FInfoUnfreeScaleListener(this));
    	if(!images.isEmpty()){
    		
    		imageHelper.scaleImages( images);
    	
    	}else if( callback != null){
			callback.onScaleHandled(true);
		}
    }

	public void clearImages(){
		imageBlock.removeAllViews();
		
	}
    /**
     * Matched in onActivityResult for a gallery pick; static and non-final, so all instances share
     * it.
     */
    static int  UNFREE_REQUEST_CODE = 3020;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);
        chargeContentInput.addTextChangedListener( new FInfoUnfreeTextWatcher(this, this.counterIndicator));

        // Wraps the injected image block; every image method in this class depends on this helper.
        imageHelper = new ImagePickerHelper(getActivity(), imageBlock, 15);
    	
    	cameraButton.setOnClickListener( new FInfoUnfreeAddPhotoClickListener(this));
      	
		pictureButton.setOnClickListener(new FInfoUnfreeChooseImageClickListener(this));
 
		voiceButton.setOnClickListener(new FInfoUnfreeTitleVoiceClickListener(this) );
		// A view keeps only one click listener, so this call replaces the one set on the line
		// above and the description listener is the one that runs.
		voiceButton.setOnClickListener(new FInfoUnfreeDescVoiceClickListener(this) );

		
   }
    
	
  	
	



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("FreePickTag", getClass().getName() +  "   invoked !");
		// Only a successful pick with this code is handled here; all other results, failed picks
		// included, reach the helper's handleActivityResult.
		if (resultCode == Activity.RESULT_OK &&  requestCode == UNFREE_REQUEST_CODE) {

			@SuppressWarnings("unchecked")
			ArrayList<String> pathes = (ArrayList<String>) data.getSerializableExtra("uri");
			
			Map<String, File>  images = new HashMap<String, File>();
			
			for(int i=0; i < pathes.size(); i++){
				
				Logger.info("path", "Image path for unfree:"+pathes.get(i));
		
				// Each key is the millisecond time followed by i*10. At time 2000, the first three
				// paths get the keys "20000", "200010" and "200020".
				images.put( String.valueOf(System.currentTimeMillis())+( i*10), new File( pathes.get(i)));
			}
			imageHelper.addImages(images);

	
			// Returning keeps this result away from the helper.
			return;
		
			}
		imageHelper.handleActivityResult(requestCode, resultCode, data);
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
    	

        View rootView = inflater.inflate(R.layout.fragment_bang_info_unfree, container, false);
        FinalActivity.initInjectedView(this, rootView);
        
        
        
        return rootView;
    }
    

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		clearImages();
		// Dropped after the views are cleared, so any image method called after this throws
		// NullPointerException.
		imageHelper = null;
	
	}
}
