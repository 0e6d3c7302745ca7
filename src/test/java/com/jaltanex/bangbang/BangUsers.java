package com.jaltanex.bangbang;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;

import java.util.concurrent.atomic.AtomicInteger;

/** Registers users on the stand-in through the app's own UserApi and logs them in the way the app does. */
public final class BangUsers {
    private static final AtomicInteger serial = new AtomicInteger();

    private BangUsers() {
    }

    /** A new account on the server; returns its uid. */
    public static String register(String name) {
        return UserApi.register(name + serial.incrementAndGet(), "secret").getMuid();
    }

    /** Logs in as uid with a complete profile (loginState 1), as ConstantsPool holds a restored login. */
    public static String login(String uid) {
        ConstantsPool.accountName = uid;
        ConstantsPool.accountToken = uid;
        CrApplication.loginState = 1;
        return uid;
    }

    /** The logged-in user posts a reward through the app's API; returns its info id. */
    public static String postReward(String title, int amount) throws Exception {
        return BangBangApi.addRewardInfo(null, null, title, "0", "北京", String.valueOf(amount), title + "的详细说明",
                "2030-1-1", "住宅", "0", null).getInfoid();
    }

    /** The logged-in user posts a sale through the app's API; returns its info id. */
    public static String postSale(String title, int price, String paid) throws Exception {
        return BangBangApi.addSaleInfo(null, null, title, "0", "上海", String.valueOf(price), title + "的免费部分",
                paid, "2030-1-1", "商业", "0", null, null).getInfoid();
    }

    /** The logged-in user answers a reward (free and paid parts); returns the answer id. */
    public static String answer(String rewardId, String free, String paid) throws Exception {
        return BangBangApi.addAnswer(rewardId, free, "0", paid, "0", null, null).getHuiyingid();
    }

    /** Every TextView text shown under v, joined by "|". */
    public static String texts(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
