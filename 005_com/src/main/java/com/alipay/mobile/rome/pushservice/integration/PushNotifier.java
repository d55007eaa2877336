/*
 * Turns one push message, given as a Bundle of push_* strings or a ready PushInfo, into a posted
 * notification; showMsg is the one public method and reaches all the rest. Social messages need a
 * logged-in user, are merged per business and sub-business id in BizMsgStore and show an avatar;
 * other messages may be merged by merge id in MergeMsgStore and may show a captioned big picture.
 * Sound, vibration and lights depend on a throttle or on the hour of day, and click and delete
 * intents go back to PushDistributerService. The static caches and counters are touched only under
 * the NoticeLock.class lock that showMsg holds.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageClearCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.mobile.personalbase.model.SocialPushInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.rome.pushservice.integration.db.BizMsgStore;
import com.alipay.mobile.rome.pushservice.integration.db.MergeMsgStore;
import com.alipay.mobile.rome.pushservice.integration.db.NoticeMsgMapStore;
import com.alipay.mobile.rome.pushservice.integration.model.PushBizMsgDbModel;
import com.alipay.mobile.rome.pushservice.integration.model.PushMsgDbModel;
import com.alipay.mobile.rome.pushservice.integration.model.PushMsgIdMapModel;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 通知栏封装类
 */
public class PushNotifier {
	public static final String TAG = "AlipayPush_" + PushNotifier.class.getSimpleName();
    /**
     * Shared by all instances and filled on the first avatar decode in loadUserIcon; only
     * densityDpi is read from it, as the target density for scaling.
     */
    private static DisplayMetrics displayMetrics;           // 缓存显示参数
    /**
     * 上下文
     */
    private Context context;

    /**
     * ticker交替追加空格的标记
     */
    private static int toggleSoundFlag = 0;
    /**
     * 上次应用震动、声音的时间
     */
    private static long lastVibrateTime = 0;

    /**
     * 通知信息实例
     */
    private PushInfo noticeInfo;

    /**
     * 声音文件
     */
    private String soundFile = "";

    /**
     * 声音分组
     */
    private String soundGroup = "";

    /**
     * Notification通知ICON
     */
    private static int noticeIconId = -1;

    /**
     * 聊天默认头像
     */
    private int chatIconId = -1;

    /**
     * 生成push展示实例
     *
     * @param context          上下文
     * @param pushIntentBundle push消息
     */
    public PushNotifier(Context context, Bundle pushIntentBundle) {
        this.context = context;

        // Each Bundle key that is absent comes back as null and is stored as null, so every later
        // reader of these fields has to cope with null, as sendBadgeBroadcast and the TextUtils
        // checks do.
        PushInfo noticeInfo = new PushInfo();
        String msgShowTitle = pushIntentBundle.getString("push_show_title");
        String msgShowText = pushIntentBundle.getString("push_show_text");
        String msgShowSound = pushIntentBundle.getString("push_show_sound");
        String msgBadge = pushIntentBundle.getString("push_show_badge");
        String msgTMsgId = pushIntentBundle.getString("push_t_msg_id");
        String msgId = pushIntentBundle.getString("push_msg_key");
        String msgData = pushIntentBundle.getString("push_msg_data");
        String msgNoticeExt = pushIntentBundle.getString("push_show_ext");

        if (LogUtil.canLog(Log.DEBUG)) {
            LogUtil.LogOut(Log.DEBUG,
                    TAG,
                    "getNoticeInfo msgShowTitle=" + msgShowTitle + ", msgShowText=" + msgShowText + ", msgId=" + msgId
                            + ", msgTMsgId=" + msgTMsgId + ", msgBadge=" + msgBadge + ", msgData=" + msgData
                            + ", msgNoticeExt=" + msgNoticeExt + ", msgShowSound=" + msgShowSound);

        }

        // The strings are copied as they arrive; the sound rule is parsed later by applySound and
        // the badge by sendBadgeBroadcast, so neither is checked here.
        noticeInfo.setTitle(msgShowTitle);
        noticeInfo.setContent(msgShowText);
        noticeInfo.setSound(msgShowSound);
        noticeInfo.setMsgId(msgId);
        noticeInfo.setData(msgData);
        noticeInfo.setBadge(msgBadge);
        noticeInfo.setTMsgId(msgTMsgId);
        NoticeConfig noticeExtra = new NoticeConfig();


        // The extension is parsed only when present. Otherwise an empty NoticeConfig is set, since
        // showMsg reads getExtra() on every path.
        if (msgNoticeExt != null && msgNoticeExt.length() > 0) {
            // The parser's result replaces the empty default, so the extension string alone
            // decides merge, rich, social and no-clear behaviour for this message.
            noticeExtra = NoticeExtParser.parseNoticeExt(msgNoticeExt);
        }

        noticeInfo.setExtra(noticeExtra);
        this.noticeInfo = noticeInfo;
    }
    
    /**
     * 根据上层业务传入noticeInfo构造对象
     *
     * @param noticeInfo
     */
    public PushNotifier(Context context, PushInfo noticeInfo) {
    	// The caller's PushInfo is used as given. It must carry an extra, because showMsg
    	// dereferences getExtra() unconditionally.
    	this.context = context;
    	this.noticeInfo = noticeInfo;
    }

