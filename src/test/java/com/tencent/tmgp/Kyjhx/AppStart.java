package com.tencent.tmgp.Kyjhx;

import com.tencent.tmgp.Kyjhx.wxapi.SendToWX;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/**
 * Starts the app under Robolectric from its launcher activity and plays the game's part:
 * mvn -B test -Dtest=AppStart "-Dgame.calls=getScreenSize:;copy:hello"
 * sends each name:message to the runtime interfaces in order; the log shows every answer the
 * game gets ("game receives name: value"). The stand-in pay and update server runs on 127.0.0.1,
 * and the app's settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer server = new StandInServer(Files.createTempDirectory("served").toFile(), SendToWX.API_KEY);
        SendToWX.ORDER_URL = server.url() + "pay/unifiedorder";
        HotUpdate.UPDATE_URL = server.url();
        GameSide game = new GameSide();
        for (String call : System.getProperty("game.calls", "").split(";")) {
            if (!call.isEmpty()) {
                String[] nameAndMessage = call.split(":", 2);
                System.out.println("game calls " + nameAndMessage[0] + " with " + (nameAndMessage.length > 1 ? nameAndMessage[1] : ""));
                game.call(nameAndMessage[0], nameAndMessage.length > 1 ? nameAndMessage[1] : "");
            }
        }
        // Lets work that the calls started off the main thread (clickPay's order) finish.
        GameSide.waitFor(() -> false, 2000);
        server.stop();
    }
}
