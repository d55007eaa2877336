/*
 * Describes one share or post request and converts it between an Android Bundle, JSON and objects.
 * The message holds sender, app and visibility data plus one mediaObject whose concrete class is
 * picked by a type code. Builder.fromBundle maps a Bundle identifier to a class by reflection and
 * lets that object read its own fields. toJson stamps the media type code into the nested JSON
 * object, and fromJson reads that code back to rebuild the right class.
 */
package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import android.os.Bundle;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.share.ShareConstants;
import java.util.HashMap;

public class SocialMediaMessage implements Serializable {
    public Map ext; // 扩展字段
    /**
     * Returns false when no media object is set; otherwise the media object decides, and every
     * implementation shown returns true.
     */
    public boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs();
    }
    public SocialMediaMessage.ISocialMediaObject mediaObject;
    public int visible;
    public ArrayList visibleRange; //可见范围
    public ArrayList hints; //智能提示
    public String title;
    public Location location;//位置信息
    public String userName;      //发布者的昵称
    public String userIcon;   //发布者的头像
    public String userId;       //发布者user id
    public String loginId;
    public String appId;    //分享者的appid
    public String appName; //分享者的appname
    public String appLogo; //分享者的appLogo
    public String appLink;//分享者的scheme
    public int sdkVer; //AP分享接口版本
    public String packageName; //包名
    public ArrayList topics;//话题
    public String appraiseAction;
    public String appraiseTarget;
    public String appraiseScheme;
    public OptionTheme optionTheme;
    /**
     * 埋点日志
     */
    public LogMonitor logMonitor;

    public static class Builder {
        /**
         * Maps Bundle identifiers to simple class names in this package; after the first
         * fromBundle call it holds one entry.
         */
        private static HashMap classNameMap = new HashMap();
        public static SocialMediaMessage fromBundle(Bundle data) {
            SocialMediaMessage socialMediaMessage = new SocialMediaMessage();
            socialMediaMessage.sdkVer = data.getInt(ShareConstants.EXTRA_AP_OBJECT_SDK_VERSION);
            socialMediaMessage.packageName = data.getString(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME);
            socialMediaMessage.appId = data.getString(ShareConstants.EXTRA_AP_OBJECT_APP_ID);
            socialMediaMessage.appName = data.getString(ShareConstants.EXTRA_AP_OBJECT_APPNAME);
            socialMediaMessage.appLogo = data.getString(ShareConstants.EXTRA_AP_OBJECT_APP_ICON);
            String type = data.getString(ShareConstants.EXTRA_AP_OBJECT_IDENTIFIER);
            // With no identifier the message comes back with mediaObject null, which checkArgs
            // then rejects.
            if (!TextUtils.isEmpty(type)) {
                String packageName = "com.alipay.mobile.personalbase.share.inner.";
                try {
                    StringBuilder sb = new StringBuilder(packageName);

                    // The map is filled on first use only; the size check keeps later calls from
                    // adding the entry again.
                    if(classNameMap.size() == 0){
                        classNameMap.put("APWebPageObject", "LinkObject");
                    }
                    // APWebPageObject resolves to LinkObject, which is created through its
                    // no-argument constructor. Any other identifier makes get return null, the
                    // appended class name then ends in null, Class.forName throws, and the catch
                    // leaves mediaObject null.
                    socialMediaMessage.mediaObject = (SocialMediaMessage.ISocialMediaObject)Class.forName(sb.append((String)classNameMap.get(type)).toString()).newInstance();
                    // This runs after the assignment, so if unSerialize throws, the catch keeps a
                    // mediaObject that is only partly filled.
                    socialMediaMessage.mediaObject.unSerialize(data);
                } catch (Exception ex) {
                }
            }
            return socialMediaMessage;
        }

        /**
         * Precondition: message.mediaObject is non-null, because both the nested JSON lookup and
         * the type() call dereference it. The type code is added because fromJson needs it to pick
         * the concrete class.
         */
        public static String toJson(SocialMediaMessage message){
            JSONObject object = JSONObject.parseObject(JSON.toJSONString(message));
            object.getJSONObject("mediaObject").put("type", message.mediaObject.type());
            return object.toJSONString();
        }

        /**
         * Parses the text twice: once into the message, and once as a tree to read
         * mediaObject.type. The JSON must contain a mediaObject object, or the getIntValue call
         * dereferences null.
         */
        public static SocialMediaMessage fromJson(String json){
            SocialMediaMessage message = JSON.parseObject(json,SocialMediaMessage.class);
            JSONObject mediaObjectObject = JSON.parseObject(json).getJSONObject("mediaObject");
            // A missing type reads as 0, which is TYPE_UNKNOWN. Example: a mediaObject of
            // {"type":4,"linkUrl":"u"} gives 4, TYPE_URL, so it is parsed again as a LinkObject
            // with linkUrl u.
            int type = mediaObjectObject.getIntValue("type");
            String mediaObjectJson = mediaObjectObject.toJSONString();
            // Only TEXT, SINGLE_IMAGE, MULTI_IMAGE, URL and VIDEO are re-parsed into their own class. Every
            // other type keeps mediaObject as the first parse left it.
            switch (type){
                case SocialMediaMessage.ISocialMediaObject.TYPE_APPRAISE_LINK:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_APPRAISE_MULTI_IMAGE:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_FUND:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_MULTI_IMAGE:
                    message.mediaObject = JSON.parseObject(mediaObjectJson,MultiImageObject.class);
                    break;

                case SocialMediaMessage.ISocialMediaObject.TYPE_RED_ENVELOP:
                    break;

                case SocialMediaMessage.ISocialMediaObject.TYPE_SINGLE_IMAGE:
                    message.mediaObject = JSON.parseObject(mediaObjectJson,ImageObject.class);
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_STOCK:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_TAOBAO_GOODS:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_TEXT:
                    message.mediaObject = JSON.parseObject(mediaObjectJson,TextObject.class);
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_UNKNOWN:
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_URL:
                    message.mediaObject = JSON.parseObject(mediaObjectJson,LinkObject.class);
                    break;
                case SocialMediaMessage.ISocialMediaObject.TYPE_VIDEO:
                    message.mediaObject = JSON.parseObject(mediaObjectJson,VideoObject.class);
                    break;

            }
            return message;
        }


    }

    /**
     * Multimedia Object Base Class
     */
    public interface ISocialMediaObject extends Serializable {

        /**
         * toJson writes these codes and fromJson switches on them, so changing a value breaks JSON
         * written earlier.
         */
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_TEXT = 1;
        public static final int TYPE_SINGLE_IMAGE = 2;
        public static final int TYPE_MULTI_IMAGE = 3;
        public static final int TYPE_URL = 4;
        public static final int TYPE_APPRAISE_LINK = 5;
        public static final int TYPE_APPRAISE_MULTI_IMAGE = 6;
        public static final int TYPE_STOCK = 7;
        public static final int TYPE_FUND = 8;
        public static final int TYPE_TAOBAO_GOODS = 9;
        public static final int TYPE_RED_ENVELOP = 10;
        public static final int TYPE_VIDEO = 11;

        int type();

        boolean checkArgs();

        /**
         * fromBundle calls this right after creating the object by reflection.
         */
        void unSerialize(Bundle data);
    }
}
