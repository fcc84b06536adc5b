package com.tencent.tmgp.Kyjhx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: starts DuoBaoKyjhx and finishes.
 */
public class SplashActivity extends Activity {
    /** DuoBaoKyjhx attaches YSDKCallback only when this is "java". */
    public static String LANG = "java";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DuoBaoKyjhx.class));
        finish();
    }
}
