/*
 * Coordinates a mask overlay and a tab badge for marketing reminders. The constructor creates the
 * mask, and initO2oTabHotPoint builds the hot-point handler whose update methods do nothing once
 * the activity is null or finishing. Otherwise they post work to the UI thread that sets the
 * badge, logs exposure events and records a red-hot flag on the mask. The onReturn overloads and
 * showMask later read or reset that flag to decide whether the mask appears. feedback and
 * sendALipassMsg only reach the handler after initO2oTabHotPoint has run.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.utils.O2oHotPointSourceUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * O2O广告管制中心
 */
public class O2oMaskAndTabProcess {
	/** 上下文对象 */
	Activity context;
	/** O2O蒙层对象 */
	O2oMask o2oMask;
	/** lorrezo callback对象 */
	ILorrezoCallback mLorrezoCallback;
	/** TAG */
	String TAG = "O2oMaskAndTabProcess";
	/** O2o TabHotPoint对象 */
	private O2OTabHotPoint o2OTabAdvertRules;

	/** Constractor */
	public O2oMaskAndTabProcess(Activity context,IMarketingCallBack o2oMarketingCallBack) {
		this.context = context;
		// Every mask operation in this class goes through this one instance, which also receives
		// the marketing callback.
		this.o2oMask = new O2oMask(context,o2oMarketingCallBack);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * Returns the mask built in the constructor.
	 */
	public O2oMask getO2oMask(){
		return o2oMask;
	}

	/**
	 * 蒙层消失
	 * 
	 */
	public void cancelMask() {
		if (o2oMask != null) {
			o2oMask.cancelMask();
		}
	}
	
	/**
	 * 蒙层消失
	 * 
	 */
	public void clearMask() {
		if (o2oMask != null) {
			o2oMask.clearMask();
		}
	}


	/**
	 * 保存mLorrezoCallback,初始化o2oTabHotPoint
	 * 
	 */
	public O2OTabHotPoint initO2oTabHotPoint(ILorrezoCallback mLorrezoCallback) {
		// Each call builds a new handler and replaces the stored one, so onReturn and
		// sendALipassMsg always use the most recent handler.
		this.mLorrezoCallback = mLorrezoCallback;
		this.o2OTabAdvertRules = new O2OTabHotPoint() {

			@Override
			public void updateAlipassHot(final KBRedMindResult result) {
				// Returns before posting anything when the activity is gone or finishing.
				if (context == null || context.isFinishing()) {
					return;
				}
				// Badge and mask changes run on the main thread, whatever thread calls this
				// method.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// While the lorrezo tab is visible, the card-coupon badge is not set, and
						// the result is not stored on the mask.
						if (mLorrezoCallback.isLorrezoTabVisible())// 在koubei页面
							return;
						
						// Sets the badge with source "quan" and keeps the result on the mask, so
						// the red-hot flag can make onReturn show the mask later.
						if (o2oMask != null) {
							LoggerFactory.getTraceLogger().debug(TAG,"卡券红点蒙层 设置红点updateAlipassHot");
							MonitorLogWrap.behavorOpenPage("UC-KB-151222-171","koubeihot","quan");
	            			Map<String,String> params = new HashMap<String, String>();
	            			params.put("memo", "crm"); 
	            			SpmMonitorWrap.behaviorExpose(context, "a13.b42.c179.d245", params);
							mLorrezoCallback.setTabBadgeStyle(BadgeStyle.POINT,"quan");
							o2oMask.setRedHot(true);
							o2oMask.setKbRedMindResult(result);
						}
					}
				});
			}

