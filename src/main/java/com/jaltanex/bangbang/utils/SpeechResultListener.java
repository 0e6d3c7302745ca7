/*
 * Recognizer dialog callback that parses each result's JSON with
 * VoiceRecognizer.JsonParser.parseIatResult and appends the text to the EditText, so partial and
 * final results pile up in the field; errors are ignored.
 */
package com.jaltanex.bangbang.utils;

import android.widget.EditText;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class SpeechResultListener implements RecognizerDialogListener {
    final EditText editText;

    SpeechResultListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        String text = VoiceRecognizer.JsonParser.parseIatResult(results.getResultString());
        editText.append(text);
        // Puts the cursor at the end so the next appended chunk follows the current text.
        editText.setSelection(editText.length());
    }

    @Override
    public void onError(SpeechError error) {
    	
    }

}
