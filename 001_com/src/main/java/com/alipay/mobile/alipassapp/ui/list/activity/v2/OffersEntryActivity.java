/*
 * Entry screen listing pass groups. onCreate lays out the page and starts an async disk-cache
 * read. DiskReadCallback and RenderCacheTask then render any cached GroupPassInfoResult on the UI
 * thread and call locate. startRpc sends a GroupPassInfoReq built from the stored coordinates and
 * the last updateFlag, and PassInfoCallback receives the outcome. onResume refreshes on every
 * resume except the first after onCreate.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.CacheKey;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.rpc.GroupPassInfoModel;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardSection;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.ExtraEntryListView;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.GroupPassInfoBinder;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassCardClickListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.TwoExtraEntryView;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class OffersEntryActivity extends O2oBaseActivity{
	private static final String LOCATE_REQUEST_PAGE = "Alipass-OffersEntryActivity";
	
	private AUTitleBar mTitleBar;
	private LinearLayout llSectionZone;
	private ExtraEntryListView vExtraEntryListView;
	private TwoExtraEntryView vTwoEntryView;
	private ViewStub vsExtraEntryList, vsTwoExtraEntryView;
	private LayoutInflater mInflater;
	/**
	 * Set once renderContent has run. onResume passes it to startRpc as showFlowTipOnEmpty, so it
	 * is false until something has been rendered.
	 */
	boolean mHasDataShowing;
	/**
	 * True only until the first onResume after onCreate; that resume skips the refresh.
	 */
	private boolean isResumeFromOnCreate;
	/** 数据缓存的标志 */
	private String mRpcUpdateFlag;
	/** 经纬度 */
	String mLatitude, mLongitude, mCityCode;
	/** 日志工具 */
	TaggedLogger mLogger = TaggedLogger.forClass(OffersEntryActivity.class);
	/**
	 * Format for the request debug line; the arguments go in the order latitude, longitude, ad
	 * code, update flag.
	 */
	static final String REQ_PATTERN = "lat=%s,lon=%s,adCode=%s,updateFlag=%s";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isResumeFromOnCreate = true;
		mLogger.logDebug("onCreate:###");
		setContentView(R.layout.activity_v2_offers_main);
		mInflater = LayoutInflater.from(this);
		mTitleBar = (AUTitleBar) findViewById(R.id.title_bar);
		mTitleBar.getTitleBarRelative().setBackgroundColor(Color.WHITE);
		llSectionZone = (LinearLayout) findViewById(R.id.ll_section_zone);
		vsExtraEntryList = (ViewStub) findViewById(R.id.stub_v_entry_list);
		vsTwoExtraEntryView = (ViewStub) findViewById(R.id.stub_v_two_entry_view);

		mTitleBar.setTitleText((String)getText(R.string.str_pass_title));

		//获取缓存
		mLogger.logDebug("Start to read disk cache..");
		// The read is asynchronous and DiskReadCallback continues the flow, so locate runs only
		// after the read returns, with or without data.
		DiskCacheHelper.asyncReadPbFromDisk(GroupPassInfoResult.class, CacheKey.entryKey(),
				new DiskReadCallback(this));

	}

	public String getPageSpmId() {
		return "a144.b1358.c2339.d3556";
	}

	/**
	 * Attaches a GroupItemClickListener that carries the section's position and its group item,
	 * which may be null.
	 */
	private void bindOnClickListener(GroupPassItem groupItem,
			CardSection view, int index) {
		view.setOnClickListener(new GroupItemClickListener(this, index, groupItem));
	}

	final void locate() {
		mLogger.logDebug("locate:###");
		LocationHelper.getInstance().requestLocation(this, new LocationCallback2(this), LOCATE_REQUEST_PAGE);
	}

	/**
	 * showLoading chooses title-bar loading or a silent call. showFlowTipOnEmpty is passed
	 * inverted to GroupPassInfoModel and unchanged to PassInfoCallback.
	 */
	final void startRpc(boolean showLoading, boolean showFlowTipOnEmpty) {
		mLogger.logDebug("startRpc:###");
		GroupPassInfoReq groupPassInfoReq = new GroupPassInfoReq();
		groupPassInfoReq.longitude = mLongitude;
		groupPassInfoReq.latitude = mLatitude;
		groupPassInfoReq.cityAdCode = mCityCode;
		groupPassInfoReq.updateFlag = mRpcUpdateFlag;
		mLogger.logDebug(new StringBuilder("Req:").append(String.format(REQ_PATTERN,
				groupPassInfoReq.latitude, groupPassInfoReq.longitude, groupPassInfoReq.cityAdCode,
				groupPassInfoReq.updateFlag)).toString());
		LoadingMode lm;
		if (showLoading) {
			lm = LoadingMode.TITLEBAR_LOADING;
		} else {
			lm = LoadingMode.SILENT;
		}
        GroupPassInfoModel rpcModel = new GroupPassInfoModel(groupPassInfoReq, lm,
                !showFlowTipOnEmpty);
		RpcExecutor executor = new RpcExecutor(
				rpcModel, this);
		executor.setListener(new PassInfoCallback(this, showFlowTipOnEmpty));
		executor.run();
	}

	/**
	 * For error code 1513, only a debug line is written. Otherwise, if the failed call still
	 * returned a GroupPassInfoResult, its resultView is shown. When showFlowTipOnEmpty is false it
	 * appears as a warning through the RPC UI processor. When it is true it appears as a toast,
	 * but only if the text is non-empty. Example: true with an empty resultView shows nothing.
	 */
	final void onBizFailed(RpcExecutor executor,
			String errorCode, boolean showFlowTipOnEmpty) {
		if ("1513".equals(errorCode)) {
			mLogger.logDebug("Data no change, ignore.");
		} else {
			Object response = executor.getResponse();
			if (response instanceof GroupPassInfoResult) {
				GroupPassInfoResult result = (GroupPassInfoResult) response;
				String resultView = result.resultView;
				if (!showFlowTipOnEmpty) {
					mLogger.logDebug("Show flow tip view..");
					executor.getRpcUiProcessor().showWarn(resultView, "");
				} else if (!TextUtils.isEmpty(resultView)) {
					mLogger.logDebug("Toast result view");
					toast(resultView, 0);
				}
			}
		}
	}

	/**
	 * Must run on the UI thread because it rebuilds views. Extra entries are bound first and the
	 * updateFlag is kept for the next request. The section container is then cleared and refilled
	 * with one CardSection per group item, so repeated calls never stack sections.
	 */
	final void renderContent(GroupPassInfoResult data) {
		renderExtraEntry(data);

		mRpcUpdateFlag = data.updateFlag;

		List<GroupPassItem> list = data.groupPassItemList;
		llSectionZone.removeAllViews();
		if (list != null && !list.isEmpty()) {
			for (int gItemIndex= 0,size = list.size(); gItemIndex< size; gItemIndex++) {

				//section头部
				GroupPassItem groupItem = list.get(gItemIndex);
				View v = mInflater.inflate(R.layout.view_card_section,
	                    llSectionZone, false);
				CardSection sectionView = (CardSection)v;
				// A section view is added and gets its click listener even when its group item is
				// null; only the content binding is skipped.
				llSectionZone.addView(sectionView);
				bindOnClickListener(groupItem, sectionView, gItemIndex);

				if (groupItem != null) {
					// Example: groupType "voucher" maps to ic_pass_section. A null type, or any
					// string other than the four listed, keeps 0, which is passed to
					// loadImageDimens as it is.
					int logoResId = 0;
					if (StringUtils.equals(groupItem.groupType,  "card")) {
						logoResId = R.drawable.ic_card_section;
					} else if (StringUtils.equals(groupItem.groupType,  "voucher")) {
						logoResId = R.drawable.ic_pass_section;
					} else if (StringUtils.equals(groupItem.groupType,  "ticket")) {
						logoResId = R.drawable.ic_ticket_section;
					}else if (StringUtils.equals(groupItem.groupType, "cert")) {
						logoResId = R.drawable.ic_cert_section;
					}

					PassUtils.loadImageDimens(sectionView.sectionLogo, groupItem.icon, logoResId
	                        , R.dimen.di_section_logo_width, R.dimen.di_section_logo_height);

					sectionView.sectionTitle.setText(StringUtils
							.trim(groupItem.defaultTitle));

					sectionView.sectionTotalCount.setText(StringUtils
							.trim(groupItem.guideInfo));

					sectionView.redDot
							.setVisibility(groupItem.unReadCount > 0 ? View.VISIBLE
									: View.GONE);
					List<PassListInfoDTO> infos = groupItem.passItemList;

					//有快捷操作区域
					if (infos != null && !infos.isEmpty()) {
						sectionView.supportZone.setVisibility(View.VISIBLE);
						// 设置有支持区域时section的矩形高的尺寸
						sectionView.setHeaderHeightTo(R.dimen.di_section_height_with_support_item);

						// 左侧title可以根据有无shortcut的情况动态设定margin
						int topMarginResId = R.dimen.di_section_padding;
						sectionView.setTopMargin(sectionView.leftZone, topMarginResId);
						sectionView.setTopMargin(sectionView.sectionTotalCount, topMarginResId);

						for (int index = 0; index < infos.size(); index++) {
							PassListInfoDTO itemData = infos.get(index);
							CardItem item = (CardItem)sectionView.inflater
									.inflate(R.layout.view_v2_card_item,
											sectionView.supportZone, false);
							sectionView.supportZone.addView(item);
							// 删除全局margin
							CardSection.removeItemMargins(item);

							// 绑定value
							item.bind(itemData, false);

							item.setOnClickListener(new PassCardClickListener(
									sectionView, index, itemData, item));
						}
					}
				}
			}
		}
		// Set even when the list is null or empty, so a rendered empty result still counts as data
		// showing.
		mHasDataShowing = true;
	}

	/**
	 * Chooses the extra-entry view by guide item count. Exactly 2 items use the two-entry view and
	 * more than 2 use the list view; the chosen view is shown and the other is hidden. A null
	 * list, or 0 or 1 items, hides both.
	 */
	private void renderExtraEntry(GroupPassInfoResult data) {
		GroupPassInfoBinder ganme = null;
		if (data.guideItemList != null) {
			int guideItemsCount = data.guideItemList.size();
			if (2 == guideItemsCount) {
				if (vTwoEntryView == null) {
					// ViewStub.inflate works only once, so the inflated view is kept in the field
					// and reused.
					vTwoEntryView = (TwoExtraEntryView) vsTwoExtraEntryView.inflate();
				}
				vTwoEntryView.setVisibility(View.VISIBLE);
				goneView(vExtraEntryListView);

				ganme = vTwoEntryView;
			}
			if (guideItemsCount > 2) {
				if (vExtraEntryListView == null) {
					vExtraEntryListView = (ExtraEntryListView) vsExtraEntryList.inflate();
				}
				vExtraEntryListView.setVisibility(View.VISIBLE);
				goneView(vTwoEntryView);

				ganme = vExtraEntryListView;
			}

		}
		
		if (ganme != null) {
			ganme.bindGroupInfo(data);
		} else {
			goneView(vTwoEntryView);
			goneView(vExtraEntryListView);
		}
	}
	
	/**
	 * Hiding is null-safe because either entry view may never have been inflated.
	 */
	private void goneView(View v) {
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mLogger.logDebug("onPause:###");
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLogger.logDebug("onResume:###");
		// Every resume after the first calls startRpc with loading shown and the current
		// mHasDataShowing.
		if (!isResumeFromOnCreate) {
			mLogger.logDebug("Do refresh.");
			startRpc(true, mHasDataShowing);
		}
		// Cleared after the check, so only the first resume is skipped.
		isResumeFromOnCreate = false;
	}


}
