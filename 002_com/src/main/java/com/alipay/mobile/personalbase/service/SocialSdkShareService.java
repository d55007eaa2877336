/*
 * Declares the abstract share and forward service: methods that open share pages and dialogs,
 * share to chat or feed, and forward chat messages or collections, each taking a
 * ShareResultHandler whose methods receive success, cancel and target selection. String constants
 * name keys for share targets, titles and options, and two sets of int bit flags describe plugin
 * headers and share types. The PLUGIN_ values (0x01 to 0x04) and the FLAG_TYPE_ values (0x01 to
 * 0x20) overlap, so each set needs its own int; within FLAG_TYPE_ the six values are distinct
 * bits, so inner share plus just select is 0x02 | 0x08 = 0x0A.
 */
package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
 * 分享功能（包含转发）
 */
public abstract class SocialSdkShareService extends ExternalService {

    /**
     * A fixed prefix string; this class only declares it.
     */
    public static final String SHARE_TAG_PREFIX = "SocialSdk_Share_";

    /**
     * The RESP_ keys are named for results, the EXTRA_ keys below for inputs; all are plain
     * strings with no checks in this class.
     */
    public static final String RESP_SHARE_TARGETS = "shareTargets";

    public static final String RESP_MESSAGE = "message";

    /**
     * Each target field (id, name, login id, alert flag, logo, number) has its own key, and a
     * target described in a Bundle has to use these exact strings to match.
     */
    public static final String EXTRA_SHARE_TO_TARGET_ID = "targetId";

    public static final String EXTRA_SHARE_TO_TARGET_NAME = "targetName";

    public static final String EXTRA_SHARE_TO_TARGET_LOGINID = "targetLoginId";

    public static final String EXTRA_SHARE_TO_TARGET_SHOW_ALERT = "showAlert";

    public static final String EXTRA_SHARE_TO_TARGET_LOGO = "targetLogo";

    public static final String EXTRA_SHARE_TO_TARGET_NUMBER = "targetNumber";

    /**
     * 分享目标类型的Bundle键，值为{@value}
     */
    public static final String EXTRA_SHARE_TO_TARGET_TYPE = "targetType";

    /**
     * 分享目标应用的图标
     */
    public static final String EXTRA_SHARE_TO_TARGET_APP_ICON = "appIcon";

    /**
     * App name key, paired with the appIcon key above.
     */
    public static final String EXTRA_SHARE_TO_TARGET_APP_NAME = "appName";

    public static final String EXTRA_SHARE_TO_TARGET_SHOW_EXTRA = "showExtra";

    /**
     * 一级标题
     */
    public static final String EXTRA_ENTRY_TITLE = "shareTitle";

    /**
     * 二级标题
     */
    public static final String EXTRA_SECOND_PAGE_TITLE = "secondPageTitle";

    /**
     * 业务类型
     */
    public static final String EXTRA_BUSINESS_TYPE = "actionType";

    /**
     * Its value uses the underscore form "caller_source", unlike the camel-case values of the
     * target keys above.
     */
    public static final String EXTRA_CALLER_SOURCE = "caller_source";

    /**
     * 分享到动态的标题
     */
    public static final String EXTRA_SHARE_FEED_TITLE = "extra_share_feed_title";

    /**
     * 隐藏多选
     */
    public static final String EXTRA_HIDE_MULTI_SELECT = "extra_hide_multi_select";

    /**
     * 显示关注通讯录联系人
     */
    public static final String EXTRA_SHOW_FOLLOW_EACH_PHONE = "extra_show_follow_each_phone";

    /**
     * 最大选择数
     */
    public static final String EXTRA_MAX_SELECT_COUNT = "extra_max_select_count";

    /**
     * 禁止@人
     */
    public static final String EXTRA_DISABLE_AT_PERSON = "extra_disable_at_person";

    /**
     * 提示文案
     */
    public static final String EXTRA_SHARE_HINTS = "extra_hints";

    /**
     * 选择更多按钮的文案
     */
    public static final String EXTRA_SELECT_MORE_TEXT = "extra_1st_page_select_more_text";

    /**
     * 可见范围文案
     */
    public static final String EXTRA_VISIBILITY_RANGE_TEXT = "visibility_text";

    /**
     * 可见范围图标
     */
    public static final String EXTRA_VISIBILITY_RANGE_ICON = "extra_visible_range_icon";

