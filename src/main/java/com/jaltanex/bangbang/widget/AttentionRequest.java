package com.jaltanex.bangbang.widget;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;

class AttentionRequest implements Runnable{
		final AttentionClickListener clickListener;
		AttentionRequest(AttentionClickListener listener){
			this.clickListener=listener;
			// Obtained once when the request is built and sent exactly once from run.
			message=clickListener.adapter.handler.obtainMessage();
		}
		
		Message message;
		@Override
		public void run() {
			try {
				message.obj=ApiClient.addGuanZhu(ConstantsPool.accountName, clickListener.attention.getUSER_ID());
				// obj carries addGuanZhu's result, which the handler casts to Boolean; on
				// exception obj stays null.
				message.what=2;
			} catch (Exception e) {
				message.what=-2;
				e.printStackTrace();
			}
			clickListener.adapter.handler.sendMessage(message);
		}
	}
