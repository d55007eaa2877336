/*
 * Declares the abstract publishing and sharing service that callers use to open the publish page,
 * share media messages to the feed, resend failed feeds and convert share parameters. Callers fill
 * a Bundle using the string key constants below, pick a mode, and hand in a PublishmentListener
 * whose three methods receive a status, a close decision and the resulting SocialMediaMessage. The
 * int constants give the values that those keys and callbacks exchange. PublishedData carries one
 * composed post, and the lifecycle hooks here only write a log line.
 */
package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: SocialSdkTimelinePublishService
 * @Description: 发布和分享 Service
 */
public abstract class SocialSdkTimelinePublishService extends ExternalService {

    /**
     * Bundle key under which a whole SocialMediaMessage travels, as opposed to the separate link,
     * location and mention keys that follow.
     */
    public static final String PUBLISHED_VAULE_SOCIALMEDIAMESSAGE = "socialMediaMessage";
    public static final String PUBLISHED_ASSETS = "assets";
    public static final String PUBLISHED_MENTIONLIST = "mentionList";
    public static final String PUBLISHED_LINKURL = "linkUrl";
    public static final String PUBLISHED_LINKICON = "linkIcon";
    public static final String PUBLISHED_LINKTITLE = "linkTitle";
    public static final String PUBLISHED_LINKDESC = "linkDesc";
    public static final String PUBLISHED_LOCATION = "location";
    public static final String PUBLISHMENT_MODE_PARAM_IMAGE = "publishModeParamImage";
    public static final String PUBLISHMENT_MODE_PARAM_VIDEO = "publishModeParamVideo";

    /**
     * 外部调用：无输入框无编辑直接上传图片
     */
    public static final String PUBLISHMENT_MODE_PICTURE = "publishModePicture";
    /**
     * 外部调用：无发布拍摄框无编辑仅摄像头拍摄
     */
    public static final String PUBLISHMENT_MODE_CAP = "publishModeCAP";
    /**
     * 外部调用：无输入框无编辑仅发布文字
     */
    public static final String PUBLISHMENT_MODE_TEXT = "publishModeText";
    /**
     * value取值 0:仅开启相机 1:仅开启视频 2:两者都有
     */
    public static final String PUBLISHMENT_MODE_CAP_RECORDTYPE = "recordType";
    /**
     * Takes MODE_CAP_CAMERAFACE_SWITCH_VIDEO or MODE_CAP_CAMERAFACE_SWITCH_IMAGE; these reuse 0
     * and 1 like the camera-face values, so only the key tells the two meanings apart.
     */
    public static final String PUBLISHMENT_MODE_CAP_SWITCH = "switch";
    /**
     * Takes MODE_CAP_CAMERAFACE_FACING_BACK (0) or MODE_CAP_CAMERAFACE_FACING_FRONT (1).
     */
    public static final String PUBLISHMENT_MODE_CAP_CAMERAFACE = "cameraFace";


    /**
     * 0:后置 1:前置
     */
    public final static int MODE_CAP_CAMERAFACE_FACING_BACK = 0;
    public final static int MODE_CAP_CAMERAFACE_FACING_FRONT = 1;

    /**
     * 0:仅开启视频 1:允许切换为图片
     */
    public final static int MODE_CAP_CAMERAFACE_SWITCH_VIDEO = 0;
    public final static int MODE_CAP_CAMERAFACE_SWITCH_IMAGE = 1;

    /**
     * 0:仅开启相机 1:仅开启视频 2:两者都有
     */
    public final static int MODE_CAP_RECORDTYPE_CAP_IMAGE = 0;
    public final static int MODE_CAP_RECORDTYPE_CAP_VIDEO = 1;
    /**
     * The three record types are 0, 1 and 2, matching the values listed on
     * PUBLISHMENT_MODE_CAP_RECORDTYPE; any other number falls outside what these constants
     * describe.
     */
    public final static int MODE_CAP_RECORDTYPE_CAP_ALL = 2;
    /**
     * Keys from here to PUBLISHED_ACTIONSHEET_CAP name further Bundle entries for action links,
     * the page title and the action sheet's text, thumbnail, grouping, hint and capture options.
     */
    public static final String PUBLISHED_NEEDADDSCHEMEHEAD = "needAddSchemeHead";
    public static final String PUBLISHED_ACTIONURL = "actionUrl";
    public static final String PUBLISHED_ACTIONFIR = "actionFir";
    public static final String PUBLISHED_ACTIONSEC = "actionSec";
    public static final String PUBLISHED_ACTIONICON = "actionIcon";
    public static final String PUBLISHED_PAGETITLE = "pageTitle";
    public static final String PUBLISHED_ACTIONSHEET_TEXT = "text";
    public static final String PUBLISHED_ACTIONSHEET_THUMB = "thumb";
    public static final String PUBLISHED_ACTIONSHEET_GROUPING_TEXT = "rangeTitle";
    public static final String PUBLISHED_ACTIONSHEET_GROUPING_ICON = "groupIcon";
    public static final String PUBLISHED_ACTIONSHEET_EDIT_HINT = "placeholder";
    public static final String PUBLISHED_ACTIONSHEET_CAP = "cap";

