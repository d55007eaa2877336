/*
 * Shows one ad space either through an APAdvertisementView or through a web view from
 * O2OBatchAdWidgetHelper, choosing per SpaceInfo with widgetHelper.isWebView. showAd first hides
 * both kinds of child, then creates or reshows the one it needs at index 1 of this vertical
 * layout, and sets this layout's visibility from the outcome. On the web path, detaching empties
 * the container and attaching refills it from the stored spaceInfo and adHeight, so the web view
 * is rebuilt each time the layout returns to a window.
 */
package com.alipay.android.phone.o2o.comment.personal.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.android.phone.o2o.comment.personal.util.O2OBatchAdWidgetHelper;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class MerchantAdvertisement extends APLinearLayout {
	
	/**
	 * Created on the first non-web showAd and reused after that.
	 */
	APAdvertisementView advertisementView = null;
	private IonShowNotify showNotify = null;
	
	private O2OBatchAdWidgetHelper widgetHelper;
	/**
	 * Set by each showAd call and read again when the view is attached.
	 */
	private boolean useWebView;
	/**
	 * Height in pixels for the web view, or MATCH_PARENT for a FULL location.
	 */
	private int adHeight;
	/**
	 * Holds the web view; created on the first web showAd that gets a view.
	 */
	private LinearLayout webContainer;
	
	/**
	 * The last space passed to showAd, used again in onAttachedToWindow.
	 */
	SpaceInfo spaceInfo;
	
	public MerchantAdvertisement(Activity act, O2OBatchAdWidgetHelper widgetHelper) {
		super(act);
		
		setOrientation(LinearLayout.VERTICAL);
		
		this.widgetHelper = widgetHelper;
	}
	
	/**
	 * Copies bizExtInfo, if present, into a new map and reports it with the object id, rule id,
	 * space code and event name.
	 */
	private static void logAdBehavior(String event, SpaceObjectInfo info, String spaceCode) {
		Map<String, String> spmParams = new HashMap<String, String>();
		if (info.bizExtInfo != null && !info.bizExtInfo.isEmpty()) {
			Iterator<Entry<String, String>> it = info.bizExtInfo.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = it.next();
				spmParams.put(entry.getKey(), entry.getValue());
			}
		}
		
		O2OLog.getInstance().onUserBehaviorFeedback(info.objectId, info.mrpRuleId, spaceCode, spmParams, event);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Refills only an empty container, which is its state after a detach; if the helper
		// returns no view, the whole layout is hidden.
		if (useWebView && widgetHelper != null && webContainer != null && webContainer.getChildCount() == 0) {
			
			View webView = widgetHelper.getWebView((Activity)getContext(), spaceInfo.spaceCode, adHeight, spaceInfo.spaceObjectList.get(0));
			if (webView == null) {
				this.setVisibility(GONE);
				return;
			}
			LinearLayout.LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, adHeight);
			webContainer.addView(webView, param);
			this.setVisibility(VISIBLE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (useWebView && webContainer != null) {
			webContainer.removeAllViews();
		}
	}

	@Override
	public void setVisibility(int visibility) {
		if(showNotify != null){
			showNotify.onShow(visibility == VISIBLE);
        }
		super.setVisibility(visibility);
	}
	
	public void showAd(SpaceInfo spaceInfo) {
		
		// Any missing piece hides the layout and keeps the state from the earlier call.
		if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty() || widgetHelper == null) {
			this.setVisibility(GONE);
			return;
		}

		this.spaceInfo = spaceInfo;
		
		this.useWebView = widgetHelper.isWebView(spaceInfo);
		
		// Both children are hidden first so only the chosen one shows again.
		if (webContainer != null) {
			webContainer.setVisibility(GONE);
		}
		
		if (advertisementView != null) {
			advertisementView.setVisibility(GONE);
		}
		
		if (!useWebView) {
			if (advertisementView == null) {
				advertisementView = new APAdvertisementView(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				advertisementView.setLayoutParams(params);
				// Index 1 puts the view after the first existing child, so this layout needs at
				// least one child already.
				this.addView(advertisementView, 1);
			} else {
				advertisementView.setVisibility(VISIBLE);
			}
			
			// The ad view's own show notice drives this layout's visibility, and for the
			// PREEVALUATE_TOPBANNER space it also records an exposure event.
			advertisementView.setOnShowNotify(new IonShowNotify() {
                @Override
                public void onShow(boolean show) {
                    setVisibility(show ? View.VISIBLE : View.GONE);

                    if (MerchantAdvertisement.this.spaceInfo != null && TextUtils.equals(MerchantAdvertisement.this.spaceInfo.spaceCode, "PREEVALUATE_TOPBANNER")) {
                        SpmMonitorWrap.behaviorExpose(getContext(), "a13.b44.c7503", null);
                    }
                }
            });
			advertisementView.showAd((Activity)getContext(), spaceInfo);
			// Made visible right away; the show notice may hide it later.
			this.setVisibility(VISIBLE);
		} else {
			View container = null;
			
			// FULL fills the parent; otherwise the first object's contentHeight in dp is used,
			// then spaceInfo.height, then 72dp; for example contentHeight 0 and height 90 give
			// dp2Px(90).
			if ("FULL".equalsIgnoreCase(spaceInfo.location)) {
				adHeight = LayoutParams.MATCH_PARENT;
			} else {
				if (getContext() != null && spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() != 0) {
					SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
					// A zero or negative contentHeight counts as missing.
					int height = spaceObjectInfo != null && spaceObjectInfo.contentHeight >= 0 && spaceObjectInfo.contentHeight > 0 ? spaceObjectInfo.contentHeight : 0;
					if (height > 0) {
						adHeight = CommonUtils.dp2Px(height);
					} else {
						if(spaceInfo.height > 0){
							adHeight = CommonUtils.dp2Px(spaceInfo.height);
						}else{
							adHeight = CommonUtils.dp2Px(72.0F);
						}
					}
				}
			}
			View webView = widgetHelper.getWebView((Activity)getContext(), spaceInfo.spaceCode, adHeight, spaceInfo.spaceObjectList.get(0));
			if (webView == null) {
				container = null;
			} else {
				// The container is made once with the global_bg color and put at index 1; later
				// calls clear and reshow it.
				if (webContainer == null) {
					webContainer = new LinearLayout(getContext());
					webContainer.setOrientation(VERTICAL);
					webContainer.setBackgroundColor(getContext().getResources().getColor(R.color.global_bg));
					LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					this.addView(webContainer, 1, param);
				} else {
					webContainer.removeAllViews();
					webContainer.setVisibility(VISIBLE);
				}
				LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, adHeight);
				webContainer.addView(webView, param);
				// The AdShow event is logged here each time showAd adds a web view, not when the
				// view is reattached.
				logAdBehavior("AdShow", spaceInfo.spaceObjectList.get(0), spaceInfo.spaceCode);
				webContainer.setTag(spaceInfo.spaceCode);
				container = webContainer;
			}
			
			// No web view means nothing to show, so the whole layout is hidden.
			if (container == null) {
				this.setVisibility(GONE);
			} else {
				this.setVisibility(VISIBLE);
			}
		}
	}
	
}
