/*
 * Calls the app's API classes directly, with no screens, against the test server. The tests cover
 * registration and login, a posted reward appearing in the list and in its detail, an error reply
 * becoming ApiException, and the QQ user-info call. Tests that post or read a user's data first
 * set ConstantsPool.accountName to the registered muid, where the logged-in user's id is held.
 */
package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jaltanex.bangbang.entity.InfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.network.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** The stand-in backend, reached through the app's own API classes and the proxy setting. */
public class BackendTest extends ServerTestCase {

    private static MuidUser login(String name, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("Method", "login");
        form.put("Username", name);
        form.put("Password", password);
        // The form is built by hand and the reply is decoded as MuidUser whether the login
        // succeeds or not; a refused login yields no muid and an error.
        return JsonUtils.fromJson(HttpUtil.getWithParams("http://app.service.example/usersql.php", form), MuidUser.class);
    }

    @Test
    public void aRegisteredUserLogsInAndAWrongPasswordIsRefused() {
        Result registered = UserApi.register("lin", "secret1");
        assertEquals("1", registered.getResult());
        assertEquals(registered.getMuid(), login("lin", "secret1").getMuid());
        MuidUser refused = login("lin", "wrong");
        assertNull(refused.getMuid());
        assertNotNull(refused.getError());
        // Registering a taken name returns result "0" instead of "1".
        assertEquals("0", UserApi.register("lin", "other").getResult());
    }

    @Test
    public void aPostedRewardAppearsInTheHallAndItsDetail() throws Exception {
        ConstantsPool.accountName = UserApi.register("wang", "secret2").getMuid();
        InfoResult posted = BangBangApi.addRewardInfo(null, null, "求购钢材", "0", "北京", "20", "急需一批钢材",
                "2030-1-1", "建筑 钢材", "0", null);
        assertEquals("1", posted.getResult());
        List<SaleOrRewardInfoItem> hall = BangBangApi.getAllInfoList("0", "1");
        // The new post is first in the list for these arguments, so index 0 is the one just
        // posted.
        assertEquals("求购钢材", hall.get(0).BiaoTi);
        assertEquals(10, hall.get(0).fenlei);
        assertEquals("急需一批钢材", BangBangApi.viewReward(posted.getInfoid()).getData().MianFeiXinXi);
        // Posted with 1000 in place of 20 and other values changed, this post is refused with
        // result "4" instead of "1".
        InfoResult tooDear = BangBangApi.addRewardInfo(null, null, "再求", "0", "北京", "1000", "x", "2030-1-1", "建筑", "0", null);
        assertEquals("4", tooDear.getResult());
    }

    @Test
    public void anErrorReplyReachesTheCallerAsApiException() {
        ConstantsPool.accountName = UserApi.register("zhao", "secret3").getMuid();
        try {
            // A new user has no answers, and the server's Error reply arrives as ApiException with
            // its detail set.
            BangBangApi.getMyAnswers("1");
            fail("no answers yet: the server answers with an Error");
        } catch (ApiException e) {
            assertNotNull(e.getDetail());
        }
    }

    @Test
    public void theQqSignInServiceAnswersOverHttps() throws Exception {
        String json = UserApi.getQqUserInfo("key", "openid42", "token");
        // The returned nickname contains the text openid, taken from the openid passed in.
        assertTrue(new JSONObject(json).getString("nickname").contains("openid"));
    }
}
