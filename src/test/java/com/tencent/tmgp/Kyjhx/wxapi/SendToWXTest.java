/*
 * Drives SendToWX through the real WeChat OpenSDK under Robolectric. Before each test a
 * com.tencent.mm package is installed with the signature the SDK compares against and a pay-entry
 * meta-data, so api.sendReq starts an activity in that package; tests read the request back from
 * that intent's extras. Pay tests run StandInServer as the unified-order endpoint with a chosen
 * merchant key.
 */
package com.tencent.tmgp.Kyjhx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tmgp.Kyjhx.DuoBaoKyjhx;
import com.tencent.tmgp.Kyjhx.GameSide;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SendToWXTest {
    private final GameSide game = new GameSide();
    private StandInServer server;

    /** WeChat, signed as the SDK checks, with the pay entry its manifest declares. */
    @Before
    public void installWeChat() throws Exception {
        // The signature is a private static of the SDK, read by reflection so the installed
        // package carries the exact value it compares.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        Bundle metaData = new Bundle();
        metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        game.install("com.tencent.mm", metaData, new Signature((String) signature.get(null)));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next request.
     */
    private Bundle sentToWeChat() {
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    @Test
    public void shareLinkGoesToTheTimelineForScene1ElseToAChat() throws Exception {
        // The message is title, description, URL and scene joined by commas; scene 1 sends to the
        // timeline.
        game.call("shareLink", "标题,desc,http://example.org/,1");
        SendMessageToWX.Req timeline = new SendMessageToWX.Req(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals("http://example.org/", ((WXWebpageObject) timeline.message.mediaObject).webpageUrl);
        assertEquals("标题", timeline.message.title);
        assertEquals("desc", timeline.message.description);
        assertTrue(timeline.message.thumbData.length > 0);
        game.call("shareLink", "t,d,http://example.org/,0");
        SendMessageToWX.Req chat = new SendMessageToWX.Req(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // Each send draws a new UUID, so the transactions differ.
        assertNotEquals(timeline.transaction, chat.transaction);
    }

    @Test
    public void shareTextAndImage() {
        DuoBaoKyjhx.WeiChatShareText("hello");
        SendMessageToWX.Req text = new SendMessageToWX.Req(sentToWeChat());
        assertEquals("hello", ((WXTextObject) text.message.mediaObject).text);
        assertEquals(SendMessageToWX.Req.WXSceneSession, text.scene);
        DuoBaoKyjhx.WeiChatShareImg();
        byte[] image = ((WXImageObject) new SendMessageToWX.Req(sentToWeChat()).message.mediaObject).imageData;
        assertEquals(48, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    @Test
    public void weChatCallsBackThroughAnExportedEntryActivity() throws Exception {
        assertTrue(game.activity.getPackageManager().getActivityInfo(new ComponentName(game.activity, WXEntryActivity.class), 0).exported);
    }

    /**
     * The key lets the server check the order's sign; the cache folder is its served root.
     */
    private void startPayServer(String key) throws Exception {
        server = new StandInServer(game.activity.getCacheDir(), key);
        SendToWX.ORDER_URL = server.url() + "pay/unifiedorder";
    }

    @Test
    public void clickPaySendsWeChatTheSignedPayRequestForTheOrder() throws Exception {
        // The same key as the server's, so the order's sign is accepted.
        SendToWX.API_KEY = "merchant-key";
        startPayServer("merchant-key");
        game.call("clickPay", "600,item1,T0001");
        // The order is placed on a background thread; peek leaves the intent in place for
        // sentToWeChat to read.
        assertTrue(GameSide.waitFor(() -> shadowOf(game.activity).peekNextStartedActivity() != null));
        PayReq req = new PayReq();
        req.fromBundle(sentToWeChat());
        assertTrue(req.prepayId.matches("wx[0-9a-f]{32}"));
        assertEquals(SendToWX.MCH_ID, req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Recomputes the sign from the six fields as WeiChatPayInterface names them; it must equal
        // the one sent.
        assertEquals(SendToWX.sign(Map.of("appid", req.appId, "partnerid", req.partnerId, "prepayid", req.prepayId,
                "package", req.packageValue, "noncestr", req.nonceStr, "timestamp", req.timeStamp)), req.sign);
    }

    @Test
    public void signRuleAndRefusedOrder() throws Exception {
        SendToWX.API_KEY = "secret";
        // Same fields as traced in sign: attach is empty and left out.
        assertEquals("D27A49507B9A9AFA0EF50415EE109C07",
                SendToWX.sign(Map.of("total_fee", "600", "appid", "wx1", "attach", "", "body", "元宝")));
        // A server with another key rejects the sign, so the order fails before any pay request.
        startPayServer("another-key");
        game.call("clickPay", "600,item1,T0002");
        assertTrue(GameSide.waitFor(() -> ShadowLog.getLogsForTag("SendToWX").size() > 0));
        // The first SendToWX log is the failed order's, carrying the server's message.
        assertTrue(ShadowLog.getLogsForTag("SendToWX").get(0).msg.contains("sign mismatch"));
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }
}