    /**
     * 隐藏弹窗中的文本输入框
     */
    public static final String EXTRA_HIDE_DIALOG_INPUT = "hide_dialog_input";

    /**
     * 插件类型
     */
    public static final String EXTRA_PLUGIN_TYPE = "extra_plugin_type";


    /**
     * 禁止选择可见范围
     */
    public static final String EXTRA_DISABLE_VISIBLE_RANGE = "extra_disable_visible_range";

    /**
     * 返回联系人完整信息
     */
    public static final String EXTRA_FULL_CONTACT_INFO = "extra_full_contact_info";

    /**
     * 是否包含当前用户
     */
    public static final String EXTRA_WITH_ME = "withMe";

    /**
     * 显示所有渠道
     */
    public static final int PLUGIN_FLAG_SHOW_ALL_CHANNEL = 0x01;

    /**
     * 多选人
     */
    public static final int PLUGIN_HEADER_SELECT_MULTI_PEOPLE = 0x02;

    /**
     * 好友或群成员
     */
    public static final int PLUGIN_HEADER_FRIEND_OR_GROUP_MEMBER = 0x04;

    /**
     * 内部转发
     */
    public static final int FLAG_TYPE_INNER_FORWARD = 0x01;

    /**
     * 内部分享
     */
    public static final int FLAG_TYPE_INNER_SHARE = 0x02;

    /**
     * 外部应用分享
     */
    public static final int FLAG_TYPE_OUT_APP_SHARE = 0x04;

    /**
     * 仅选择
     */
    public static final int FLAG_TYPE_JUST_SELECT = 0x08;

    //转发收藏
    public static final int FLAG_TYPE_FORWARD_COLLECTION = 0x10;

    //选择后弹窗
    public static final int FLAG_TYPE_SELECT_SHOW_DIALOG = 0x20;

    /**
     * shareFeedMessage, openSharePage and shareToChatDirect all take a SocialMediaMessage and a
     * ShareResultHandler; the first adds a noClearSession flag, the other two an extension Bundle.
     */
    public abstract void shareFeedMessage(final SocialMediaMessage message, final boolean noClearSession,
            final ShareResultHandler resultHandler);

    /**
     * 拉起分享页面
     * @param message  多媒体信息
     * @param extPara 扩展参数
     */
    public abstract void openSharePage(final SocialMediaMessage message, final Bundle extPara,
            final ShareResultHandler resultHandler);

    public abstract void shareToChatDirect(final SocialMediaMessage message, final Bundle extPara,
            final ShareResultHandler resultHandler);

    /**
     * showShareDialog and openFeedShareUi have the same parameter shape: message, Bundle, handler.
     */
    public abstract void showShareDialog(SocialMediaMessage message, Bundle param, ShareResultHandler cb);

    /**
     * shareMessage is overloaded on its first argument, a ShareModel or a SocialMediaMessage, with
     * a Bundle and a handler in both forms.
     */
    public abstract void shareMessage(ShareModel model, Bundle b, ShareResultHandler cb);

    public abstract void shareMessage(SocialMediaMessage message, Bundle extPara, ShareResultHandler cb);

    /**
     * The forwarding entry points take only a Bundle and the handler, with no SocialMediaMessage.
     */
    public abstract void forwardMessageFromChat(Bundle args, ShareResultHandler shareResultHandler);

    public abstract void forwardCollections(Bundle params, ShareResultHandler cb);

    public abstract void openFeedShareUi(SocialMediaMessage message, Bundle param, ShareResultHandler resultHandler);

    /**
     * clearCallBack is separate from clearShareResultHandler; get and clear below work on the same
     * handler type the share methods take.
     */
    public abstract void clearCallBack();

    public abstract ShareResultHandler getShareResultHandler();

    public abstract void clearShareResultHandler();

    /**
     * 分享结果
     */
    public interface ShareResultHandler {
        /**
         * Receives a Bundle on success, as onShareCanceled receives one on cancel.
         */
        public void onShareSucceed(Bundle params);

        public void onShareCanceled(Bundle args);

        /**
         * The only handler method with a return value and an Activity argument; its boolean goes
         * back to the implementation that calls it.
         */
        public boolean onTargetSelected(Activity act, Bundle args);
    }
}
