/*
 * Declares the share and forward contract of the social SDK: string keys and bit flags for the
 * parameter Bundle, the ShareResultHandler callback interface, and abstract entry points that open
 * share pages and dialogs or share straight to chat. Each entry point takes the content, a Bundle
 * of settings and a ShareResultHandler. getShareResultHandler and clearShareResultHandler form a
 * get and clear pair whose storage is left to the subclass.
 */
package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
 * @Description 分享外部服务类
 */
public abstract class SocialSdkShareService extends ExternalService {
	/**
	 * These keys are compile-time constants copied into callers, so changing a value requires
	 * recompiling every caller; several values do not carry the extra_ prefix, for example
	 * "withMe", "shareTitle" and "targetId".
	 */
	public static final String EXTRA_SHOW_FOLLOW_EACH_PHONE = "extra_show_follow_each_phone";
	public static final String EXTRA_MAX_SELECT_COUNT = "extra_max_select_count";
	public static final String EXTRA_CALLER_SOURCE = "caller_source";
	public static final String EXTRA_WITH_ME = "withMe";
	public static final String EXTRA_HIDE_DIALOG_INPUT = "hide_dialog_input";
	public static final String EXTRA_FULL_CONTACT_INFO = "extra_full_contact_info";
	public static final String EXTRA_HIDE_MULTI_SELECT = "extra_hide_multi_select";
	public static final String EXTRA_ENTRY_TITLE = "shareTitle";
	public static final String EXTRA_SELECT_MORE_TEXT = "extra_1st_page_select_more_text";

	public static final String EXTRA_SECOND_PAGE_TITLE = "secondPageTitle";// 第二页标题
	public static final String EXTRA_PLUGIN_TYPE = "extra_plugin_type";
	/**
	 * The PLUGIN_FLAG_ values are distinct single bits, so they combine with bitwise OR and are
	 * tested with AND; all channels plus multi-people selection gives 0x01 | 0x02 = 0x03.
	 */
	public static final int PLUGIN_FLAG_SHOW_ALL_CHANNEL = 0x01;
	public static final int PLUGIN_FLAG_2ND_PAGE_MULTI_PEOPLE = 0x02;
	public static final int PLUGIN_FLAG_2ND_PAGE_HIDE_CHOOSE_GROUP = 0x04;
	public static final String EXTRA_VISIBILITY_RANGE_TEXT = "visibility_text";
	public static final String EXTRA_VISIBILITY_RANGE_ICON = "extra_visible_range_icon";
	public static final String EXTRA_DISABLE_VISIBLE_RANGE = "extra_disable_visible_range";
	public static final String EXTRA_DISABLE_AT_PERSON = "extra_disable_at_person";
	public static final String EXTRA_BUSINESS_TYPE = "actionType";
	public static final String EXTRA_SHARE_TO_TARGET_ID = "targetId";
	public static final String EXTRA_SHARE_FEED_TITLE = "extra_share_feed_title";
	public static final String EXTRA_SHARE_HINTS = "extra_hints";
	public static final String EXTRA_SHARE_TO_TARGET_TYPE = "targetType";
	public static final String EXTRA_SHARE_TO_TARGET_LOGO = "targetLogo";
	public static final String EXTRA_SHARE_TO_TARGET_NAME = "targetName";
	public static final String EXTRA_SHARE_TO_TARGET_APP_NAME = "appName";
	public static final String EXTRA_SHARE_TO_TARGET_APP_ICON = "appIcon";
	public static final String EXTRA_SHARE_TO_TARGET_NUMBER = "targetNumber";
	public static final String EXTRA_SHARE_TO_TARGET_LOGINID = "targetLoginId";
	public static final String EXTRA_SHARE_TO_TARGET_SHOW_ALERT = "showAlert";
	public static final String EXTRA_SHARE_TO_TARGET_SHOW_EXTRA = "showExtra";
	/**
	 * The FLAG_TYPE_ values are the bits 1, 2, 4, 8, 16 and 32, so each combination yields its own
	 * int; JUST_SELECT with SELECT_SHOW_DIALOG is 8 | 32 = 40, and a bit is tested with (flags &
	 * FLAG_TYPE_JUST_SELECT) != 0.
	 */
	public static final int FLAG_TYPE_INNER_FORWARD = 1;//转发
	public static final int FLAG_TYPE_INNER_SHARE = 1 << 1;//带名片的点对点分享
	public static final int FLAG_TYPE_OUT_APP_SHARE = 1 << 2;//外分享时不显示权限
	public static final int FLAG_TYPE_JUST_SELECT = 1 << 3;//弹出选择联系人界面,直接回调
	public static final int FLAG_TYPE_FORWARD_COLLECTION = 1 << 4;//转发收藏(单聊转发的)
	public static final int FLAG_TYPE_SELECT_SHOW_DIALOG = 1 << 5;//和JUST_SELECT配合使用(仍然弹出对话框(appId, logo, name),点击确定分享，其余点击取消)
	public static final String RESP_SHARE_TARGETS = "shareTargets";
	public static final String RESP_MESSAGE = "message";
    public static final String SHARE_TAG_PREFIX = "SocialSdk_Share_";

