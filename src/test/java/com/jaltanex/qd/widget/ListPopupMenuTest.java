/*
 * Checks the drop-down list on the security-question screen. Tapping the question field opens a
 * popup that lists every string in R.array.questions. The popup's third row shows the third
 * question. Picking that row closes the popup and copies the question into the field.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.LoggedIn;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.ui.security.SecurityQuestionsActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The drop-down list of strings, as the security-question screen uses it to pick a question. */
public class ListPopupMenuTest extends ServerTestCase {

    @Test
    public void aPickedQuestionIsShownAndThePopupCloses() {
        LoggedIn.as("popup1");
        // The screen is built from an intent holding the protection info of the user just logged
        // in and isReg set to 1.
        SecurityQuestionsActivity screen = Robolectric.buildActivity(SecurityQuestionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityQuestionsActivity.class)
                        .putExtra("passport", UserApi.getProtectionInfo()).putExtra("isReg", 1)).setup().get();
        String[] questions = screen.getResources().getStringArray(R.array.questions);
        screen.findViewById(R.id.tv_questionslist).performClick();
        // Robolectric does not hand the popup back to the caller, so the test takes the window the
        // application shadow recorded last, which is the one the click above just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = (ListView) popup.getContentView().findViewById(R.id.lv_popupmenu);
        assertEquals(questions.length, items.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, so the test reads the same text the
        // list would show for index 2.
        TextView third = (TextView) items.getAdapter().getView(2, null, items).findViewById(R.id.tv_menu_item);
        assertEquals(questions[2], third.getText().toString());
        // The position passed here, 2, is what the list's item listener receives, so the field
        // must get questions[2]; the id 0 does not affect the result.
        items.performItemClick(third, 2, 0);
        assertFalse(popup.isShowing());
        assertEquals(questions[2], ((TextView) screen.findViewById(R.id.tv_questionslist)).getText().toString());
    }
}
