/*
 * The constructor queries MediaStore once for image file paths, sorted by DATE_ADDED descending.
 * It then makes itself the grid's click handler and adds a ConfirmSelectionBar to the grid's
 * parent. getView binds each path and sets its overlay from selectedUris. onItemClick toggles a
 * path in or out, fades the overlay and sends the new count to the bar, and subclasses handle the
 * limit through onMaxSelected.
 */
package com.jaltanex.bangbang.imagechooser;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.resources.R;

import java.util.ArrayList;

/**
 * The pictures on the device, newest first, in a grid. A tap selects or unselects a picture, up to
 * the maximum; the bar under the grid shows the count and returns the selected paths.
 */
public abstract class ImageChooserAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Activity activity;
	final GridView gridView;
	/**
	 * Filled only in the constructor, so pictures added later do not appear.
	 */
	ArrayList<String> paths = new ArrayList<String>();
	/**
	 * File paths of the selected pictures, in the order they were chosen.
	 */
	ArrayList<String> selectedUris = new ArrayList<String>();
	/**
	 * Defaults to 3. Lowering it below the current count keeps the selections already made,
	 * because the limit only blocks new additions.
	 */
	int maxCount = 3;
	final ConfirmSelectionBar selectionBar;

	public ImageChooserAdapter(Activity activity, GridView gridView) {
		this.activity = activity;
		this.gridView = gridView;
		Cursor cursor = activity.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves paths empty, so the grid shows no cells.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		gridView.setOnItemClickListener(this);
		selectionBar = new ConfirmSelectionBar(this, activity);
		((ViewGroup) gridView.getParent()).addView(selectionBar.createView());
		selectionBar.updateCount(0);
	}

	public Activity getActivity() {
		return activity;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Called when a picture is tapped while maxNum are selected already.
	 */
	public abstract void onMaxSelected(int maxNum);

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_chooser, parent, false);
			holder = new ViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_chooser_image);
			holder.overlay = convertView.findViewById(R.id.iv_chooser_overlay);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String path = paths.get(position);
		ImageCacheProvider.getImageCache(activity).display(holder.image, path);
		// The overlay is set on every bind because a recycled cell may still show another
		// picture's selection state.
		holder.overlay.setVisibility(selectedUris.contains(path) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = paths.get(position);
		// getView always sets this tag, so the holder gives the overlay of the tapped cell.
		View overlay = ((ViewHolder) view.getTag()).overlay;
		Animation animation;
		if (selectedUris.contains(path)) {
			selectedUris.remove(path);
			animation = new AlphaAnimation(1f, 0f);
			animation.setAnimationListener(new HideAfterAnimationListener(this, overlay));
		} else if (selectedUris.size() >= maxCount) {
			// Take maxCount 3 with three paths chosen: a new fourth path is refused here, nothing
			// animates and the count stays 3. Tapping a chosen path still unselects it, because
			// that branch is checked first.
			onMaxSelected(maxCount);
			return;
		} else {
			selectedUris.add(path);
			animation = new AlphaAnimation(0f, 1f);
			animation.setAnimationListener(new ShowAfterAnimationListener(this, overlay));
		}
		animation.setDuration(200);
		overlay.startAnimation(animation);
		selectionBar.updateCount(selectedUris.size());
	}
}
