package com.tencent.tmgp.Kyjhx;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The view the engine shows while it loads the game: a centred ProgressBar.
 */
public class GameLoadingView extends FrameLayout {
    public GameLoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