			@Override
			public void updateHot(final BadgeStyle style,final String hrefUrl, final String actionUrl, final String objectId,final SpaceInfo info) {
				if (context == null || context.isFinishing()) {
					return;
				}
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A visible lorrezo tab with style NONE clears the ad state and cancels the
						// mask. Any other style is ignored while the tab is visible.
						if (mLorrezoCallback.isLorrezoTabVisible()&&o2oMask!=null&&style==BadgeStyle.NONE) {
							o2oMask.setActionUrl("");
	    					o2oMask.setObjectId("");
	    					o2oMask.setAdvImageLoad(false);
	    					o2oMask.cancelMask();
							return;
						}
						
						// This branch runs only while the tab is hidden, and stores the space info
						// for every style.
						if (!mLorrezoCallback.isLorrezoTabVisible()&&o2oMask!=null) {
							o2oMask.setAdvertSpaceInfo(info);
							if (style == BadgeStyle.NONE) {
								o2oMask.setActionUrl("");
								o2oMask.setObjectId("");
								o2oMask.setAdvImageLoad(false);
								// The red-hot flag is reset only when "opt" is the sole recorded
								// hot-point source. For example, with sources {"opt"} the set size
								// is 1, so the flag and any badge are cleared. With {"opt",
								// "quan"} the size is 2, and the badge and flag stay for the other
								// source.
								if(O2oHotPointSourceUtil.isHasHotPointSource("opt")&&O2oHotPointSourceUtil.getHotPointSetSize()==1){
									o2oMask.setRedHot(false);									
									if(mLorrezoCallback.isTabBadgeHasMessage()){
										mLorrezoCallback.setTabBadgeStyle(style,"");
									}									
								}
							}else if(style != BadgeStyle.POINT){
								LoggerFactory.getTraceLogger().debug(TAG,"cdp广告 设置红点");
								MonitorLogWrap.behavorOpenPage("UC-KB-151222-171","koubeihot","opt",objectId);
	                			Map<String,String> params = new HashMap<String, String>();
	                			params.put("memo", "ad"); 
	                			params.put("adid", objectId); 
	                			SpmMonitorWrap.behaviorExpose(context, "a13.b42.c179.d245", params);
								mLorrezoCallback.setTabBadgeStyle(style,"opt");
							}else if (style == BadgeStyle.POINT) {
								o2oMask.setRedHot(true);
								o2oMask.setActionUrl(actionUrl);
								o2oMask.setObjectId(objectId);
								// For POINT, the badge is set now if the image is already loaded
								// or hrefUrl is empty. A non-empty hrefUrl with no loaded image
								// goes to the mask's setHrefUrl together with the callback, and no
								// badge is set here.
								if (o2oMask.getAdvImageLoad() || TextUtils.isEmpty(hrefUrl)) {
									LoggerFactory.getTraceLogger().debug(TAG,"cdp广告 设置红点 + ImageLoad +hrefUrl"
											+ hrefUrl);
									MonitorLogWrap.behavorOpenPage("UC-KB-151222-171","koubeihot","opt",objectId);
			                		Map<String,String> params = new HashMap<String, String>();
			                		params.put("memo", "ad"); 
		                			params.put("adid", objectId); 
		                			SpmMonitorWrap.behaviorExpose(context, "a13.b42.c179.d245", params);
									mLorrezoCallback.setTabBadgeStyle(style,"opt");
								} else if (!TextUtils.isEmpty(hrefUrl)) {
									o2oMask.setHrefUrl(hrefUrl,mLorrezoCallback);
								}
							}
							LoggerFactory.getTraceLogger().debug(TAG,"cdp广告"+style.toString());
						}
					}
				});
			}

			@Override
			public void updateVipHot(final BadgeStyle style) {
				if (context == null || context.isFinishing()) {
					return;
				}
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Unlike the other updates, this one touches only the badge and never the
						// mask.
						if (mLorrezoCallback.isLorrezoTabVisible())
							return;
						LoggerFactory.getTraceLogger().debug(TAG,"cdp专享优惠 设置红点vipHot"+style.toString());
						MonitorLogWrap.behavorOpenPage("UC-KB-151222-171","koubeihot","new");
	            		Map<String,String> params = new HashMap<String, String>();
	            		params.put("memo", "new"); 
	            			SpmMonitorWrap.behaviorExpose(context, "a13.b42.c179.d245", params);
						mLorrezoCallback.setTabBadgeStyle(style,"new");
					}
				});
			}
		};
		return o2OTabAdvertRules;
	}

	/**
	 * @param isShow
	 *            ：是否显示
	 * 
	 */
	public void onReturn(boolean isShow,ILorrezoCallback mLorrezoCallback) {
		// The mask is shown only when a red-hot flag is pending and isShow is true. Resetting the
		// flag then keeps it from showing again on the next return.
		if (o2oMask != null && o2oMask.getRedHot() && isShow) {
			LoggerFactory.getTraceLogger().debug(TAG, "show mask when onReturn" );
			o2oMask.setMask();
			o2oMask.setRedHot(false);
		}
		// Any badge still present is cleared on return, and the handler is notified through
		// feedback if one has been created.
		if (mLorrezoCallback.isTabBadgeHasMessage()) {
			mLorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE,"");
			if (o2OTabAdvertRules != null) {
				o2OTabAdvertRules.feedback();
			}
		}
	}

	/**
	 * Only a pending red-hot flag has an effect here: the mask is shown when both flags are true
	 * and cleared otherwise. The flag is reset in either case, and the badge is not touched.
	 */
	public void onReturn(boolean isShow, boolean isTreval) {
		if (o2oMask != null && o2oMask.getRedHot()) {
			if (isShow && isTreval) {
				o2oMask.setMask();
			} else {
				o2oMask.clearMask();
			}
			o2oMask.setRedHot(false);
		}
		
	}

	
	/**
	 * 给卡包红点发送信息
	 */
	public void sendALipassMsg(KBRedMindResult mKBRedMindResult) {
		// Does nothing until initO2oTabHotPoint has created the handler.
		if (o2OTabAdvertRules == null)
			return;

		o2OTabAdvertRules.sendALipassMsg(mKBRedMindResult);

	}

	public void showMask(boolean showMask) {
		// Shows the mask and resets the red-hot flag whether or not it was set.
		if (o2oMask != null&& showMask) {
			o2oMask.setMask();
			o2oMask.setRedHot(false);
		}
	}
}
