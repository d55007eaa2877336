/*
 * Turns publish-request parameters into the extras Bundle that a timeline publishing screen reads.
 * parseJsonToBundle flattens a JSON string into a Bundle of string values and passes it to
 * convertBundle. convertBundle checks actionType and lets parseSparam fill a SocialMediaMessage
 * from the "sparam" JSON. It then copies that message's media object, mentions, location, appraise
 * fields and option theme into the target Bundle, together with a "toType" value chosen from the
 * action and content. parseSparam hands the link, image and video sub-objects to three private
 * parsers, which fill an object the caller created and answer 100 or 101.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.Location;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.OptionTheme;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject;
import com.alipay.mobile.personalbase.share.inner.TextObject;
import com.alipay.mobile.personalbase.share.inner.VideoObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Result codes: 100 = success, 101 = invalid media content, 102 = invalid parameters
public class ParamsConverToBundle {
    /**
     * Log tag passed to every SocialLogger call in this class.
     */
    private final static String tags = "tm";

    /**
     * Fills target from source and returns a result code; nothing is written to target unless
     * parseSparam succeeds. The "list" action returns before "toType" is written, and every other
     * accepted action writes it last.
     */
    public static int convertBundle(Bundle source, Bundle target) {
        int errorCode = 100;

        // If either bundle is null, the method returns 100 without writing anything, so a 100
        // result alone does not prove that target was filled.
        if (source != null && target != null) {
            String sparam = source.getString("sparam");
            String actionType = source.getString("actionType");
            String listItem = source.getString("listItem");

            boolean isActionMatch = false;
            // Only these five actions are accepted. A missing actionType, or any other value such
            // as "view", gets 102 before sparam is read.
            if (!TextUtils.isEmpty(actionType)
                    && (TextUtils.equals(actionType, "list") || TextUtils.equals(actionType, "edit") || TextUtils.equals(actionType, "send")
                    || TextUtils.equals(actionType, "capture")
                    || TextUtils.equals(actionType, "album"))) {
                isActionMatch = true;
            }

            if (isActionMatch) {
                SocialMediaMessage mediaMessage = new SocialMediaMessage();
                // A code other than 100 skips every write below and is returned unchanged, so on a
                // parse failure target stays as the caller passed it.
                errorCode = parseSparam(sparam, actionType, mediaMessage);
                if (errorCode == 100) {
                    // A malformed listItem is only logged and the result stays 100. Missing keys
                    // become "" through optString, so the three listItem fields are never null
                    // once this block runs.
                    if (!TextUtils.isEmpty(listItem)) {
                        try {
                            JSONObject object = new JSONObject(listItem);
                            String listItemText = object.optString("text", "");
                            String listItemVideo = object.optString("video", "");
                            String listItemPic = object.optString("pic", "");

                            // optionTheme is still null here when sparam was empty, because
                            // parseSparam returns early in that case without creating one.
                            if (mediaMessage.optionTheme == null) {
                                mediaMessage.optionTheme = new OptionTheme();
                            }
                            mediaMessage.optionTheme.listItemText = listItemText;
                            mediaMessage.optionTheme.listItemVideo = listItemVideo;
                            mediaMessage.optionTheme.listItemPic = listItemPic;
                        } catch (JSONException e) {
                            SocialLogger.error(tags, "解析listItem参数错误");
                        }
                    }

                    if (target != null) {
                        if (mediaMessage.mediaObject != null) {
                            // Only media types 3, 4 and 11 write extras here. A text object writes
                            // nothing in this switch, because its text reaches the target through
                            // "originText" instead.
                            switch (mediaMessage.mediaObject.type()) {
                                case 3: // multiple images
                                    target.putSerializable("assets", ((MultiImageObject) mediaMessage.mediaObject).multiImages);
                                    break;
                                case 4: // link
                                    LinkObject linkObject = (LinkObject) mediaMessage.mediaObject;
                                    target.putString("linkTitle", linkObject.linkTitle);
                                    target.putString("linkDesc", linkObject.linkDesc);
                                    target.putString("linkIcon", linkObject.linkThumbUrl);
                                    target.putString("linkUrl", linkObject.linkUrl);
                                    // needAddSchemeHead is written only when the link carried a
                                    // non-empty path. Otherwise the key is absent, not false.
                                    if (!TextUtils.isEmpty(linkObject.linkPath)) {
                                        target.putBoolean("needAddSchemeHead", true);
                                    }
                                    break;
                                case 11: // video
                                    target.putSerializable("video", (VideoObject) mediaMessage.mediaObject);
                                    break;
                            }
                        }
                        // These keys are written even when the message fields are null. For
                        // example, with no "mention" in sparam, "mentionList" holds null.
                        target.putSerializable("mentionList", mediaMessage.hints);
                        target.putSerializable("location", mediaMessage.location);

                        target.putString("actionFir", mediaMessage.appraiseAction);
                        target.putString("actionSec", mediaMessage.appraiseTarget);
                        target.putString("actionUrl", mediaMessage.appraiseScheme);
                        target.putString("originText", mediaMessage.title);

                        // Without an option theme none of these keys are set, so readers get the
                        // Bundle defaults for them.
                        if (mediaMessage.optionTheme != null) {
                            target.putBoolean("selectAtPerson", mediaMessage.optionTheme.toolbarAt);
                            target.putBoolean("selectLocation", mediaMessage.optionTheme.toolbarLocation);
                            target.putBoolean("canEditRange", mediaMessage.optionTheme.canRangeEdit);
                            target.putString("rangeTitle", mediaMessage.optionTheme.rangeTitle);
                            target.putString("placeholder", mediaMessage.optionTheme.placeholder);
                            target.putString("pageTitle", mediaMessage.optionTheme.pageTitle);

                            target.putString("userName", mediaMessage.optionTheme.userName);
                            target.putBoolean("canPublishVideo", mediaMessage.optionTheme.canPublishVideo);
                            target.putBoolean("canShowLink", mediaMessage.optionTheme.canShowLink);
                            target.putInt("textMaxLength", mediaMessage.optionTheme.textMaxLength);
                            target.putString("userHeadUrl", mediaMessage.optionTheme.userHeadUrl);
                        }
                    }

                    // 37 is the fallback "toType". For example, "send" with an empty sparam leaves
                    // optionTheme null, the edit/send branch below is skipped, and 37 is written.
                    int toType = 37;
                    if (TextUtils.equals(actionType, "capture")) {
                        toType = 32;
                        // capConfig is optional. When present, its defaults are recordType 2,
                        // cameraFace 0 and switch 0. If its JSON is malformed, the error is
                        // logged, those three keys are skipped, and toType 32 is still written.
                        String capConfig = source.getString("capConfig");
                        if (!TextUtils.isEmpty(capConfig)) {
                            try {
                                JSONObject jsonObject = new JSONObject(capConfig);
                                int recordType = jsonObject.optInt("recordType", 2);
                                int cameraFace = jsonObject.optInt("cameraFace", 0);
                                int switchType = jsonObject.optInt("switch", 0);

                                target.putInt("recordType", recordType);
                                target.putInt("cameraFace", cameraFace);
                                target.putInt("switch", switchType);
                            } catch (JSONException e) {
                                SocialLogger.error(tags, "解析capConfig参数错误");
                            }
                        }
                    } else if (TextUtils.equals("album", actionType)) {
                        toType = 25;
                    } else if ((TextUtils.equals("edit", actionType) || TextUtils.equals("send", actionType)) && mediaMessage.optionTheme != null) {
                        if (TextUtils.equals(mediaMessage.optionTheme.ftype, "t")) {
                            toType = 37;
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "v")) {
                            toType = 40;
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "i")) {
                            toType = 39;
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "l")) {
                            toType = 37;
                        } else if (mediaMessage.mediaObject != null) {
                            switch (mediaMessage.mediaObject.type()) {
                                case 3: // multiple images
                                    toType = 39;
                                    break;
                                case 4: // link
                                    toType = 37;
                                    break;
                                case 11: // video
                                    toType = 40;
                                    break;
                                default:
                                    toType = 37;
                                    break;
                            }
                        } else {
                            toType = 37;
                        }
                    } else if (TextUtils.equals("list", actionType)) {
                        // The list action copies the listItem values into target and returns 100
                        // without a "toType" key. These values came from listItem only if it
                        // parsed; otherwise the fields may be unset.
                        if (mediaMessage.optionTheme != null) {
                            target.putString("text", mediaMessage.optionTheme.listItemText);

                            target.putString("thumb", mediaMessage.optionTheme.listItemPic);

                            target.putString("cap", mediaMessage.optionTheme.listItemVideo);
                        }

                        return 100;
                    }

                    target.putInt("toType", toType);
                }
                return errorCode;
            } else {
                return 102;
            }
        } else {
            return 100;
        }
    }

    /**
     * Entry point for a raw JSON string. It starts at 102, so an empty string, a null target or
     * any exception while parsing or converting all return 102.
     */
    public static int parseJsonToBundle(String sparam, Bundle target) {
        int errorCode = 102;

        if (!TextUtils.isEmpty(sparam) && target != null) {
            SocialLogger.info(tags, "发布参数:" + sparam);

            // A fresh Bundle is built and only its string values are handed to convertBundle, so
            // target is written solely by convertBundle.
            Bundle bundle = new Bundle();

            try {
                JSONObject jsonObject = new JSONObject(sparam);
                Iterator<String> iterator = jsonObject.keys();

                while (iterator != null && iterator.hasNext()) {
                    String key = String.valueOf(iterator.next());

                    // Each top-level value is stored as text. A nested object becomes its JSON
                    // text and a JSON null becomes "null". For example, "sparam":{"ftype":"t"}
                    // reaches parseSparam as the string {"ftype":"t"}.
                    bundle.putString(key, String.valueOf(jsonObject.get(key)));
                }

                errorCode = convertBundle(bundle, target);
            } catch (Exception e) {
                SocialLogger.error(tags, "发布参数url解析参数错误");
            }
        } else {
            SocialLogger.error(tags, "发布参数url解析参数为null");
        }

        return errorCode;
    }

    /**
     * Fills mediaMessage from the sparam JSON. It returns 100 on success, 101 for unusable media
     * content and 102 for bad fields. Fields set before a failing check stay set on the message.
     */
    public static int parseSparam(String sparam, String actionType, SocialMediaMessage mediaMessage) {
        int errorCode = 100;

        // An empty sparam counts as success and leaves mediaMessage untouched, including a null
        // optionTheme.
        if (TextUtils.isEmpty(sparam)) {
            return errorCode;
        }
        SocialLogger.info(tags, "发布参数Sparam:" + sparam);

        if (mediaMessage == null) {
            return 102;
        }

        try {
            String encode = "UTF-8";
            // URLDecoder throws on a malformed escape such as a lone "%". The catch at the end
            // turns that into 102.
            String decodeString = URLDecoder.decode(sparam, encode);
            SocialLogger.info(tags, decodeString);

            if (!TextUtils.isEmpty(decodeString)) {
                // A fresh OptionTheme replaces any theme the message already had.
                mediaMessage.optionTheme = new OptionTheme();
                JSONObject jsonObject = new JSONObject(sparam);
                // optString returns "" for a missing key, so every later emptiness check treats a
                // missing key and an empty value alike.
                String ftype = jsonObject.optString("ftype");
                String mention = jsonObject.optString("mention");
                String location = jsonObject.optString("location");
                String bizact = jsonObject.optString("bizact");
                String text = jsonObject.optString("text");
                String video = jsonObject.optString("video");
                String image = jsonObject.optString("image");
                String link = jsonObject.optString("link");
                String range = jsonObject.optString("range");
                String placeHolder = jsonObject.optString("placeholder");
                String toolBar = jsonObject.optString("toolbar");
                String pageTitle = jsonObject.optString("pageTitle");
                String userName = jsonObject.optString("userName");
                String canPublishVideo = jsonObject.optString("canPublishVideo", "1");
                int textMaxLength = jsonObject.optInt("textMaxLength", 2000);
                String userHeadUrl = jsonObject.optString("userHeadUrl");
                String canShowLink = jsonObject.optString("canShowLink", "1");

                mediaMessage.optionTheme.ftype = ftype;
                mediaMessage.title = text;
                // Only the exact string "0" turns these flags off. A missing key falls back to
                // "1", and a value such as "false" still leaves them on.
                mediaMessage.optionTheme.canPublishVideo = !TextUtils.equals(canPublishVideo, "0");
                mediaMessage.optionTheme.textMaxLength = textMaxLength;
                mediaMessage.optionTheme.userHeadUrl = userHeadUrl;
                mediaMessage.optionTheme.canShowLink = !TextUtils.equals(canShowLink, "0");

                if (!TextUtils.isEmpty(range)) {
                    JSONObject jsonObjectRange = new JSONObject(range);
                    // Only canEdit equal to 1 enables range editing. A missing key reads as 0, and
                    // a value of 2 also gives false.
                    mediaMessage.optionTheme.canRangeEdit = jsonObjectRange.optInt("canEdit") == 1;
                    mediaMessage.optionTheme.rangeTitle = jsonObjectRange.optString("title");
                }

                if (!TextUtils.isEmpty(placeHolder)) {
                    mediaMessage.optionTheme.placeholder = placeHolder;
                }

                if (!TextUtils.isEmpty(toolBar)) {
                    String[] strArr = toolBar.split("_");
                    if (strArr != null && strArr.length > 0) {
                        // Once a toolbar string is given, both buttons start off and only the
                        // named ones are turned on. For example, "location_mention" enables both,
                        // "location" enables only location, and unknown parts are ignored.
                        mediaMessage.optionTheme.toolbarAt = mediaMessage.optionTheme.toolbarLocation = false;
                        for (String s : strArr) {
                            if (TextUtils.equals("location", s)) {
                                mediaMessage.optionTheme.toolbarLocation = true;
                            } else if (TextUtils.equals("mention", s)) {
                                mediaMessage.optionTheme.toolbarAt = true;
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(pageTitle)) {
                    mediaMessage.optionTheme.pageTitle = pageTitle;
                }

                if (!TextUtils.isEmpty(userName)) {
                    mediaMessage.optionTheme.userName = userName;
                }

                if (!TextUtils.isEmpty(mention)) {
                    // Each entry must be an object with non-empty "uid", "lid" and "nick". The
                    // first entry missing any of them returns 102, leaving the accounts already
                    // added in hints. A non-object entry throws and also ends in 102.
                    JSONArray jsonArray = new JSONArray(mention);
                    if (jsonArray.length() > 0) {
                        mediaMessage.hints = new ArrayList<ContactAccount>(jsonArray.length());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ContactAccount contactAccount = new ContactAccount();
                            JSONObject jsonObjectHint = jsonArray.getJSONObject(i);
                            contactAccount.userId = jsonObjectHint.optString("uid");
                            contactAccount.account = jsonObjectHint.optString("lid");
                            contactAccount.nickName = jsonObjectHint.optString("nick");

                            if (TextUtils.isEmpty(contactAccount.userId)) {
                                return 102;
                            }

                            if (TextUtils.isEmpty(contactAccount.account)) {
                                return 102;
                            }

                            if (TextUtils.isEmpty(contactAccount.nickName)) {
                                return 102;
                            }

                            mediaMessage.hints.add(contactAccount);
                        }
                    }
                }

                if (!TextUtils.isEmpty(location)) {
                    Location locationInfo = new Location();
                    JSONObject jsonLocation = new JSONObject(location);

                    // The POI fields are filled first so that buildUrl can derive the location
                    // scheme from them.
                    PoiItemExt poiItem = new PoiItemExt();
                    poiItem.setPoiId(jsonLocation.optString("uid"));
                    poiItem.setTitle(jsonLocation.optString("name"));
                    poiItem.setSnippet(jsonLocation.optString("address"));
                    poiItem.setShopID(jsonLocation.optString("shopid"));
                    poiItem.setUrl(poiItem.buildUrl());


                    locationInfo.locationName = poiItem.getTitle();
                    locationInfo.locationScheme = poiItem.getUrl();
                    // Coordinates are copied only when the POI item reports a point. Nothing in
                    // this block sets one from the JSON.
                    if (poiItem.getLatLonPoint() != null) {
                        locationInfo.latitude = poiItem.getLatLonPoint().getLatitude();
                        locationInfo.longitude = poiItem.getLatLonPoint().getLongitude();
                    }

                    // The location is attached before validation, so a 102 result still leaves it
                    // on the message.
                    mediaMessage.location = locationInfo;

                    // uid, name and address are all required. Any one empty gives 102, while
                    // "shopid" may be empty.
                    if (TextUtils.isEmpty(poiItem.getPoiId())) {
                        return 102;
                    }

                    if (TextUtils.isEmpty(poiItem.getTitle())) {
                        return 102;
                    }

                    if (TextUtils.isEmpty(poiItem.getSnippet())) {
                        return 102;
                    }
                }

                if (!TextUtils.isEmpty(bizact)) {
                    // All three appraise fields, "fir", "sec" and "sch", must be non-empty, or the
                    // call returns 102.
                    JSONObject jsonObjectHint = new JSONObject(bizact);
                    mediaMessage.appraiseAction = jsonObjectHint.optString("fir");
                    mediaMessage.appraiseTarget = jsonObjectHint.optString("sec");
                    mediaMessage.appraiseScheme = jsonObjectHint.optString("sch");

                    if (TextUtils.isEmpty(mediaMessage.appraiseAction)) {
                        return 102;
                    }

                    if (TextUtils.isEmpty(mediaMessage.appraiseTarget)) {
                        return 102;
                    }

                    if (TextUtils.isEmpty(mediaMessage.appraiseScheme)) {
                        return 102;
                    }
                }

                // A media object is built only for edit and send. For other actions, content keys
                // such as video, image and link are read but ignored.
                if (TextUtils.equals(actionType, "edit") || TextUtils.equals(actionType, "send")) {
                    // With an explicit ftype, only the matching key is parsed and the other
                    // content keys are ignored. For example, ftype "i" with both "image" and
                    // "video" parses just the image.
                    if (!TextUtils.isEmpty(mediaMessage.optionTheme.ftype)) {
                        if (TextUtils.equals(mediaMessage.optionTheme.ftype, "v")) {
                            //video
                            VideoObject videoObject = new VideoObject();
                            errorCode = parseVideoObject(video, videoObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = videoObject;
                            }
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "i")) {
                            //image
                            MultiImageObject multiImageObject = new MultiImageObject();
                            errorCode = parseImageObject(image, multiImageObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = multiImageObject;
                            }
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "l")) {
                            //link
                            LinkObject linkObject = new LinkObject();
                            errorCode = parseLinkObject(link, linkObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = linkObject;
                            }
                        } else if (TextUtils.equals(mediaMessage.optionTheme.ftype, "t")) {
                            //text
                            TextObject textObject = new TextObject();
                            textObject.text = text;
                            mediaMessage.mediaObject = textObject;
                        } else {
                            // A non-empty ftype other than v, i, l or t is treated as invalid
                            // media content.
                            errorCode = 101;
                        }
                    } else {
                        // Without an ftype, any two of video, image and link together give 101. A
                        // single one is parsed in the order video, image, link, and with none of
                        // them the text becomes a text object, even if it is empty.
                        if (!TextUtils.isEmpty(video) && !TextUtils.isEmpty(image)) {
                            //video image
                            errorCode = 101;
                        } else if (!TextUtils.isEmpty(video) && !TextUtils.isEmpty(link)) {
                            //video link
                            errorCode = 101;
                        } else if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(link)) {
                            //image link
                            errorCode = 101;
                        } else if (!TextUtils.isEmpty(video)) {
                            //video
                            VideoObject videoObject = new VideoObject();
                            errorCode = parseVideoObject(video, videoObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = videoObject;
                            }
                        } else if (!TextUtils.isEmpty(image)) {
                            //image
                            MultiImageObject multiImageObject = new MultiImageObject();
                            errorCode = parseImageObject(image, multiImageObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = multiImageObject;
                            }
                        } else if (!TextUtils.isEmpty(link)) {
                            //link
                            LinkObject linkObject = new LinkObject();
                            errorCode = parseLinkObject(link, linkObject);
                            if (errorCode == 100) {
                                mediaMessage.mediaObject = linkObject;
                            }
                        } else {
                            //text
                            TextObject textObject = new TextObject();
                            textObject.text = text;
                            mediaMessage.mediaObject = textObject;
                        }
                    }
                }
            } else {
                errorCode = 102;
            }
        } catch (Exception e) {
            // Any exception, such as invalid JSON in sparam or in range, mention, location or
            // bizact, becomes 102. Values assigned before the failure remain on the message.
            errorCode = 102;
        }

        return errorCode;
    }

    /**
     * Starts at 101, so an empty string or invalid JSON both report invalid content. Title and url
     * are required; desc and icon may be empty.
     */
    private static int parseLinkObject(String link, ISocialMediaObject linkObject) {
        int errorCode = 101;

        if (!TextUtils.isEmpty(link)) {
            try {
                JSONObject jsonLink = new JSONObject(link);
                ((LinkObject) linkObject).linkTitle = jsonLink.optString("title");
                ((LinkObject) linkObject).linkDesc = jsonLink.optString("desc");
                ((LinkObject) linkObject).linkThumbUrl = jsonLink.optString("icon");
                ((LinkObject) linkObject).linkUrl = jsonLink.optString("url");
                // A path is stored only when "issch" reads as true. The stored value is the text
                // of that same key, and convertBundle only checks that it is non-empty.
                boolean isSch = jsonLink.optBoolean("issch", false);

                if (isSch) {
                    ((LinkObject) linkObject).linkPath = jsonLink.optString("issch");
                }

                if (TextUtils.isEmpty(((LinkObject) linkObject).linkTitle)) {
                    return 101;
                }

                if (TextUtils.isEmpty(((LinkObject) linkObject).linkUrl)) {
                    return 101;
                }

                errorCode = 100;
            } catch (Exception e) {
                SocialLogger.error(tags, e);
            }
        }

        return errorCode;
    }

    /**
     * Starts at 101, so an empty string, invalid JSON or an empty array all report invalid
     * content.
     */
    private static int parseImageObject(String image, ISocialMediaObject multiImageObject) {
        int errorCode = 101;

        if (!TextUtils.isEmpty(image)) {
            try {
                JSONArray jsonArray = new JSONArray(image);
                // The list is created before the entries are checked, so a later failure leaves a
                // partly filled list on the object.
                if (jsonArray.length() > 0) {
                    ((MultiImageObject) multiImageObject).multiImages = new ArrayList<ImageObject>(jsonArray.length());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ImageObject imageObject = new ImageObject();
                        imageObject.imageUrl = jsonObject.optString("uri");
                        imageObject.imageWidth = jsonObject.optInt("w");
                        imageObject.imageHeight = jsonObject.optInt("h");

                        // Every entry needs a non-empty "uri". Missing "w" or "h" become 0 and are
                        // accepted.
                        if (TextUtils.isEmpty(imageObject.imageUrl)) {
                            return 101;
                        }

                        ((MultiImageObject) multiImageObject).multiImages.add(imageObject);
                    }

                    errorCode = 100;
                }
            } catch (Exception e) {
                SocialLogger.error(tags, e);
            }
        }

        return errorCode;
    }

    /**
     * Starts at 101. Any exception, including one from the service lookup below, leaves that code.
     */
    private static int parseVideoObject(String video, ISocialMediaObject videoObject) {
        int errorCode = 101;

        if (!TextUtils.isEmpty(video)) {
            try {
                JSONObject jsonVideo = new JSONObject(video);

                ((VideoObject) videoObject).videoClouId = jsonVideo.optString("cid");

                // The cloud id is the only required video field. Width and height default to 0.
                if (TextUtils.isEmpty(((VideoObject) videoObject).videoClouId)) {
                    return 101;
                }

                ((VideoObject) videoObject).videoWidth = jsonVideo.optInt("w");
                ((VideoObject) videoObject).videoHeight = jsonVideo.optInt("h");

                // The thumbnail path is taken from the multimedia video service registered under
                // its interface name.
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                MultimediaVideoService multimediaVideoService = (MultimediaVideoService) microApplicationContext.findServiceByInterface(MultimediaVideoService.class.getName());
                String thumbVcId = multimediaVideoService.getThumbPathById(((VideoObject) videoObject).videoClouId);

                // When the service gives no thumbnail, an id with exactly two '|'-separated parts
                // supplies its second part. For example, "abc|xyz" gives "xyz", while "abc" or
                // "a|b|c" keep the empty result.
                if (TextUtils.isEmpty(thumbVcId)) {
                    // fall back to the part after '|' in the cloud id
                    String vcId = ((VideoObject) videoObject).videoClouId;
                    String[] split = vcId.split("\\|");
                    if (split != null && split.length == 2) {
                        thumbVcId = split[1];
                    }
                }
                ((VideoObject) videoObject).videoThumb = thumbVcId;

                // Success does not depend on finding a thumbnail; videoThumb may be empty or null
                // here.
                errorCode = 100;
            } catch (Exception e) {
                SocialLogger.error(tags, e);
            }
        }

        return errorCode;
    }
}
