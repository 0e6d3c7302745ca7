/*
 * Holder for one feed row. createView inflates the sale-or-reward item layout and injects the
 * annotated view fields from it, and bindAll then fills those views from the DynamicItem in a
 * fixed order. bindUser picks which user to show from the item type. bindContent sets the texts,
 * counts, price icon, status badge and the click listener that opens the matching detail screen,
 * and bindProject toggles the project block. createView must run before any bind method, because
 * the bind methods read the injected fields and rootView.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.FlowLayout;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class DynamicItemHolder implements ContextProvider{
	final DynamicItemAdapter host;
	@ViewInject(id = R.id.tv_user_inuse_name)
	TextView nameText;
	@FieldAnnotation
	@ViewInject(id = R.id.round_angle_image_view_head)
	RoundAngleImageView headImage;

	@ViewInject(id = R.id.tv_user_location)
	TextView locationText;

	@ViewInject(id = R.id.tv_case_title)
	TextView titleText;

	@ViewInject(id = R.id.tv_update_time)
	TextView timeText;

	@ViewInject(id = R.id.tv_free_content)
	TextView contentText;

	@ViewInject(id = R.id.flowlayout_image_block)
	FlowLayout imageBlock;

	@ViewInject(id = R.id.tv_price)
	TextView priceText;

	@ViewInject(id = R.id.tv_browse_count)
	TextView browseCountText;

	@ViewInject(id = R.id.tv_answer_count)
	TextView answerCountText;

	@ViewInject(id = R.id.tv_feel_good)
	TextView goodText;

	@ViewInject(id = R.id.iv_feel_good)
	ImageView goodIcon;

	@ViewInject(id = R.id.iv_status)
	ImageView statusIcon;
	/**
	 * Fixed at construction; every bind method reads from it.
	 */
	private DynamicItem item;

	@ViewInject(id = R.id.project_title_block)
	ViewGroup titleBlock;

	@ViewInject(id = R.id.project_inner_block)
	ViewGroup innerBlock;

	@ViewInject(id = R.id.tv_proj_title)
	TextView projectTitleText;

	
	private ViewGroup rootView;

	/**
	 * Returns the adapter's activity context, not the application context used for inflation.
	 */
	@Override
	public Context getContext() {
		return host.activity.context;
	}
	public DynamicItemHolder(DynamicItemAdapter host, DynamicItem item){
		this.host = host;
		this.item = item;
	}
	
	public ViewGroup createView(){
		int resId = R.layout.item_home_page_sale_or_reward;
		// Inflated with a null parent, so the caller has to attach the returned view to a parent
		// itself.
		rootView = (ViewGroup) LayoutInflater.from(host.activity.getApplicationContext()).inflate(resId,null);
		FinalActivity.initInjectedView(this,rootView);
		// Registers the avatar with the poster's uid; bindUser calls this again with the uid it
		// chooses by type, which differs for type 23.
		CommonActivityInterceptor.setInjectAvatar(this, item.puid);
		return rootView;
	}
	public void bindProject(){
		// A zero pid or an empty project title hides the inner block and clears its text;
		// otherwise the block is shown under a gray-topped background. ptitle must be non-null at
		// this point.
		if(item.pid==0 || item.ptitle.equals("")){
			titleBlock.setBackgroundResource(R.drawable.input_area2_top_white_bg);
			innerBlock.setVisibility(View.GONE);
			projectTitleText.setText(null);
		}else{
			titleBlock.setBackgroundResource(R.drawable.input_area2_top_gray_bg);
			innerBlock.setVisibility(View.VISIBLE);
			projectTitleText.setText(item.getPtitle());
		}
	}
	public void bindSexIcon(){
		// puser_sex 0 selects the female default image and any other value selects the male one;
		// it is set as the background, behind the avatar that bindUser loads.
		headImage.setBackgroundResource(item.puser_sex==0?R.drawable.icon_bang_female_default:R.drawable.icon_bang_male_default);
	}
	
	public void bindUser(){
		// Type 23 shows the answerer and type 12 shows the poster; for other types no name is set
		// here and the poster's avatar is loaded, and bindContent sets the name afterwards.
		int uid = item.puid;
		if(item.type == 12){
			uid = item.puid;
			nameText.setText(item.puser_name);
		} else if(item.type == 23){
			uid = item.auid;
			nameText.setText(item.auser_name);
		}
		ImageCacheProvider.getImageCache(host.activity.context).display(headImage, AvatarUrls.urlFor(uid));
		CommonActivityInterceptor.setInjectAvatar(this, uid);
	}
	
	public void bindContent(){
		titleText.setText(item.BiaoTi);
		contentText.setText(item.MianFeiXinXi);
		timeText.setText(TimeFormatter.formatJsonDate(item.addtime));
		locationText.setText(item.FaBuDiZhi);
		
		// Types 10, 11, 12 and 23 each choose the counter labels, price icon and click listener;
		// for any other type these views keep their inflated state and rootView gets no listener.
		if (item.type == 11) {
			// 悬赏
			goodText.setVisibility(View.GONE);
			goodIcon.setVisibility(View.GONE);
			answerCountText.setText("回答" + "(" + item.ChengJiaoLiang + ")");// 交易数量
			browseCountText.setText("浏览" + "(" + item.LiuLanShu + ")");
			nameText.setText(item.puser_name);
			priceText.setCompoundDrawablesWithIntrinsicBounds(host.activity.context.getResources().getDrawable(R.drawable.ico_reward), null, null, null);
			rootView.setOnClickListener(new RewardClickListener(this,
					item));
		} else if (item.type == 10) {
			// 出售
			goodText.setVisibility(View.VISIBLE);
			goodIcon.setVisibility(View.VISIBLE);
			goodText.setText("赞" + "(" + item.zan + ")");
			nameText.setText(item.puser_name);
			answerCountText.setText("交易" + "(" + item.ChengJiaoLiang + ")");
			browseCountText.setText("浏览" + "(" + item.LiuLanShu + ")"); // 浏览量
			priceText.setCompoundDrawablesWithIntrinsicBounds(host.activity.context.getResources().getDrawable(R.drawable.ico_sale), null, null, null);
			rootView.setOnClickListener(new SellClickListener(this,
					item));
		} else if (item.type == 12) {

			goodText.setVisibility(View.VISIBLE);
			goodIcon.setVisibility(View.VISIBLE);
			goodText.setText("赞" + "(" + item.zan + ")");
			answerCountText.setText("交易" + "(" + item.ChengJiaoLiang + ")");
			browseCountText.setText("浏览" + "(" + item.LiuLanShu + ")");
			priceText.setCompoundDrawablesWithIntrinsicBounds(host.activity
					.context.getResources().getDrawable(R.drawable.ico_answer), null,
					null, null);
			// Types 12 and 23 differ here only in the name shown; AnswerRewardClickListener works
			// out the roles from the type itself.
			rootView.setOnClickListener(new AnswerRewardClickListener(this,
					item));
			nameText.setText(item.puser_name);

		} else if (item.type == 23) {

			goodText.setVisibility(View.VISIBLE);
			goodIcon.setVisibility(View.VISIBLE);
			goodText.setText("赞" + "(" + item.zan + ")");
			answerCountText.setText("交易" + "(" + item.ChengJiaoLiang + ")");
			browseCountText.setText("浏览" + "(" + item.LiuLanShu + ")");
			priceText.setCompoundDrawablesWithIntrinsicBounds(host.activity.context.getResources().getDrawable(R.drawable.ico_answer), null, null, null);
			rootView.setOnClickListener(new AnswerRewardClickListener(this,
					item));
			nameText.setText(item.auser_name);

		}

		// Runs for every type, including types that matched no branch above.
		priceText.setText(String.valueOf(item.JinBiShu));
		priceText.setCompoundDrawablePadding(6);
		priceText.invalidate();

		// The image block is emptied on each bind, and nothing is added back in this method.
		imageBlock.removeAllViews();

		// jiaobiao values 1 to 4 map to badge drawables; 0 and every other value leave statIconId
		// at 0, which hides the badge.
		int statIconId = 0;
		switch (item.jiaobiao) {
		case 1:
			statIconId = R.drawable.icon_home_page_recommend;
			break;
		case 2:
			statIconId = R.drawable.icon_home_page_satisfiction;
			break;
		case 3:
			 statIconId = R.drawable.icon_home_page_ask;
			break;

		case 4:

			 statIconId = R.drawable.icon_home_page_escape;
			break;
		case 0:
		default:// 不显示状态
			statIconId=0;
		}

		if(statIconId!=0){
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(statIconId);
		}else{
			// INVISIBLE rather than GONE keeps the badge's space in the row, and clearing the
			// background drops any earlier badge image.
			statusIcon.setVisibility(View.INVISIBLE);
			statusIcon.setBackgroundDrawable(null);
		}
	}
	/**
	 * bindUser runs before bindContent, so for types 10 and 11 the name that bindContent sets is
	 * the one that stays.
	 */
	public void bindAll() {
		bindProject();
		bindUser();
		bindSexIcon();		
		bindContent();
		
	}
	
	
}
