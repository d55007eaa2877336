/*
 * Shows a point badge on a card until the user has acknowledged the card's current tag. The
 * acknowledged tag is stored per user and widget id, both in an in-memory cache and in
 * SharedPreferences. Advert cards use a separate cache and a separate preference key prefix.
 * setMarkTag supplies the tag and the widget id, updateFlag compares the tag with the stored one,
 * and ackClick stores the current tag and then calls updateFlag again, which hides the badge.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * 人气、服务卡片右侧蓝点，蓝点状态按用户隔离保存
 */
public class WealthWidgetMsgFlag extends BadgeView {
	/**
	 * Tag last acknowledged for this user and widget, as read by updateFlag.
	 */
	private String cacheTag = null;
	private boolean isAdvert;
	/**
	 * Tag the card carries now; it is only set by setMarkTag when the source is cache.
	 */
	private String currentTag;

	public WealthWidgetMsgFlag(Context context) {
		this(context, null);
	}

	public WealthWidgetMsgFlag(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WealthWidgetMsgFlag(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// A single point-style badge with a count of 1, with no number shown.
		setStyleAndMsgCount(BadgeStyle.POINT, 1);
	}

	public void ackClick() {
		// Without a current tag there is nothing to acknowledge, and visibility is left as it is.
		if (TextUtils.isEmpty(currentTag)){
			return;
		}
		// Writes only when the tag differs from the acknowledged one. The cache key is userId
		// followed by widgetId, for example "u1" and "w2" give "u1w2". When no user info is
		// available, userId is "", so the key is the widget id alone.
		if (!TextUtils.equals(cacheTag, currentTag)) {
			if (isAdvert) {
				AssetCacheHelper assetCacheHelper= AssetCacheHelper.getInstance();
				String widgetId= getWidgetId();
				UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
				String userId = userInfo != null ? userInfo.getUserId() : "" ; 
				assetCacheHelper.exposureCache.put(userId + widgetId, currentTag);
				// apply() commits the preference asynchronously, so the in-memory cache written
				// just above is what the following updateFlag reads.
				assetCacheHelper.preferences.edit()
						.putString("widget_advert_redPoint_preference" + userId + widgetId, currentTag).apply();
				AssetLogger.logDebug("WealthWidgetMsgFlag",
						"put advert cacheTag=" + currentTag + " : "
								+ userId + "|" + widgetId);
			} else {
				AssetCacheHelper assetCacheHelper= AssetCacheHelper.getInstance();
				String widgetId= getWidgetId();
				UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
				String userId = userInfo != null ? userInfo.getUserId() : "" ; 
				assetCacheHelper.moduleCache.put(userId + widgetId, currentTag);
				assetCacheHelper.preferences.edit()
						.putString("widget_redPoint_preference" + userId + widgetId, currentTag).apply();
				AssetLogger.logDebug("WealthWidgetMsgFlag",
						"put cacheTag=" + currentTag +" : " + userId + "|" + widgetId); 
			}
		}
		// Runs even when nothing was written. Because the stored tag now equals currentTag, the
		// badge hides.
		updateFlag();
	}

	public void setMarkTag(String tag, String widgetId, String source,
			boolean isAdvert) {
		// For the cache source, an empty tag hides the badge and keeps the earlier tag, advert
		// flag and widget id. Other sources only show or hide the badge by whether a tag is
		// present, and they leave that state unchanged.
		if( TextUtils.equals(source, "cache")){  //只用缓存控制
			if( !TextUtils.isEmpty(tag) ){
				currentTag=tag;
				this.isAdvert = isAdvert;
				setWidgetId(widgetId);
				updateFlag();
			}else{
				setVisibility(View.GONE) ;
			}
		}else {   // 非缓存来源：有标记即显示红点
			int flag = TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE;
			setVisibility(flag);
		}
	}
	
	protected void updateFlag() {
	    String currentTag=this.currentTag;
		if (isAdvert) {
			AssetCacheHelper assetCacheHelper= AssetCacheHelper.getInstance();
			String widgetId= getWidgetId();
			UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
			String userId = userInfo != null ? userInfo.getUserId() : "" ; 
			AssetLogger.logDebug("WealthWidgetMsgFlag", "advert userId="+userId);
			// On a memory miss the stored value is read, with "" as the default, and put into
			// memory. This means the preferences are read at most once per key while that entry
			// stays in memory.
			if (assetCacheHelper.exposureCache.get(userId+widgetId)==null) {
				// 内存中没有时从本地存储读取
				String canche = assetCacheHelper.preferences.getString("widget_advert_redPoint_preference" + userId + widgetId, "");
				AssetLogger.logDebug("WealthWidgetMsgFlag", "get advert cacheTag=" + canche +" : " +userId +"|" +widgetId);
				assetCacheHelper.exposureCache.put(userId+widgetId, canche);
			} 
			cacheTag = (String) assetCacheHelper.exposureCache.get(userId+widgetId);
		} else {
			AssetCacheHelper assetCacheHelper= AssetCacheHelper.getInstance();
			String widgetId= getWidgetId();
			UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
			String userId = userInfo != null ? userInfo.getUserId() : "" ; 
			AssetLogger.logDebug("WealthWidgetMsgFlag", "userId="+userId);
			if (assetCacheHelper.moduleCache.get(userId+widgetId)==null) {
				// 内存中没有时从本地存储读取
				String canche = assetCacheHelper.preferences.getString("widget_redPoint_preference" + userId + widgetId, "");
				AssetLogger.logDebug("WealthWidgetMsgFlag", "get cacheTag=" + canche +" : " +userId +"|" +widgetId);
				assetCacheHelper.moduleCache.put(userId+widgetId, canche);
			}
			cacheTag = (String) assetCacheHelper.moduleCache.get(userId+widgetId);
		}
		AssetLogger.logDebug("WealthWidgetMsgFlag", "isAdvert="+isAdvert+ ", cacheTag=" +cacheTag+", currentTag="+currentTag);
		// Example: with a stored value of "" and currentTag "t1", the badge shows. After ackClick
		// stores "t1", the two are equal and the badge hides, until a new tag arrives.
		if (StringUtils.equals(cacheTag, currentTag)) {
			setVisibility(View.GONE);
			AssetLogger.logDebug("WealthWidgetMsgFlag", "show=false;"+getWidgetId()+"|"+currentTag); 
		} else {
			setVisibility(View.VISIBLE);
			AssetLogger.logDebug("WealthWidgetMsgFlag", "show=true;"+getWidgetId()+"|"+currentTag);
		}
	}
}
