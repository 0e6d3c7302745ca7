/*
 * Shows the details of a sale item that has already been bought. newInstance stores the id under
 * "INFOID", and onCreate reads it back into infoId. onActivityCreated attaches the pay button
 * listener and calls loadDetail. loadDetail empties the image and charge blocks and runs
 * HasBoughtSellSaleInfoTask with this fragment. The cached fields and the objects given to
 * setInfo, setDataHolder and setCallback are package-private, so other classes in this package can
 * reach them.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.Action;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 已经购买信息的根Fragment
 *
 */

public class HasBoughtSellFragment extends BaseFragment {

	public static HasBoughtSellFragment newInstance(String infoId) {
    	
    	HasBoughtSellFragment fragment = new HasBoughtSellFragment();
    	
        Bundle args = new Bundle();
        args.putString("INFOID", infoId);
        // The id travels in the arguments bundle, so onCreate can read it back.
        fragment.setArguments( args);
        
        return fragment;
	}
	
/**
 *  Cached members
 */
	
	String  infoId;
	
	Action  info;
	
	int type;

	String infoTag;
	
	public int getType(){
		
		return type;
	}


	public void setInfo(Action info){
		
		this.info = info;
	}
 
	FInfoCompletedCallback dataHolder;
	public void setDataHolder( FInfoCompletedCallback dataHolder ){
		
		this.dataHolder = dataHolder;
	}
	
	FInfoSaleInfoCallback  callback;
	public void setCallback(FInfoSaleInfoCallback callback){
		this.callback = callback;
	}
	
	@ViewInject(id = R.id.tv_title)	        	TextView titleView;
	
	@ViewInject(id = R.id.tv_free_content)  	TextView contentView;
	
	@ViewInject(id = R.id.content_of_charge)	ViewGroup chargeBlock;
	
	@ViewInject(id = R.id.free_images_block)	ViewGroup imageBlock;
	
    @ViewInject(id = R.id.tv_wealth_value)		TextView wealthValue;

    @ViewInject(id = R.id.tv_browse_num)  		TextView browseNum;
    @ViewInject(id = R.id.tv_transaction_num)	TextView transactionNum;
    @ViewInject(id = R.id.tv_praise_num)  		TextView praiseNum;
    
    @ViewInject(id = R.id.tv_billing_information) TextView billingInfo;
    @ViewInject(id = R.id.tv_valid)  	        TextView validView;
    
    @ViewInject(id = R.id.tv_classification)	TextView classificationView;
    
    @ViewInject(id = R.id.tv_area) 	            TextView areaView;
    
    @ViewInject(id = R.id.bt_pay_check)	Button payCheckButton;

	/**
	 * Created along with the fragment, before its views exist; it is attached to payCheckButton in
	 * onActivityCreated.
	 */
	View.OnClickListener payClickListener = new  HasBoughtSellPraiseClickListener(this);

	public String getArea(){
		// The cast works only if the view's text is a String instance; getTitle uses toString
		// instead.
		return (String) areaView.getText();
	}
	
	public String getTitle(){
		
		return titleView.getText().toString().trim();
	}
	
	public void loadDetail(){
		
		// Both blocks are emptied before each load, so a repeated call starts from empty
		// containers.
		imageBlock.removeAllViews();
		chargeBlock.removeAllViews();
		
    		// The task receives no parameters; the only input it gets here is this fragment,
    		// passed to its constructor.
    		new HasBoughtSellSaleInfoTask(this).execute(new String[0]);
		
	}
    
    /**
     * Initialize Fragment
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);
        
        payCheckButton.setOnClickListener( payClickListener);
        
        loadDetail();
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
        if (getArguments() != null) {
    		// If the key is absent, infoId is null.
    		infoId = getArguments().getString("INFOID");
    		
        }
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_bang_hasbought_sell, container, false);
        // Fills the @ViewInject fields that onActivityCreated uses next.
        FinalActivity.initInjectedView(this, rootView);
        
        return rootView;
    }
    

    
}
