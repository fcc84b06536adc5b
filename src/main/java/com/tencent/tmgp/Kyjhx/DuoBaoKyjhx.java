/*
 * Hosts an Egret game engine as a full-screen activity and connects it to the WeChat open SDK and
 * YSDK. onCreate registers the WeChat API and sets the window flags. With UseCustomHotUpdate false
 * it configures, initialises and shows the engine at once, then lays a loading image over it.
 * Otherwise it shows a loading layout driven by HotUpdate, and runGameAfterHotUpdate repeats the
 * engine setup later. The game calls Java through the named handlers in setInterfaces, and Java
 * answers through callEgretInterface. Lifecycle events go to YSDK on every call and to the engine
 * only after engineInited is set.
 */
package com.tencent.tmgp.Kyjhx;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tmgp.Kyjhx.wxapi.SendToWX;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;

public class DuoBaoKyjhx extends Activity {
    /**
     * Created and registered in onCreate and held statically so code outside this activity can
     * reach it.
     */
    public static IWXAPI api = null;
    /**
     * Sent unchanged to the game whenever it calls the getChannelID handler.
     */
    public static String CHANNEL_ID = "100001";
    /**
     * Set in onCreate and read by ClipboardTools, getLoginInfo and several runtime handlers; it
     * stays null until the first onCreate.
     */
    public static DuoBaoKyjhx instance = null;
    protected static final String TAG = "DuoBao";
    public static final String LOG_TAG = "DuoBao";
    private static final String EGRET_ROOT = "egret";
    /**
     * Used as the publishZip option in every option set, and also as loaderUrl in the default
     * branch of setLoaderUrl.
     */
    private static final String EGRET_PUBLISH_ZIP = "game_code_0123456789.zip";
    private static boolean UseCustomHotUpdate = false;
    public EgretGameEngine gameEngine;
    public TextView txt;
    private String egretRoot;
    private String gameId;
    private String loaderUrl;
    private String updateUrl;
    private boolean bUsingPlugin = false;
    /**
     * Becomes true only after game_engine_init returns. It keeps onPause, onResume and the back
     * key from calling into an engine that has not been initialised.
     */
    private boolean engineInited = false;
    private HotUpdate hotUpdate = null;
    public ImageView image;

    /**
     * The single-method shape of every handler passed to setRuntimeInterface; the string is
     * whatever the game sends with the call.
     */
    private interface IRuntimeInterface {
        void callback(String str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Registration uses the same APP_ID that created the API object.
        api = WXAPIFactory.createWXAPI(this, SendToWX.APP_ID);
        api.registerApp(SendToWX.APP_ID);
        // It has to be requested before any setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The engine root is a private directory under the app's files dir, for example
        // "<filesDir>/egret".
        this.egretRoot = new File(getFilesDir(), EGRET_ROOT).getAbsolutePath();
        this.gameId = "local";
        this.gameEngine = new EgretGameEngine();
        if (!UseCustomHotUpdate) {
            // Mode 2 leaves both loaderUrl and updateUrl empty, so getGameOptions passes empty
            // strings for both keys.
            setLoaderUrl(2);
            HashMap<String, Object> options = getGameOptions();
            // Options, loading view and runtime handlers are all handed over before
            // game_engine_init, and the view is only fetched after it.
            this.gameEngine.game_engine_set_options(options);
            this.gameEngine.game_engine_set_loading_view(new GameLoadingView(this));
            setInterfaces();
            this.gameEngine.game_engine_init(this);
            this.engineInited = true;
            View gameEngineView = this.gameEngine.game_engine_get_view();
            setContentView(gameEngineView);
            // Lays the loading image over the engine view. gameStartEnd hides it when the game
            // calls endStartGame.
            startGame();
        } else {
            // Shows the loading layout at once and attaches the progress bar after doLoadGame has
            // been called.
            setContentView(R.layout.loading_view);
            this.hotUpdate = new HotUpdate(this, this.gameId);
            this.hotUpdate.doLoadGame();
            ProgressBar progressBar = findViewById(R.id.bar);
            this.hotUpdate.setProgressBar(progressBar);
        }
        // Runs on both branches, after a content view has been set.
        YSDKApi.onCreate(this);
        // The user and Bugly listeners are installed only when SplashActivity.LANG equals "java";
        // otherwise this method installs none.
        if (SplashActivity.LANG.equals("java")) {
            YSDKApi.setUserListener(new YSDKCallback(this));
            YSDKApi.setBuglyListener(new YSDKCallback(this));
        }
    }

