/*
 * Collects a free-text description and the images attached to it. onCreateView inflates the layout
 * and fills the @ViewInject fields. onActivityCreated then attaches the text watcher and button
 * listeners and creates the ImagePickerHelper that manages the image block. Gallery picks return
 * through onActivityResult and go to that helper. getImages, setImages and submitImages all use
 * the helper, so they must not be called before onActivityCreated has run.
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FInfoFreeFragment extends BaseFragment {
    @ViewInject(id = R.id.et_free_content)	    EditText contentInput;
    @ViewInject(id = R.id.tv_counter_indi)		TextView  counterIndicator;

    @ViewInject(id = R.id.bt_voice_recognizer_bang)    Button voiceButton;
    @ViewInject(id = R.id.bt_camera_resource)          Button cameraButton;
    @ViewInject(id = R.id.bt_picture_resource)         Button pictureButton;
    
    @ViewInject(id = R.id.image_import_block)
    ViewGroup imageBlock;   

    public  boolean			submitted = false;
    
    /**
     * Replaced by getImages and setImages, so it holds whichever map was last read from or handed
     * to the helper.
     */
    Map<String, File> selectedImages = new HashMap<String, File>();
    
    ImagePickerHelper  imageHelper;
    
    public String getContent() {
    	
    	// Trimmed, so input made only of spaces reads as an empty string.
    	return contentInput.getText().toString().trim();
    }
    
    FInfoFreeScaleCallback callback;
    
    
    public void setCallback(FInfoFreeScaleCallback callback) {
    	this.callback = callback;
    	
    }
    
    public void setContent(String Content){
    	contentInput.setText(Content);
    	
    }
    
    /**
     * The scale listener is installed before any work so the helper reports back through it. An
     * empty map skips scaling and reports success straight to the callback; with no callback set,
     * an empty map does nothing.
     */
    public void submitImages( Map<String, File> images){
    	imageHelper.setCallback( new FInfoFreeScaleListener(this));
    	if(!images.isEmpty()){
    		imageHelper.scaleImages( images);
    	}else if( callback != null){
			callback.onScaleHandled(true);
		}
    }
    
    public Map< String, File> getImages(){
    	// Each call refreshes the cached map from the helper's current selection.
    	selectedImages = imageHelper.getChosenImages();
    	
    	return selectedImages;
    }

   public void setContentHint(String hint){
	   
	   contentInput.setHint(hint);
	   
   }

	
	public void setImages( Map<String, File> images){
		
		selectedImages = images;
		imageHelper.restoreImages(images);
		}
	

	public void clearImages(){
		// Only the views inside the image block are removed; onDestroy relies on this.
		imageBlock.removeAllViews();
		
	}

	/**
	 * Request code matched in onActivityResult for a gallery pick; static and non-final, so every
	 * instance shares it.
	 */
	static int  PICK_REQUEST_CODE = 3010;
    static int  sequence = 0;
	

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	
        
        super.onActivityCreated(savedInstanceState);
        contentInput.addTextChangedListener( new FInfoFreeTextWatcher(this, this.counterIndicator));
        
        // Looks the block up again from the root view before it is handed to the helper below.
        imageBlock = ( ViewGroup) getView().findViewById(R.id.image_import_block);

		
        imageHelper = new ImagePickerHelper(getActivity(), imageBlock, 12);
    	
    	cameraButton.setOnClickListener( new FInfoFreeAddPhotoClickListener(this));
      	
		pictureButton.setOnClickListener(new FInfoFreeChooseImageClickListener(this));
		voiceButton.setOnClickListener(new FInfoFreeVoiceClickListener(this));

   }
    

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("FreePickTag", getClass().getName() +  "   invoked !");
		// Only a successful pick with this code is handled here; every other result, failed picks
		// included, goes to the helper's handleActivityResult.
		if (resultCode == Activity.RESULT_OK &&  requestCode == PICK_REQUEST_CODE) {

			@SuppressWarnings("unchecked")
			ArrayList<String> pathes = (ArrayList<String>) data.getSerializableExtra("uri");
			
			Map<String, File>  images = new HashMap<String, File>();

			for(int i=0; i < pathes.size(); i++){
				
				Logger.error("path", "Image path for free:"+pathes.get(i));
		
				// Each key joins the current millisecond time with i*10 as text. At time 1000,
				// paths 0, 1 and 2 get the keys "10000", "100010" and "100020".
				images.put( String.valueOf(System.currentTimeMillis())+( i*10), new File( pathes.get(i)));
			}

			imageHelper.addImages(images);
	
			// Returning keeps this result away from the helper's own result handling.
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


        View rootView = inflater.inflate(R.layout.fragment_bang_info_free, container, false);
        FinalActivity.initInjectedView(this, rootView);

        return rootView;
    }

    @Override
	public void onDestroy() {
		
		super.onDestroy();
		clearImages();
	
	}
    
   
}
