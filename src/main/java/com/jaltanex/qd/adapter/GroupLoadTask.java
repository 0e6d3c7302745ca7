/*
 * Fetches the user's tags in the background, prepends an "all" entry and publishes the list to
 * GroupTabAdapter.groups and the owner's cache under groupsKey. A failed fetch is only logged and
 * leaves both as they were.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.net.ApiException;

class GroupLoadTask implements Runnable
{
	final GroupTabAdapter owner;

	GroupLoadTask(GroupTabAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// 对这个异步加载
		try
		{
			GroupTabAdapter.groups = withAllGroup(NoteRemarkApi.getUserTags());
			owner.cache.put(GroupTabAdapter.groupsKey, GroupTabAdapter.groups);
		} catch (ApiException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Mutates and returns the same list. Id 0 is what BusinessDetailLoadTask reads as "no group
	 * filter", so this entry must stay at index 0.
	 */
	private static <T extends java.util.List<BusinessNoteGroupName>> T withAllGroup(T list)
	{
		BusinessNoteGroupName g = new BusinessNoteGroupName();
		g.tagName = "全部";
		g.id = 0;
		list.add(0, g);
		return list;
	}

}