    /**
     * Keys from here on name range, user, mention, location and picture options plus delete,
     * config and origin entries; each is a plain string, so a mistyped literal in a caller
     * silently misses the entry and Bundle returns its default.
     */
    public static final String PUBLISHED_CANEDITRANGE = "canEditRange";
    public static final String PUBLISHED_USERNAME = "userName";
    public static final String PUBLISHED_SHARE_RANGE = "shareRange";
    /**
     * The value is "arPerson", which differs from the constant's name, so callers must use the
     * constant rather than spelling the key from its name.
     */
    public static final String ENABLE_AT_PERSON = "arPerson";
    public static final String ENABLE_SELECT_AT_PERSON = "selectAtPerson";
    public static final String ENABLE_SELECT_LOCATION = "selectLocation";
    public static final String ENABLE_SELECT_PICTURE = "selectPicture";
    public static final String ENABLE_PICK_PICTURE = "pickPicture";
    public static final String PUBLISHED_DELETE_ID = "deleteId";
    public static final String PUBLISHED_KEY_CONFIGURL = "configUrl";
    public static final String PUBLISHED_KEY_TOTYPE = "toType";
    public static final String PUBLISHED_ORIGINTEXT = "originText";

    public static final String PUBLISHED_VIDEO = "video";

    // 发布场景
    public static final String PUBLISHMENT_MODE = "publishMode";

    /**
     * Send modes 0 to 3 for text, capture, media and link posts.
     */
    public static final int SEND_MODE_TEXT = 0;
    public static final int SEND_MODE_CAP = 1;
    public static final int SEND_MODE_MEDIA = 2;
    public static final int SEND_MODE_LINLK = 3;

    /**
     * Operation codes are neither contiguous nor ordered by meaning, so treat them as separate
     * identifiers, not as a range.
     */
    public static final int OP_GENIC_BTN_TEXT = 37;
    public static final int OP_GENIC_BTN_CAPTURE = 32;
    public static final int OP_GENIC_BTN_THUMB = 25;
    public static final int OP_URL_RECOGNITION_DELETE = 38;

    public static final int OP_GENIC_BTN_PARAM_IMAGE = 39;
    public static final int OP_GENIC_BTN_PARAM_VIDEO = 40;

    /**
     * Result codes 0 to 3 form one set: success, cancel, parameter error and photo selection
     * cancelled.
     */
    public static final int PUBLISHED_RETURN_SUCCESS = 0;
    public static final int PUBLISHED_RETURN_FAIL_CANCEL = 1;
    public static final int PUBLISHED_RETURN_FAIL_PARAMS_ERR = 2;
    public static final int PUBLISHED_RETURN_PHOTOSELECTED_CANCEL = 3;

    /**
     * JSON result codes start at 100, so they never collide with the 0 to 3 publish results above;
     * 100 is success, 101 and 102 are errors.
     */
    public static final int PUBLISHED_RETURN_JSON_CODE_SUCESS = 100;
    public static final int PUBLISHED_RETURN_JSON_ERROR_CODE_RESOURCE = 101;
    public static final int PUBLISHED_RETURN_JSON_ERROR_CODE_SPARAMTYPE = 102;

    /**
     * 跳转分享到发表流程。
     *
     * @param mode      跳转后的场景
     * @param params    Bundle参数，根据mode不同值不同。
     * @param listener  {@link PublishmentListener} 接收发布页面回调
     */
    public abstract void jump2Published(int mode, Bundle params, PublishmentListener listener);

    /**
     * 跳转分享到发表流程。
     *
     * @param params    Bundle参数
     * @param listener  {@link PublishmentListener} 接收发布页面回调
     */
    public abstract void jump2Published(Bundle params, PublishmentListener listener);

    /**
     * 跳转分享到发表流程。
     *
     * @param microApplication 发起调用的应用
     * @param params   Bundle参数
     * @param listener {@link PublishmentListener} 接收发布页面回调
     */
    public abstract void startPublishment(MicroApplication microApplication,
                                             Bundle params, PublishmentListener listener);

    /**
     * 分享图文资讯到动态。
     *
     * @param microApplication 发起调用的应用
     * @param infoType     资讯类型
     * @param params       Bundle参数
     * @param listener     {@link PublishmentListener} 接收发布页面回调
     */
    public abstract void startTextPicturePublishment(MicroApplication microApplication,
                                                     String infoType, Bundle params, PublishmentListener listener);

    /**
     * TP对发布结果监听的回调。
     */
    public interface PublishmentListener {
        /**
         * 发布完成之后返回的信息。
         *
         * @param sendStatus 发布成功或失败
         */
        void publishendClose(int sendStatus);

