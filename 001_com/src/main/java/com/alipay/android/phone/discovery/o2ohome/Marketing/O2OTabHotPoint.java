/*
 * Base for tab views that show badges: it feeds advert and pass results from the advert and
 * pass-mask processor singletons into three abstract update hooks that subclasses implement.
 * receiveHotPointSync registers callbacks with the advert processor and then calls getRedPoint to
 * query again. Each advert callback converts the content string to a BadgeStyle and remembers the
 * advert's object id, so feedback() can later report the last ids received. unregisterHotPoint
 * removes the advert registration.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.model.AdvertisementData;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

/**
 * 获取热点
 */
public abstract class O2OTabHotPoint {
	private static final String TAG = "O2OTabHotPoint";
	/**
	 * Both ids stay empty until the first matching advert arrives; feedback sends whatever value
	 * is stored at that moment.
	 */
	String objectId = "";
	String vipObjectId = "";

	public static void clearHotPointSync() {
	}

	/**
	 * 获取红点
	 */
	public void getRedPoint() {
		// Starts an advert query whose results come back through the callback registered in
		// receiveHotPointSync, and reads the locally stored pass result straight into
		// updateAlipassHot.
		O2OAdvertDataProcessor.getInstance().queryO2OTabAdvert("", false);
		O2OAlipassMaskProcessor.getInstance().queryLocalAlipass(new IReceiveAlipassHotPointSyncCallBack() {
			@Override
			public void onReceiveAlipassPoint(KBRedMindResult kbRedMindResult) {
				updateAlipassHot(kbRedMindResult);
			}
		});
	}

	/**
	 * 接收红点信息
	 */
	public void receiveHotPointSync() {
		// Registration comes before the getRedPoint call at the end of this method.
		O2OAdvertDataProcessor.getInstance().registerO2OTabAdvertData(new IReceiveHotPointSyncCallBack() {
			@Override
			public void onReceiveHotPointSync(AdvertisementData advertisementData, SpaceInfo spaceInfo) {
				// A null advert is ignored, so objectId and the badge keep their previous state.
				if (advertisementData == null) {
					return;
				}

				LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 content: " + advertisementData.getContent() + "herfUrl: " + advertisementData.getHrefUrl());

				objectId = advertisementData.getObjectId();
				BadgeStyle badgeStyle = getBadgeStyle(advertisementData);
				// The icon URL is passed only for POINT. For example, content "redpoint" with an
				// href gives POINT plus that href, while content "new" gives XIN with an empty
				// icon.
				String herfUrl = "";
				if (badgeStyle == BadgeStyle.POINT && advertisementData.getHrefUrl() != null){
					herfUrl = advertisementData.getHrefUrl();
				}
				updateHot(badgeStyle, herfUrl,
						advertisementData.getActionUrl(),
						advertisementData.getObjectId(),
						spaceInfo);
			}

			/**
			 * 接收专享优惠红点
			 */
			@Override
			public void onReceiveVipPoint(AdvertisementData vipAdvertisementData) {

				LoggerFactory.getTraceLogger().debug(TAG, "cdp专享优惠 content: " + vipAdvertisementData.getContent());

				vipObjectId = vipAdvertisementData.getObjectId();
				updateVipHot(getBadgeStyle(vipAdvertisementData));
				// The route message with isShow true is posted through a Handler on the main
				// looper, so it is delivered on the UI thread.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						RouteMsgVipDiscount routeMsgVipDiscount = new RouteMsgVipDiscount();
						routeMsgVipDiscount.isShow = true;
						RouteManager.getInstance().post(routeMsgVipDiscount);
					}
				});
			}
		});
		getRedPoint();  //再查询一次红点
	}

	/**
	 * 更新卡券数据
	 */
	public void sendALipassMsg(KBRedMindResult kbRedMindResult){
		// The processor checks the result; a failed check only logs a warning, and nothing is
		// cached or shown.
		O2OAlipassMaskProcessor.getInstance().checkALipassDataWithShop(kbRedMindResult, new O2OAlipassMaskProcessor.IkbRedMindResultCallback(){
			@Override
			public void onFailed() {
				LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 规则校验失败");
			}

			@Override
			public void onSuccess(KBRedMindResult result) {
				LoggerFactory.getTraceLogger().debug(TAG, "卡券红点蒙层 规则校验成功");
				// The cache key holds the current user id and client version, so each user and
				// client version writes to its own entry.
				DiskCacheHelper.asyncWritePbToDisk(result,
						"alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion());
				IReceiveAlipassHotPointSyncCallBack iReceiveAlipassHotPointSyncCallBack = new IReceiveAlipassHotPointSyncCallBack() {
					@Override
					public void onReceiveAlipassPoint(KBRedMindResult kbRedMindResult) {
						updateAlipassHot(kbRedMindResult);
					}
				};
				// The anonymous callback just forwards the result to updateAlipassHot at once.
				iReceiveAlipassHotPointSyncCallBack.onReceiveAlipassPoint(result);
			}
		});

	}

	/**
	 * 广告类型转换
	 */
	final BadgeStyle getBadgeStyle(AdvertisementData advertisementData) {
		// Case-sensitive mapping: "new" and "XIN" give XIN, "discount" gives HUI, "redpoint" gives
		// POINT, and anything else (such as "xin" or null) stays NONE.
		BadgeStyle badgeStyle = BadgeStyle.NONE;
		if ("new".equals(advertisementData.getContent()))
			badgeStyle = BadgeStyle.XIN;

		if ("discount".equals(advertisementData.getContent()))
			badgeStyle = BadgeStyle.HUI;

		if ("XIN".equals(advertisementData.getContent()))
			badgeStyle = BadgeStyle.XIN;

		if ("redpoint".equals(advertisementData.getContent()))
			badgeStyle = BadgeStyle.POINT;

		return badgeStyle;
	}


	/**
	 * 更新数据的接口回调，供子类更新试图
	 */
	public abstract void updateHot(final BadgeStyle badgeStyle, final String icon, final String url, final String bid, final SpaceInfo spaceInfo);

	/**
	 * 更新卡券包数据的接口回调，供子类更新试图
	 */
	public abstract void updateAlipassHot(final KBRedMindResult kbRedMindResult);

	/**
	 * 更新卡券数据的接口回调，供子类更新试图
	 */
	public abstract void updateVipHot(final BadgeStyle badgeStyle);

	/**
	 * 注销消息接受
	 */
	public void unregisterHotPoint() {
		// Only the advert registration is removed; pass-mask queries are not affected.
		O2OAdvertDataProcessor.getInstance().unregisterAdvertData();
	}


	/**
	 * 热点信息回调
	 */
	public interface IReceiveHotPointSyncCallBack {
		void onReceiveHotPointSync(AdvertisementData advertisementData, SpaceInfo spaceInfo);

		void onReceiveVipPoint(AdvertisementData advertisementData);
	}

	public interface IReceiveAlipassHotPointSyncCallBack {
		void onReceiveAlipassPoint(KBRedMindResult kbRedMindResult);
	}


	/**
	 * Reports both stored ids, including empty ones when no advert has arrived yet.
	 */
	public void feedback() {
		O2OAdvertDataProcessor.getInstance().feedbackO2OTabAdvert(objectId);
		O2OAdvertDataProcessor.getInstance().feedbackVip(vipObjectId);
		LoggerFactory.getTraceLogger().debug(TAG, "feedback objectId: " + objectId + "feedback vipObjectId: " + vipObjectId);
	}

}
