/*
 * Shows the offers entry screen: a list of pass group sections, guide entry cells, an optional
 * marketing entry and an advertisement view. onCreate builds the views and starts an asynchronous
 * disk cache read, and DiskReadCallback with CacheRenderTask renders any cached
 * GroupPassInfoResult on the UI thread before calling locate. startRpc builds a GroupPassInfoReq
 * from the shared mLongitude, mLatitude, mCityCode and mRpcUpdateFlag fields and passes the
 * outcome to PassInfoRpcCallback. renderContent rebuilds the screen from a result and stores its
 * update flag for the next request. onResume repeats the request on every resume except the first.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.cache.CacheKeys;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel.GroupPassInfoModel;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.BasePassListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.BaseTicketListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.PassViewHolder;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardSection;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.ExtraEntryView;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.MarketingEntryClickListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.MarketingEntryView;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassItemClickListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassItemViewHolder;
import com.alipay.mobile.alipassapp.ui.list.adapter.TicketViewHolder;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class OffersEntryActivity extends O2oBaseActivity {
    /**
     * Space code handed to the advertisement view on every resume.
     */
    private static final String CDP_SPACE_CODE = "ALPHomeSpaceCode";
    /**
     * The pattern puts latitude before longitude, and startRpc passes its arguments in that same
     * order.
     */
    static final String REQ_PATTERN = "lat=%s,lon=%s,adCode=%s,updateFlag=%s";
    /**
     * Set in onCreate and cleared at the end of the first onResume, so that first resume sends no
     * request and the screen is left to the cache read that onCreate starts.
     */
    private boolean isResumeFromOnCreate;
    private LinearLayout llSectionZone;
    /**
     * This class only reads mCityCode, mLatitude and mLongitude, in startRpc. They are
     * package-visible and stay null until something else in the package sets them.
     */
    String mCityCode;
    TagLogger mLogger = TagLogger.forClass(OffersEntryActivity.class);
    String mLatitude;
    String mLongitude;
    private LayoutInflater mInflater;
    private AUTitleBar mTitleBar;
    private ExtraEntryView vExtraEntry;
    private ViewStub vsMarketingEntry;
    private MarketingEntryView vMarketingEntryView;
    /**
     * Set to true at the end of renderContent and never reset in this class. onResume passes it to
     * startRpc as the has-data argument.
     */
    boolean mHasDataShowing;
    /**
     * Update flag of the last rendered result, sent back in the next request. It is null until a
     * result is rendered.
     */
    private String mRpcUpdateFlag;
    private APAdvertisementView vAdvertisement;
    View vAdTopSeparate;

    /**
     * Dereferences vAdvertisement, so it must run after onCreate has found that view.
     */
    private void bindAdShowEvent() {
        this.vAdvertisement.setOnShowNotify(new AdVisibilityListener(this));
    }

    /**
     * Creates one listener per section, capturing the section index and the item. renderContent
     * calls this before its null check on the item, so a null item still gets a listener.
     */
    private void bindOnClickListener(GroupPassItem item, CardSection section, int i) {
        section.headerLayout.setOnClickListener(new GroupItemClickListener(this, i, item));
    }

    /**
     * The request is tagged "alipass" and its outcome goes to a new LocationUpdateListener bound
     * to this activity. CacheRenderTask calls this once the cache read returns.
     */
    final void locate() {
        this.mLogger.debug("locate:###");
        LocationHelper.getInstance().requestLocation(this, new LocationUpdateListener(this), "alipass");
    }

    /**
     * The code "1513" is only logged as unchanged data. For any other code, feedback appears only
     * when the response is a GroupPassInfoResult. If z is false, showRpcWarn gets resultView even
     * when it is empty. If z is true, a toast appears only for a non-empty resultView. Any other
     * response type produces no feedback.
     */
    final void onBizFailed(RpcExecutor rpcExecutor, String str, boolean z) {
        Object response;
        // The literal is on the left, so a null code compares as unequal instead of throwing.
        if ("1513".equals(str)) {
            this.mLogger.debug("Data no change, ignore.");
        } else {
            response = rpcExecutor.getResponse();
            if (response instanceof GroupPassInfoResult) {
                String str2 = ((GroupPassInfoResult) response).resultView;
                if (!z) {
                    this.mLogger.debug("Show flow tip view..");
                    AlipassUiUtil.showRpcWarn(rpcExecutor, str2);
                } else if (!TextUtils.isEmpty(str2)) {
                    this.mLogger.debug("Toast result view");
                    toast(str2, 0);
                }
            }
        }
    }

    /**
     * Rebuilds the screen in three steps: the guide entries in vExtraEntry, then the marketing
     * entry, then the section list. It finishes by setting mHasDataShowing. The first branch hides
     * the entries for a null result, but renderMarketingEntry and the updateFlag read then
     * dereference it, so callers pass a non-null result, as CacheRenderTask does.
     */
    final void renderContent(GroupPassInfoResult groupPassInfoResult) {
        ExtraEntryView extraEntryView = this.vExtraEntry;
        // The entry view keeps a reference to the latest result, including null.
        extraEntryView.groupInfo = groupPassInfoResult;
        // The layout depends on the guide item count. Null or empty hides the view. Exactly 2 uses
        // the two-cell row. Three or more uses the three-or-four grid. Exactly 1 reaches the final
        // else and is also hidden.
        if (groupPassInfoResult == null || groupPassInfoResult.guideItemList == null || groupPassInfoResult.guideItemList.isEmpty()) {
            extraEntryView.setVisibility(8);
        } else if (groupPassInfoResult.guideItemList.size() == 2) {
            // The row layout is inflated once and reused on later renders, and the grid is hidden,
            // so only one of the two layouts is visible at a time.
            if (extraEntryView.rowView == null) {
                extraEntryView.rowView = LayoutInflater.from(extraEntryView.getContext()).inflate(R.layout.view_two_entry_v2, extraEntryView, false);
                extraEntryView.addView(extraEntryView.rowView);
            }
            extraEntryView.rowView.setVisibility(0);
            extraEntryView.setVisibility(0);
            ExtraEntryView.hideView(extraEntryView.secondaryView);
            View findViewById = extraEntryView.findViewById(R.id.fl_left_zone);
            // The holder is stored in the view tag on first use, so later renders skip the
            // findViewById lookups. The right cell gets its holder through
            // ExtraEntryView.holderOf.
            if (findViewById.getTag() == null) {
                PassItemViewHolder itemKeeper = new PassItemViewHolder();
                itemKeeper.rootView = findViewById;
                itemKeeper.iconView = (ImageView) extraEntryView.findViewById(R.id.iv_left_entry_icon);
                itemKeeper.titleView = (TextView) extraEntryView.findViewById(R.id.tv_left_entry_title);
                itemKeeper.subtitleView = (TextView) extraEntryView.findViewById(R.id.tv_left_entry_sub_title);
                findViewById.setTag(itemKeeper);
            }
            PassItemViewHolder viewHolder = (PassItemViewHolder) findViewById.getTag();
            PassItemViewHolder barPassItemKeeper2 = ExtraEntryView.holderOf(extraEntryView.findViewById(R.id.fl_right_zone));
            extraEntryView.bindEntry(viewHolder, (CommonTipInfo) groupPassInfoResult.guideItemList.get(0), 0);
            extraEntryView.bindEntry(barPassItemKeeper2, (CommonTipInfo) groupPassInfoResult.guideItemList.get(1), 1);
        } else if (groupPassInfoResult.guideItemList.size() > 2) {
            if (extraEntryView.secondaryView == null) {
                extraEntryView.secondaryView = LayoutInflater.from(extraEntryView.getContext()).inflate(R.layout.view_three_or_four_entry, extraEntryView, false);
                extraEntryView.addView(extraEntryView.secondaryView);
            }
            ExtraEntryView.hideView(extraEntryView.rowView);
            extraEntryView.secondaryView.setVisibility(0);
            extraEntryView.setVisibility(0);
            // Capped at four cells: 6 items give size 4 and show ll_4_zone, while 3 items give
            // size 3 and hide it.
            int size = groupPassInfoResult.guideItemList.size() > 4 ? 4 : groupPassInfoResult.guideItemList.size();
            View findViewById = extraEntryView.findViewById(R.id.ll_4_zone);
            if (size >= 4) {
                findViewById.setVisibility(0);
            } else {
                ExtraEntryView.hideView(findViewById);
            }
            ViewGroup viewGroup2 = (ViewGroup) extraEntryView.findViewById(R.id.vg_3_4_container);
            for (int i2 = 0; i2 < size; i2++) {
                CommonTipInfo commonTipInfo2 = (CommonTipInfo) groupPassInfoResult.guideItemList.get(i2);
                // entry cells are separated by divider views, hence every second child
                ViewGroup entryCell = (ViewGroup) viewGroup2.getChildAt(i2 * 2);
                // Each holder is cached in the cell's tag on first use. The cell's children are
                // read by position, icon at 0, subtitle at 1 and title at 2, so changing the order
                // in the grid layout changes which view gets which text.
                if (entryCell.getTag() == null) {
                    PassItemViewHolder viewHolder2 = new PassItemViewHolder();
                    viewHolder2.rootView = entryCell;
                    viewHolder2.iconView = (ImageView) entryCell.getChildAt(0);
                    viewHolder2.subtitleView = (TextView) entryCell.getChildAt(1);
                    viewHolder2.titleView = (TextView) entryCell.getChildAt(2);
                    entryCell.setTag(viewHolder2);
                }
                // The loop index is passed as the entry position, so the third cell binds with
                // position 2.
                extraEntryView.bindEntry((PassItemViewHolder) entryCell.getTag(), commonTipInfo2, i2);
            }
        } else {
            extraEntryView.setVisibility(8);
        }
        renderMarketingEntry(groupPassInfoResult);
        // Every render overwrites the flag, including renders of cached results, and startRpc
        // sends the latest value back.
        this.mRpcUpdateFlag = groupPassInfoResult.updateFlag;
        List<GroupPassItem> list2 = groupPassInfoResult.groupPassItemList;
        // Every section view is removed and inflated again on each render, so nothing from an
        // earlier result lingers.
        this.llSectionZone.removeAllViews();
        if (list2 != null && !list2.isEmpty()) {
            for (int i3 = 0; i3 < list2.size(); i3++) {
                GroupPassItem groupPassItem = (GroupPassItem) list2.get(i3);
                CardSection viewGroup3 = (CardSection) this.mInflater.inflate(R.layout.view_card_section, this.llSectionZone, false);
                this.llSectionZone.addView(viewGroup3);
                // Bound before the null check below, so a null item still gets a clickable header
                // but keeps the inflated defaults.
                bindOnClickListener(groupPassItem, viewGroup3, i3);
                if (groupPassItem != null) {
                    // Fallback icon by group type. A "ticket" section gets ic_ticket_section, and
                    // an unknown type passes 0 as the fallback.
                    int sectionIcon = 0;
                    if (StringUtils.equals(groupPassItem.groupType, "card")) {
                        sectionIcon = R.drawable.ic_card_section;
                    } else if (StringUtils.equals(groupPassItem.groupType, "voucher")) {
                        sectionIcon = R.drawable.ic_pass_section;
                    } else if (StringUtils.equals(groupPassItem.groupType, "ticket")) {
                        sectionIcon = R.drawable.ic_ticket_section;
                    } else if (StringUtils.equals(groupPassItem.groupType, "cert")) {
                        sectionIcon = R.drawable.ic_cert_section;
                    }
                    PassUtils.loadImageWithDimens(viewGroup3.logoView, groupPassItem.icon, sectionIcon, R.dimen.di_section_logo_width, R.dimen.di_section_logo_height);
                    String str = StringUtils.trim(groupPassItem.defaultTitle);
                    viewGroup3.titleView.setText(str);
                    viewGroup3.totalCountView.setText(StringUtils.trim(groupPassItem.guideInfo));
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an unread count of 3
                    // shows the dot and 0 hides it.
                    viewGroup3.redDotView.setVisibility(groupPassItem.unReadCount.intValue() > 0 ? 0 : 8);
                    List<PassListInfoDTO> passItemList = groupPassItem.passItemList;
                    // Only a non-empty item list opens the support zone and switches the header to
                    // the taller height and the vertical margins.
                    if (passItemList != null && !passItemList.isEmpty()) {
                        viewGroup3.supportZone.setVisibility(0);
                        viewGroup3.setHeaderHeightTo(R.dimen.di_section_height_with_support_item);
                        int i = R.dimen.di_section_margin_top;
                        int marginBottom = R.dimen.di_section_margin_bottom;
                        viewGroup3.applyVerticalMargins(viewGroup3.leftZone, i, marginBottom);
                        viewGroup3.applyVerticalMargins(viewGroup3.totalCountView, i, marginBottom);
                        for (int i4 = 0; i4 < passItemList.size(); i4++) {
                            PassListInfoDTO passListInfoDTO = (PassListInfoDTO) passItemList.get(i4);
                            // Each item is drawn by the section's group type. A "cert" section
                            // matches none of the three branches, so each of its items is only
                            // logged and no row is added.
                            if (StringUtils.equals(groupPassItem.groupType, "card")) {
                                CardItem cardItem = (CardItem) viewGroup3.inflater.inflate(R.layout.view_v2_card_item, viewGroup3.supportZone, false);
                                viewGroup3.supportZone.addView(cardItem);
                                viewGroup3.applyItemSpacing(cardItem, i4);
                                cardItem.bind(passListInfoDTO, false);
                                cardItem.setOnClickListener(new PassItemClickListener(viewGroup3, i4, passListInfoDTO));
                            } else if (StringUtils.equals(groupPassItem.groupType, "voucher")) {
                                View itemView = viewGroup3.inflater.inflate(R.layout.kb_list_new_pass_item, viewGroup3.supportZone, false);
                                viewGroup3.supportZone.addView(itemView);
                                viewGroup3.applyItemSpacing(itemView, i4);
                                // Voucher and ticket rows reuse the static renderers of the list
                                // activities. The same PassListItem is used for both rendering and
                                // the click binding.
                                PassListItem passListItem = new PassListItem(passListInfoDTO);
                                BasePassListActivity.renderItem(viewGroup3.getContext(), new PassViewHolder(itemView), passListItem, true, false);
                                viewGroup3.bindItemClick(itemView, passListItem, i4);
                            } else if (StringUtils.equals(groupPassItem.groupType, "ticket")) {
                                View itemView = viewGroup3.inflater.inflate(R.layout.kb_list_pass_item, viewGroup3.supportZone, false);
                                viewGroup3.supportZone.addView(itemView);
                                viewGroup3.applyItemSpacing(itemView, i4);
                                PassListItem passListItem = new PassListItem(passListInfoDTO);
                                BaseTicketListActivity.renderItem(viewGroup3.getContext(), new TicketViewHolder(itemView), passListItem, true);
                                viewGroup3.bindItemClick(itemView, passListItem, i4);
                            } else {
                                viewGroup3.logger.debug("Ignore unSupport type = " + groupPassItem.groupType);
                            }
                        }
                    }
                }
            }
        }
        // Set even when the result has no sections.
        this.mHasDataShowing = true;
    }

    /**
     * The ViewStub is inflated the first time a result has promoInfo, and the same view is reused
     * afterwards. Without promoInfo, the entry is hidden if it was ever inflated and left
     * uninflated otherwise.
     */
    private void renderMarketingEntry(GroupPassInfoResult groupPassInfoResult) {
        if (groupPassInfoResult.promoInfo != null) {
            if (this.vMarketingEntryView == null) {
                this.vMarketingEntryView = (MarketingEntryView) this.vsMarketingEntry.inflate();
            }
            this.vMarketingEntryView.setVisibility(0);
            MarketingEntryView marketingEntryView = this.vMarketingEntryView;
            PassUtils.loadImageWithDimens(marketingEntryView.leftIcon, groupPassInfoResult.promoInfo.icon, PassUtils.counter, R.dimen.di_section_logo_width, R.dimen.di_section_logo_height);
            marketingEntryView.leftText.setText(groupPassInfoResult.promoInfo.title);
            // Color.parseColor takes strings such as "#FF6600" and throws IllegalArgumentException
            // for text it cannot parse.
            marketingEntryView.leftText.setTextColor(Color.parseColor(groupPassInfoResult.promoInfo.titleColor));
            // The label is the guide text, a space, then the icon-font right-arrow glyph, all set
            // on one icon-font view.
            marketingEntryView.arrowIcon.setIconfontUnicode(groupPassInfoResult.promoInfo.guideInfo + " " + marketingEntryView.getContext().getResources().getString(com.alipay.mobile.antui.R.string.iconfont_right_arrow));
            marketingEntryView.arrowIcon.setIconfontColor(Color.parseColor(groupPassInfoResult.promoInfo.guideInfoColor));
            String jumpUrl = groupPassInfoResult.promoInfo.jumpUrl;
            // An empty URL also removes the listener, so a click target from an earlier render
            // does not carry over.
            if (StringUtils.isEmpty(jumpUrl)) {
                marketingEntryView.setOnClickListener(null);
                marketingEntryView.logger.debug("Jump url is Empty.");
            } else {
                marketingEntryView.setOnClickListener(new MarketingEntryClickListener(marketingEntryView, jumpUrl));
            }
        } else if (this.vMarketingEntryView != null) {
            this.vMarketingEntryView.setVisibility(8);
        }
    }

    /**
     * z picks the loading indicator: true shows title-bar loading and false loads silently. z2
     * goes to PassInfoRpcCallback, and its negation goes to GroupPassInfoModel. onResume passes
     * mHasDataShowing as z2.
     */
    final void startRpc(boolean z, boolean z2) {
        this.mLogger.debug("startRpc:###");
        GroupPassInfoReq groupPassInfoReq = new GroupPassInfoReq();
        groupPassInfoReq.longitude = this.mLongitude;
        groupPassInfoReq.latitude = this.mLatitude;
        groupPassInfoReq.cityAdCode = this.mCityCode;
        groupPassInfoReq.updateFlag = this.mRpcUpdateFlag;
        TagLogger tagLogger = this.mLogger;
        // Logs exactly the values placed in the request, so null fields appear as "null".
        StringBuilder append = new StringBuilder("Req:").append(String.format(REQ_PATTERN, new Object[]{groupPassInfoReq.latitude, groupPassInfoReq.longitude, groupPassInfoReq.cityAdCode, groupPassInfoReq.updateFlag}));

        LoadingMode loadingMode;
        loadingMode = z ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT;
        tagLogger.debug(append.toString());
        boolean noDataShowing = !z2;
        GroupPassInfoModel groupPassInfoModel = new GroupPassInfoModel(groupPassInfoReq, loadingMode, noDataShowing);
        RpcExecutor rpcExecutor = new RpcExecutor(groupPassInfoModel, this);
        PassInfoRpcCallback passInfoRpcCallback = new PassInfoRpcCallback(this, z2);
        rpcExecutor.setListener(passInfoRpcCallback);
        // The executor is set up with the model and listener before run, so every outcome reaches
        // PassInfoRpcCallback.
        rpcExecutor.run();
    }

    public String getPageSpmId() {
        return "a144.b1358";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first so the onResume that follows onCreate does not send a second request while the
        // cache read is pending.
        this.isResumeFromOnCreate = true;
        this.mLogger.debug("onCreate:###");
        setContentView(R.layout.activity_v2_offers_main);
        this.mInflater = LayoutInflater.from(this);
        this.mTitleBar = (AUTitleBar) findViewById(R.id.title_bar);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.mTitleBar.getTitleBarRelative().setBackgroundColor(-1);
        this.llSectionZone = (LinearLayout) findViewById(R.id.ll_section_zone);
        this.vExtraEntry = (ExtraEntryView) findViewById(R.id.cv_extra_entry);
        this.vAdvertisement = (APAdvertisementView) findViewById(R.id.v_advertisement);
        this.vAdTopSeparate = findViewById(R.id.v_ad_top_separate);
        bindAdShowEvent();
        // Left uninflated until renderMarketingEntry finds promoInfo.
        this.vsMarketingEntry = (ViewStub) findViewById(R.id.vs_marketing_entry);
        this.mTitleBar.setTitleText((String) getText(R.string.str_pass_title));
        this.mLogger.debug("Start to read disk cache..");
        DiskReadCallback diskReadCallback = new DiskReadCallback(this);
        String entryCacheKey = CacheKeys.getEntryCacheKey();
        // The read is asynchronous and its result comes back through DiskReadCallback. locate runs
        // only after that, so the first location request depends on this read returning.
        DiskCacheHelper.asyncReadPbFromDisk(GroupPassInfoResult.class, entryCacheKey, diskReadCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mLogger.debug("onPause:###");
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mLogger.debug("onResume:###");
        // Only resumes after the first one refresh, with title-bar loading and the current
        // has-data state.
        if (!this.isResumeFromOnCreate) {
            this.mLogger.debug("Do refresh.");
            startRpc(true, this.mHasDataShowing);
        }
        this.isResumeFromOnCreate = false;
        // Runs on every resume, including the first.
        this.vAdvertisement.updateSpaceCode(CDP_SPACE_CODE);
        // The exposure is logged only when the marketing entry has been inflated and is visible (0
        // is View.VISIBLE).
        if (this.vMarketingEntryView != null && this.vMarketingEntryView.getVisibility() == 0) {
            SpmMonitorWrap.behaviorExpose(this.vMarketingEntryView.getContext(), "a144.b1358.c11141.d20525", null);
        }
    }
}