        /**
         * 不跳转详情页面关闭时调用。
         *
         * @return true返回feed列表流程，否则关闭发布页面
         */
        boolean needClosePage(Activity currentActivity);

        /**
         * 不跳转详情页面关闭时回调 SocialMediaMessage。
         *
         * @param socialMediaMessage
         */
        void TPPublishmentListener(SocialMediaMessage socialMediaMessage);
    }

    /**
     * 弹出分享面板（分享回真实朋友）
     *
     * @param mediaMessage
     */
    @Deprecated
    public abstract void shareMessage(SocialMediaMessage mediaMessage);

    /**
     * 跳转分享到发表流程。
     *
     * @param mode      跳转后的场景
     * @param params    Bundle参数，根据mode不同值不同。
     */
    public abstract void jump2Published(int mode, Bundle params);

    /**
     * 请求发布数据。
     *
     * @param socialMediaMessage 传递过去的分享参数。
     */
    public abstract void publishedRequestData(SocialMediaMessage socialMediaMessage);

    /**
     * 请求发布数据。
     *
     * @param socialMediaMessage
     * @param tipNotice          开始分享时的提示
     * @param endTipNotice       分享成功后的提示
     */
    public abstract void publishedRequestData(SocialMediaMessage socialMediaMessage,
                                              String tipNotice, String endTipNotice);

    /**
     * 分享到生活圈，跳转分享。
     */
    public abstract void shareFeed(SocialMediaMessage socialMediaMessage, Bundle shareParamsBundle,
                                   SocialSdkShareService.ShareResultHandler shareResultHandler);

    /**
     * 分享到生活圈，打开分享面板。
     */
    public abstract void openShareFeedUi(SocialMediaMessage socialMediaMessage,
                                         Bundle shareConfigBundle, SocialSdkShareService.ShareResultHandler shareResultHandler);

    /**
     * 直接分享消息。
     *
     * @param shareMM
     *            分享发布相关配置信息
     */
    public abstract void shareMessageDirect(SocialMediaMessage shareMM);

    /**
     * 显示推荐列表。
     */
    public abstract void publishedList();

    /**
     * 显示推荐列表。
     *
     * @param bundle 样式参数。
     */
    public abstract void publishedList(Bundle bundle);

    /**
     * 转换上行参数为Bundle。
     *
     * @param url 上行参数
     */
    @Deprecated
    public abstract int convertUrlToBundle(String url, Bundle bundle);

    /**
     * 转换上行参数为SocialMediaMessage。
     *
     */
    @Deprecated
    public abstract int convertSparamToMessage(String type, String content, SocialMediaMessage sMM);

    /**
     * 转换发布参数为Bundle。
     */
    @Deprecated
    public abstract int convertPubBundleToBundle(Bundle sparam, Bundle bundle);

    /**
     * 转换发布数据为BaseCard。
     */
    @Deprecated
    public abstract Object convertToBaseCard(PublishedData publishedData);

    /**
     * 转换SocialMediaMessage为BaseCard。
     */
    public abstract Object convertToBaseCard(SocialMediaMessage sMM);

    /**
     * 重发所有的分享失败的feed。
     */
    public abstract void reSendAllSocialFailFeed();

    /**
     * 重发指定的分享失败的feed。
     */
    public abstract void reSendSocialFailFeed(Object baseCardData);

    /**
     * 发布数据。
     */
    public static class PublishedData implements Serializable {

        /**
         * Defaults to 0; like every field here it is public with no setter, so nothing is
         * validated on assignment.
         */
        public int visible = 0;

        /**
         * An unset value is 0, the same number as SEND_MODE_TEXT.
         */
        public int sendModeType;

        public String comment;

        /**
         * Elements are untyped Objects; because PublishedData is Serializable, Java serialization
         * of an instance succeeds only if every element here and the object in location are
         * serializable at runtime, otherwise NotSerializableException is thrown.
         */
        public List<Object> mediaList;

        /**
         * The ContactAccount entries and link2CardInfo must likewise be serializable for an
         * instance to be written out.
         */
        public List<ContactAccount> atData;

        public List<String> grouping;

        public Object location;

        public long videoDuration;

        public String videoPath;

        public String videoThumb;

        public String ext;

        /**
         * Width, height and rotation default to 0 when unset, so a reader cannot tell an unset
         * value from a real zero.
         */
        public int videoWidthPx;

        public int videoHeightPx;

        public int videoRotation;

        public Link2CardInfo link2CardInfo;
    }

    /**
     * Only logs under tag pb; no state is set up here, so a subclass that overrides it does its
     * own setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkTimelinePublishService onCreate");
    }

    /**
     * Likewise only logs; nothing is released here.
     */
    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkTimelinePublishService onDestroy");
    }
}
