/*
 * Shows a price field, a sort-type button and a wealth tip, and can prefill the price from the
 * user's balance. Views are looked up by id in onActivityCreated rather than injected, so every
 * getter and setter that touches them needs that call to have run first. The mode comes from the
 * "mode" argument in onCreate or from setMode. Only mode 20 prefills the price, using the balance
 * copied into the shared static ConstantsPool.pendingCount. A chosen sort type comes back through
 * onActivityResult with request code 500.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.tencent.mm.sdk.platformtools.Log;

public class FInfoSellFragment extends BaseFragment {

	
	
public	String getPrice() {
    	
    	return priceInput.getText().toString().trim();
    }
    
    int mode;
    /**
     * Must be called before onActivityCreated to affect the price prefill, since mode is read only
     * there.
     */
    public void setMode( int mode ) {
    	this.mode = mode;
    }
    
    public void setPrice(String price){
    	priceInput.setText(price);
    }
    
	/**
	 * Price
	 */

	EditText priceInput;
    Button sortButton, coinTipButton;
    
    
	public String getSortType() {
		return sortButton.getText().toString();
	}

	public void setSortType(String sortType) {
		sortButton.setText(sortType);
	}

	/**
	 * Hides the sort button and shows the tip button with empty text.
	 */
	public void resetCoinTip() {

		sortButton.setVisibility(View.GONE);
		coinTipButton.setVisibility(View.VISIBLE);
		coinTipButton.setText(null);
	}

	public void showWealth() {
		// userDetail is read without a null check, so it must already be set when this is called.
		CrApplication CrApp = (CrApplication) getActivity().getApplication();
		String str_wealth = "您可用财富值：" + CrApp.userDetail.getUamount();
		
		SpannableString wealth_som = new SpannableString(  str_wealth);
		ForegroundColorSpan wealth_color_sp = 
	            new ForegroundColorSpan(Color.parseColor("#ffa304"));

		// Colours from index 7 to the end, which skips the seven-character prefix. With an amount
		// of 350 the string is 10 characters long, so only "350" is coloured #ffa304.
		wealth_som.setSpan( wealth_color_sp,
				7, str_wealth.length(), 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		coinTipButton.setText( wealth_som);
		coinTipButton.setVisibility(View.VISIBLE);
		sortButton.setVisibility(View.GONE);
	}
	
	/**
	 * Created along with the fragment, before any view exists; it is attached to sortButton in
	 * onActivityCreated.
	 */
	View.OnClickListener sortClickListener = new FInfoSellTypeClickListener(this);
	
	
    private ImageView rewardIcon;
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);
      
        
        //Initialize the price dialog
        priceInput = (EditText)getView().findViewById(R.id.et_price);
        
       rewardIcon = (ImageView)getView().findViewById(R.id.imageView1);
       CrApplication crApp = (CrApplication) getActivity().getApplication();

       if(crApp.userDetail!=null)
       {
    	   // With no userDetail, the static keeps whatever value it held before.
    	   ConstantsPool.pendingCount=	crApp.userDetail.Uamount;
       }

       // With tabType 50: a balance of 150 prefills 100; a balance of 30 prefills 30 and opens the
       // amount dialog; a balance of 250 leaves the field unchanged.
       if(mode==20)
       {  //赏金标准
    	  
    	  // 如果用户的赏金小于200   显示减去标准数
    	   if(ConstantsPool.pendingCount<200&&ConstantsPool.pendingCount>SightSeeingFragment.tabType&&mode==20)
    	   {
    		   priceInput.setText(String.valueOf((ConstantsPool.pendingCount-SightSeeingFragment.tabType)));//显示价格
    	   }//如果用户的赏金 小于标准   显示用户赏金

    	   else if(ConstantsPool.pendingCount<=SightSeeingFragment.tabType)
    	   {

    		   priceInput.setText(String.valueOf((ConstantsPool.pendingCount)));//显示价格
    		   com.jaltanex.bangbang.uihelper.AmountDialogHelper.showAmountDialog(getActivity(),
    				   "您的财富值只有"+ConstantsPool.pendingCount+"，请选择一种方式充值");
    	   }
    	   Log.e("imageView1","imageView1");
    	   rewardIcon.setBackgroundResource(R.drawable.ico_reward);
       }
        
        //Initialize the sort dialog
        sortButton = (Button)getView().findViewById(R.id.bt_sort_type);
        coinTipButton = (Button)getView().findViewById(R.id.bt_coinstip);
        // Stays hidden until showWealth or resetCoinTip shows it.
        coinTipButton.setVisibility(View.GONE);
        
        sortButton.setOnClickListener(sortClickListener);
        
        priceInput.setOnClickListener( new FInfoSellPriceDialogClickListener(this, priceInput));
    	
   
  
   }
    
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// The chosen types arrive comma-separated and are shown space-separated, so "a,b" becomes
		// "a b".
		if (resultCode == Activity.RESULT_OK &&  requestCode == 500) {
		String types = data.getStringExtra("types");
		String finalTypes = types.replace(",", " ");
		sortButton.setText( finalTypes);
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when "mode" is absent, which leaves the prefill off.
            mode = getArguments().getInt("mode");
        
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        

        View rootView = inflater.inflate(R.layout.fragment_bang_info_sell, container, false);
        return rootView;
    }
    
	
}
