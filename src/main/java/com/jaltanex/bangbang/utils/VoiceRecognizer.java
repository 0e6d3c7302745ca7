package com.jaltanex.bangbang.utils;

import android.widget.EditText;

import com.iflytek.cloud.speech.SpeechUser;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.jaltanex.resources.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音听写：打开讯飞听写对话框，识别出的文字追加到输入框。
 */
public class VoiceRecognizer {

	/**
	 * Logs in to the speech service, then shows the dictation dialog; each result is appended to
	 * editText by SpeechResultListener.
	 */
	public static void recognize(EditText editText) {
		SpeechUser.getUser().login(editText.getContext(), null, null,
				"appid=" + editText.getContext().getString(R.string.iflytek_appid),
				new SpeechLoginListener(editText));
		RecognizerDialog dialog = new RecognizerDialog(editText.getContext());
		dialog.setParameter("domain", "iat");
		dialog.setListener(new SpeechResultListener(editText));
		dialog.show();
	}

	/**
	 * 听写结果的解析
	 */
	public static class JsonParser {

		/**
		 * Joins the first candidate word of every segment: {"ws":[{"cw":[{"w":"a"}]},...]}.
		 * Text that is not such JSON gives what was read before the error.
		 */
		public static String parseIatResult(String json) {
			StringBuffer text = new StringBuffer();
			try {
				JSONArray words = new JSONObject(json).getJSONArray("ws");
				for (int i = 0; i < words.length(); i++) {
					JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
					text.append(candidates.getJSONObject(0).getString("w"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return text.toString();
		}
	}
}
