/*
 * Signs in a user whose balance is below the reward asked, fills every field of the reward post
 * form and confirms, then checks the shortage dialog. The dialog's text comes from the server and
 * names the current balance of 100. Its buy button closes the dialog and starts the web screen for
 * result, with request code 200, a payment URL carrying the user's id, and a title.
 */
package com.jaltanex.bangbang.uihelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The dialog that offers wealth when a post costs more than the user has. */
public class CoinsShortDialogTest extends ServerTestCase {

    @Test
    public void aRewardAboveTheBalanceShowsTheServerTextAndOffersToBuyWealth() {
        String me = Bang.signIn("poor");
        // The member's amount is copied into the shared field before the form is built; the price
        // of 1000 set below is well above the 100 the dialog reports.
        ConstantsPool.pendingCount = UserApi.getMemberInfo(me).Uamount; // as AppInitializer keeps it
        PostrewardActivity form = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        ((EditText) form.findViewById(R.id.et_title_input)).setText("求一份钢结构图纸");
        ((EditText) form.findViewById(R.id.et_content_of_charge)).setText("需要完整的钢结构施工图纸");
        ((EditText) form.findViewById(R.id.et_price)).setText("1000");
        ((TextView) form.findViewById(R.id.bt_select_location)).setText("北京市");
        form.findViewById(R.id.bt_confirm).performClick();
        // The dialog appears only after work off the main thread posts back, so waitFor idles the
        // main looper until the latest dialog exists and has its content text view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的财富值不足，当前财富值100", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.bt_wark).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult web = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(200, web.requestCode);
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals("http://www.portal.example/new320/pay.aspx?uid=" + me, web.intent.getStringExtra("url"));
        assertEquals("购买财富值", web.intent.getStringExtra("title"));
    }
}
