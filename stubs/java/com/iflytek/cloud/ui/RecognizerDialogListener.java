package com.iflytek.cloud.ui;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

/**
 * Stand-in for the iFlytek MSC dictation dialog callback
 * (com.iflytek.cloud.ui.RecognizerDialogListener).
 */
public interface RecognizerDialogListener {

	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
