/*
 * Turns a post being published, given either as a SocialMediaMessage or as timeline PublishedData,
 * into a BaseCard whose templateData is the fastjson text of a FeedHelper$TemplateData. Both
 * convertBaseCard routes first map their input onto a NewsfeedBriefInfo plus a list of
 * MediaListInfo and pick a template id, then hand them to buildTemplateData. That method resolves
 * the sender from extras, a static cached account or the logged-in user, builds header markup for
 * mentioned people, location, appraisal, visibility and rating, adds the menu and action buttons,
 * and fills the media part by feed type. The static state shared across calls is the cached sender
 * account, the counter used by generateId and the type-to-template map.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mcomment.common.service.facade.model.LocationInfo;
import com.alipay.mcomment.common.service.facade.model.NewsfeedBriefInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.exception.IllegalParameterException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService$PublishedData;
import com.alipay.mobile.personalbase.share.ShareUtils;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class FeedHelper {
    /**
     * Keys read from NewsfeedBriefInfo.ext by buildTemplateData; appName, appId, appIcon and
     * country feed the top bar's app info and country fields.
     */
    public static String REQUEST_EXT_KEY_APP_NAME = "appName";
    public static String REQUEST_EXT_KEY_APP_ID = "appId";
    public static String REQUEST_EXT_KEY_APP_ICON = "appIcon";
    public static String REQUEST_EXT_KEY_REQUEST_TYPE = "sourceType";
    public static String REQUEST_EXT_KEY_COUNTRY = "country";
    public static String MONITOR_CONTENT_ID = "CONTENT_ID";
    public static String MONITOR_CONTENT_TYPE = "CONTENT_TYPE";
    public static String MONITOR_CONTENT_SOURCE = "CONTENT_SOURCE";
    public static String MONITOR_BIZ_LOG_MONITOR = "BIZ_LOG_MONITOR";
    public static String MONITOR_DT_LOG_MONITOR = "DT_LOG_MONITOR";
    public static String REQUEST_EXT_KEY_APPRAISE_ACTION = "appraiseAction";
    public static String REQUEST_EXT_KEY_APPRAISE_TARGET = "appraiseTarget";
    public static String REQUEST_EXT_KEY_APPRAISE_SCHEME = "appraiseScheme";
    public static String REQUEST_EXT_KEY_VIDEO_BIZ_CHANNEL = "biz_channel";

    /**
     * Sequence part of generated ids; generateId keeps it in the range 1 to 99.
     */
    private static volatile int idCounter = 1;

    /**
     * Sender account fetched from the contact service, reused while its userId matches the
     * logged-in user id. It stays null when the lookup finds nothing, so the lookup repeats on the
     * next build.
     */
    private static ContactAccount cachedAccount;

    /**
     * Feed type to card template id. Several types share a template, e.g. crossVideo and video
     * both give socialVideo, and kbCommImage maps like image.
     */
    private static HashMap templateIdMap = new HashMap();

    static {
        templateIdMap.put("text", "socialText");
        templateIdMap.put("image", "socialImage");
        templateIdMap.put("link", "socialLink");
        templateIdMap.put("video", "socialVideo");
        templateIdMap.put("crossVideo", "socialVideo");
        templateIdMap.put("envelope", "socialGift");
        templateIdMap.put("kbCommImage", "socialImage");
        templateIdMap.put("kbCommLink", "socialLink");
    }

    /**
     * Concatenates userId, "@", the counter, the current millis and a random value from 0 to 99
     * with no separators, e.g. counter 5, millis T and random 42 give "uid@5" + T + "42". The
     * range check runs before use, so after 99 has been used the next call sees 100 and resets to
     * 1.
     */
    protected static String generateId() {
        if (idCounter > 99) {
            idCounter = 1;
        }
        String ret = BaseHelperUtil.obtainUserId() + "@" + idCounter + System.currentTimeMillis() + new Random().nextInt(100);
        idCounter++;
        return ret;
    }

    /**
     * Used by the PublishedData converter with no extras and no topics, so the sender comes from
     * the cache or the current user, and the default profile link and default action buttons
     * apply.
     */
    static String buildTemplateData(NewsfeedBriefInfo feedInfo, List<MediaListInfo> mediaDatas, List<ContactAccount> remindedPersons) {
        return buildTemplateData(feedInfo, mediaDatas, remindedPersons, null, null);
    }

    /**
     * Returns the JSON string, or null when feedInfo.type matches none of the handled types.
     * feedInfo must be non-null, and mediaDatas may be null only for text posts, since every other
     * branch iterates or indexes it.
     */
    private static String buildTemplateData(NewsfeedBriefInfo feedInfo, List<MediaListInfo> mediaDatas, List<ContactAccount> remindedPersons, Bundle extras, List<TopicObject> topics) {
    	ContactAccount senderAccount = null;
        String senderScheme = null;
        String menuActions = null;
        // Optional overrides read from extras: a Serializable sender account, a sender scheme and
        // a menuActions code string.
        if (extras != null) {
            senderAccount = (ContactAccount) extras.getSerializable("senderAccount");
            senderScheme = extras.getString("senderScheme");
            menuActions = extras.getString("menuActions");
        }
        // 用户帐号缓存处理
        if (senderAccount == null) {
            String uid = BaseHelperUtil.obtainUserId();
            // Refreshes the cache when it is empty or belongs to a different user id than the one
            // now logged in.
            if (cachedAccount == null || !TextUtils.equals(uid, cachedAccount.getUserId())) {
                SocialSdkContactService socialContactService =
                        (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
                cachedAccount = socialContactService.queryAccountById(BaseHelperUtil.obtainUserId());
                // No contact record was found, so a temporary account is built from the login
                // UserInfo; it is not stored in cachedAccount.
                if (cachedAccount == null) {
                    senderAccount = new ContactAccount();
                    UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                    senderAccount.userId = uid;
                    senderAccount.account = userInfo.getLogonId();
                    senderAccount.headImageUrl = userInfo.getUserAvatar();
                    senderAccount.name = userInfo.getUserName();
                    senderAccount.nickName = userInfo.getNick();
                } else {
                    senderAccount = cachedAccount;
                }
            } else {
                senderAccount = cachedAccount;
            }
        }

        FeedHelper$TemplateData templateData = new FeedHelper$TemplateData();
        templateData.infoArea.type = "alipay";
        templateData.infoArea.logo = senderAccount.headImageUrl;
        templateData.infoArea.id = senderAccount.userId;
        templateData.infoArea.name = senderAccount.getDisplayName();
        templateData.infoArea.loginId = senderAccount.getLoginId();
        // Each topic name maps to its link, with "" for a missing link; a repeated name keeps the
        // last link seen.
        if (topics != null && !topics.isEmpty()) {
            templateData.linkTag = new JSONObject();
            for (TopicObject topic : topics) {
                templateData.linkTag.put(topic.topicName, topic.topicLink != null ? topic.topicLink : "");
            }
        }
        // "-1" gives an empty action so the sender has no link; any other non-empty scheme is used
        // as given; otherwise a default profile deep link is built from the sender's userId and
        // account.
        if (TextUtils.equals("-1", senderScheme)) {
            templateData.infoArea.action = "";
        } else if (!TextUtils.isEmpty(senderScheme)) {
            templateData.infoArea.action = senderScheme;
        } else {
            templateData.infoArea.action = "alipays://platformapi/startapp?appId=20000186&actionType=profile&source=by_xxx&userId=" + senderAccount.userId + "&loginId=" + senderAccount.account;
        }

        // ids joins all user ids with commas and then cuts the trailing one, e.g. users a, b, c
        // give "a,b,c". It is used only in the branch for three or more people.
        if (remindedPersons != null && remindedPersons.size() > 0) {
            String ids = "";
            for (ContactAccount contactAccount : remindedPersons) {
                ids += contactAccount.getUserId() + ",";
            }
            ids = ids.substring(0, ids.length() - 1);
            if (remindedPersons.size() == 1) {
                String nickNameTemplate = "和<alipay:at userId=\"%s\" suffix=\"\" href=\"%s\">%s</alipay:at>一起";
                String userInfoUrl = "alipays://platformapi/startapp?appId=20000186&actionType=profile&userId=" + remindedPersons.get(0).getUserId() + "&loginId=" + remindedPersons.get(0).getLoginId();
                // Display names pass through escapeMarkup so characters such as < or & cannot
                // break the at tag; each mentioned person links to their own profile.
                templateData.topBar.title += String.format(nickNameTemplate, remindedPersons.get(0).getUserId(), userInfoUrl, escapeMarkup(remindedPersons.get(0).getDisplayName()));
            } else if (remindedPersons.size() == 2) {
                String nickNameTemplate = "和<alipay:at userId=\"%s\" suffix=\"\" href=\"%s\">%s</alipay:at>以及<alipay:at userId=\"%s\" suffix=\"\" href=\"%s\">%s</alipay:at>一起";
                String userInfoUrl = "alipays://platformapi/startapp?appId=20000186&actionType=profile&userId=" + remindedPersons.get(0).getUserId() + "&loginId=" + remindedPersons.get(0).getLoginId();
                String userInfoUrl2 = "alipays://platformapi/startapp?appId=20000186&actionType=profile&userId=" + remindedPersons.get(1).getUserId() + "&loginId=" + remindedPersons.get(1).getLoginId();
                templateData.topBar.title += String.format(nickNameTemplate,
                        remindedPersons.get(0).getUserId(), userInfoUrl, escapeMarkup(remindedPersons.get(0).getDisplayName()),
                        remindedPersons.get(1).getUserId(), userInfoUrl2, escapeMarkup(remindedPersons.get(1).getDisplayName()));
            } else {
                // Three or more people: only the first name is shown, the suffix counts the rest,
                // and the link opens a person list of all ids. E.g. four people give the suffix
                // 以及其他3人 and ids for all four.
                String nickNameTemplate = "和<alipay:at userId=\"%s\" suffix=\"以及其他%s人\" href=\"%s\">%s</alipay:at>一起";
                String userInfoUrl = "alipays://platformapi/startapp?appId=20000281&target=personlist&ids=" + ids;
                templateData.topBar.title += String.format(nickNameTemplate, remindedPersons.get(0).getUserId(), remindedPersons.size() - 1, userInfoUrl, escapeMarkup(remindedPersons.get(0).getDisplayName()));
            }

        }

        // location display
        if (!TextUtils.isEmpty(feedInfo.locationName)) {
            // Appended after any mention text, so the title reads people, then place, then
            // appraisal.
            templateData.topBar.title += String.format("在<alipay:lbs href=\"%s\">%s</alipay:lbs>", feedInfo.locationScheme, feedInfo.locationName);
        }

        if (feedInfo.ext != null) {
            // Appraisal text needs only a non-empty appraiseTarget. The verb defaults to 评价了
            // unless appraiseAction is non-empty, and appraiseScheme becomes the link href.
            String appraiseTarget = (String) feedInfo.ext.get("appraiseTarget");
            if (!TextUtils.isEmpty(appraiseTarget)) {
                String action = "评价了";
                if (!TextUtils.isEmpty((CharSequence) feedInfo.ext.get("appraiseAction"))) {
                    action = (String) feedInfo.ext.get("appraiseAction");
                }
                String template = action + "<a href=\"%s\">%s</a>";
                templateData.topBar.title += String.format(template, feedInfo.ext.get("appraiseScheme"), feedInfo.ext.get("appraiseTarget"));
            }

        }

        // Stamped with the time the card is built, not a time taken from feedInfo.
        templateData.topBar.formatDate = System.currentTimeMillis();

        // Visibility 0 leaves desc empty; any other value is written as the type of a sharerange
        // tag.
        if (feedInfo.visible != 0) {
            templateData.topBar.desc = String.format("<alipay:sharerange   type=\"%s\"  href=\"%s\"/>", feedInfo.visible, null);
        }

        // The star tag is added only for a positive score, against a fixed maximum of 5.
        if (feedInfo.score > 0) {
            templateData.topBar.star = String.format("<alipay:star maxScore=\"5\" score=\"%s\" type=\"0\"/>", feedInfo.score);
        }

        // App info is attached only when ext holds a non-empty appId; name and icon are copied
        // even when they are absent.
        if (feedInfo.ext != null && !TextUtils.isEmpty((CharSequence) feedInfo.ext.get(REQUEST_EXT_KEY_APP_ID))) {
            FeedHelper$AppInfo appInfo = new FeedHelper$AppInfo();
            appInfo.appIcon = (String) feedInfo.ext.get(REQUEST_EXT_KEY_APP_ICON);
            appInfo.appName = (String) feedInfo.ext.get(REQUEST_EXT_KEY_APP_NAME);
            appInfo.appId = (String) feedInfo.ext.get(REQUEST_EXT_KEY_APP_ID);
            templateData.topBar.appInfo = appInfo;
        }

        if (feedInfo.ext != null && !TextUtils.isEmpty((CharSequence) feedInfo.ext.get(REQUEST_EXT_KEY_COUNTRY))) {
            templateData.topBar.country = (String) feedInfo.ext.get(REQUEST_EXT_KEY_COUNTRY);
        }

        // Each card gets this one ignore menu item.
        FeedHelper$Menu menu = new FeedHelper$Menu();
        menu.widgetType = "ignore";
        menu.name = "忽略这条动态";
        menu.type = "ignore";
        templateData.menus.add(menu);

        // 赞、评论、打赏
        List actions = new LinkedList();
        // menuActions codes choose the buttons. If they yield none, whether from null, empty or
        // unknown codes, praise, comment and reward are added in that order.
        parseActions(menuActions, actions);
        if (actions.size() > 0) {
            templateData.actions = actions;
        } else {
            templateData.actions.add(createAction("praise"));
            templateData.actions.add(createAction("comment"));
            templateData.actions.add(createAction("reward"));
        }
        // jsonData stays null for any feed type not handled below.
        String jsonData = null;
        if (TextUtils.equals(feedInfo.type, "text")) {
            templateData.title = feedInfo.content;
            jsonData = JSONObject.toJSONString(templateData);
        } else if (TextUtils.equals(feedInfo.type, "image")|| TextUtils.equals(feedInfo.type, "kbCommImage")) {
            // One image entry per media item, with width from getSize()[0] and height from
            // getSize()[1].
            for (MediaListInfo mediaListInfo : mediaDatas) {
                FeedHelper$MediaInfo mediaInfo = new FeedHelper$MediaInfo();
                mediaInfo.src = mediaListInfo.getSrc();
                mediaInfo.width = mediaListInfo.getSize()[0];
                mediaInfo.height = mediaListInfo.getSize()[1];
                templateData.images.add(mediaInfo);
            }
            templateData.title = feedInfo.content;
            jsonData = JSONObject.toJSONString(templateData);
        } else if (TextUtils.equals(feedInfo.type, "link")|| TextUtils.equals(feedInfo.type, "kbCommLink")) {
            templateData.link = new FeedHelper$MediaInfo();
            // Link posts read only the first media item. Its ext keys linkUrl, linkTitle and
            // linkDesc are the ones convertBaseCard writes for a LinkObject, and its src becomes
            // the thumbnail.
            templateData.link.action = (String) mediaDatas.get(0).getExt().get("linkUrl");
            templateData.link.title = (String) mediaDatas.get(0).getExt().get("linkTitle");
            templateData.link.desc = (String) mediaDatas.get(0).getExt().get("linkDesc");
            templateData.link.thumb = mediaDatas.get(0).getSrc();
            templateData.title = feedInfo.content;
            jsonData = JSONObject.toJSONString(templateData);
        } else if (TextUtils.equals(feedInfo.type, "video")|| TextUtils.equals(feedInfo.type, "crossVideo")) {
            templateData.video = new FeedHelper$MediaInfo();
            templateData.video.width = mediaDatas.get(0).getSize()[0];
            templateData.video.height = mediaDatas.get(0).getSize()[1];
            templateData.video.src = mediaDatas.get(0).getSrc();
            // src holds a cloud id or a local path; the thumbnail path is looked up from the
            // multimedia video service by that same value.
            String videoId = mediaDatas.get(0).getSrc();
            templateData.video.thumb = ((MultimediaVideoService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName())).getThumbPathById(videoId);
            templateData.title = feedInfo.content;
            jsonData = JSONObject.toJSONString(templateData);
        }  else if (TextUtils.equals(feedInfo.type, "envelope")) {
            //红包
            templateData.title = feedInfo.content;
            templateData.linkInfo = new FeedHelper$MediaInfo();
            // Needs at least two media items: the first gives the Android thumb and the size, the
            // second the iOS thumb. feedInfo.ext must also be non-null for the share scheme.
            templateData.linkInfo.androidThumb = mediaDatas.get(0).getSrc();
            templateData.linkInfo.iosThumb = mediaDatas.get(1).getSrc();
            templateData.linkInfo.width =   mediaDatas.get(0).getSize()[0];
            templateData.linkInfo.height =   mediaDatas.get(0).getSize()[1];
            templateData.linkInfo.action = (String)feedInfo.ext.get("el_share_scheme");
            templateData.linkInfo.giftTheme = "1";//默认1
            jsonData = JSONObject.toJSONString(templateData);
        }
        return jsonData;
    }

    /**
     * Returns null for a type that is not in templateIdMap.
     */
    static String getTemplateId(String type){
        return (String)templateIdMap.get(type);
    }

    /**
     * Null passes through; otherwise HTML special characters are encoded for use inside the title
     * markup.
     */
    private static String escapeMarkup(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }
    
    /**
     * Each split piece equal to p, c or r appends praise, comment or reward, and other pieces are
     * skipped. Repeated codes add repeated buttons. Any exception is logged, and whatever was
     * added before it stays in the list.
     */
    private static void parseActions(String menuActions, List actions) {
        try {
            if (!TextUtils.isEmpty(menuActions)) {
                String[] splits = menuActions.split("|");
                if (splits == null || splits.length == 0) {
                    return;
                }
                for (String split : splits) {
                    if (TextUtils.equals("p", split)) {
                        actions.add(createAction("praise"));
                    } else if (TextUtils.equals("c", split)) {
                        actions.add(createAction("comment"));
                    } else if (TextUtils.equals("r", split)) {
                        actions.add(createAction("reward"));
                    }
                }
            }
        } catch (Throwable e) {
            SocialLogger.error("tm", e);
        }
    }

    /**
     * widgetType and type both get the given name; the biz fields are empty strings, recommend is
     * 1 and recommendDataType is text.
     */
    private static FeedHelper$Action createAction(String widgetType) {
        FeedHelper$Action action = new FeedHelper$Action();
        action.widgetType = widgetType;
        action.bizType = "";
        action.bizNo = "";
        action.sceneCode = "";
        action.recommend = 1;
        action.recommendDataType = "text";
        action.type = widgetType;
        return action;
    }

    /**
     * sendModeType maps 0 text, 1 video, 2 image, 3 link; any other value leaves templateId unset.
     * info.type is set to the matching request type. config.mediaList must be non-null.
     */
    public static BaseCard convertBaseCard(SocialSdkTimelinePublishService$PublishedData config) {
        BaseCard baseCard = new BaseCard();
        NewsfeedBriefInfo info = new NewsfeedBriefInfo();
        info.content = config.comment;
        List<MediaListInfo> mediaListInfos = new ArrayList<>();
        // Copies the raw config.mediaList into a typed list; config.mediaList must hold only
        // MediaListInfo items.
        for (MediaListInfo mediaInfo : (Iterable<MediaListInfo>) config.mediaList) {
            mediaListInfos.add(mediaInfo);
        }
        switch (config.sendModeType) {
            case 0:
                baseCard.templateId = "socialText";
                info.type = "text";
                break;
            case 1:
                baseCard.templateId = "socialVideo";
                info.type = "video";
                break;
            case 2:
                baseCard.templateId = "socialImage";
                info.type = "image";
                break;
            case 3:
                baseCard.templateId = "socialLink";
                info.type = "link";
                break;
        }
        // Passes an empty mention list. For an unmatched sendModeType, info.type is null, so
        // templateData comes back null.
        baseCard.templateData = buildTemplateData(info, mediaListInfos, new ArrayList<ContactAccount>());
        return baseCard;
    }

    /**
     * Same as the two-argument form with no extras.
     */
    public static BaseCard convertBaseCard(SocialMediaMessage content) {
        return convertBaseCard(content, null);
    }

    /**
     * Maps the message's media type code to info.type and its media items: 1 text, 2 one image, 3
     * several images, 4 link, 11 video. Any other code throws IllegalParameterException before any
     * template data is built.
     */
    public static BaseCard convertBaseCard(SocialMediaMessage content, Bundle extras) {
        BaseCard baseCard = new BaseCard();
        NewsfeedBriefInfo info = new NewsfeedBriefInfo();
        List<MediaListInfo> mediaListInfos = new ArrayList<MediaListInfo>();
        info.content = content.title;
        switch (content.mediaObject.type()) {
            case 1:
                baseCard.templateId = getTemplateId("text");
                info.type = "text";
                break;
            case 2:
                ImageObject imageObject = (ImageObject) content.mediaObject;
                MediaListInfo mediaInfo = new MediaListInfo();
                String imagePath;
                // A non-empty remote imageUrl is used in preference to the local imagePath.
                if (TextUtils.isEmpty(imageObject.imageUrl)) {
                    imagePath = imageObject.imagePath;
                } else {
                    imagePath = imageObject.imageUrl;
                }
                mediaInfo.setSrc(imagePath);
                mediaInfo.parseExt(imageObject.imageWidth, imageObject.imageHeight);
                mediaInfo.setType("image");
                mediaListInfos.add(mediaInfo);
                info.type = "image";
                baseCard.templateId = getTemplateId("image");
                break;
            case 3:
                MultiImageObject multiImageObject = (MultiImageObject) content.mediaObject;
                ArrayList<ImageObject> imageObjects = multiImageObject.multiImages;
                for (ImageObject imageObject1 : imageObjects) {
                    MediaListInfo mediaInfo_ = new MediaListInfo();
                    mediaInfo_.setType("image");
                    String imagePath_;
                    if (TextUtils.isEmpty(imageObject1.imageUrl)) {
                        imagePath_ = imageObject1.imagePath;
                    } else {
                        imagePath_ = imageObject1.imageUrl;
                    }
                    mediaInfo_.setSrc(imagePath_);
                    mediaInfo_.parseExt(imageObject1.imageWidth, imageObject1.imageHeight);
                    mediaListInfos.add(mediaInfo_);
                }
                info.type = "image";
                baseCard.templateId = getTemplateId("image");
                break;
            case 4:
                LinkObject linkObject = (LinkObject) content.mediaObject;
                MediaListInfo linkMediaInfo = new MediaListInfo();
                linkMediaInfo.setSrc(linkObject.linkThumbUrl);
                HashMap extMap = new HashMap();
                extMap.put("linkTitle", linkObject.linkTitle);
                extMap.put("linkDesc", linkObject.linkDesc);
                // These ext keys are the ones the link branch of buildTemplateData reads back; the
                // URL passes through ShareUtils.parseH5Scheme before it is stored.
                extMap.put("linkUrl", ShareUtils.parseH5Scheme(linkObject.linkUrl));
                linkMediaInfo.setExt(extMap);
                linkMediaInfo.setType("link");
                mediaListInfos.add(linkMediaInfo);
                info.type = "link";
                baseCard.templateId = getTemplateId("link");
                break;
            case 11:
                VideoObject videoObject = (VideoObject) content.mediaObject;
                MediaListInfo videoMediaInfo = new MediaListInfo();
                String videoPath;
                // A non-empty cloud id is used in preference to the local path; the video branch
                // then looks up the thumbnail by this value.
                if (TextUtils.isEmpty(videoObject.videoClouId)) {
                    videoPath = videoObject.videoLocalPath;
                } else {
                    videoPath = videoObject.videoClouId;
                }
                videoMediaInfo.setSrc(videoPath);
                videoMediaInfo.parseExt(videoObject.videoWidth, videoObject.videoHeight);
                videoMediaInfo.setType("video");
                mediaListInfos.add(videoMediaInfo);
                info.type = "video";
                baseCard.templateId = getTemplateId("video");
                break;
            default:
                throw new IllegalParameterException("不支持message转换类型");
        }
        // hints become the people mentioned in the title, while visibility, location and topics
        // feed the header and linkTag.
        List<ContactAccount> contactAccounts = content.hints;
        info.visibleRange = content.visibleRange;
        info.visible = content.visible;
        // Location fields are copied only when a location is present; the header shows a place
        // only if locationName is non-empty.
        if (content.location != null) {
            info.locationInfo = new LocationInfo();
            info.locationInfo.lat = content.location.latitude;
            info.locationInfo.lon = content.location.longitude;
            info.locationName = content.location.locationName;
            info.locationScheme = content.location.locationScheme;

        }
        baseCard.templateData = buildTemplateData(info, mediaListInfos, contactAccounts, extras, content.topics);
        return baseCard;
    }
}
