/*
 * Shows a single tappable image as a footer card and reports when it is seen. renderData is the
 * entry point: it hides the card when the model or its icon is missing. Otherwise it builds the
 * tracking parameters, picks the tracking id (falling back to a fixed default), loads the image,
 * wires the tap and rebinds exposure. The exposure framework later calls getView to find the view
 * and onExposure to report an event, which it sends only while a model is stored.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FooterCardModel;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fortunehome.R;

import java.util.Map;

public class FooterCardView extends FrameLayout implements ExposureListener{
	/**
	 * 顶部的图片
	 */
	private ImageView topPicView;

	/**
	 * Tracking parameters built from the model in renderData; they go to the click listener and to
	 * the exposure event.
	 */
	private Map spmParams;
	private String spmParam;
	/**
	 * Id that groups exposure for this card; it stays null until renderData runs with a model that
	 * has an icon.
	 */
	private String spmId;

	private FooterCardModel cardModel;

	public FooterCardView(Context context) {
		super(context);
		inflateLayout(context);
	}

	/**
	 * 刷新曝光
	 */
	private void refreshExposure() {
		// Unbinding first keeps a re-rendered card from staying bound to a group obtained for an
		// earlier id.
		ExposureTools.unbindExposure(this);
		ExposureGroup exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
		ExposureTools.bindExposure(this, exposureGroup);
	}

	/**
	 * 渲染更多图片和链接
	 */
	private void renderIcon(ImageView pictureView, FooterCardModel cardModel) {
		// 图片
		ImageLoadUtils.loadImageFullWidth(pictureView, cardModel.icon, R.drawable.ic_footer_stub );
		LoggerUtils.logWarn("FooterDisplay", "Render footer icon url = " + cardModel.icon);
		// A tap handler is attached only when the model has a follow action; otherwise any handler
		// from an earlier render is cleared.
		if (!TextUtils.isEmpty(cardModel.followAction)) {
			pictureView.setOnClickListener(new FooterCardClickListener(this, pictureView, spmParam, spmParams, cardModel));
		}else {
			pictureView.setOnClickListener(null);
		}
	}

	/**
	 * 暴露的Tracker-view
	 */
	@Override
	public View getView(String sceneId) {
		return this;
	}

	/**
	 * 初始化布局
	 */
	public void inflateLayout(Context context) {
		inflate(context, R.layout.fortune_home_view_footer, this);
		topPicView = (ImageView) findViewById(R.id.iv_footer_top_pic);
		topPicView.setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * 曝光
	 */
	@Override
	public void onExposure(String sceneId) {
		// cardModel is stored even when renderData hides the card, so null here means renderData
		// was not called or was last called with null.
		if (cardModel != null) {
			SpmTrackerEvent trackerEvent = new SpmTrackerEvent(getContext(), "a315.b3675.c8601", "FORTUNEAPP", spmParams, 2);
			String exposureTrackerId = SpmExpHelper.buildSpmId(spmId);
			SpmTrackerManager.getInstance().report(exposureTrackerId, trackerEvent);
		
		} else {
			LoggerUtils.logWarn("FooterDisplay", "onExposure:### no valid data");
		}
	}

	/**
	 * 绑定数据并展示
	 */
	public void renderData(FooterCardModel cardModel) {
		LoggerUtils.logWarn("FooterDisplay", "renderData:###");
		// Stored before the check so onExposure always sees the latest model, including null.
		this.cardModel = cardModel;
		if(cardModel == null || TextUtils.isEmpty(cardModel.icon))
		{
			LoggerUtils.logWarn("FooterDisplay", "GONE Footer:icon empty!");
			this.setVisibility(View.GONE);
		}else{
			this.setVisibility(View.VISIBLE);
			spmParams = SpmExpHelper.cardSpmMap(cardModel);
			spmParam = SpmExpHelper.joinWithDot(spmId, cardModel.d15294);
			// An empty model id falls back to the same fixed id that onExposure uses for its
			// event.
			spmId = TextUtils.isEmpty(cardModel.spmId)? "a315.b3675.c8601" : cardModel.spmId;
			renderIcon(topPicView, cardModel);

			// 刷新
			refreshExposure();
		}
		
	}
}
