/*
 * Login callback for the speech service that only acts on completion: a non-null error shows a
 * short toast, using the text field's context, saying login failed. Data and event callbacks are
 * ignored.
 */
package com.jaltanex.bangbang.utils;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;

/**
 * 初始化监听器。
 */
final class SpeechLoginListener implements SpeechListener {
    final EditText editText;

    SpeechLoginListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (error != null) {
            Toast.makeText(editText.getContext(), "讯飞语音服务登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onData(byte[] data) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
