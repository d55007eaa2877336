/*
 * Posts one system notification with a title, text and an optional link that opens when the
 * notification is tapped. buildPayFailedScheme makes such a link by turning a map into JSON and
 * nesting it, URL-encoded, inside a fixed scheme string. The icon id is cached in a static field
 * that all instances share. Every notification uses the same fixed id.
 */
package com.alipay.android.phone.offlinepay.nfc.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NotificationProvider {
    static final String       TAG          = "offlinecode.nfc";
    private static int        noticeIconId = -1;
    @SuppressWarnings("unchecked")
    private String getInsBizData(Map bizData) {
        // Each entry is put into the JSON object on its own; a put that throws is logged and
        // skipped, so the other entries are still kept. An empty map gives "{}".
        JSONObject insBizData = new JSONObject();
        Iterator<String> iterator = bizData.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                insBizData.put(key, bizData.get(key));
            } catch (Throwable e) {
                LogNfcUtils.error("inside", e);
            }
        }
        return insBizData.toString();
    }

    private int getNoticeIcon(Context cxt) {
        // -1 means the icon has not been looked up yet. Once it is set, it is never looked up
        // again, even if the reflective lookup below failed.
        if (noticeIconId != -1) {
            return noticeIconId;
        }

        // The application icon is stored first, so it stays as the fallback if the reflection
        // below throws.
        noticeIconId = cxt.getApplicationInfo().icon;
        try {
            String packageName = cxt.getPackageName();

            // Reflection finds the app's generated drawable class by package name. The field is
            // static, which is why get is passed null.
            Class<?> clazz = Class.forName(packageName + ".R$drawable");
            Field resIdField = clazz.getField("appicon_push");

            noticeIconId = (Integer) resIdField.get(null);
        } catch (Exception e) {
            LogNfcUtils.error(TAG, e);
        }
        return noticeIconId;
    }

    private int getNotifyId() {
        // A constant id means each new notification replaces the one shown before.
        return 0x7ECC3634;
    }

    static final String SCHEME_URL    = "/www/offline_qrcode.html?insBizData={{KEY1}}";
    static final String SCHEME_FORMAT = "alipays://platformapi/startapp?appId=60000098&url=%s"; //60000098

    @SuppressWarnings("unchecked")
    public String buildPayFailedScheme(Map bizData) {
        String url = SCHEME_URL;
        // The value is encoded twice. The JSON is encoded into the query value, then the whole
        // path is encoded again for the url parameter. For example, {"a":1} first becomes
        // %7B%22a%22%3A1%7D, and the second pass turns each % into %25.
        url = url.replace("{{KEY1}}", Uri.encode(getInsBizData(bizData)));
        return String.format(SCHEME_FORMAT, Uri.encode(url));
    }

    public void sendNotification(Context cxt, String title, String content, String url) {
        NotificationManager notificationManager = (NotificationManager) cxt
            .getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = getNoticeIcon(cxt);

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(cxt);
        notifyBuilder.setSmallIcon(icon).setAutoCancel(true).setContentTitle(title)
            .setContentText(content);
        // With a null or empty url no tap action is set. Auto-cancel only dismisses the
        // notification.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            PendingIntent pendIntent = PendingIntent
                .getActivity(cxt, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifyBuilder.setContentIntent(pendIntent);
        }

        notificationManager.notify(getNotifyId(), notifyBuilder.build());
    }
}
