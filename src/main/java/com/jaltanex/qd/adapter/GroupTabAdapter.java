/*
 * Supplies note-group tab buttons from a list shared statically by all instances. The constructor
 * loads the cached list for groupsKey from a PreferenceStore named by groupnameKey. loadThread, a
 * GroupLoadTask, replaces that list from the server and recaches it. AdapterPreloader rebuilds
 * both keys for each account.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.astuetz.viewpager.extensions.TabsAdapter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.List;

public class GroupTabAdapter implements TabsAdapter
{

	private Activity activity;
	public static String groupsKey = ConstantsPool.accountName + "_groups";
	public static String groupnameKey = ConstantsPool.accountName + "_groupname";
	public static List<BusinessNoteGroupName> groups = null;
	Button button;
	PreferenceStore<List<BusinessNoteGroupName>> cache=null;

	public GroupTabAdapter(Activity a)
	{
		activity = a;
		cache=new PreferenceStore<List<BusinessNoteGroupName>>(activity, groupnameKey);
		groups=cache.get(groupsKey);
	}

	@Override
	public View getView(int position)
	{
	

		button = (Button) activity.getLayoutInflater().inflate(
				R.layout.tab_scrolling, null);
	
		// groups must be non-null here, so the cache or a load must have filled it. A position
		// past its end gets a button with no label.
		int count=groups.size();
		int paddingBottom = button.getPaddingBottom();
		int paddingTop = button.getPaddingTop();
		int paddingLeft = button.getPaddingLeft();
		int paddingRight = button.getPaddingRight();
		
		button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		if (position < count) {
			button.setText(groups.get(position).getTagName());
		}
				
		return button;

	}

	
	 public Thread loadThread = new Thread( new GroupLoadTask(this)); 
	 
	

	
	
}
