/*
 * Persists drafts in two places. Each draft's row goes to a FinalDb database, and its free and
 * paid file maps go to two PreferenceStores keyed by the row's savedTime. Saving stamps the id and
 * savedTime, then writes the row and both maps. Querying reads the row and reattaches the maps.
 * Deleting removes the row and both map entries.
 */
package com.jaltanex.bangbang.utils;

import android.content.Context;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalDb;

public class DraftDao {

	
	protected Context context;
	
	private FinalDb finaldb;
	
	private PreferenceStore<Map<String, File>> freefiles_Store;
	private PreferenceStore<Map<String, File>>  payfiles_Store;
	
	private static final boolean DEBUG_MODE = true;

	public DraftDao(Context context) {

		this.context = context;
		// The database and both stores are named from ConstantsPool.accountName as it stands when
		// this constructor runs.
		finaldb = FinalDb.create(context, ConstantsPool.accountName
				+ "_cached_Draft_db.db", DEBUG_MODE);
	
		payfiles_Store = new PreferenceStore<Map<String, File>> (context,  ConstantsPool.accountName + "payfiles");
		freefiles_Store = new PreferenceStore<Map<String, File>> (context,  ConstantsPool.accountName + "freefiles");

	}

	public void delete(Draft draft) {
		this.finaldb.deleteById(Draft.class, draft._id);
		// file maps are stored under savedTime, see save()/modify()
		this.freefiles_Store.remove(String.valueOf(draft.savedTime));
		this.payfiles_Store.remove(String.valueOf(draft.savedTime));
	}

	/**
	 * The key is the row id; both file stores are keyed by that row's savedTime.
	 */
	public void delete(String key) {
		// The row is read before it is deleted because its savedTime locates the file maps; if no
		// row matches, the id string itself is used as the map key.
		Draft draft = this.finaldb.findById(key, Draft.class);
		this.finaldb.deleteById(Draft.class, key);
		String filesKey = draft != null ? String.valueOf(draft.savedTime) : key;
		this.freefiles_Store.remove(filesKey);
		this.payfiles_Store.remove(filesKey);
	}

	public void modify(Draft draft) {
		// savedTime is left unchanged, so these puts overwrite the entries that save() wrote.
		this.finaldb.update(draft);
		this.freefiles_Store.put(String.valueOf(draft.savedTime), draft.freefiles);
		this.payfiles_Store.put(String.valueOf(draft.savedTime), draft.payfiles);
	}

	public Draft query(String key) {
		Draft draft = this.finaldb.findById(key, Draft.class);
		Logger.info("freefilesMap", "query by _id: draft._id = " + draft.savedTime + "  .....  _id:" + key);

		// The file maps come from the stores and replace whatever the loaded row held.
		draft.setFreefiles(this.freefiles_Store.get(String.valueOf(draft.savedTime)));
		draft.setPayfiles(this.payfiles_Store.get(String.valueOf(draft.savedTime)));
		
		// These loops only log; a null map throws inside the try and is caught, so the draft is
		// still returned.
		try{
			for( Map.Entry<String, File> entry : draft.freefiles.entrySet() ) {
				Logger.info("freefilesMap", "query freefile: key:" + draft._id  + "    MapKey:  " + entry.getKey()  + "  value :" + entry.getValue());
			}
			for( Map.Entry<String, File> entry : draft.payfiles.entrySet() ) {
				Logger.info("payfilesMap", "query payfiles: key:" + draft._id  +  "    MapKey:  " + entry.getKey()  + "  value :" + entry.getValue());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return draft;
	}

	public List<Draft> queryAll() {
		// Rows come back ordered by _id, and no file maps are reattached here.
		List<Draft> cache_Draft_list = this.finaldb.findAll(
				Draft.class, "_id");
		
		for (final Draft draft : cache_Draft_list) {
			Logger.debug("draft query", " --- " + draft._id + " --- ");
		}
		
		return cache_Draft_list;
	}

	public void save(Draft draft) {
		// The id keeps only the low 32 bits of the millisecond clock, so it can be negative;
		// savedTime keeps the full value.
		draft._id = (int)(System.currentTimeMillis());
		draft.savedTime = System.currentTimeMillis();
		
		finaldb.save(draft);
			// Logging only; a null map is caught here, so the store writes below still run.
			try {
				if (draft.freefiles != null)
					Logger.info("imagefiles", "freefiles size:  " + draft.freefiles.size());
				if (draft.payfiles != null)
					Logger.info("imagefiles", "payfiles size:  " + draft.payfiles.size());
				
				for( Map.Entry<String, File> entry : draft.freefiles.entrySet() ) {
					Logger.info("freefilesMap", "saved freefile: key:" + draft.savedTime  + "    MapKey:  " + entry.getKey()  + "  value :" + entry.getValue());
				}
				for( Map.Entry<String, File> entry : draft.payfiles.entrySet() ) {
					Logger.info("payfilesMap", "saved payfiles: key:" + draft.savedTime  +  "    MapKey:  " + entry.getKey()  + "  value :" + entry.getValue());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			freefiles_Store.put(String.valueOf(draft.savedTime), draft.freefiles);
			payfiles_Store.put(String.valueOf(draft.savedTime), draft.payfiles);
	}

}