    /**
     * Resolves the bitmap resource for the default chat avatar once per instance: it starts from
     * the application icon and, if the app's R.drawable class has a public push_chat_default
     * field, uses that instead.
     */
    private int getChatDefaultIcon() {
        if (chatIconId == -1) {
            Context context = this.context.getApplicationContext();
            int appDefaultIconNotice = context.getApplicationInfo().icon;   // app 自定义的icon
            chatIconId = appDefaultIconNotice;
            if (LogUtil.canLog(Log.INFO))
                LogUtil.LogOut(Log.INFO, TAG, "getPushChatDefaultIcon app-IconId=" + appDefaultIconNotice);

            // The drawable id is read by reflection from the generated R class of the running
            // package; any failure, such as a missing class or field, is logged and leaves the
            // application icon in place.
            try {
                String packageName = context.getPackageName();
                String drawable = ".R$drawable";
                Class clazz = Class.forName(packageName + drawable);
                String iconName = "push_chat_default";
                Field field = clazz.getField(iconName);
                int appIconPushChatDefault = (Integer) field.get(null);     // chat default icon
                chatIconId = appIconPushChatDefault;
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "getPushChatDefaultIcon appIconPushChatDefault=" + appIconPushChatDefault);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "getPushChatDefaultIcon: [ Exception=" + e + " ]");
            }
        }

        return chatIconId;
    }


    /**
     * 消息合并
     *
     * @param noticeInfoTmp 通知信息
     * @param pushNoticeId  notificationManager()的Notification Id
     * @return 合并渠道中消息数目
     */
    private int getMergeMsgCount(PushInfo noticeInfoTmp, int pushNoticeId) {
        // Records the current message under its merge id, then counts every stored message with
        // that id and cancels their notifications, so the caller can post one summary in their
        // place.
        int mergeCount = 0;
        String mMtId = noticeInfoTmp.getExtra().getMergeInfo().getMergeId();
        if (LogUtil.canLog(Log.INFO)) {
            LogUtil.LogOut(Log.INFO, TAG, "getMergeMsgCount mtId=" + mMtId);
        }

        // A null or empty merge id skips storage and returns 0, which makes showMsg post an
        // ordinary single notification.
        if (mMtId != null && mMtId.length() > 0) {
            PushMsgDbModel mergeMsg = new PushMsgDbModel();
            mergeMsg.noticeId = String.valueOf(pushNoticeId);
            mergeMsg.localTime = System.currentTimeMillis();
            mergeMsg.msgId = noticeInfoTmp.getMsgId();
            mergeMsg.title = noticeInfoTmp.getTitle();
            mergeMsg.content = noticeInfoTmp.getContent();
            mergeMsg.mTemId = noticeInfoTmp.getExtra().getMergeInfo().getMergeId();
            mergeMsg.mTxt = noticeInfoTmp.getExtra().getMergeInfo().getContent();
            mergeMsg.mUri = noticeInfoTmp.getExtra().getMergeInfo().getUri();
            // 消息持久化
            MergeMsgStore mergeMsgDbStore = MergeMsgStore.getInstance();
            // The save comes before the query, so the count includes the current message: two
            // earlier rows plus this one give 3, and a first message gives 1, which showMsg still
            // treats as unmerged.
            mergeMsgDbStore.save(mergeMsg);
            if (LogUtil.canLog(Log.DEBUG)) {
                LogUtil.LogOut(Log.DEBUG, TAG, "saveMergeMsg done with noticeId=" + mergeMsg.noticeId + ", msgId=" + mergeMsg.msgId + ", mTemId=" + mergeMsg.mTemId);
            }
            MergeMsgStore mergeMsgStore = MergeMsgStore.getInstance();

            try {
                List<PushMsgDbModel> mergeMsgList = mergeMsgStore.queryByMergeId(mMtId);
                mergeCount = mergeMsgList.size();
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "getMergeMsgCount mergeMsgList.size=" + mergeCount);

                if (mergeCount > 0) {
                    for (int i = 0; i < mergeMsgList.size(); i++) {
                        // 消除已经合并的通知栏
                        if (LogUtil.canLog(Log.WARN))
                            LogUtil.LogOut(Log.WARN, TAG, "getMergeMsgCount i=" + i + ", nId=" + mergeMsgList.get(i).noticeId);

                        // The list includes the row just saved, whose noticeId is the freshly
                        // generated id that has not been posted yet; cancelling it does nothing,
                        // while the older rows' notifications are removed.
                        cancelNotification(mergeMsgList.get(i).noticeId);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "getMergeMsgCount queryMsgByMergeId is Exception.");
                // A failed query reports 0 so showMsg falls back to a single notification; rows
                // already saved stay in the store.
                mergeCount = 0;
            }
        }

        if (LogUtil.canLog(Log.INFO))
            LogUtil.LogOut(Log.INFO, TAG, "getMergeMsgCount mergeCount=" + mergeCount + ", noticeId=" + pushNoticeId);

        return mergeCount;
    }

    /**
     * 渠道消息合并 ：根据noticeInfo，到合并库中拉去关联信息，再过滤需要显示的Push
     *
     * @param noticeInfoTmp noticeInfoTmp
     * @param pushNoticeId  pushNoticeId
     * @param avatars       输出的合并计数
     * @param activityId    activityId
     * @return 合并类型，0表示未合并
     */
    private int getBizMergeMsgCount(PushInfo noticeInfoTmp, int pushNoticeId, List<Integer> avatars, String activityId) {
        // Returns 1 when merging all sub-business ids under one business id, 2 when merging one
        // sub-business id, and 0 otherwise, and fills avatars with the counts buildNotification
        // substitutes into its text; activityId is the logged-in user id that showMsg passes, so
        // rows are kept per user.
        int mergeTyp = 0;


        String mBId = noticeInfoTmp.getExtra().getBizMergeInfo().getBizId();
        String mSBId = noticeInfoTmp.getExtra().getBizMergeInfo().getSubBizId();
        if (LogUtil.canLog(Log.INFO)) {
            LogUtil.LogOut(Log.INFO, TAG, "getBizMergeMsgCount mBId=" + mBId + " mSBId=" + mSBId);
        }
        // Both ids must be non-empty; otherwise nothing is stored and the type stays 0.
        if (!TextUtils.isEmpty(mBId) && !TextUtils.isEmpty(mSBId)) {
            BizMsgStore store = BizMsgStore.getInstance();
            // 按bizId合并其下所有subBizId的消息
            if (noticeInfoTmp.getExtra().getBizMergeInfo().isMergeByBizId()) {
                // saveBizMsg first folds earlier rows of this sub-business id into one row
                // carrying the running count, so each sub-business id has at most one row when the
                // loop below reads them.
                saveBizMsg(pushNoticeId, noticeInfoTmp, true, activityId);
                try {
                    // Every sub-business id stored for this business id and user, including the
                    // current one, is visited.
                    List<String> sbIds = store.querySubBizIds(mBId, activityId);
                    int mBCount = 0;
                    // For each sub-business id, its stored notifications are cancelled and their
                    // counts added up, and then the summary posted under that sub-business id's
                    // hash (the id type 2 uses) is cancelled too, since a business-level summary
                    // replaces them all.
                    for (String sbId : sbIds) {
                        List<PushBizMsgDbModel> bMsgs = store.queryMsgs(mBId, sbId, activityId);
                        for (PushBizMsgDbModel bMsg : bMsgs) {
                            // cancel
                            if (null != bMsg) {
                                cancelNotification(bMsg.noticeId);
                                mBCount += bMsg.bMsgCount;
                            }
                        }
                        // cancel overview
                        cancelNotification(String.valueOf(sbId.hashCode()));
                    }
                    // avatars becomes [number of sub-business ids, total message count]; for
                    // example sub-business A with 2 messages and B with 1 gives [2, 3].
                    avatars.add(sbIds.size());
                    avatars.add(mBCount);
                    mergeTyp = 1;
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "getMergeMsgCount queryMsgByBizId is Exception.");
                }
            } else if (noticeInfoTmp.getExtra().getBizMergeInfo().isMergeBySubBizId()) {
                saveBizMsg(pushNoticeId, noticeInfoTmp, true, activityId);
                try {
                    // After saveBizMsg this is a single row whose count already includes the
                    // current message, so bCount is the running total, for example 3 on the third
                    // message.
                    List<PushBizMsgDbModel> bMsgs = store.queryMsgs(mBId, mSBId, activityId);
                    int bCount = 0;
                    for (PushBizMsgDbModel bMsg : bMsgs) {
                        // cancel
                        if (null != bMsg) {
                            cancelNotification(bMsg.noticeId);
                            bCount += bMsg.bMsgCount;
                        }
                    }
                    // avatars holds just [count]; the business-level summary, posted under the
                    // business id's hash by type 1, is removed so the two kinds do not show side
                    // by side.
                    avatars.add(bCount);

                    // cancel overview
                    cancelNotification(String.valueOf(mBId.hashCode()));

                    mergeTyp = 2;
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "getMergeMsgCount queryMsgByBizIdSubBizId is Exception.");
                }
            } else {
                // Without a merge flag the message is still stored, with a count of 1, but the
                // type stays 0.
                saveBizMsg(pushNoticeId, noticeInfoTmp, false, activityId);
            }
        }

        if (LogUtil.canLog(Log.INFO)) {
            LogUtil.LogOut(Log.INFO, TAG, "getBizMergeMsgCount bizMergeType=" + mergeTyp + ", noticeId=" + pushNoticeId);
        }

        return mergeTyp;
    }

    /**
     * 构造社交消息的Notification
     */
    private Notification buildNotification(List<Integer> avatars, int bizMergeType, SocialPushInfo pushInfo) {
        // Builds the social notification: title, text and ticker come from the merge type and the
        // counts in avatars, and the large icon is the sender's avatar or the default chat icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        String contentTitle;
        String contentText;
        String ticker;
        Bitmap noticeAvatar = null;
        String bizDesc = "";
        // An avatar and a sender name are looked up only when a social id is present and the
        // social type is "1" or "2"; other social messages use the default icon and the push
        // title.
        if ((!TextUtils.isEmpty(noticeInfo.getExtra().getBizMergeInfo().getSocialId()))) {
            if (("1".equals(noticeInfo.getExtra().getBizMergeInfo().getSocialType()) || ("2".equals(noticeInfo.getExtra().getBizMergeInfo().getSocialType())))) {
            	String afterLoadAvatarDesc = "";
                String avatarUrl = "";
                // 120 is the decode size used when no SocialPushInfo is available; in that case
                // avatarUrl stays empty, so no download is started.
                int avatarSize = 120;
                if (null != pushInfo) {
                    afterLoadAvatarDesc = pushInfo.titleName;
                    avatarUrl = pushInfo.headUrl;
                    avatarSize = pushInfo.headSize;
                }

                bizDesc = afterLoadAvatarDesc;
                if (!TextUtils.isEmpty(avatarUrl)) {
                    noticeAvatar = loadUserIcon(avatarUrl, avatarSize);
                }
            }
        }
        // The user icon can still be null when the image is not cached yet or fails to decode, so
        // the default chat icon is always the final fallback.
        if (noticeAvatar == null) {
            noticeAvatar = loadDefaultIcon(context);
        }

        /**
         * for openMiuiMsgCount
         * */
        int msgCount = 1;

        // Each "$i" in the merge description is replaced by avatars[i]; with avatars [2, 3], "$0
        // chats, $1 messages" becomes "2 chats, 3 messages".
        if (bizMergeType == 1) {
            String messageDesc = noticeInfo.getExtra().getBizMergeInfo().getMergeDesc();
            String content = messageDesc;
            for (int i = 0; i < avatars.size(); i++) {
                content = content.replace("$" + i, String.valueOf(avatars.get(i)));
            }
            contentText = content;
            ticker = noticeInfo.getExtra().getBizMergeInfo().getMergeTicker();
            contentTitle = noticeInfo.getExtra().getBizMergeInfo().getMergeTitle();
            // The vendor message count is the total number of merged messages, the second avatars
            // entry.
            msgCount = avatars.get(1);
        } else if (bizMergeType == 2) {
            // With a count above 1 the comment description, with "$0" replaced by the count, is
            // put in front of the message text; with a count of 3 and "$0 new: " the text reads "3
            // new: " plus the content. A count of 1 shows the content alone.
            int commentCount = avatars.get(0);
            if (commentCount > 1) {
                String messageDesc = noticeInfo.getExtra().getBizMergeInfo().getCommentDesc();
                messageDesc = messageDesc.replace("$0", String.valueOf(avatars.get(0)));
                msgCount = avatars.get(0);
                contentText = messageDesc + noticeInfo.getContent();
            } else {
                contentText = noticeInfo.getContent();
            }
            String tagTxt = noticeInfo.getContent();

            if (TextUtils.isEmpty(bizDesc)) {
                contentTitle = noticeInfo.getTitle();
                ticker = tagTxt;
            } else {
                contentTitle = bizDesc;
                ticker = tagTxt;
            }
        } else {
            String androidTagTxt = noticeInfo.getContent();
            if (!TextUtils.isEmpty(bizDesc)) {
                contentTitle = bizDesc;
            } else {
                contentTitle = noticeInfo.getTitle();
            }
            contentText = noticeInfo.getContent();
            ticker = androidTagTxt;
        }
        // The business-level summary (type 1) gets no large icon because it stands for several
        // senders; the other cases show the sender's avatar.
        if (bizMergeType == 1) {
            builder.setSmallIcon(getNoticeIcon());
        } else if (bizMergeType == 2) {
            builder.setLargeIcon(noticeAvatar);
            builder.setSmallIcon(getNoticeIcon());
        } else {
            builder.setLargeIcon(noticeAvatar);
            builder.setSmallIcon(getNoticeIcon());
        }

        // The static flag flips on each call, so every other social notification gets a trailing
        // space on its ticker and two consecutive tickers never match exactly.
        if (toggleSoundFlag == 0) {
            toggleSoundFlag = 1;
            ticker = ticker + ' ';
        } else {
            toggleSoundFlag = 0;
        }


        // Priority is set only on API 16 and above; older versions get the same fields without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setTicker(ticker)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setLights(0xff00ff00, 300, 1000)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH);
        } else {
            builder.setTicker(ticker)
		        .setContentTitle(contentTitle)
		        .setContentText(contentText)
		        .setAutoCancel(true)
		        .setLights(0xff00ff00, 300, 1000)
		        .setWhen(System.currentTimeMillis());
        }

        Notification notification = builder.build();

        /**
         * 消息数目
         * */
        try {  
            // Sets a message count through a vendor-specific notification class looked up by name;
            // on devices without that class or field the reflection throws and the error is
            // ignored, leaving the notification unchanged.
            ClassLoader classLoader = notification.getClass().getClassLoader();
            Class<?> miuiNotificationClass = classLoader.loadClass("android.app.MiuiNotification");  
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification); 
            Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(miuiNotification, msgCount);  
        } catch (Throwable e) {
        }

        return notification;
    }
    /**
     * load default icon for push
     */
	private Bitmap loadDefaultIcon(Context applicationContext) {
		// Returns the default chat avatar bitmap, taking it from the shared memory cache under a
		// fixed key when present and otherwise decoding it and storing it there.
		String HOT_PICTURES = "Push_Notice_User_Icon";
		Bitmap noticeAvatar = null;
		GenericMemCacheService memCache = ((GenericMemCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
		        .findServiceByInterface(GenericMemCacheService.class.getName()));
		String KEY = "Push_Notice_User_Icon_Default";
		if (null != memCache) {
			try {
				noticeAvatar = (Bitmap) memCache.get(HOT_PICTURES, KEY);
			} catch (Exception e) {
				if (LogUtil.canLog(Log.INFO))
					LogUtil.LogOut(Log.INFO, TAG, "prepareNoticeBizIcon cache error");
			}
		}
		
		if (null != noticeAvatar) {
			return noticeAvatar;
		}
		
		// The resource id comes from getChatDefaultIcon; if decoding yields null, nothing is
		// cached and null is returned.
		int resId = getChatDefaultIcon();
		Bitmap tmpIcon = BitmapFactory.decodeResource( applicationContext.getResources(), resId);

		if (null != tmpIcon && null != memCache) {
			memCache.put(HOT_PICTURES, null, KEY, tmpIcon);
		}
		
		return tmpIcon;
	}
	
	/**
	 * Finds a user's avatar bitmap first in the memory cache, keyed by its URL, then in the image
	 * service's disk cache; if neither has it, a download is started and null is returned.
	 */
	private Bitmap loadUserIcon(String portrait, int headSize) {
		// read data from memcache
		String HOT_PICTURES = "Push_Notice_User_Icon";
		Bitmap noticeAvatar = null;
		GenericMemCacheService memCache = ((GenericMemCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
		        .findServiceByInterface(GenericMemCacheService.class.getName()));

		if (null != memCache) {
			try {
				noticeAvatar = (Bitmap) memCache.get(HOT_PICTURES, portrait);
			} catch (Exception e) {
				if (LogUtil.canLog(Log.INFO))
					LogUtil.LogOut(Log.INFO, TAG, "prepareNoticeBizIcon cache error");
			}
		}
		if (null != noticeAvatar) {
			return noticeAvatar;
		}
		// read data from image cache
		MultimediaImageService mis = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
		        .getExtServiceByInterface(MultimediaImageService.class.getName());
		// This query only looks up an already stored image; the network is touched only in the
		// else branch.
		APImageQueryResult qr = mis.queryImageFor(new APImageClearCacheQuery(portrait));
		if (qr.success) {
			BitmapFactory.Options mOpt = new BitmapFactory.Options();
			// 缩放设置
			Context c = this.context;
            // The display metrics are read once and then reused across instances.
            if (displayMetrics == null) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getMetrics(dm);
                displayMetrics = dm;
            }
            mOpt.inTargetDensity = displayMetrics.densityDpi;
            mOpt.inScaled = true;

			int width = qr.width == 0 ? headSize : qr.width;
			// inDensity is set to three times the reported width, so a file 120 pixels wide on a
			// 480 dpi screen gets inDensity 360, is scaled by 480/360 and decodes 160 pixels wide;
			// a width of 0 falls back to headSize.
			mOpt.inDensity = (int) ((float) width / 160.0 * 480.0);

			noticeAvatar = BitmapFactory.decodeFile(qr.path, mOpt);
			if (null != noticeAvatar) {
				// put image cache to memcache
				if (null != memCache) {
					memCache.put(HOT_PICTURES, null, portrait, noticeAvatar);
				}
			}
		} else {
			// cache not found, load it asynchronously
			mis.loadImage(portrait, new EmptyImageDownloadCallback(this), headSize, headSize, null);
		}
		// A bitmap is returned only after a successful decode; after a miss or a failed decode the
		// caller gets null and uses the default icon.
		return noticeAvatar;
	}

    /**
	 * 持久化Biz通知信息
	 * 
	 * @param pushNoticeId
	 *            Notification Id
	 * @param noticeInfoTmp
	 *            消息实例
	 * @param isMerge
	 *            是否合并
	 */
	private void saveBizMsg(int pushNoticeId, PushInfo noticeInfoTmp,
	        boolean isMerge, String activityId) {
		// Stores one row for this message under its business and sub-business ids; with isMerge,
		// earlier rows for the same pair and user are cancelled and folded into it.
		PushBizMsgDbModel bizMsg = new PushBizMsgDbModel();
		bizMsg.noticeId = String.valueOf(pushNoticeId);
		bizMsg.localTime = System.currentTimeMillis();
		bizMsg.msgId = noticeInfoTmp.getMsgId();
		bizMsg.bBId = noticeInfoTmp.getExtra().getBizMergeInfo().getBizId();
		bizMsg.bSBId = noticeInfoTmp.getExtra().getBizMergeInfo().getSubBizId();
		bizMsg.bMsgCount = 1;

		// Earlier rows' counts are added to this row's 1, so after messages counting 2 and 1 the
		// new row holds 4.
		if (isMerge) {
			try {
                List<PushBizMsgDbModel> msgList = BizMsgStore
                        .getInstance().queryMsgs(bizMsg.bBId, bizMsg.bSBId, activityId);
                int bCount = 0;
                for (PushBizMsgDbModel msg : msgList) {
                	if (null != msg) {
                        cancelNotification(msg.noticeId);
                        bCount += msg.bMsgCount;
                	}
                }
                // The old rows are deleted before the new one is saved, leaving exactly one row
                // for the pair that carries the running total.
                BizMsgStore.getInstance().deleteMsgs(bizMsg.bBId,
                        bizMsg.bSBId, activityId);
                bizMsg.bMsgCount = bizMsg.bMsgCount + bCount;
			} catch (Exception e) {
				if (LogUtil.canLog(Log.DEBUG))
					LogUtil.LogOut(Log.DEBUG, TAG, "merge subBizId error" + "[ Exception=" + e + " ]");
			}
		}

        // The save runs even if the merge step threw; then the row keeps a count of 1 and any old
        // rows that were not deleted stay.
        BizMsgStore.getInstance().save(bizMsg, activityId);

        if (LogUtil.canLog(Log.DEBUG)) {
			LogUtil.LogOut(Log.DEBUG, TAG, "saveBizMsg done with noticeId="
			        + bizMsg.noticeId + ", msgId=" + bizMsg.msgId + ", mBizId="
			        + bizMsg.bBId + ", mSubBizId=" + bizMsg.bSBId + ", bMsgCount="
			        + bizMsg.bMsgCount);
		}
	}

    /**
     * 应用震动策略
     *
     * @param notification Notification
     */
    private static void applyVibration(Notification notification) {
        // 应用开关控制震动，默认开启
        boolean openVibrate = true;
		// A missing bell service counts as switched on, so vibration is added by default.
		NotifyBellService nbs = (NotifyBellService) AlipayApplication.getInstance()
		        .getMicroApplicationContext()
		        .getExtServiceByInterface(NotifyBellService.class.getName());
		
		if (nbs != null) {
			openVibrate = nbs.isOpenVibration();
		}
        if (!openVibrate) {
            return;
        }

        // Only the default vibration flag is added; the pattern is left to the system.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
    }

    /**
     * 取消通知栏消息
     *
     * @param messageId 消息Id
     */
    private void cancelNotification(String messageId) {
        // A noticeId that is null, not a number or "0" cancels nothing, because the id stays 0 and
        // is skipped.
        int id = 0;
        try {
            id = Integer.parseInt(messageId);
        } catch (NumberFormatException e) {
        }

        if (id != 0) {
            NotificationManager notificationManager = (NotificationManager) this.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        }
    }

    /**
     * 校验提示音
     *
     * @param uri Uri
     */
    private boolean checkSoundRes(Uri uri) {
        // Reports whether the URI can be opened through the content resolver; any exception counts
        // as missing, and an opened stream is always closed.
        boolean ret = false;
        if (LogUtil.canLog(Log.DEBUG)) {
            LogUtil.LogOut(Log.DEBUG, TAG, "checkSoundRes sound:" + uri.toString());
        }

        InputStream soundIs = null;
        try {
            soundIs = this.context.getContentResolver().openInputStream(uri);

            if (null != soundIs) {
                ret = true;
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "checkSoundRes sound file is exist.");
            } else {
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "checkSoundRes sound file is not exist.");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "Exception! checkSoundRes sound file is not exist.");
        } finally {
            if (soundIs != null) {
                try {
                    soundIs.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }

        return ret;
    }

    /**
     * PendingIntent-DeleteIntent
     * 用以NotificationManager.deleteIntent中，
     * 当Notification被删除后触发
     *
     * @param noticeInfoTmp noticeInfoTmp
     * @param pushNoticeId  pushNoticeId
     * @return PendingIntent
     */
    private PendingIntent buildDeleteIntent(PushInfo noticeInfoTmp, int pushNoticeId) {
        // Builds the PendingIntent that PushDistributerService receives when the user dismisses
        // the notification, carrying the message id, notification id, push type and tMsgId.
        Intent intent = new Intent();

        intent.setClass(this.context, PushDistributerService.class);
        // PendingIntent identity compares the action but not the extras, so putting the message id
        // into the action keeps the intents of different messages apart even though the request
        // code is always 0.
        intent.setAction("alipay.pushservice.action.DELETE" + noticeInfoTmp.getMsgId());

        intent.putExtra("push_key", noticeInfoTmp.getMsgId());
        intent.putExtra("push_noticeId", String.valueOf(pushNoticeId));
        intent.putExtra("push_type", noticeInfoTmp.getExtra().getPushType());
        intent.putExtra("push_tMsgId", noticeInfoTmp.getTMsgId());
        // FLAG_ONE_SHOT allows the intent to be sent only once.
        PendingIntent pi = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        if (LogUtil.canLog(Log.INFO)) {
            LogUtil.LogOut(Log.INFO, TAG, "getDeleteIntent 1 noticeId=" + String.valueOf(pushNoticeId) + ", msgId=" + noticeInfoTmp.getMsgId());
        }


        return pi;
    }

    /**
     * 应用声音策略，如果未能找到自定义资源默认响应系统声音
     *
     * @param notification   notification
     */
    private void applySound(Notification notification) {
        // Adds sound unless the bell service turns it off: a custom raw resource named in the
        // message's sound rule when it can be opened, otherwise the system default sound.
        boolean openSound = true;
		NotifyBellService nbs = (NotifyBellService) AlipayApplication.getInstance()
		        .getMicroApplicationContext()
		        .getExtServiceByInterface(NotifyBellService.class.getName());
				
		if (nbs != null) {
			openSound = nbs.isOpenSound();
		}
		
        if (!openSound) {
            return;
        }

        String sndRule = this.noticeInfo.getSound();
        if (sndRule != null && sndRule.length() > 0) {
            soundFile = "";
            soundGroup = "";
            if (LogUtil.canLog(Log.DEBUG)) {
                LogUtil.LogOut(Log.DEBUG, TAG, "getSoundProp sound:" + sndRule);
            }

            // The rule is split into key=value pairs on '&', with keys matched case-insensitively;
            // "file=ding.mp3&group=chat" sets soundFile to "ding.mp3" and soundGroup to "chat",
            // and entries with no '=' or nothing before it are skipped.
            String[] sndAry = sndRule.split("&");
            for (int i = 0; i < sndAry.length; i++) {
                int index = sndAry[i].indexOf("=");
                if (index > 0) {
                    String key = sndAry[i].substring(0, index);
                    String value = sndAry[i].substring(index + 1);
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "getSoundProp i=" + i + ", index=" + index + ", key=" + key + ", value=" + value);

                    if ("file".equalsIgnoreCase(key))
                        soundFile = value;

                    if ("group".equalsIgnoreCase(key))
                        soundGroup = value;
                } else {
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "getSoundProp failed. i=" + i);
                }
            }

            if (LogUtil.canLog(Log.DEBUG))
                LogUtil.LogOut(Log.DEBUG, TAG, "getSoundProp mSndFile=" + soundFile + ", mSndGroup=" + soundGroup);

            // A null URI means no file was named or the resource could not be opened, and the
            // default sound is used instead.
            Uri uri = getSoundUri();
            if (uri != null) {
                notification.sound = uri;
            } else {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            return;
        }

        // An empty or null rule also falls back to the system default sound.
        notification.defaults |= Notification.DEFAULT_SOUND;
    }

    /**
     * 是否支持富文本样式通知，当前机型在配置列表中时不支持
     *
     * @return
     */
    private static boolean isRichSupported() {
    	// Reads the "push_rich_adapter" config, a ';'-separated list of device models; "A;B" on a
    	// device whose Build.MODEL is "B" returns false, and an empty or absent value returns
    	// true. Matching is exact and case-sensitive.
    	AlipayApplication.getInstance();
    	ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
    	        .findServiceByInterface(ConfigService.class.getName()));
    	String richAdapterList = configService.getConfig("push_rich_adapter");

        boolean richSupport = true;
        if (richAdapterList != null && richAdapterList.length() > 0) {
            if (LogUtil.canLog(Log.INFO))
                LogUtil.LogOut(Log.INFO, TAG, "richSupport curModel=" + Build.MODEL + ", richAdapterList=" + richAdapterList);


            String[] richAdpAry = richAdapterList.split(";");
            if (LogUtil.canLog(Log.INFO))
                LogUtil.LogOut(Log.INFO, TAG, "richSupport richAdapterList size=" + richAdpAry.length);

            for (String anARichAdpAry : richAdpAry) {
                if (Build.MODEL.equals(anARichAdpAry)) {
                    richSupport = false;
                    break;
                }
            }
        }

        if (LogUtil.canLog(Log.INFO)) {
            LogUtil.LogOut(Log.INFO, TAG, "richSupport ret=" + richSupport);
        }

        return richSupport;
    }

    /**
     * 查询社交消息业务信息
     *
     * @return
     */
    private SocialPushInfo queryBizPushInfo() {
        // 返回信息
        SocialPushInfo pushInfo = null;
        // 获取相关的用户配置信息
        try {
            // Asks the social contact service for the sender's display data; if the application,
            // context or service is missing, or the query throws, null is returned and
            // buildNotification uses defaults.
            AlipayApplication application = AlipayApplication.getInstance();
			MicroApplicationContext context = null;
            if (null != application) {
                context = application.getMicroApplicationContext();
            }
			SocialSdkContactService contactService = null;
            if (null != context) {
                contactService = (SocialSdkContactService) context.getExtServiceByInterface(SocialSdkContactService.class.getName());
            }
			if (null == contactService) {
				return null;
			}
			// The social type and id are taken from the message's merge extension as they are.
			pushInfo = contactService.queryPushInfoForSocial(noticeInfo.getExtra().getBizMergeInfo().getSocialType(), noticeInfo.getExtra().getBizMergeInfo().getSocialId());
        } catch (Exception e) {
            if (LogUtil.canLog(Log.DEBUG))
                LogUtil.LogOut(Log.DEBUG, TAG,
                        "getBizSocialPushInfo Exception" + Log.getStackTraceString(e));

        }
        return pushInfo;
    }

    /**
     * @return Notification icon
     */
    private int getNoticeIcon() {

        // Unlike the chat icon, the small-icon id is cached in a static field, so the reflective
        // lookup of appicon_push runs once per process; on failure the application icon stays.
        if (noticeIconId == -1) {
            int appDefaultIconNotice = context.getApplicationInfo().icon;   // app 自定义的icon
            noticeIconId = appDefaultIconNotice;
            if (LogUtil.canLog(Log.INFO))
                LogUtil.LogOut(Log.INFO, TAG, "getNoticeIcon app-IconId=" + appDefaultIconNotice);

            try {
                String packageName = context.getPackageName();
                String drawable = ".R$drawable";
                Class clazz = Class.forName(packageName + drawable);
                String iconName = "appicon_push";
                Field field = clazz.getField(iconName);
                int appIconPush = (Integer) field.get(null);
                noticeIconId = appIconPush;
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "getNoticeIcon appIconPush=" + appIconPush);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "getNoticeIcon: [ Exception=" + e + " ]");
            }
        }

        return noticeIconId;
    }

    /**
     * 获取NoticeInfo声音Uri
     *
     * @return Uri
     */
    private Uri getSoundUri() {
        Uri soundUri = null;

        // Maps soundFile to a raw resource URI in the app package and returns it only if
        // checkSoundRes can open it; otherwise null.
        if ((soundFile != null) && soundFile.length() > 0) {
            try {
                String resName = "";
                // The extension is removed: "ding.mp3" gives "ding"; a name starting with '.',
                // like ".mp3", gives an empty name and the whole string is used instead.
                int pi = soundFile.lastIndexOf(".");
                if (pi > 0) {
                    resName = soundFile.substring(0, pi);
                }
                if (resName == null || resName.length() == 0) {
                    resName = soundFile;
                }
				String pkg = context.getApplicationInfo().packageName;
                String path = "android.resource://" + pkg + File.separatorChar + "raw" + File.separatorChar + resName;
                soundUri = Uri.parse(path);
            } catch (Exception e) {
                e.printStackTrace();
                return soundUri;
            }

            try {
                // A resource that cannot be opened clears the URI so applySound picks the default
                // sound.
                boolean existSndRes = checkSoundRes(soundUri);
                if (!existSndRes) {
                    soundUri = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return soundUri;
    }

    /**
     * 发送Badge的广播消息
     */
    private void sendBadgeBroadcast() {
        //Notice Badage
        String pushMsgShowBadge = noticeInfo.getBadge();
        // A null or non-numeric badge string leaves the count at 0, and the broadcast is still
        // sent.
        int pushBadge = 0;
        try {
            pushBadge = Integer.parseInt(pushMsgShowBadge);
        } catch (NumberFormatException nfe) {
        }

        Intent badgeIntent = new Intent();
        // The broadcast is limited to this application's own package.
        badgeIntent.setPackage(context.getPackageName());
        badgeIntent.setAction("mpaas.badge.action.add");
        badgeIntent.putExtra("badgeCount", pushBadge);
        context.sendBroadcast(badgeIntent);
    }

    /**
     * @param bitmap 图片
     *               通知栏展示消息
     */
    public final void showMsg(Bitmap bitmap) {

		// The class-level lock serializes all showMsg calls, which keeps the static ticker flag,
		// vibration time and icon cache, and the read-modify-write steps on the merge stores, from
		// interleaving.
		synchronized (NoticeLock.class) {

			if (LogUtil.canLog(Log.WARN))
				LogUtil.LogOut(Log.WARN, TAG, "showMsg enter..."
						+ "noticeInfo=" + noticeInfo.hashCode());

            // Social messages take this branch and always return at its end; nothing below runs
            // for them.
            if (noticeInfo.getExtra().isSocial()) {
                String userId = "";
                try {
                    userId = ((AccountService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .getExtServiceByInterface(
                                    AccountService.class.getName())).getCurrentLoginUserId();
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "showMsg got userId from AccountService, do not print");
                } catch (Exception e) {
                    if (LogUtil.canLog(Log.DEBUG)) {
                        LogUtil.LogOut(Log.DEBUG, TAG, "showMsg cannot get userId from AccountService:"
                                + Log.getStackTraceString(e));
                    }
                }

                // Without a logged-in user no merge key exists, so the message is dropped before
                // anything is stored.
                if (TextUtils.isEmpty(userId)) {
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "showMsg userId got Empty, just return.");
                    return;
                }

                // A fresh random id, seeded with the clock, for an unmerged notification; merge
                // types 1 and 2 replace it with a stable hash below.
                int noticeId = new Random(System.currentTimeMillis()).nextInt();
                if (LogUtil.canLog(Log.WARN))
                    LogUtil.LogOut(Log.WARN, TAG, "showMsg generate noticeId=" + noticeId);

                boolean showPushFlag = true;
                SocialPushInfo pushInfo = queryBizPushInfo();
                String avatar = null;
                if (null != pushInfo) {
                    LogUtil.LogOut(Log.INFO, TAG, "social show:" + pushInfo.showPush);
                }
                // Only an explicit showPush of false from the contact service suppresses the
                // notification; a failed or empty lookup still shows it.
                if (null == pushInfo || pushInfo.showPush) {
                    showPushFlag = true;
                } else {
                    showPushFlag = false;
                }

                if (showPushFlag) {
                    NotifyBellService nbs = (NotifyBellService) AlipayApplication.getInstance()
                            .getMicroApplicationContext()
                            .getExtServiceByInterface(NotifyBellService.class.getName());
                    // A missing bell service counts as having social notifications switched on.
                    boolean isSocialNotifyOpen = nbs == null || nbs.isSocialNotifyOpen();
                    if (!isSocialNotifyOpen) {
                        return;
                    }

                    // 业务合并
                    List<Integer> avatars = new ArrayList<Integer>();
                    // This call also stores the message and cancels the notifications it merges,
                    // so it runs before any notification is built.
                    int bizMergeType = getBizMergeMsgCount(noticeInfo, noticeId, avatars, userId);

                    // 合并后的点击数据及通知Id
                    if (bizMergeType == 1) {
                        // With more than one sub-business id merged, a click opens the merge URI;
                        // with one, it opens the message's own data.
                        if (avatars.get(0) > 1) {
                            avatar = noticeInfo.getExtra().getBizMergeInfo().getMergeUri();
                        } else {
                            avatar = noticeInfo.getData();
                        }
                        // Using the hash of the business or sub-business id as the notification id
                        // lets each new merged summary replace the previous one in place.
                        noticeId = noticeInfo.getExtra().getBizMergeInfo().getBizId().hashCode();
                    } else if (bizMergeType == 2) {
                        avatar = noticeInfo.getData();
                        noticeId = noticeInfo.getExtra().getBizMergeInfo().getSubBizId().hashCode();
                    }

                    // pushInfo may be null here; buildNotification then uses the push title and
                    // the default icon.
                    Notification notification = buildNotification(avatars, bizMergeType, pushInfo);

                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;

                    long cur = System.currentTimeMillis();
                    double VIBRATE_INTERVAL = 2.0;
                    // Sound, vibration and lights are added at most once per two seconds across
                    // all social notifications: 1.5 s after the last one they are skipped, and the
                    // stored time is not moved.
                    boolean throttle = (cur - lastVibrateTime) / 1000.0 >= VIBRATE_INTERVAL;
                    if (throttle) {
                        lastVibrateTime = cur;
                        // 应用震动
                        applyVibration(notification);

                        // 应用Light策略
                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        // 应用声音策略
                        applySound(notification);
                    }


                    // 构造Notification的Action
                    PushInfo noticeInfoTemp = noticeInfo;
                    Intent intent = new Intent();
                    intent.setClass(this.context, PushDistributerService.class);
                    // The message id in the action keeps click intents of different messages
                    // apart; the merge flags are added only when a merge happened.
                    intent.setAction("alipay.pushservice.action.CLICK" + noticeInfoTemp.getMsgId());
                    intent.putExtra("push_key", noticeInfoTemp.getMsgId());
                    intent.putExtra("push_noticeId", String.valueOf(noticeId));
                    intent.putExtra("push_type", noticeInfoTemp.getExtra().getPushType());
                    intent.putExtra("push_type_biz_id", noticeInfoTemp.getExtra().getBizMergeInfo().getBizId());
                    intent.putExtra("push_type_biz_sub_id", noticeInfoTemp.getExtra().getBizMergeInfo().getSubBizId());
                    if (bizMergeType > 0) {
                        intent.putExtra("push_type_m_biz_id", noticeInfoTemp.getExtra().getBizMergeInfo().isMergeByBizId());
                        intent.putExtra("push_type_m_sub_biz_id", noticeInfoTemp.getExtra().getBizMergeInfo().isMergeBySubBizId());
                    }
                    String strUri = noticeInfoTemp.getData();
                    // A merge replaces the click data only when it produced a non-empty URI;
                    // otherwise the message's own data is kept.
                    if (bizMergeType > 0) {
                        if (!TextUtils.isEmpty(avatar)) {
                            strUri = avatar;
                        }
                    }
                    intent.putExtra("push_data", strUri);
                    if (LogUtil.canLog(Log.INFO)) {
                        LogUtil.LogOut(Log.INFO, TAG, "getClickIntent uri=" + strUri);
                    }
                    // The click intent goes to PushDistributerService with request code 0 and can
                    // fire only once.
                    PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    if (LogUtil.canLog(Log.INFO))
                        LogUtil.LogOut(Log.INFO, TAG, "getClickIntent 1 noticeId=" + String.valueOf(noticeId) + ", msgId=" + noticeInfoTemp.getMsgId());

                    notification.contentIntent = pi;

                    notification.deleteIntent = buildDeleteIntent(this.noticeInfo, noticeId);

                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "notificationManager() notify is called!");

                    // Posting, markShown and the badge happen together at most once per
                    // PushInfo, even if showMsg is called again for the same object.
                    synchronized (noticeInfo) {
                        // The shown flag is checked and set under the PushInfo's own lock, so a
                        // second showMsg for the same object is logged and dropped rather than
                        // posted twice.
                        if (!noticeInfo.isShown()) {
                            ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(noticeId, notification);
                            noticeInfo.markShown();

                            //发送Badge的广播消息
                            sendBadgeBroadcast();
                        } else {
                            LoggerFactory.getTraceLogger().warn(TAG, "noticeInfo has been shown and dropped! msgId=" + noticeInfo.getMsgId());
                        }
                    }
                }
                return;
            }

            // Non-social messages need the business switch on; a missing bell service counts as
            // on.
            NotifyBellService bellService = (NotifyBellService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(NotifyBellService.class.getName());
            boolean isBusinessNotifyOpen = bellService == null || bellService.isBusinessNotifyOpen();
            if (!isBusinessNotifyOpen) {
                return;
            }

            // Big-picture style is turned off on device models listed in the config, before any
            // image is loaded.
            if (!isRichSupported()) {
                noticeInfo.getExtra().setRich(false);
                if (LogUtil.canLog(1))
                    LogUtil.LogOut(1, TAG, "showMsg This is the phone(unsupport rich style) and flag=" + noticeInfo.getExtra().isRich());
            }

            boolean isReadyFlag = true;
            if (null == bitmap) {
                // With no bitmap passed in, the rich picture reference decides the path: an
                // http(s) URL needs a download first, a local drawable name must resolve to a
                // resource, and an empty reference turns big-picture style off.
                if (noticeInfo.getExtra().isRich()) {
                    String rPic = this.noticeInfo.getExtra().getRichPic().getPicUrl();
                    if (LogUtil.canLog(Log.INFO))
                        LogUtil.LogOut(Log.INFO, TAG, "showMsg image from rPic=" + rPic);

                    if (rPic != null && rPic.length() > 0) {
                        Uri picUri = Uri.parse(rPic);
                        // A local picture name that does not resolve to a drawable turns rich off,
                        // which is why the later decode can rely on a valid resource id.
                        if ("http".equalsIgnoreCase(picUri.getScheme()) || "https".equalsIgnoreCase(picUri.getScheme())) {
                            // 网络图片需先下载
                            isReadyFlag = false;
                        } else if (context.getResources().getIdentifier(rPic, "drawable", context.getPackageName()) == 0) {
                            // 本地资源不存在，不使用大图样式
                            noticeInfo.getExtra().setRich(false);
                        }
                    } else {
                        noticeInfo.getExtra().setRich(false);
                    }
                }

                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, TAG, "isReadyShow ret=" + isReadyFlag);


                if (!isReadyFlag) {
                    Resources tmpResouce = context.getResources();
                    DisplayMetrics dm = tmpResouce.getDisplayMetrics();
                    float scale = dm.density;
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "prepareNoticeMsg scale=" + scale + " , w_screen=" + dm.widthPixels + ", h_screen =" + dm.heightPixels);
                    int expectWidth = dm.widthPixels;
                    int expectScaleHeight = 256; // 默认图片高度
                    // The requested height is 0.75 × 256 dp in pixels plus one: at density 3.0 it
                    // is 577, the same as the 192 dp height the picture is later scaled to.
                    int expectHeight = (int) (scale * expectScaleHeight * 0.75) + 1;
                    if (LogUtil.canLog(Log.DEBUG))
                        LogUtil.LogOut(Log.DEBUG, TAG, "prepareNoticeMsg expectWidth=" + expectWidth + " , expectHeight=" + expectHeight);
                    ImageWorker imageWorker = new ImageWorker(this.context, 0);
                    // The download runs asynchronously with NotificationImageCallback holding this
                    // PushInfo, and the call returns just below without posting.
                    imageWorker.loadImage(this.noticeInfo.getExtra().getRichPic().getPicUrl(), new NotificationImageCallback(context, this.noticeInfo), expectWidth, expectHeight);
                }

                if (LogUtil.canLog(Log.INFO)) {
                    LogUtil.LogOut(Log.INFO, TAG, "prepareNoticeMsg ret=" + isReadyFlag);
                }
            }


            // Returns without posting while a network picture is being fetched. The PushInfo
            // stays unshown, so a later showMsg with a non-null bitmap can still post it.
            if (!isReadyFlag) {
                if (LogUtil.canLog(Log.WARN))
                    LogUtil.LogOut(Log.WARN, TAG, "showMsg prepareNoticeMsg...noticeInfo=" + noticeInfo.hashCode());

                return;
            }

            if (LogUtil.canLog(Log.WARN))
                LogUtil.LogOut(Log.WARN, TAG, "showMsg start for notification..."
                        + "noticeInfo=" + noticeInfo.hashCode());
            // A fresh random id for this notification, seeded with the clock; a merged summary may
            // replace it with the merge id.
            int noticeId = new Random(System.currentTimeMillis()).nextInt();
            if (LogUtil.canLog(Log.WARN))
                LogUtil.LogOut(Log.WARN, TAG, "showMsg generate noticeId=" + noticeId);

            // 合并通知
            int mergeCount = 0;
            // getMergeMsgCount also stores the message and cancels the notifications it merges.
            if (noticeInfo.getExtra().isMerge()) {
                mergeCount = getMergeMsgCount(noticeInfo, noticeId);
            }

            Notification notification = null;
            SimpleDateFormat formatter = null;
            // A count of 1 means only the current message is stored for this merge id, so a plain
            // notification is built.
            if (mergeCount > 1) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
                String contentTitle = noticeInfo.getExtra().getMergeInfo().getTitle();
                if (TextUtils.isEmpty(contentTitle)) {
                    contentTitle = noticeInfo.getTitle();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The large icon is the application icon; setNumber shows how many messages
                    // the summary stands for.
                    Bitmap noticeLargeIcon = BitmapFactory.decodeResource(this.context.getResources(), this.context.getApplicationInfo().icon);
                    builder.setLargeIcon(noticeLargeIcon)
                            .setSmallIcon(getNoticeIcon())
                            .setTicker(noticeInfo.getContent())
                            .setContentTitle(contentTitle)
                            .setContentText(noticeInfo.getExtra().getMergeInfo().getContent())
                            .setAutoCancel(true)
                            .setLights(0xff00ff00, 300, 1000)
                            .setNumber(mergeCount)
                            .setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_DEFAULT);
                } else {
                    Bitmap noticeLargeIcon = BitmapFactory.decodeResource(this.context.getResources(), this.context.getApplicationInfo().icon);
                    builder.setLargeIcon(noticeLargeIcon)
                            .setSmallIcon(getNoticeIcon())
                            .setTicker(noticeInfo.getContent())
                            .setContentTitle(contentTitle)
                            .setContentText(noticeInfo.getExtra().getMergeInfo().getContent())
                            .setAutoCancel(true)
                            .setLights(0xff00ff00, 300, 1000)
                            .setNumber(mergeCount)
                            .setWhen(System.currentTimeMillis());
                }

                notification = builder.build();

                // replace merge notice id
                try {
                    // A numeric merge id becomes the notification id, so each new summary replaces
                    // the previous one; a non-numeric id keeps the random id.
                    noticeId = Integer.parseInt(noticeInfo.getExtra().getMergeInfo().getMergeId());
                } catch (NumberFormatException nfe) {
                    // 保持原noticeId
                }
            } else {
                // The plain notification shows the title and content with the application icon,
                // and turns into a big picture when rich is still on.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);

                Bitmap noticeLargeIcon = BitmapFactory.decodeResource(this.context.getResources(), this.context.getApplicationInfo().icon);
                builder.setLargeIcon(noticeLargeIcon)
                        .setSmallIcon(getNoticeIcon())
                        .setTicker(noticeInfo.getContent())
                        .setContentTitle(noticeInfo.getTitle())
                        .setContentText(noticeInfo.getContent())
                        .setAutoCancel(true)
                        .setLights(0xff00ff00, 300, 1000)
                        .setWhen(System.currentTimeMillis());
                //大文本显示 推送图片逻辑
                if (this.noticeInfo.getExtra().isRich()) {
                    NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                    Bitmap tmpIcon = bitmap;
                    // With no bitmap passed in, the picture is the local drawable checked earlier;
                    // a mutable copy is made so text can be drawn on it.
                    if (null == tmpIcon) {
                        RichConfig richInfo = this.noticeInfo.getExtra().getRichPic();
                        String packageName = this.context.getPackageName();
                        Resources tmpResouce = context.getResources();
                        int gResId = tmpResouce.getIdentifier(richInfo.getPicUrl(), "drawable", packageName);
                        DisplayMetrics dm = tmpResouce.getDisplayMetrics();
                        float scale = dm.density;
                        if (LogUtil.canLog(Log.DEBUG))
                            LogUtil.LogOut(Log.DEBUG, TAG, "drawTextToBitmap gResId=" + gResId + ", scale=" + scale);
                        tmpIcon = BitmapFactory.decodeResource(tmpResouce, gResId);//解码本地图片资源
                        if (LogUtil.canLog(Log.DEBUG))
                            LogUtil.LogOut(Log.DEBUG, TAG, "drawTextToBitmap getWidth=" + tmpIcon.getWidth() + ", getHeight=" + tmpIcon.getHeight());
                        Config bitmapConfig = tmpIcon.getConfig();
                        if (bitmapConfig == null)
                            bitmapConfig = Bitmap.Config.ARGB_8888;
                        //必须使用copy图片,使用得到图片不可编辑
                        tmpIcon = tmpIcon.copy(bitmapConfig, true);
                        if (LogUtil.canLog(Log.DEBUG))
                            LogUtil.LogOut(Log.DEBUG, TAG, "drawTextToBitmap  bitmapConfig getWidth=" + tmpIcon.getWidth() + ", getHeight=" + tmpIcon.getHeight());
                    }

                    Resources tmpResouce = context.getResources();
                    DisplayMetrics dm = tmpResouce.getDisplayMetrics();
                    float scale = dm.density;
                    // The target is the full screen width by 192 dp plus one pixel: at density 3.0
                    // on a 1080-pixel-wide screen, 1080 × 577.
                    int dstHeight = (int) (192.0 * scale) + 1;
                    int dstWidth = dm.widthPixels;

                    if (LogUtil.canLog(Log.INFO)) {
                        LogUtil.LogOut(Log.INFO, TAG, "resizeBitmap dstWidth=" + dstWidth + ", dstHeight=" + dstHeight);
                    }
                    final Bitmap newBm = Bitmap.createScaledBitmap(tmpIcon, dstWidth, dstHeight, true);

                    if (LogUtil.canLog(Log.INFO)) {
                        LogUtil.LogOut(Log.INFO, TAG, "resizeBitmap targetWidth=" + newBm.getWidth() + ", targetHeight=" + newBm.getHeight() + ", bitmapConfig=" + newBm.getConfig().name());
                    }

                    // A mutable ARGB_8888 copy is needed for the Canvas, including when the bitmap
                    // was passed in by the caller.
                    Bitmap baseBitmap = newBm.copy(Bitmap.Config.ARGB_8888, true);
                    String gText = this.noticeInfo.getExtra().getRichPic().getText();
                    if (LogUtil.canLog(Log.INFO))
                        LogUtil.LogOut(Log.INFO, TAG, "drawTextToBitmap scale=" + scale
                                + ", getDensity=" + baseBitmap.getDensity()
                                + ", baseBitmap.width=" + baseBitmap.getWidth()
                                + ", baseBitmap.height=" + baseBitmap.getHeight()
                                + ", getScaledHeight=" + baseBitmap.getScaledHeight((int) scale)
                                + ", getScaledWidth=" + baseBitmap.getScaledWidth((int) scale)
                                + ", baseBitmap.getConfig().name()=" + baseBitmap.getConfig().name());

                    if (gText != null && gText.length() > 0) {
                        Canvas canvas = new Canvas(baseBitmap);
                        //抗锯齿
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        //设置文字颜色
                        paint.setColor(Color.WHITE);
                        //设置文字居中
                        paint.setTextAlign(Align.CENTER);
                        //设置文字大小 dp=15
                        paint.setTextSize((int) (scale * 15));
                        // The caption band at the bottom is 80/3 dp tall, rounded: at density 3.0
                        // it is 80 pixels, and the text size is 15 dp, 45 pixels.
                        int levelMaskBottomLayoutHeight = (int) ((80 * scale / 3.0) + 0.5);
                        Rect bounds = new Rect();
                        paint.getTextBounds(gText, 0, gText.length(), bounds);

                        if (LogUtil.canLog(Log.INFO)) {
                            LogUtil.LogOut(Log.INFO, TAG, "drawTextToBitmap textSize=" + paint.getTextSize()
                                    + ", getTypeface=" + paint.getTypeface()
                                    + ", reservBottom=" + levelMaskBottomLayoutHeight
                                    + ", bounds.width=" + bounds.width() + ", bounds.height=" + bounds.height());
                        }

                        FontMetrics fm = paint.getFontMetrics();
                        if (LogUtil.canLog(Log.INFO)) {
                            LogUtil.LogOut(Log.INFO, TAG, "drawTextToBitmap ascent=" + fm.ascent + ", descent=" + fm.descent + ", bottom=" + fm.bottom + ", top=" + fm.top + ", leading=" + fm.leading);
                        }


                        int width1 = baseBitmap.getWidth() - bounds.width();
                        int x = (width1 - 1) / 10;

                        int x6 = baseBitmap.getHeight();
                        int fontHeight = (int) ((fm.bottom - fm.top) + 1);
                        int y = (bounds.height() + x6 + 1) / 10;
                        int descent = (int) fm.descent;
                        int y00 = x6 - 2 - descent;
                        int y3 = baseBitmap.getHeight();
                        int reservUpAdjust = (levelMaskBottomLayoutHeight - fontHeight) / 2;
                        int y3_descent = (int) fm.descent;
                        int y3_leading = (int) fm.leading;
                        int y3_reservUpAddDescentAddLeading = y3 - reservUpAdjust - (y3_descent + 1) - (y3_leading + 1);
                        int boundsHeight = bounds.height();
                        // The baseline is placed so the text sits centered in the bottom band
                        // above the descent: with height 577, band 80, text bounds 32 tall and
                        // descent 11, y4 = 577 - (24 + 1) - (11 + 1) = 540.
                        int y4 = baseBitmap.getHeight() - ((levelMaskBottomLayoutHeight - boundsHeight) / 2 + 1) - ((int) fm.descent + 1);
                        int y5 = baseBitmap.getHeight();
                        int reservDownAdjust = (levelMaskBottomLayoutHeight - bounds.height()) / 2;
                        int y5_bottom = (int) fm.bottom;
                        int y5_reservDownAddBottom = y5 - (reservDownAdjust + 1) - (y5_bottom + 1);

                        if (LogUtil.canLog(Log.INFO)) {
                            LogUtil.LogOut(Log.INFO, TAG, "drawTextToBitmap x:" + (x * 6)
                                    + ", y=" + (y * 9)
                                    + ", y2=" + y00
                                    + ", fontHeight=" + fontHeight
                                    + ", y3=" + y3_reservUpAddDescentAddLeading
                                    + ", y4=" + y4
                                    + ", y5=" + y5_reservDownAddBottom);
                        }

                        // 文字水平居中绘制在底部预留区域
                        int y2 = y4;
                        // Text is centered horizontally because the paint aligns to CENTER at half
                        // the bitmap width.
                        canvas.drawText(gText, baseBitmap.getWidth() / 2, y2, paint);
                    } else {
                        if (LogUtil.canLog(Log.INFO)) {
                            LogUtil.LogOut(Log.INFO, TAG, "drawTextToBitmap gText is empty.");
                        }
                    }


                    // The expanded view shows the captioned picture with the push title and
                    // content as its title and summary.
                    bigStyle.bigPicture(baseBitmap);//设置大文本内容
                    bigStyle.setBigContentTitle(this.noticeInfo.getTitle());//设置大文本标题;
                    bigStyle.setSummaryText(this.noticeInfo.getContent());//设置大文本正文;
                    builder.setStyle(bigStyle);
                    builder.setPriority(Integer.MAX_VALUE);
                } else {
                	// Without a big picture, high priority is set only on API 16 and above.
                	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        builder.setPriority(Notification.PRIORITY_HIGH);
                    }
                }

                notification = builder.build();
            }

            // The no-clear flag is set only when the message's extension asks for it.
            if (noticeInfo.getExtra().isNoClear()) {
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }

            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            // Sound, vibration and lights are added only when the hour is from 8 up to 21
            // inclusive: hour 8 or 21 gets them, while hour 22 or 7 posts silently.
            int push_silence_begin = Integer.valueOf("8");
            int push_silence_end = Integer.valueOf("22");
            boolean push_silence_period = false;// 只有22点之前8点之后才震动声音
            Date date = new Date();
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Characters 11 to 13 of "yyyy-MM-dd HH:mm:ss" are the two-digit 24-hour value.
            String time_now = formatter.format(date).substring(11, 13);// 当前小时
            int pushTimeCurr = Integer.valueOf(time_now);
            if (pushTimeCurr >= push_silence_end || pushTimeCurr < push_silence_begin) {
                push_silence_period = false;
            } else {
                push_silence_period = true;
            }
            if (push_silence_period) {
                //*****************************************应用震动声音等资源******************************************************************
                // 应用震动
                applyVibration(notification);
                // 应用Light策略
                notification.defaults |= Notification.DEFAULT_LIGHTS;
                // 应用声音策略
                applySound(notification);
                //*****************************************应用震动声音等资源******************************************************************
            }
            // 构造Notification的Action
            PushInfo noticeInfoTemp = this.noticeInfo;
            // The click intent carries the same extras as the delete intent, and the message id in
            // the action keeps intents of different messages apart.
            Intent intent = new Intent();
            intent.setClass(this.context, PushDistributerService.class);
            intent.setAction("alipay.pushservice.action.CLICK" + noticeInfoTemp.getMsgId());
            intent.putExtra("push_key", noticeInfoTemp.getMsgId());
            intent.putExtra("push_noticeId", String.valueOf(noticeId));
            intent.putExtra("push_type", noticeInfoTemp.getExtra().getPushType());
            intent.putExtra("push_tMsgId", noticeInfoTemp.getTMsgId());
            String strUri;
            // Any positive merge count, even 1 for a message merged only with itself, makes a
            // click open the merge URI instead of the message data.
            if (mergeCount > 0 && noticeInfoTemp.getExtra().isMerge()) {
                strUri = noticeInfoTemp.getExtra().getMergeInfo().getUri();
            } else {
                strUri = noticeInfoTemp.getData();
            }
            intent.putExtra("push_data", strUri);
            if (LogUtil.canLog(Log.INFO)) {
                LogUtil.LogOut(Log.INFO, TAG, "getClickIntent uri=" + strUri);
            }
            // Request code 0 with FLAG_ONE_SHOT: the click can fire only once.
            PendingIntent pi = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            if (LogUtil.canLog(Log.INFO))
                LogUtil.LogOut(Log.INFO, TAG, "getClickIntent 1 noticeId=" + String.valueOf(noticeId) + ", msgId=" + noticeInfoTemp.getMsgId());

            notification.contentIntent = pi;

            // The delete intent gets the final id, so a merged summary reports the merge id rather
            // than the random one.
            notification.deleteIntent = buildDeleteIntent(this.noticeInfo, noticeId);

            if (LogUtil.canLog(Log.DEBUG))
                LogUtil.LogOut(Log.DEBUG, TAG, "notificationManager() notify is called!");

            //*****************************************通知信息持久化*****************************************************************
            synchronized (noticeInfo) {
                // Posting, markShown and the badge broadcast happen at most once per PushInfo. A
                // repeat call for an already shown object is logged and dropped.
                if (!noticeInfo.isShown()) {
                    // 持久化noticeId与msgId,tMsgId的对应关系
                    if (!TextUtils.isEmpty(noticeInfo.getTMsgId())) {
                        // The notification id is mapped to msgId and tMsgId only when a tMsgId
                        // exists; a failed save is logged and the notification is still posted.
                        try {
                            PushMsgIdMapModel msgCanceler = new PushMsgIdMapModel();
                            msgCanceler.noticeId = String.valueOf(noticeId);
                            msgCanceler.msgId = noticeInfo.getMsgId();
                            msgCanceler.tMsgId = noticeInfo.getTMsgId();
                            NoticeMsgMapStore msgCancelerDb = NoticeMsgMapStore.getInstance();
                            msgCancelerDb.save(msgCanceler);
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().warn(TAG, "save BizIdMap error");
                        }
                    }

                    ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(noticeId, notification);
                    noticeInfo.markShown();

                    //发送Badge的广播消息
                    sendBadgeBroadcast();
                } else {
                    LoggerFactory.getTraceLogger().warn(TAG, "noticeInfo has been shown and dropped! msgId=" + noticeInfo.getMsgId());
                }
            }
            //*****************************************通知信息持久化*****************************************************************
        }
    }
}
