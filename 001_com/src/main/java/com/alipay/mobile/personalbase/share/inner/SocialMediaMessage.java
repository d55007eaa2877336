/*
 * Describes one social share: the sender, the app it came from, visibility and theme options, and
 * a single ISocialMediaObject holding the content. Builder creates messages from three inputs: an
 * SDK Bundle, an inner-publish Bundle and an inner-publish JSON object. Each path picks a content
 * class by name, creates it reflectively from this package and passes the input to the matching
 * reader on the interface. Every builder returns a message instead of throwing, possibly without
 * content, so checkArgs is where a missing content object shows up.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.share.ShareConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocialMediaMessage implements Serializable {
    public String appId;
    public String appLink;
    public String appLogo;
    public String appName;
    public String appraiseAction;
    public String appraiseScheme;
    public String appraiseTarget;
    public Map<String, Object> ext;
    public ArrayList<ContactAccount> hints;
    public Location location;
    public LogMonitor logMonitor;
    public String loginId;
    /**
     * Null when no builder could create the content, which makes checkArgs return false.
     */
    public ISocialMediaObject mediaObject;
    public OptionTheme optionTheme;
    public String packageName;
    /**
     * Only fromBundle fills sdkVer, packageName, appId, appName and appLogo; the other fields are
     * left for callers to set.
     */
    public int sdkVer;
    public String title;
    public String userIcon;
    public String userId;
    public String userName;
    public int visible;
    public ArrayList<String> visibleRange;

    public SocialMediaMessage() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Contract for share content. type() reports one of the TYPE_ constants below. Each reader is
     * paired with one builder: unSerialize with fromBundle, unSerializeInnerPublish with
     * fromInnerPublish, and fromInnerPublishObject with fromInnerPublishJson. Implementations need
     * a public no-argument constructor so they can be created reflectively.
     */
    public interface ISocialMediaObject extends Serializable {
        boolean checkArgs();

        void fromInnerPublishObject(JSONObject jsonObj);

        int type();

        void unSerialize(Bundle bundle);

        void unSerializeInnerPublish(Bundle bundle);

        public static final Class sInjector = begin$sInjector();
        /**
         * These values match what the content classes return from type(); for example, LinkObject
         * returns 4 and VideoObject returns 11.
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

        /**
         * Boolean.TRUE unboxes to true, so this always returns String.class.
         */
        static Class begin$sInjector() {
            if (Boolean.TRUE) {
                return String.class;
            }
            return ClassVerifier.class;
        }
    }

    public static class Builder {
        // Maps SDK object identifiers to class names in this package, filled on first use
        private static HashMap<String, String> classNamesByIdentifier = new HashMap<>();

        public Builder() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * The sender fields are read first, so they survive any later failure. An empty identifier
         * returns the message without content. Only "APWebPageObject" has a mapping. Any other
         * identifier looks up null, which is appended as the text "null", so Class.forName fails
         * and the exception is swallowed.
         */
        public static SocialMediaMessage fromBundle(Bundle bundle) {
            SocialMediaMessage mediaMessage = new SocialMediaMessage();
            mediaMessage.sdkVer = bundle.getInt(ShareConstants.EXTRA_AP_OBJECT_SDK_VERSION);
            mediaMessage.packageName = bundle.getString(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME);
            mediaMessage.appId = bundle.getString(ShareConstants.EXTRA_AP_OBJECT_APP_ID);
            mediaMessage.appName = bundle.getString(ShareConstants.EXTRA_AP_OBJECT_APPNAME);
            mediaMessage.appLogo = bundle.getString(ShareConstants.EXTRA_AP_OBJECT_APP_ICON);
            String identifier = bundle.getString(ShareConstants.EXTRA_AP_OBJECT_IDENTIFIER);
            if (TextUtils.isEmpty(identifier)) {
                return mediaMessage;
            }
            try {
                StringBuilder className = new StringBuilder("com.alipay.mobile.personalbase.share.inner.");
                // The table is filled only while it is empty, so the first call populates it and
                // later calls reuse it.
                if (classNamesByIdentifier.size() == 0) {
                    classNamesByIdentifier = new HashMap<>();
                    classNamesByIdentifier.put("APWebPageObject", "LinkObject");
                }
                mediaMessage.mediaObject = (ISocialMediaObject) Class.forName(className.append(classNamesByIdentifier.get(identifier)).toString()).newInstance();
                // If this read throws, mediaObject is already assigned and stays partly filled,
                // since the assignment comes first.
                mediaMessage.mediaObject.unSerialize(bundle);
                return mediaMessage;
            } catch (Exception e) {
                return mediaMessage;
            }
        }

        /**
         * The bundle value is used directly as a simple class name in this package, so
         * "TextObject" yields a TextObject. An unknown class, a class that is not an
         * ISocialMediaObject, or one without a public no-argument constructor all end in the catch
         * before mediaObject is assigned.
         */
        public static SocialMediaMessage fromInnerPublish(Bundle bundle) {
            SocialMediaMessage mediaMessage = new SocialMediaMessage();
            String type = bundle.getString("类型");
            if (TextUtils.isEmpty(type)) {
                return mediaMessage;
            }
            try {
                mediaMessage.mediaObject = (ISocialMediaObject) Class.forName(new StringBuilder("com.alipay.mobile.personalbase.share.inner.").append(type).toString()).newInstance();
                mediaMessage.mediaObject.unSerializeInnerPublish(bundle);
                return mediaMessage;
            } catch (Exception e) {
                return mediaMessage;
            }
        }

        /**
         * Works like fromInnerPublish, but reads the class name from the JSON object. getString
         * throws when the key is absent, and the catch turns that into a message without content.
         */
        public static SocialMediaMessage fromInnerPublishJson(JSONObject jsonObj) {
            SocialMediaMessage mediaMessage = new SocialMediaMessage();
            try {
                String type = jsonObj.getString("类型");
                if (TextUtils.isEmpty(type)) {
                    return mediaMessage;
                }
                mediaMessage.mediaObject = (ISocialMediaObject) Class.forName(new StringBuilder("com.alipay.mobile.personalbase.share.inner.").append(type).toString()).newInstance();
                mediaMessage.mediaObject.fromInnerPublishObject(jsonObj);
                return mediaMessage;
            } catch (Exception e) {
                return mediaMessage;
            }
        }
    }

    /**
     * Passes only when content exists and its own check accepts it. Each content class shown here
     * accepts unconditionally, so in effect this is a null check on mediaObject.
     */
    public boolean checkArgs() {
        if (this.mediaObject != null && this.mediaObject.checkArgs()) {
            return true;
        }
        return false;
    }
}
