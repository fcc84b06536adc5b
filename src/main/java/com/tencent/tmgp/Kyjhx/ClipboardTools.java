/*
 * Provides plain-text copy and paste on the system clipboard. Each call fetches the
 * ClipboardManager again through the static DuoBaoKyjhx.instance activity, so that activity's
 * onCreate must have run before either method is used.
 */
package com.tencent.tmgp.Kyjhx;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

@SuppressLint("NewApi")
public class ClipboardTools {
    /**
     * Reassigned on every call rather than reused, so it only ever holds the manager fetched last.
     */
    public static ClipboardManager clipboard = null;

    public static void copyTextToClipboard(String clipText) throws Exception {
        clipboard = (ClipboardManager) DuoBaoKyjhx.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("data", clipText);
        clipboard.setPrimaryClip(textCd);
    }

    public static String getTextFromClipboard() {
        // Returns the literal string "null" when no plain-text clip is available.
        clipboard = (ClipboardManager) DuoBaoKyjhx.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item of the primary clip is read; any further items are ignored.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            String pasteData = item.getText().toString();
            return pasteData;
        }
        return "null";
    }
}
