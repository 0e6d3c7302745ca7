/*
 * Unit tests for HttpUtil.parseResult, with no server needed. A reply with result "1" and data
 * returns the data's JSON text, whether array or object. A reply with an Error field throws
 * ApiException carrying that text. A reply with neither comes back unchanged, including a success
 * that carries only Msg.
 */
package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jaltanex.qd.net.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** parseResult: the three reply shapes every list and detail call rests on. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void aDataArrayOrObjectIsWhatIsReturned() {
        assertEquals("[{\"id\":1}]", HttpUtil.parseResult("{\"result\":\"1\",\"data\":[{\"id\":1}]}"));
        assertEquals("{\"id\":2}", HttpUtil.parseResult("{\"result\":\"1\",\"data\":{\"id\":2}}"));
    }

    @Test
    public void anErrorIsThrownWithItsCode() {
        try {
            HttpUtil.parseResult("{\"result\":\"3\",\"Error\":\"没有权限\"}");
            fail();
        } catch (ApiException e) {
            assertEquals("没有权限", e.getDetail());
        }
    }

    @Test
    public void aFailureWithoutErrorComesBackAsItWas() {
        String raw = "{\"result\":\"0\"}";
        assertEquals(raw, HttpUtil.parseResult(raw));
        assertEquals("{\"result\":\"1\",\"Msg\":\"删除成功\"}", HttpUtil.parseResult("{\"result\":\"1\",\"Msg\":\"删除成功\"}"));
    }
}