	/**
	 * Of the three callbacks, only onTargetSelected returns a value, so it is the one point where
	 * a handler can stop the processing that follows.
	 */
	public interface ShareResultHandler {
		/**
		 * 选择分享的目标, 如果此处处理了逻辑需要返回true, 如果返回false会继续后续的统一处理逻辑（用于自定义分享的通道, 如群右上角入口, 聊天二级界面入口, Widget分享通道）
		 * @param selectedTargets 选定的目标信息
		 * @return true 表示Activity不再调用默认的方法, false表示调用后续的回调继续后续处理
         */
		boolean onTargetSelected(Activity shareContext, Bundle selectedTargets);

		 /**
		 * 分享成功, 如果此方法未被调用, 可以认为选择了一个目标但发送未完成
		 * @param localConfig 用户选中的分享入口
		 */
		void onShareSucceed(Bundle localConfig);

		/**
		 * 分享取消
		 * @param localConfig 用户选择的分享的入口
		 */
		void onShareCanceled(Bundle localConfig);
	}

	/**
	 * Both overloads share the trailing parameters, so a bare null as the first argument is
	 * ambiguous and will not compile without a cast.
	 */
	public abstract void shareMessage(ShareModel model, Bundle param, final ShareResultHandler callback);
	public abstract void shareMessage(SocialMediaMessage message, Bundle param, final ShareResultHandler callback);
	public abstract void forwardCollections(Bundle params, ShareResultHandler handler);
	
	/**
	 *  转发消息
	 * @param forwordParams 转发参数, 需要支持应用信息, bizType,以及该类型支持的targetId, 例如金融,logo和name用于和分享使用统一的input_dialog
	 * @param targetHandler 转发后续的处理,点击了哪个列表的哪一项在handler里面返回
	 * 为了效率, 转发相关的需要自主处理content, handler.onTargetSelected直接返回true, 处理自己的分享流程
	 */
	public abstract void forwardMessageFromChat(Bundle forwordParams, ShareResultHandler targetHandler);

    public abstract void showShareDialog(SocialMediaMessage message, Bundle configAndTargets, final ShareResultHandler handler);

    public abstract void shareFeedMessage(SocialMediaMessage message, boolean hideMultiSelect, final ShareResultHandler callback);
    
    
    /**
     * clearCallBack and clearShareResultHandler are separate abstract reset methods without bodies
     * here, so which callback each drops is decided by the subclass.
     */
    public abstract void clearCallBack();
    
    /**
     * 展现转发或分享的多级列表
     * @param message 转发或分享的内容
     * @param extras 需要的额外参数, 见EXTRA_XXX
     * @param handler 转发或分享后的回调
     */
    public abstract void openSharePage(final SocialMediaMessage message, final Bundle extras, final ShareResultHandler handler);

    /**
     * 转发，支持多选
     * @param message 转发的内容
     * @param extras 需要的额外参数, 见EXTRA_XXX
     * @param handler 转发后的回调
     */
	public abstract void openFeedShareUi(SocialMediaMessage message, Bundle extras, ShareResultHandler handler);

	/**
	 * @return ShareResultHandler
	 */
	public abstract ShareResultHandler getShareResultHandler();

	/**
	 * 清除缓存的ShareResultHandler
     */
	public abstract void clearShareResultHandler();

	/**
	 *
	 * @param message 分享的内容
	 * @param extras 需要的额外参数, 见EXTRA_XXX
	 * @param handler 转发后的回调
	 * 直接分享到chat
     */
	public abstract void shareToChatDirect(SocialMediaMessage message, Bundle extras, ShareResultHandler handler);
}
