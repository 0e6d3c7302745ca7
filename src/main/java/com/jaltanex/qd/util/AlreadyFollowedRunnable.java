/*
 * Shows a short dialog toast saying a repeat follow earns no wealth points, using the follow
 * task's context.
 */
package com.jaltanex.qd.util;

class AlreadyFollowedRunnable implements Runnable {

	@Override
	public void run() {
		//表示用户无需重复关注的请求提示
		 DialogToast.createDialogToast(task.context, "您已经关注，重复关注不加财富值", DialogToast.LENGTH_SHORT).show();
	}
	AlreadyFollowedRunnable(FollowWeiboUserTask task){
		this.task = task;
	}
	final FollowWeiboUserTask task;	
}