    /**
     * Repeats the direct start sequence with an empty loaderUrl and the given update URL. It sets
     * no loading view and adds no image overlay.
     */
    public void runGameAfterHotUpdate(String _updateUrl) {
        this.loaderUrl = "";
        this.updateUrl = _updateUrl;
        HashMap<String, Object> options = getGameOptions();
        this.gameEngine.game_engine_set_options(options);
        setInterfaces();
        this.gameEngine.game_engine_init(this);
        this.engineInited = true;
        View gameEngineView = this.gameEngine.game_engine_get_view();
        setContentView(gameEngineView);
    }

    /**
     * Registers each handler under the name the game calls it by. Multi-field messages are split
     * on commas and read by position, and replies go back through callEgretInterface under a fixed
     * name.
     */
    private void setInterfaces() {
        this.gameEngine.setRuntimeInterface("RuntimeInterface", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(DuoBaoKyjhx.TAG, message);
                DuoBaoKyjhx.this.gameEngine.callEgretInterface("EgretInterface", "A message from runtime");
            }
        });
        this.gameEngine.setRuntimeInterface("ExitApp", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(DuoBaoKyjhx.TAG, message);
                // Logs out of YSDK and stops the engine before System.exit, which ends the whole
                // process without finishing the activity.
                YSDKApi.logout();
                DuoBaoKyjhx.this.gameEngine.game_engine_onStop();
                System.exit(0);
            }
        });
        this.gameEngine.setRuntimeInterface("getScreenSize", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                WindowManager manager = DuoBaoKyjhx.instance.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                System.out.println("size width: " + width);
                System.out.println("size height: " + height);
                // Replies with the display size in pixels as "width|height", for example
                // "1080|2340".
                DuoBaoKyjhx.this.gameEngine.callEgretInterface("returnScreenSize", width + "|" + height);
            }
        });
        this.gameEngine.setRuntimeInterface("clickPay", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // Expects "price,attach,tradeNo", for example "100,gem,T01", which becomes
                // payReq("100", "gem", "T01"). Fields after the third are ignored.
                String[] arr = message.split(",");
                String str_price = arr[0];
                String str_attach = arr[1];
                String str_trade_no = arr[2];
                SendToWX sendToWX = new SendToWX();
                sendToWX.payReq(str_price, str_attach, str_trade_no);
            }
        });
        this.gameEngine.setRuntimeInterface("endStartGame", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                DuoBaoKyjhx.instance.gameStartEnd();
            }
        });
        this.gameEngine.setRuntimeInterface("copy", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // The game gets copySuccess with the same text only when the copy does not throw;
                // on an exception the stack trace is printed and no reply is sent.
                try {
                    Log.e("egret", "copy : " + message);
                    ClipboardTools.copyTextToClipboard(message);
                    DuoBaoKyjhx.this.gameEngine.callEgretInterface("copySuccess", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.gameEngine.setRuntimeInterface("shareLink", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // Expects "title,desc,url,scene" split on every comma, so none of the four fields
                // may contain a comma itself. Scene 1 passes true to sendReqLink and any other
                // number passes false.
                String[] arr = message.split(",");
                String title = arr[0];
                String desc = arr[1];
                String url = arr[2];
                int scene = Integer.parseInt(arr[3]);
                if (scene == 1) {
                    SendToWX.sendReqLink(title, desc, url, true);
                } else {
                    SendToWX.sendReqLink(title, desc, url, false);
                }
            }
        });
        this.gameEngine.setRuntimeInterface("getChannelID", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                DuoBaoKyjhx.this.gameEngine.callEgretInterface("setChannelID", DuoBaoKyjhx.CHANNEL_ID);
            }
        });
        this.gameEngine.setRuntimeInterface("getDeviceID", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                String uuid = DeviceUtils.getUniqueId(DuoBaoKyjhx.instance);
                DuoBaoKyjhx.this.gameEngine.callEgretInterface("setDeviceID", uuid);
            }
        });
        this.gameEngine.setRuntimeInterface("loginYYB", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // The message is an ordinal index into ePlatform.values(). Only the QQ platform is
                // checked for installation; if it is missing, the game gets a showTip message and
                // no login is started.
                int login_type = Integer.parseInt(message);
                ePlatform plat = ePlatform.values()[login_type];
                if (plat == ePlatform.QQ) {
                    boolean isInstall = YSDKApi.isPlatformInstalled(plat);
                    if (!isInstall) {
                        DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "未安装QQ,请先下载QQ,然后再尝试登录!");
                        return;
                    }
                }
                YSDKApi.login(plat);
            }
        });
        this.gameEngine.setRuntimeInterface("logOutYYB", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                YSDKApi.logout();
                // Right after logout, the current login record is sent back with autoLogin 0, and
                // then the game is told to show its home page.
                DuoBaoKyjhx.this.getLoginInfo(0);
                DuoBaoKyjhx.this.gameEngine.callEgretInterface("showShouYe", "");
            }
        });
        this.gameEngine.setRuntimeInterface("getYYBLoginInfo", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.e("egret", "-------------- getYYBLoginInfo: " + message);
                // The parsed number is only echoed back as the last field of the loginInfo reply.
                int autoLogin = Integer.parseInt(message);
                DuoBaoKyjhx.this.getLoginInfo(autoLogin);
            }
        });
        this.gameEngine.setRuntimeInterface("startPay", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // Expects "serverId,num"; both values stay strings and go straight to startPay.
                String[] arr = message.split(",");
                String str_serverid = arr[0];
                String str_num = arr[1];
                DuoBaoKyjhx.this.startPay(str_serverid, str_num);
            }
        });
    }

    public void startPay(String serverID, String num) {
        // The amount cannot be changed by the user. The launcher icon, re-encoded as a PNG at
        // quality 100, is passed as appResData together with the fixed extension string "ysdkExt".
        boolean isCanChange = false;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appResData = baos.toByteArray();
        String ysdkExt = "ysdkExt";
        YSDKApi.recharge(serverID, num, isCanChange, appResData, ysdkExt, new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                // When ret is 0, the result depends on payState. State 0 sends paySucc as
                // "realSaveNum|payChannel", for example "60|2". States -1, 1 and 2 each send a
                // showTip, and any other state returns without telling the game. A non-zero ret
                // falls through to the flag switch.
                if (ret.ret == 0) {
                    switch (ret.payState) {
                        case -1:
                            Log.e("egret", "用户支付结果未知，建议查询余额：" + ret.toString());
                            DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "用户支付结果未知，建议查询余额：" + ret.toString());
                            return;
                        case 0:
                            String tipstr = "用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道：" + ret.payChannel + ";发货状态：" + ret.provideState + ";业务类型：" + ret.extendInfo + ";建议查询余额：" + ret.toString();
                            Log.e("egret", tipstr);
                            String message = ret.realSaveNum + "|" + ret.payChannel;
                            DuoBaoKyjhx.this.gameEngine.callEgretInterface("paySucc", message);
                            return;
                        case 1:
                            Log.e("egret", "333333 用户取消支付：" + ret.toString());
                            DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "用户取消支付：" + ret.toString());
                            return;
                        case 2:
                            Log.e("egret", "支付异常" + ret.toString());
                            DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "支付异常" + ret.toString());
                            return;
                        default:
                            return;
                    }
                }
                // Flags 3100, 4001 and 4002 each send their own showTip text, and every other flag
                // sends a generic payment-error tip.
                switch (ret.flag) {
                    case 3100:
                        Log.e("egret", "登陆态过期，请重新登陆：" + ret.toString());
                        DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "登陆态过期，请重新登陆：" + ret.toString());
                        return;
                    case 4001:
                        Log.e("egret", "44444 用户取消支付：" + ret.toString());
                        DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "用户取消支付：" + ret.toString());
                        return;
                    case 4002:
                        Log.e("egret", "支付失败，参数错误" + ret.toString());
                        DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "支付失败，参数错误" + ret.toString());
                        return;
                    default:
                        Log.e("egret", "支付异常" + ret.toString());
                        DuoBaoKyjhx.this.gameEngine.callEgretInterface("showTip", "支付异常" + ret.toString());
                        return;
                }
            }
        });
    }

    /**
     * Fills a UserLoginRet from YSDK's stored login record. It joins platform, access token, pay
     * token, open_id, flag, msg, pf, pf_key and autoLogin with '|', each followed by a separator,
     * so the string ends in '|', for example "1|tok|pay|oid|0|ok|pf|key|0|". It sends that string
     * to loginInfo and returns the record.
     */
    private UserLoginRet getLoginInfo(int autoLogin) {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        Log.e("egret", "---------------- getLoginInfo: platform=" + ret.platform + " flag=" + ret.flag + " msg=" + ret.msg);
        String res = "";
        res += ret.platform + "|";
        res += ret.getAccessToken() + "|";
        res += ret.getPayToken() + "|";
        res += ret.open_id + "|";
        res += ret.flag + "|";
        res += ret.msg + "|";
        res += ret.pf + "|";
        res += ret.pf_key + "|";
        res += autoLogin + "|";
        instance.gameEngine.callEgretInterface("loginInfo", res);
        return ret;
    }

    /**
     * Builds a new map on each call from the current field values, so setLoaderUrl or
     * runGameAfterHotUpdate must set the URLs before this is called.
     */
    private HashMap<String, Object> getGameOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("egret.runtime.egretRoot", this.egretRoot);
        options.put("egret.runtime.gameId", this.gameId);
        options.put("egret.runtime.loaderUrl", this.loaderUrl);
        options.put("egret.runtime.updateUrl", this.updateUrl);
        options.put("egret.runtime.publishZip", EGRET_PUBLISH_ZIP);
        return options;
    }

    /**
     * Mode 1 points the loader at a remote JSON file, mode 2 clears both URLs, and any other value
     * uses the bundled zip name as loaderUrl. updateUrl is empty in every mode.
     */
    private void setLoaderUrl(int mode) {
        switch (mode) {
            case 1:
                this.loaderUrl = "http://game.example/native/egret.json";
                this.updateUrl = "";
                return;
            case 2:
                this.loaderUrl = "";
                this.updateUrl = "";
                return;
            default:
                this.loaderUrl = EGRET_PUBLISH_ZIP;
                this.updateUrl = "";
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // YSDK gets the pause event even before the engine exists; only the engine call is
        // guarded.
        if (this.engineInited) {
            this.gameEngine.game_engine_onPause();
        }
        YSDKApi.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.engineInited) {
            this.gameEngine.game_engine_onResume();
        }
        YSDKApi.onResume(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        YSDKApi.onRestart(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YSDKApi.onDestroy(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        YSDKApi.onStop(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed, so the activity never finishes on back. It is
            // forwarded to the game only once the engine is initialised.
            case KeyEvent.KEYCODE_BACK:
                if (this.engineInited) {
                    this.gameEngine.callEgretInterface("backButtonPressed", "backButtonPressed");
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only writes log lines and starts no login.
     */
    public static void WeiChatLogin() {
        Log.e("egret", "--------- 测试方法调用 WeiChatLogin");
        Log.d("egret", "--------- 测试方法调用 WeiChatLogin");
    }

    public static void WeiChatShareText(String text) {
        Log.e("egret", "-------  测试方法调用 WeiChatShareText");
        // Always shares with false as the last argument, unlike the link share, which lets the
        // caller choose.
        SendToWX.sendReqText(text, false);
    }

    public static void WeiChatShareImg() {
        Log.e("egret", "-------  测试方法调用 WeiChatShareImg");
        SendToWX.sendReqImage();
    }

    public static void WeiChatShareLink(String title, String desc, String url, boolean isFriend) {
        Log.e("egret", "-------  测试方法调用 WeiChatShareLink " + title + " " + desc + " " + url);
        SendToWX.sendReqLink(title, desc, url, isFriend);
    }

    /**
     * Passes all five payment fields through to SendToWX unchanged.
     */
    public static void WeiChatPayInterface(String openID, String partnerID, String prepayID, String nonceStr, String timeSP) {
        SendToWX.WeiChatPayInterface(openID, partnerID, prepayID, nonceStr, timeSP);
    }

    /**
     * Adds a centred loading image on top of the existing content view.
     */
    public void startGame() {
        // ActionBar.LayoutParams carries a gravity field, which centres the wrap-content image
        // within the content area.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.image = new ImageView(this);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.image.setImageResource(R.drawable.loading);
        // addContentView adds the image on top of the current content instead of replacing it, so
        // the engine view stays underneath.
        addContentView(this.image, params);
    }

    /**
     * Called from the endStartGame handler. The image is only set to GONE, so it stays attached to
     * the view hierarchy.
     */
    public void gameStartEnd() {
        System.out.println("gameStartEnd=======1===========游戏启动完毕");
        System.out.println("gameStartEnd=======2===========游戏启动完毕");
        System.out.println("gameStartEnd=======3===========游戏启动完毕");
        // This needs image to have been created by startGame.
        this.image.setVisibility(View.GONE);
    }

    public void showToastTips(String tips) {
        // Toast.makeText needs a thread with a Looper, which normally means calling this on the UI
        // thread.
        Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
    }
}
