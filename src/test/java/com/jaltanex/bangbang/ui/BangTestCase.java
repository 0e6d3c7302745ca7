package com.jaltanex.bangbang.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of this package's tests: a registered user, the app's toast text, started intents. */
public abstract class BangTestCase extends ServerTestCase {

    static int users;

    /**
     * Registers a new user through the app's own code, logs it in and completes its bang profile
     * (name 用户N, as ForceMakeUpActivity does, which then sets loginState 1); returns its uid.
     */
    static String login() {
        String name = "用户" + (++users);
        String uid = UserApi.register("u" + users + "_" + System.nanoTime() % 100000, "secret").getMuid();
        ConstantsPool.accountName = uid;
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo(name, "经理", "1", "1980-1-1");
        CrApplication.loginState = 1;
        return uid;
    }

    /** Posts a reward as the logged-in user through the app's API; returns its id. */
    static String postReward(String title, String leibie, String area, int amount) throws Exception {
        return BangBangApi.addRewardInfo("0", "", title, "0", area, String.valueOf(amount), title + "，详情请联系",
                "2030-1-1", leibie, "0", new HashMap<>()).getInfoid();
    }

    /** Puts a sale on the market as the logged-in user through the app's API; returns its id. */
    static String postSale(String title, String leibie, String area, int price) throws Exception {
        return BangBangApi.addSaleInfo("", "0", title, "0", area, String.valueOf(price), title + "，免费部分",
                "付费部分：联系人和电话", "2030-1-1", leibie, "0", new HashMap<>(), new HashMap<>()).getInfoid();
    }

    /** The item as the market hall lists it. */
    static SaleOrRewardInfoItem hallItem(String id) {
        for (SaleOrRewardInfoItem item : BangBangApi.getAllInfoList("0", "1")) {
            if (String.valueOf(item.id).equals(id)) {
                return item;
            }
        }
        throw new AssertionError("not in the hall: " + id);
    }

    /** The labels of the latest overflow menu. */
    static List<String> menuLabels() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_popupmenu);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_menu_item)).getText().toString());
        }
        return labels;
    }

    /** Clicks the item of the latest overflow menu that reads label. */
    static void menu(String label) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_popupmenu);
        int i = menuLabels().indexOf(label);
        if (i < 0) {
            throw new AssertionError("no " + label + " in " + menuLabels());
        }
        list.getAdapter().getView(i, null, list).findViewById(R.id.tv_menu_item).performClick();
    }

    /** Whether the view, or a row its adapter would show, holds a text containing text. */
    static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps row i of the list, through the row's own listener or the list's item listener. */
    static void tapRow(AdapterView<?> list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
        }
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks "message" in the share dialog just shown and returns the SMS text it starts with. */
    static String smsOfShareDialog(Activity a) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AdapterView<?> grid = (AdapterView<?>) d.findViewById(R.id.gv_share_4_liudu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == R.drawable.logo_message_4_share) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i));
            }
        }
        return shadowOf(a).getNextStartedActivity().getStringExtra("sms_body");
    }

    /** The texts of every toast the app has shown. */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView v = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toasttip);
            if (v != null) {
                out.add(v.getText().toString());
            }
        }
        return out;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView v = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toasttip);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static Intent startedFor(Activity a, Class<?> c) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }
}
