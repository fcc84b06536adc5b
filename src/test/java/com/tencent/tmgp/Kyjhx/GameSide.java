package com.tencent.tmgp.Kyjhx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game's part: starts the app from its launcher activity and calls the runtime
 * interfaces by name through the engine stand-in.
 */
public class GameSide {
    public final ActivityController<DuoBaoKyjhx> controller;
    public final DuoBaoKyjhx activity;

    public GameSide() {
        YSDKApi.logout();
        YSDKApi.answerPaid = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent start = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(DuoBaoKyjhx.class, start).setup();
        activity = controller.get();
    }

    public void call(String name, String message) throws Exception {
        activity.gameEngine.callRuntimeInterface(name, message);
        idle();
    }

    /** Runs what other threads posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The values the game received under name, in order. */
    public List<String> received(String name) {
        List<String> values = new ArrayList<>();
        for (String[] call : activity.gameEngine.getEgretCalls()) {
            if (call[0].equals(name)) {
                values.add(call[1]);
            }
        }
        return values;
    }

    /** Makes the package manager report the app as installed. */
    public void install(String packageName, Bundle metaData, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = signatures;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = metaData;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
