/*
 * Reply to createSession that can also cache its display text in Android SharedPreferences.
 * saveTitleDescOpened writes the title and description taken from extInfo, plus the opened flag,
 * into a private preference file named "PAYEE_" followed by the rpcId; getResForTitleDescLocally
 * and isOpenedLocally read that file back under the same key constants. Saving and reading must
 * use the same rpcId; for example rpcId "a" always maps to the file "PAYEE_a", and a different
 * rpcId reads a separate cache.
 */
package com.alipay.transferprod.rpc.result;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.payee.util.stream.Maps;

import java.util.List;
import java.util.Map;

public class CreateSessionRes extends RPCResponse {
    public String sessionId;

    public String redirectUrl;

    public String redirectText;

    public String qrCodeUrl; // 二维码链接

    public String printQrCodeUrl; // 可供打印的二维码链接

    public List downList;

    public List rightList;

    public String collectRecordPath;

    public boolean opened;

    public Map extInfo;

    /**
     * Keys shared by the writer and both readers; renaming one leaves values already stored under
     * the old name unread.
     */
    static final String KEY_OPENED = "opened";
    static final String KEY_IMAGE_TOP_TITLE = "imageTopTitle";
    static final String KEY_IMAGE_DOWN_DESC = "imageDownDesc";

    public void saveTitleDescOpened(String rpcId) {
        // 缓存标题、描述和开通状态，两者都为空时不写入
        String imageTopTitle = getImageTopTitle();
        String imageDownDesc = getImageDownDesc();
        // opened is written only inside this branch, so when both texts are null nothing is stored
        // and isOpenedLocally keeps returning the older value, or null.
        if (imageTopTitle != null || imageDownDesc != null) {
            final SharedPreferences.Editor editor = AlipayApplication.getInstance().getApplicationContext()
                    .getSharedPreferences("PAYEE_" + rpcId, Context.MODE_PRIVATE).edit();
            if (imageTopTitle != null) {
                editor.putString(KEY_IMAGE_TOP_TITLE, imageTopTitle);
            }
            if (imageDownDesc != null) {
                editor.putString(KEY_IMAGE_DOWN_DESC, imageDownDesc);
            }
            // Stored as the text "true" or "false", which isOpenedLocally turns back into a
            // Boolean.
            editor.putString(KEY_OPENED, String.valueOf(this.opened));
            // apply writes to disk in the background and reports no failure to the caller.
            editor.apply();
        }

    }

    /**
     * Builds a fresh response with only extInfo filled, so getImageTopTitle and getImageDownDesc
     * work on it; sessionId, the links and opened stay at their defaults, and a key never saved is
     * read as null.
     */
    public static CreateSessionRes getResForTitleDescLocally(String rpcId) {
        final SharedPreferences sharedPreferences
                = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences("PAYEE_" + rpcId, Context.MODE_PRIVATE);
        CreateSessionRes res = new CreateSessionRes();
        res.extInfo = (Maps.putPairs(Maps.newHashMap(),
                Maps.pair(KEY_IMAGE_TOP_TITLE, sharedPreferences
                        .getString(KEY_IMAGE_TOP_TITLE, null)),
                Maps.pair(KEY_IMAGE_DOWN_DESC, sharedPreferences
                        .getString(KEY_IMAGE_DOWN_DESC, null))));
        return res;
    }

    public static Boolean isOpenedLocally(String rpcId) {
        final SharedPreferences sharedPreferences
                = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences("PAYEE_" + rpcId, Context.MODE_PRIVATE);
        final String string = sharedPreferences.getString(KEY_OPENED, null);
        // Three outcomes: null when nothing was saved, true for a stored "true", false for any
        // other stored text.
        return string != null ? Boolean.parseBoolean(string) : null;
    }

    public String getImageTopTitle() {
        // extInfo is a raw Map, so a value under this key that is not a String makes the cast
        // throw ClassCastException.
        return extInfo == null ? null : ((String) (extInfo.get(KEY_IMAGE_TOP_TITLE)));
    }

    public String getImageDownDesc() {
        return extInfo == null ? null : ((String) (extInfo.get(KEY_IMAGE_DOWN_DESC)));
    }

    @Override
    public String toString() {
        return "CreateSessionRes{" +
                "sessionId='" + sessionId + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", redirectText='" + redirectText + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", printQrCodeUrl='" + printQrCodeUrl + '\'' +
                ", downList=" + downList +
                ", rightList=" + rightList +
                ", opened=" + opened +
                ", collectRecordPath='" + collectRecordPath + '\'' +
                ", extInfo=" + extInfo +
                "} " + super.toString();
    }
}
