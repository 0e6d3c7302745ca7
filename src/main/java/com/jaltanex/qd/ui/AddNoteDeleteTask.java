/*
 * Background task that passes the note screen's newsId, as an int, to UserApi.keepNews.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.UserApi;

import net.tsz.afinal.core.AsyncTask;

class AddNoteDeleteTask extends AsyncTask<Void, Void, Void> {

	final AddNoteActivity activity;

	AddNoteDeleteTask(AddNoteActivity addNoteActivity) {
		activity = addNoteActivity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// newsId is held as a String, so a non-numeric value throws NumberFormatException at this
		// point.
		UserApi.keepNews(Integer.parseInt(activity.newsId));
		return null;
	}

}
