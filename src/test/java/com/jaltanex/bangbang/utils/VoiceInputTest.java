/*
 * Types a prefix into the post form's title, sets the system property the speech recognizer reads,
 * and presses the voice button. The heard text is appended to the title, the cursor ends up at its
 * end, and the content field stays empty. With the property cleared, a second press changes
 * nothing.
 */
package com.jaltanex.bangbang.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.resources.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Dictation into the post form's fields (the speech service stand-in hears iflytek.text). */
public class VoiceInputTest extends ServerTestCase {

    @After
    public void silence() {
        // System properties are shared by the whole JVM, so without this a later test would still
        // hear the text.
        System.clearProperty("iflytek.text");
    }

    @Test
    public void dictatedTextIsAppendedToTheFieldWhoseMicrophoneWasPressed() {
        Bang.signIn("speaker");
        PostrewardActivity form = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        EditText title = (EditText) form.findViewById(R.id.et_title_input);
        EditText content = (EditText) form.findViewById(R.id.et_content_of_charge);
        title.setText("求");
        System.setProperty("iflytek.text", "钢材报价");
        form.findViewById(R.id.bt_voice_recognizer).performClick();
        // Applies the recognizer's result, which is delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("求钢材报价", title.getText().toString());
        assertEquals(title.length(), title.getSelectionEnd());
        assertEquals("", content.getText().toString());

        System.clearProperty("iflytek.text"); // nothing heard: the field stays as it was
        form.findViewById(R.id.bt_voice_recognizer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("求钢材报价", title.getText().toString());
    }
}
