/*
 * Calls YSDKCallback's handlers directly with a GameSide activity. Flag 0 must reach the game as
 * loginSucc, 1002 and 2004 as the two tips, and 9999 as nothing; the other handlers must leave the
 * game's call list empty.
 */
package com.tencent.tmgp.Kyjhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YSDKCallbackTest {
    private final GameSide game = new GameSide();
    /**
     * A second callback besides the one the activity registers; it forwards to the same activity.
     */
    private final YSDKCallback callback = new YSDKCallback(game.activity);

    private void login(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        callback.OnLoginNotify(ret);
    }

    @Test
    public void loginFlagsReachTheGame() {
        login(0);
        // A fresh UserLoginRet's empty fields give this value after the flag.
        assertEquals(List.of("0||||0||||"), game.received("loginSucc"));
        login(1002);
        login(2004);
        login(9999);
        assertEquals(List.of("QQ登录失败，请重试!", "微信登录失败，请重试!"), game.received("showTip"));
        // Still one loginSucc: flags 1002, 2004 and 9999 add none.
        assertEquals(1, game.received("loginSucc").size());
    }

    @Test
    public void otherHandlersOnlyLogOrReport() {
        // The message ends in a date and time as yyyy-MM-dd HH:mm:ss.
        assertTrue(callback.OnCrashExtMessageNotify().matches("new Upload extra crashing message for bugly on \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertNull(callback.OnCrashExtDataNotify());
        UserRelationRet relation = new UserRelationRet();
        callback.OnRelationNotify(relation);
        // Run with an empty list and then with one person; neither may call the game.
        relation.persons.add(new PersonInfo());
        callback.OnRelationNotify(relation);
        callback.OnWakeupNotify(new WakeupRet());
        callback.OnPayNotify(new PayRet());
        assertEquals(List.of(), game.activity.gameEngine.getEgretCalls());
    }
}
