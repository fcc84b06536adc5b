package com.tencent.tmgp.Kyjhx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DuoBaoKyjhxTest {
    private final GameSide game = new GameSide();

    /**
     * Without hot update the engine starts at once: its view is the content's first child, with
     * the loading image drawn over it as the second.
     */
    @Test
    public void launchShowsTheEngineUnderTheLoadingImage() {
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        View engineView = game.activity.gameEngine.game_engine_get_view();
        assertEquals(engineView, content.getChildAt(0));
        assertTrue(((FrameLayout) engineView).getChildAt(0) instanceof GameLoadingView);
        ImageView image = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.loading, shadowOf(image.getDrawable()).getCreatedFromResId());
        HashMap options = game.activity.gameEngine.getOptions();
        assertEquals(new File(game.activity.getFilesDir(), "egret").getAbsolutePath(), options.get("egret.runtime.egretRoot"));
        assertEquals("local", options.get("egret.runtime.gameId"));
        assertEquals("", options.get("egret.runtime.loaderUrl"));
        assertEquals("", options.get("egret.runtime.updateUrl"));
        assertEquals("game_code_0123456789.zip", options.get("egret.runtime.publishZip"));
        assertEquals("running", game.activity.gameEngine.getState());
        assertTrue(YSDKApi.getUserListener() instanceof YSDKCallback);
    }

    /**
     * Each request is answered under its own name; the screen size comes back as width and height
     * joined by "|".
     */
    @Test
    public void simpleRuntimeCallsAnswerTheGame() throws Exception {
        game.call("RuntimeInterface", "hi");
        assertEquals(List.of("A message from runtime"), game.received("EgretInterface"));
        game.call("getScreenSize", "");
        DisplayMetrics metrics = game.activity.getResources().getDisplayMetrics();
        assertEquals(List.of(metrics.widthPixels + "|" + metrics.heightPixels), game.received("returnScreenSize"));
        game.call("getChannelID", "");
        assertEquals(List.of("100001"), game.received("setChannelID"));
    }

    @Test
    public void endStartGameHidesTheLoadingImage() throws Exception {
        game.call("endStartGame", "");
        assertEquals(View.GONE, game.activity.image.getVisibility());
    }

    /**
     * copy must set both the system clipboard and ClipboardTools' copy, and echo the text back
     * under copySuccess.
     */
    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        game.call("copy", "邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) game.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码 42", ClipboardTools.getTextFromClipboard());
        assertEquals(List.of("邀请码 42"), game.received("copySuccess"));
    }

    /**
     * With ClipboardTools.clipboard cleared, the text can only come from the system clipboard, set
     * here as another app would.
     */
    @Test
    public void clipboardTextCopiedElsewhereIsReadBeforeAnyCopy() throws Exception {
        ClipboardTools.clipboard = null;
        ClipboardManager clipboard = (ClipboardManager) game.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("other app", "邀请码 7"));
        assertEquals("邀请码 7", ClipboardTools.getTextFromClipboard());
    }

    @Test
    public void deviceIdStaysTheSame() throws Exception {
        game.call("getDeviceID", "");
        game.call("getDeviceID", "");
        List<String> ids = game.received("setDeviceID");
        // 36 is the length of a UUID's text form (32 hex digits and 4 hyphens); the second call
        // must return the stored one.
        assertEquals(36, ids.get(0).length());
        assertEquals(ids.get(0), ids.get(1));
    }

    @Test
    public void qqLoginNeedsQQInstalled() throws Exception {
        // No QQ package is installed at first, so login ends with a tip and no loginSucc.
        game.call("loginYYB", "1");
        assertEquals(List.of("未安装QQ,请先下载QQ,然后再尝试登录!"), game.received("showTip"));
        assertEquals(List.of(), game.received("loginSucc"));
        game.install("com.tencent.mobileqq", null);
        game.call("loginYYB", "1");
        // split with -1 keeps trailing empty fields, so the count of 9 includes the empty last
        // one.
        String[] fields = game.received("loginSucc").get(0).split("\\|", -1);
        assertEquals(9, fields.length);
        assertEquals("1", fields[0]);
        assertEquals("0", fields[4]);
        assertEquals("", fields[8]);
    }

    @Test
    public void loginInfoAndLogout() throws Exception {
        game.call("loginYYB", "2");
        game.call("getYYBLoginInfo", "1");
        String[] info = game.received("loginInfo").get(0).split("\\|", -1);
        assertEquals(10, info.length);
        assertEquals("2", info[0]);
        assertEquals("0", info[4]);
        assertEquals("1", info[8]);
        game.call("logOutYYB", "");
        List<String[]> calls = game.activity.gameEngine.getEgretCalls();
        // Logout ends with exactly these two calls, in this order.
        assertArrayEquals(new String[] {"loginInfo", "0||||3100||||0|"}, calls.get(calls.size() - 2));
        assertArrayEquals(new String[] {"showShouYe", ""}, calls.get(calls.size() - 1));
    }

    @Test
    public void startPayAnswersUnpaidUnlessPaid() throws Exception {
        game.call("startPay", "3,6");
        assertEquals("3", YSDKApi.orderZoneId);
        assertEquals("6", YSDKApi.orderSaveValue);
        // The resource data must start with the four bytes a PNG file starts with.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(YSDKApi.orderResData, 4));
        assertTrue(game.received("showTip").get(0).startsWith("用户取消支付"));
        YSDKApi.answerPaid = true;
        game.call("startPay", "3,6");
        // Only after answerPaid is set does the same call answer paySucc.
        assertEquals(List.of("6|0"), game.received("paySucc"));
    }

    @Test
    public void backKeyIsConsumedAndSentToTheGame() {
        // true means the key is consumed, so the activity does not handle Back itself.
        assertTrue(game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("backButtonPressed"), game.received("backButtonPressed"));
    }

    @Test
    public void lifecycleReachesTheEngine() {
        game.controller.pause();
        assertEquals("paused", game.activity.gameEngine.getState());
        game.controller.resume();
        assertEquals("running", game.activity.gameEngine.getState());
    }

    @Test
    public void showToastTipsShowsALongToast() {
        game.activity.showToastTips("tip");
        assertEquals("tip", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
