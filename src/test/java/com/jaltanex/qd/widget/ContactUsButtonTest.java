/*
 * A single test that logs in through LoggedIn.as and opens the phone-binding screen with a
 * passport from UserApi.getProtectionInfo and isReg 1. It then checks the contact button's label
 * and that clicking it starts ContactUsActivity.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.LoggedIn;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.ui.ContactUsActivity;
import com.jaltanex.qd.ui.security.BindToPhoneNumActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 联系我们 on the phone-binding screen opens the contact screen. */
public class ContactUsButtonTest extends ServerTestCase {

    @Test
    public void theButtonOpensTheContactScreen() {
        LoggedIn.as("contact1");
        // The screen is given the extras its callers supply: the user's protection info and the
        // registration flag.
        BindToPhoneNumActivity screen = Robolectric.buildActivity(BindToPhoneNumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindToPhoneNumActivity.class)
                        .putExtra("passport", UserApi.getProtectionInfo()).putExtra("isReg", 1)).setup().get();
        TextView button = (TextView) screen.findViewById(R.id.bt_contact_us);
        assertEquals("联系我们", button.getText().toString());
        button.performClick();
        // Only the class of the started component is compared, so the intent's extras are not
        // checked.
        assertEquals(ContactUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
