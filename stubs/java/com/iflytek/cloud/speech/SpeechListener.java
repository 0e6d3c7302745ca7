package com.iflytek.cloud.speech;

import android.os.Bundle;

/**
 * Stand-in for the iFlytek MSC login callback (com.iflytek.cloud.speech.SpeechListener).
 */
public interface SpeechListener {

	void onCompleted(SpeechError error);

	void onData(byte[] data);

	void onEvent(int eventType, Bundle params);
}
