/*
 * Builds WeChat OpenSDK requests (text, image and link shares and app pay) and hands each to
 * DuoBaoKyjhx.api under a transaction id made of a type prefix and a random UUID. Pay runs in two
 * steps: payReq posts a signed unified order to ORDER_URL as XML on a background thread and reads
 * the XML answer with a regex, then, if both codes are SUCCESS, WeiChatPayInterface signs the
 * client pay fields with the same sign rule and sends the PayReq. The static settings are read at
 * call time, so tests can change ORDER_URL and API_KEY first.
 */
package com.tencent.tmgp.Kyjhx.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tmgp.Kyjhx.DuoBaoKyjhx;
import com.tencent.tmgp.Kyjhx.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends share and pay requests to WeChat through DuoBaoKyjhx.api, and places WeChat Pay's unified
 * order for clickPay.
 */
public class SendToWX {
    private static final String TAG = "SendToWX";
    /** The app's WeChat settings: placeholders until the app is registered with WeChat. */
    public static String APP_ID = "wx0000000000000000";
    public static String MCH_ID = "0000000000";
    public static String API_KEY = "00000000000000000000000000000000";
    public static String NOTIFY_URL = "http://pay.example/notify";
    /** WeChat Pay's unified-order address. Runs and tests point it at 127.0.0.1. */
    public static String ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    /**
     * Edge in pixels of both share thumbnails; createScaledBitmap scales to exactly 100 by 100,
     * whatever the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 100;
    /**
     * Matches <name>value</name> with the same name closing it (\1); the value is CDATA (group 2)
     * or plain text without '<' (group 3). The outer <xml> element matches neither form, so find()
     * moves on to the inner fields; "<return_code><![CDATA[SUCCESS]]></return_code>" yields
     * return_code and SUCCESS.
     */
    private static final Pattern XML_FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL);

    /**
     * The text serves as both the object's text and the message description.
     */
    public static void sendReqText(String text, boolean isFriend) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;
        sendMessage("text", msg, isFriend);
    }

    /**
     * Shares the share drawable, always to a chat; DuoBaoKyjhx.instance must already exist to
     * reach the resources.
     */
    public static void sendReqImage() {
        Bitmap bmp = BitmapFactory.decodeResource(DuoBaoKyjhx.instance.getResources(), R.drawable.share);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
        msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
        sendMessage("img", msg, false);
    }

    public static void sendReqLink(String title, String desc, String url, boolean isFriend) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Link shares use the launcher icon, scaled like the image thumbnail, as their preview.
        Bitmap icon = BitmapFactory.decodeResource(DuoBaoKyjhx.instance.getResources(), R.drawable.ic_launcher);
        msg.setThumbImage(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
        sendMessage("webpage", msg, isFriend);
    }

    /** isFriend sends to the friends' circle (the timeline), else to a chat. */
    private static void sendMessage(String type, WXMediaMessage msg, boolean isFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(type, req);
    }

    private static void send(String type, BaseReq req) {
        // A fresh UUID each time, so two requests of the same type never share a transaction.
        req.transaction = type + UUID.randomUUID();
        // The result is only logged; callers get no sign that WeChat was not reached.
        boolean sent = DuoBaoKyjhx.api.sendReq(req);
        Log.i(TAG, "sent " + type + " request " + req.transaction + " to WeChat: " + sent);
    }

    /**
     * openID is used as the appId; the six fields below are signed under the lower-case keys of
     * the sign map, which differ from PayReq's field names.
     */
    public static void WeiChatPayInterface(String openID, String partnerID, String prepayID, String nonceStr, String timeSP) {
        PayReq req = new PayReq();
        req.appId = openID;
        req.partnerId = partnerID;
        req.prepayId = prepayID;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeSP;
        Map<String, String> fields = new HashMap<>();
        fields.put("appid", req.appId);
        fields.put("partnerid", req.partnerId);
        fields.put("prepayid", req.prepayId);
        fields.put("package", req.packageValue);
        fields.put("noncestr", req.nonceStr);
        fields.put("timestamp", req.timeStamp);
        // Must run after all six fields are set, since sign reads their values from the map.
        req.sign = sign(fields);
        send("pay", req);
    }

    /**
     * WeChat Pay's (v2) sign: the upper-case hex MD5 of the non-empty fields as key=value sorted
     * by key and joined by "&", then "&key=" and the merchant's API key.
     */
    public static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts keys by String order whatever map the caller passes, and the
        // caller's map is left as it was.
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            // Null or empty values are left out: total_fee=600, appid=wx1, attach="" and body=元宝
            // give "appid=wx1&body=元宝&total_fee=600&key=…".
            if (field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        // The key is appended last and is never part of the sorted fields.
        text.append("key=").append(API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            // UTF-8 bytes, so non-ASCII values such as a Chinese body give the same digest on
            // every device.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff turns the byte into 0 to 255; %02X then gives two upper-case hex
                // digits, 32 in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Places a unified order for price (in fen) off the main thread, then sends WeChat the signed
     * pay request for the prepay id it answers. A failed order sends nothing.
     */
    public void payReq(final String price, final String attach, final String tradeNo) {
        // Read on the calling thread before the worker starts.
        final String body = DuoBaoKyjhx.instance.getString(R.string.app_name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A TreeMap, so the XML is written in key order; sign is computed before "sign"
                // itself is put in, so it is not part of its own input.
                Map<String, String> order = new TreeMap<>();
                order.put("appid", APP_ID);
                order.put("mch_id", MCH_ID);
                order.put("nonce_str", nonce());
                order.put("body", body);
                order.put("attach", attach);
                order.put("out_trade_no", tradeNo);
                // Passed through as given, e.g. "600" for 600 fen.
                order.put("total_fee", price);
                order.put("spbill_create_ip", "127.0.0.1");
                order.put("notify_url", NOTIFY_URL);
                order.put("trade_type", "APP");
                order.put("sign", sign(order));
                try {
                    Map<String, String> answer = post(ORDER_URL, order);
                    // Both codes must be exactly SUCCESS; a missing field reads as null and counts
                    // as failure, logging both messages.
                    if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))) {
                        Log.e(TAG, "unified order " + tradeNo + " failed: " + answer.get("return_msg") + " " + answer.get("err_code_des"));
                        return;
                    }
                    // A new nonce and the time in whole seconds, e.g. 12345678 ms gives "12345".
                    WeiChatPayInterface(APP_ID, MCH_ID, answer.get("prepay_id"), nonce(), String.valueOf(System.currentTimeMillis() / 1000));
                } catch (IOException e) {
                    Log.e(TAG, "unified order " + tradeNo + " failed: " + e.getMessage(), e);
                }
            }
        }).start();
    }

    /**
     * A UUID's 32 hex digits with its four hyphens removed.
     */
    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** POSTs the fields as WeChat Pay's XML and reads the XML answer's fields. */
    private static Map<String, String> post(String url, Map<String, String> fields) throws IOException {
        // Each value is wrapped in CDATA so characters such as '<' or '&' in body or attach are
        // not read as markup.
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            xml.append('<').append(field.getKey()).append("><![CDATA[").append(field.getValue()).append("]]></").append(field.getKey()).append('>');
        }
        xml.append("</xml>");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Having output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            // For an HTTP error status this throws IOException, which payReq logs.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            Map<String, String> result = new HashMap<>();
            Matcher m = XML_FIELD.matcher(answer.toString("UTF-8"));
            while (m.find()) {
                // Group 2 holds a CDATA value and group 3 a plain one; a name seen twice keeps its
                // last value.
                result.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            }
            return result;
        } finally {
            connection.disconnect();
        }
    }
}
