/*
 * Applies pool-thread results on the handler's thread: page lists from PageFetchTask (1, -1) and
 * single follow results from AttentionRequest (2, -2). A page updates the footer's shared list and
 * page counter, then refreshes the rows and the load-more state; a successful follow reloads the
 * list from page 1 and tells the footer's listener.
 */
package com.jaltanex.bangbang.widget;

import android.os.Handler;
import android.os.Message;

import com.jaltanex.bangbang.entity.OneKeyAttention;

import java.util.ArrayList;

/**
 * Bound to the thread that builds the adapter. Codes: 1 page loaded, -1 page failed, 2 addGuanZhu
 * result, -2 request threw.
 */
class AdapterHandler extends Handler {
			final MyXListViewFooter.MyAdapter adapter;
			AdapterHandler(MyXListViewFooter.MyAdapter adapter){
				this.adapter=adapter;
			}
			
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 1:
					ArrayList<OneKeyAttention> attentions = (ArrayList<OneKeyAttention>) msg.obj;
					// The first page after reload() replaces the old rows rather than being
					// appended to them.
					if(adapter.resetting){
						adapter.resetting=false;
						adapter.footer.attentions.clear();
					}
					// page now names the next page to request; page 1 arriving after reload makes
					// it 2.
					adapter.footer.page++;
					adapter.footer.attentions.addAll(attentions);
					adapter.notifyDataSetChanged();
					adapter.updateLoadMore();
					break;
				case -1:
					adapter.onLoadFailed();
					break;
				case 2:
					if((Boolean) msg.obj){
						adapter.footer.activity.ToastShort("关注成功");
						adapter.footer.adapter.reload();
						adapter.notifyDataSetChanged();
						if(adapter.footer.listener!=null)
							adapter.footer.listener.onAttention();
					}
					else{
						adapter.footer.activity.ToastShort("关注失败");
					}
					break;
				case -2:
					adapter.footer.activity.ToastShort("关注失败");
					break;
				}
					
			}
			
		}
