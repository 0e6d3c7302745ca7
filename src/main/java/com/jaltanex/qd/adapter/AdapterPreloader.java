/*
 * Points the group data at the current account and queues background loads. Both GroupTabAdapter
 * keys must be rebuilt from ConstantsPool.accountName before the new adapter is built, because its
 * constructor reads the cache with them. The note and group tasks share one single-thread
 * executor, so they run in order.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;

import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdapterPreloader
{
	/**
	 * The executor receives this as a plain Runnable and calls its run(), so the task runs on the
	 * executor's thread.
	 */
	public static Thread loaderThread = new Thread(new NoteRefreshTask());

	public static void preload(Activity activity)
	{
		
		GroupTabAdapter.groupsKey = ConstantsPool.accountName + "_groups";
		GroupTabAdapter.groupnameKey = ConstantsPool.accountName + "_groupname";

		Logger.info("Groupname", "分组配置变更为：" + GroupTabAdapter.groupsKey);

		ExecutorService exe = Executors.newSingleThreadExecutor();
		try
		{
			exe.execute(loaderThread);
			exe.execute(new GroupTabAdapter(activity).loadThread);
			// This runs on the calling thread right after queuing, so it saves whatever groups
			// holds at that moment.
			new PreferenceStore<List<BusinessNoteGroupName>>(activity,
						GroupTabAdapter.groupnameKey).put(GroupTabAdapter.groupsKey,
						GroupTabAdapter.groups);
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			exe.shutdown();
		}
	}

}
