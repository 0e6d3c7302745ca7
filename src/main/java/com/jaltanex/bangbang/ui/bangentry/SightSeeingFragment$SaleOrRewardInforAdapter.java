/*
 * Backs the sale-or-reward list: it holds the loaded items, starts a LoadItemsTask for each page
 * request, and binds each item to a recycled row whose look and click target depend on whether the
 * item is a reward or a sale. Paging state is the single pageNumber counter, which refresh resets
 * and loadNextPage advances, each time passing the adapter's group to the task. Row views are
 * cached in a ViewHolder stored as the row's tag.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.FlowLayout;
import com.jaltanex.qd.widget.RoundAngleImageView;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;

import java.util.ArrayList;
import java.util.List;

//刷新帮列表的adapter
public class SightSeeingFragment$SaleOrRewardInforAdapter extends BaseAdapter{
	/**
	 * Page last requested; refresh sets it to 1 and loadNextPage adds 1 before its request.
	 */
	protected int pageNumber = 1;
	//帮列表的集合items
	public List<SaleOrRewardInfoItem> items = new ArrayList<SaleOrRewardInfoItem>();
	protected XListView listView;
	protected String group;
	public Activity activity;
	static int defaultImageRes = R.drawable.adefault;
	/**
	 * Optional overlay hidden by hideProgress; when it is null that call does nothing.
	 */
	private ViewGroup progressLayer;
	
	/**
	 * Uses the all-groups title as the group.
	 */
	public SightSeeingFragment$SaleOrRewardInforAdapter(Activity activity, XListView listView, ViewGroup progressLayer) {
		this(activity, listView, "全部", progressLayer);
	}
	public SightSeeingFragment$SaleOrRewardInforAdapter(Activity activity, XListView listView,
			String group, ViewGroup progressLayer) {
		super();
		this.activity = activity;
		this.listView = listView;
		this.group = group;
		this.progressLayer = progressLayer;
	}
	
	public SaleOrRewardInfoItem getItemAt(int position) {
		return items.get(position);
	}
	public List<SaleOrRewardInfoItem> getItems() {
		return items;
	}
	//加载更多
	public void loadNextPage() {
		// Incremented before the task starts, so from page 1 the request asks for page 2 even if
		// that load later fails.
		pageNumber++;
		new LoadItemsTask(this, group, pageNumber)
		.execute();
	}

	/**
	 * 刷新数据
	 */
	public void refresh() {
		pageNumber = 1;
		new LoadItemsTask(this, group, pageNumber)
		.execute();
	}
	public void hideProgress() {
		if (progressLayer != null) {
			progressLayer.setVisibility(View.GONE);
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * 加载 item
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SaleOrRewardInfoItem item = getItemAt(position);
		// A holder is made on every call, but a reused row swaps it for the one saved in its tag,
		// so the view lookups run once per inflated row.
		ViewHolder viewHolder = new ViewHolder(this);
		if (convertView == null) {
			LayoutInflater m = LayoutInflater.from(activity.getApplicationContext());
			convertView = m.inflate(R.layout.item_sale_or_reward, null);
			viewHolder.imageBlock = (FlowLayout) convertView.findViewById(R.id.flowlayout_image_block);
			viewHolder.avatar = (RoundAngleImageView) convertView.findViewById(R.id.round_angle_image_view_head);
			viewHolder.answerCount = (TextView) convertView.findViewById(R.id.tv_answer_count);
			viewHolder.browseCount = (TextView) convertView.findViewById(R.id.tv_browse_count);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tv_case_title);
			viewHolder.freeContent = (TextView) convertView.findViewById(R.id.tv_free_content);
			viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.updateTime = (TextView) convertView.findViewById(R.id.tv_update_time);
			viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_inuse_name);
			viewHolder.location = (TextView) convertView.findViewById(R.id.tv_user_location);
			viewHolder.goodCount = (TextView) convertView.findViewById(R.id.tv_feel_good);
			viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status);
			viewHolder.goodIcon = (ImageView) convertView.findViewById(R.id.iv_feel_good);
			viewHolder.titleBlock = (ViewGroup) convertView.findViewById(R.id.project_title_block);
			viewHolder.innerBlock = (ViewGroup) convertView.findViewById(R.id.project_inner_block);
			viewHolder.projectTitle = (TextView) convertView.findViewById(R.id.tv_proj_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// 初始化 item 项目信息
		if (item.pid == 0 || item.ptitle.equals("") ) {
			// No project: plain header background and hidden inner block; the text is reset
			// because a recycled row may still hold an earlier project title.
			viewHolder.titleBlock.setBackgroundResource(R.drawable.bg_top_shadow_sight);
			viewHolder.innerBlock.setVisibility(View.GONE);
			viewHolder.projectTitle.setText(null);
		} else {
			viewHolder.titleBlock.setBackgroundResource(R.drawable.bg_top_shadow_sight_gray);
			viewHolder.innerBlock.setVisibility(View.VISIBLE);
			viewHolder.projectTitle.setText(item.getPtitle());
		}
		// USER_SEX 0 gets the female placeholder and any other value the male one, set as
		// background so a loaded avatar draws over it.
		viewHolder.avatar.setBackgroundResource(item.USER_SEX == 0 ? R.drawable.icon_bang_female_default : R.drawable.icon_bang_male_default);
		// 下载用户头像
		if (item.isniming == 0) {
			// Posters with isniming 0 get their avatar loaded from the URL for their user id, and
			// injectAvatar receives this holder with that id.
			ImageCacheProvider.getImageCache(activity).display(viewHolder.avatar, AvatarUrls.urlFor( item.USER_ID));
			BaseFragment.injectAvatar(viewHolder, item.USER_ID);
		} else {
			// Anonymous posters: clear the image and click handler a recycled row may still carry,
			// leaving only the placeholder.
			viewHolder.avatar.setImageBitmap(null);
			viewHolder.avatar.setOnClickListener(null);
		}
		// 标题
		viewHolder.title.setText(item.BiaoTi);
		// 免费信息
		viewHolder.freeContent.setText(item.MianFeiXinXi);
		// 刷新时间
		viewHolder.updateTime.setText(TimeFormatter.formatJsonDate(item.shuaxintime));
		// 用户姓名
		viewHolder.userName.setText(item.uname);
		// 地址
		viewHolder.location.setText(item.FaBuDiZhi);
		// fenlei 10 is a reward row: like count hidden, answer and browse counts, reward icon
		// beside the price, and a click opens the reward screen.
		if (item.fenlei == 10) {
			viewHolder.goodCount.setVisibility(View.GONE);
			viewHolder.goodIcon.setVisibility(View.GONE);
			viewHolder.answerCount.setText("回答(" + item.ChengJiaoLiang + ")");
			viewHolder.browseCount.setText("浏览(" + item.LiuLanShu + ")");
			viewHolder.price.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ico_reward), null, null, null);
			convertView.setOnClickListener(new RewardInfoClickListener(this, item));
		} else if (item.fenlei == 20) {
			// fenlei 20 is a sale row: like count shown, trade and browse counts, sale icon, and a
			// click opens a sale screen.
			viewHolder.goodCount.setVisibility(View.VISIBLE);
			viewHolder.goodIcon.setVisibility(View.VISIBLE);
			viewHolder.goodCount.setText("赞(" + item.zan + ")");
			viewHolder.answerCount.setText("交易(" + item.ChengJiaoLiang + ")");
			viewHolder.browseCount.setText("浏览(" + item.LiuLanShu + ")");
			viewHolder.price.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ico_sale), null, null, null);
			convertView.setOnClickListener(new SaleInfoClickListener(this, item));
		}
		// 价格
		viewHolder.price.setText(String.valueOf(item.JinBiShu));
		// Six pixels between the price text and its leading icon.
		viewHolder.price.setCompoundDrawablePadding(6);
		viewHolder.price.invalidate();
		// 展示的多张图片
		viewHolder.imageBlock.removeAllViews();
		
		// Maps the badge code jiaobiao to a corner drawable; code 4 and every unlisted code give
		// 0, meaning no badge.
		final int rid;
		switch (item.jiaobiao) {
		case 1:
			rid = R.drawable.subscript_12;
			break;
		case 2:
			rid = R.drawable.subscript_11;
			break;
		case 3:
			rid = R.drawable.subscript_6;
			break;
		case 4:
			rid = 0;
			break;
		case 5:
			rid = R.drawable.subscript_collect;
			break;
		default:
			rid = 0;
		}
		if (rid != 0) {
			viewHolder.statusIcon.setVisibility(View.VISIBLE);
			viewHolder.statusIcon.setBackgroundResource(rid);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
			// shift.
			viewHolder.statusIcon.setVisibility(View.INVISIBLE);
		}
		// The image block was emptied just above so a recycled row keeps no earlier images; images
		// are added only when mianfei is non-empty.
		if (item.mianfei.size() > 0) {
			ImageGalleryHelper.addSaleImages(activity, viewHolder.imageBlock,
					item.mianfei);
		}
		return convertView;
	}

}
