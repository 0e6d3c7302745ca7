/*
 * Acts on the detail screen's overflow menu by position: 0 toggles favourite, 1 handles business
 * notes, 2 shares. With no BusinessNoteItem, it either opens the note editor directly or asks
 * first, depending on a saved per-account flag and the login state. With an item, it opens that
 * note's list.
 */
package com.jaltanex.qd.launch;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteSubGroupListActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.widget.ListPopupMenuHelper;

	final
	class NoteMenuItemClickListener implements ListPopupMenuHelper.OnItemClickListener{
		final DetailActivity da;
		final BusinessNoteItem bn;
		final BaseFragment f;
		
		NoteMenuItemClickListener(DetailActivity da,BusinessNoteItem bn,BaseFragment f){
			this.da=da;
			this.bn=bn;
			this.f=f;
		}
	
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {

			switch (position) {
			
			
			case 0:// 收藏
				// The detail screen's own click listener performs the favourite toggle. Afterwards
				// the first label is swapped, so the next popup offers the opposite action.
				da.getClickListener().onClick(arg1);
				
				//更换菜单项
				if(FavoriteMenu.menuItems.get(0).equals(FavoriteMenu.FAVORITE_LABEL))
					FavoriteMenu.setUnfavoriteMenu();
				else if(FavoriteMenu.menuItems.get(0).equals(FavoriteMenu.CANCEL_FAVORITE_LABEL))
					FavoriteMenu.setFavoriteMenu();
				break;
				
				
				
		
			//业务笔记
			case 1:
				if (bn == null) {
					
					
					// 调转到业务笔记编写页面
					String noTipForNoteSaving = (String) new PreferenceStore<String>(
							da).get(ConstantsPool.accountName
							+ "notip");
					
					// Any stored notip value skips the prompt. Only a missing value leads to a
					// dialog.
					if( noTipForNoteSaving==null){
					
					// Logged-in users choose between writing, writing and never being asked again,
					// or cancelling. Users who are not logged in are offered login instead.
					if (CommonActivityInterceptor.isLoggin()) {
						
						new AlertDialog.Builder(da)
								.setTitle(
										da.getString(R.string.tip_for_save_bn))
								.setPositiveButton("是", new WriteNoteDialogListener(f))
								.setNeutralButton(
										"是，不再提示",
										new NoTipWriteNoteListener(
												da))
								.setNegativeButton("否", new DismissDialogListener())
								.show();
					} else {
						new AlertDialog.Builder(da)
								.setMessage(
										R.string.tip_to_tell_user_to_login)
								.setPositiveButton("登录", new LoginRedirectListener(this))
								.setNegativeButton("取消", new CancelDialogListener(this))
								.show();
					}
					
					}else{
						
						
						// WriteNoteDialogListener.onClick reads only its fragment and never
						// touches the dialog argument, so it is called directly with null.
						new WriteNoteDialogListener(f).onClick(null, 0);
						
						
					}
					
					
					
				} else {//跳转到详细笔记记录页
					// An existing note opens its sub-group list, with the item passed as "note".
					da.startActivity(new Intent(da,
							BusinessNoteSubGroupListActivity.class)
							.putExtra(
									"note",
									bn));
				}

				break;

			case 2:// 分享
				ShareHelper.shareText(da, da.buildShareText());
				break;
				
				
				
			}

		}
		
		
	}
