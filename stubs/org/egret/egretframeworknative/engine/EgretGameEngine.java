/*
 * Stand-in for the Egret game engine, which is not rebuilt here. It keeps what the activity hands
 * it, and lets whoever plays the game's part call the runtime interfaces by name and read what the
 * game receives.
 */
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretGameEngine {
    private static final String TAG = "EgretGameEngine";
    private final Map<String, Object> runtimeInterfaces = new HashMap<>();
    private final List<String[]> egretCalls = new ArrayList<>();
    private HashMap options;
    private View loadingView;
    private FrameLayout view;
    private String state = "new";

    public void game_engine_set_options(HashMap options) {
        this.options = options;
    }

    public void game_engine_set_loading_view(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setRuntimeInterface(String name, Object runtimeInterface) {
        runtimeInterfaces.put(name, runtimeInterface);
    }

    public void game_engine_init(Context context) {
        view = new FrameLayout(context);
        if (loadingView != null) {
            view.addView(loadingView);
        }
        state = "running";
    }

    public View game_engine_get_view() {
        return view;
    }

    public void game_engine_onPause() {
        state = "paused";
    }

    public void game_engine_onResume() {
        state = "running";
    }

    public void game_engine_onStop() {
        state = "stopped";
    }

    /** What the game receives from the runtime. */
    public synchronized void callEgretInterface(String name, String value) {
        Log.i(TAG, "game receives " + name + ": " + value);
        egretCalls.add(new String[] {name, value});
    }

    /** The game's side: calls the runtime interface registered under name with a message. */
    public void callRuntimeInterface(String name, String message) throws Exception {
        Object runtimeInterface = runtimeInterfaces.get(name);
        if (runtimeInterface == null) {
            throw new IllegalArgumentException("no runtime interface " + name);
        }
        Method callback = runtimeInterface.getClass().getMethod("callback", String.class);
        callback.setAccessible(true);
        callback.invoke(runtimeInterface, message);
    }

    /** Every call the game has received, in order, as {name, value}. */
    public synchronized List<String[]> getEgretCalls() {
        return new ArrayList<>(egretCalls);
    }

    public HashMap getOptions() {
        return options;
    }

    public String getState() {
        return state;
    }
}
