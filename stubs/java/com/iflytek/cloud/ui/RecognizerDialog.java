package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek MSC dictation dialog (com.iflytek.cloud.ui.RecognizerDialog). There is
 * no microphone or speech service: show() "hears" the text of the system property
 * "iflytek.text" and hands it to the listener as one final result in the dictation JSON
 * ({"ws":[{"cw":[{"w":text}]}]}), on the main looper; without that property it reports a
 * SpeechError (nothing heard).
 */
public class RecognizerDialog {
	final Context context;
	final Map<String, String> parameters = new HashMap<String, String>();
	RecognizerDialogListener listener;

	public RecognizerDialog(Context context) {
		this.context = context;
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		final RecognizerDialogListener target = listener;
		if (target == null) {
			return;
		}
		final String text = System.getProperty("iflytek.text");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (text == null) {
					target.onError(new SpeechError(10118, "您好像没有说话哦"));
				} else {
					target.onResult(new RecognizerResult(toResultJson(text)), true);
				}
			}
		});
	}

	static String toResultJson(String text) {
		try {
			JSONObject word = new JSONObject().put("w", text);
			JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
			return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(segment)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
