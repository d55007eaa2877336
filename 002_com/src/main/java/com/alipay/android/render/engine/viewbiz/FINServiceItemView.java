/*
 * Renders one service tile of a service card and handles its logging and click history. loadData
 * supplies the state the other members read: it stores the cache key, page id and models, derives
 * spmId and spmParams, then binds content, click listener, exposure and theme colors. saveHistory
 * keeps a most-recent-first list of clicked services and writes it to DiskCacheUtil under
 * cacheKey. onExposure reports the tile using the params set by loadData.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SPMLogger;
import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FinServiceCardModel;
import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.viewcommon.RatioSpecifiedFrameLayout;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * FIN服务卡片单个block
 */
public class FINServiceItemView extends RatioSpecifiedFrameLayout implements ExposureListener {

	private ImageView icon;
	private AUTextView titleView;
	private TextView subTitleView;

	public FINServiceItemView(Context context) {
		this(context, null);
	}

	public FINServiceItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FINServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflates into this frame before the child views are looked up.
		inflate(context, R.layout.fortune_home_view_fin_service_item, this);

		icon = (ImageView) findViewById(R.id.iv_fin_service_icon);
		titleView = (AUTextView) findViewById(R.id.tv_fin_service_title);
		subTitleView = (TextView) findViewById(R.id.tv_fin_service_sub_title);
	}

	/**
	 * Set only by loadData; saveHistory persists under this key, so it needs loadData to have run
	 * first.
	 */
	private String cacheKey;
	private String pageId;
	private FinServiceCardModel cardModel;
	private FinServiceCardModel.FinServiceItem serviceItem;
	private Map spmParams;
	private String spmId;

	private void exposeItem(ExposureGroup exposureGroup) {
		// Unbinding first keeps a reused tile from staying bound to an earlier group.
		ExposureTools.unbindExposure(this);
		ExposureTools.bindExposureToGroup(this, ExposureManager.getInstance().obtainExposure(this, spmId), exposureGroup);
	}

	private void bindItem(FinServiceCardModel.FinServiceItem item) {
		// Shows ic_place_holder while the icon loads, sized by di_fin_service_icon_w_h.
		ImageLoadUtils.loadImageWithSize(icon, item.icon, R.drawable.ic_place_holder,
				R.dimen.di_fin_service_icon_w_h);
		titleView.setBoldText(item.title);
		subTitleView.setText(item.subTitle);
	}

	private void bindColors(FinServiceCardModel cardModel) {
		int defaultTitleColor = getResources().getColor(R.color.col_fin_service_title);
		// Each color comes from the theme entry for the card's cardTypeId and falls back to the
		// resource color.
		int colorFromModel = ColorUtils.getThemeColorByKey(cardModel.cardTypeId,
				"FIN_SERVICE_TITLE", true, defaultTitleColor);
		titleView.setTextColor(colorFromModel);

		int defaultSubTitleColor = getResources().getColor(R.color.col_fin_service_sub_title);
		colorFromModel = ColorUtils.getThemeColorByKey(cardModel.cardTypeId,
				"FIN_SERVICE_SUBTITLE", true, defaultSubTitleColor);
		subTitleView.setTextColor(colorFromModel);
	}

	final void saveHistory(List<Pair<String, CharSequence>> history, FinServiceCardModel.FinServiceItem item) {
		// Moves the clicked item to the front: the first entry with the same obId is removed, then
		// a new pair goes in at index 0. Starting from A, B, C, a click on B gives B, A, C, and a
		// new D gives D, A, B, C; the list is changed in place and this method sets no size limit.
		if (!history.isEmpty()) {
			Iterator<Pair<String, CharSequence>> it = history.iterator();
			while (it.hasNext()) {
				if (TextUtils.equals(it.next().first, item.obId)) {
					it.remove();
					break;
				}
			}
		}
		history.add(0, new Pair<String, CharSequence>(item.obId, item.title));
		DiskCacheUtil.saveClickedFinService(cacheKey, history);
	}

	private void bindClick(final boolean cacheEnabled, final List<Pair<String, CharSequence>> history,
						   final FinServiceCardModel.FinServiceItem item) {
		// An empty followAction clears any listener left from earlier data, so the tile gets no
		// click handler.
		if (!TextUtils.isEmpty(item.followAction)) {
			setOnClickListener(new FinServiceItemClickListener(this, this, spmId,
					spmParams, item, cacheEnabled, history));
		} else {
			setOnClickListener(null);
		}
	}

	@Override
	public View getView(String id) {
		return this;
	}

	public void loadData(String cacheKey,
						 ExposureGroup exposureGroup,
						 boolean cacheEnabled,
						 List<Pair<String, CharSequence>> history,
						 String pageId,
						 FinServiceCardModel cardModel,
						 FinServiceCardModel.FinServiceItem item,
						 String token, String obType, int index) {
		this.cacheKey = cacheKey;
		this.cardModel = cardModel;
		this.serviceItem = item;
		this.pageId = pageId;
		// Set before bindClick and exposeItem, which both read spmId and spmParams.
		this.spmId = SPMLogger.joinSpmId(pageId, index);
		this.spmParams = SpmExpHelper.buildCardSpmMap(cardModel, cardModel.fagId, item.obId, item.obType);

		bindItem(item);
		bindClick(cacheEnabled, history, item);
		exposeItem(exposureGroup);
		bindColors(cardModel);
	}

	@Override
	public void onExposure(String id) {
        if (cardModel == null || serviceItem == null) {
            LoggerUtils.logWarn("FINServiceItemView", "onExposure:### no valid data found.");
        } else {
            // The event uses pageId as its id, and the report key comes from spmParams and pageId
            // rather than the per-item spmId field.
            SpmTrackerEvent event = new SpmTrackerEvent(getContext(), this.pageId,
                            "FORTUNEAPP", this.spmParams, 2);
            String spmId = SpmExpHelper.buildExposureKey(this.spmParams, this.pageId);
            SpmTrackerManager.getInstance().report(spmId, event);
        }
	}
}
