/*
 * Checks under Robolectric that a WeChat login answer sent through the OpenSDK channel lands in
 * WXEntryActivity, which hands errCode, code and state on in one broadcast, and that an answer
 * with another token is not handed on; the activity finishes either way.
 */
package com.zx123.appname.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * errCode is left unset, so the first test's check for 0 rests on its default.
     */
    private static SendAuth.Resp loginAnswer() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "abc";
        resp.state = "s1";
        return resp;
    }

    @Test
    public void weChatsLoginAnswerReachesTheLoginSide() throws Exception {
        // The receiver has to be registered before send, because send idles the main looper, and
        // that is when the broadcast is delivered.
        List<Intent> handedOn = WeChatAnswer.listen();
        Activity entry = WeChatAnswer.send(loginAnswer(), ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        assertTrue(entry instanceof WXEntryActivity);
        assertEquals(1, handedOn.size());
        // Rebuilds the answer from the broadcast's extras, the bundle form that toBundle writes.
        SendAuth.Resp got = new SendAuth.Resp(handedOn.get(0).getExtras());
        assertEquals(0, got.errCode);
        assertEquals("abc", got.code);
        assertEquals("s1", got.state);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anIntentNotFromWeChatIsNotHandedOn() throws Exception {
        List<Intent> handedOn = WeChatAnswer.listen();
        // A token other than the message token must not reach the login side.
        Activity entry = WeChatAnswer.send(loginAnswer(), "other");

        assertTrue(handedOn.isEmpty());
        assertTrue(entry.isFinishing());
    }
}
