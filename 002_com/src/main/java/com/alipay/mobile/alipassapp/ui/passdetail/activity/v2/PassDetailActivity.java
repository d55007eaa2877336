/*
 * Shows the details of one pass (a voucher or a market voucher) and handles what the user does
 * with it. On create it reads the pass identifiers from the launching intent and closes at once
 * unless it has a pass id or both a partner id and a serial number. It then renders a voucher
 * handed over by a redirect or one read from the disk cache, and starts a location lookup. Fresh
 * data comes from an RPC chosen by the loader's template id. renderVoucher fills every zone from a
 * VoucherInfoNew, and can run more than once on the same views, so each branch resets what the
 * other sets. Menu actions, write-off, sharing and gifting run further RPCs or dialogs, and they
 * report changes to other screens through in-process broadcasts keyed by the pass id.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.LinkInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.MenuItemInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.Operation;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.WriteOffReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.MarketPassInfoRpcModel;
import telvilix.pass.rpc.PassShareCancelRpcModel;
import telvilix.pass.rpc.PassShareRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.QueryPassInfoRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.WriteOffRpcModel;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.GetPresentActivityF;
import com.alipay.mobile.alipassapp.ui.common.ShareInfoTask;
import com.alipay.mobile.alipassapp.ui.helper.BrightnessHelper;
import com.alipay.mobile.alipassapp.ui.helper2.BooleanUtil;
import com.alipay.mobile.alipassapp.ui.helper2.DynamicCodeManager;
import com.alipay.mobile.alipassapp.ui.helper2.IconDrawableFactory;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;
import com.alipay.mobile.alipassapp.ui.list.PresentInfo;
import com.alipay.mobile.alipassapp.ui.list.PresentManager;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassGiftFromView;
import com.alipay.mobile.alipassapp.ui.list.share.SharePopupHelper;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Pass detail screen; the voucher field holds the last rendered VoucherInfoNew, or null if none
 * has been rendered yet.
 */
@SuppressWarnings("unchecked")
public class PassDetailActivity extends O2oBaseFragmentActivity {
    TagLogger log = TagLogger.forClass(PassDetailActivity.class);
    /**
     * Created in onCreate; it owns the request objects and template id that requestVoucher reads,
     * and it is also the callback for the disk cache read.
     */
    PassDetailLoader presenter;
    VoucherInfoNew voucher;
    /**
     * Read from the "isRedirect" extra; only when it is true is a pending voucher taken from
     * PassDetailRouter.
     */
    private boolean isRedirect;
    private VoucherInfoNew redirectVoucher;
    /**
     * Pass id from the "p" extra; it goes into every RPC request and every broadcast this screen
     * sends.
     */
    String passId;
    private String passType;
    private String partnerId;
    private String serialNumber;
    private String shareUserId;
    private String shareUserName;
    private String shareUserImg;
    /**
     * Holds the "b" extra; the one-letter values "t", "c" and "d" are replaced by full words in
     * onCreate, and any other value is kept as is.
     */
    private String bizType;

    /**
     * Coordinates sent with fetchVoucher and writeOff; they start as null, and requests carry null
     * until something assigns them.
     */
    String latitude;
    String longitude;

    AUTitleBar titleBar;
    LinearLayout contentRoot;
    private O2OCircleImageView logoView;
    private TextView nameView;
    private ImageView srcImage;

    private ViewPassInfoAndOperationZone operationZone;
    private ViewPassDescZone descZone;
    private ViewPassTablesZone tablesZone;
    private LinearLayout passContent;

    private ScrollView scrollView;

    private PassGiftFromView giftFromView;
    private ViewStub giftStub;

    private RatioImageView voucherImage, adImage;
    private TextView shareHint;

    /**
     * Parses a server color string and falls back to the default color when the string is empty or
     * null, or when Color.parseColor rejects it. For example "#FF0000" parses, but "FF0000"
     * without the leading '#' throws, is logged, and the fallback is returned.
     */
    private static int parseBgColor(String bgColor, TagLogger log) {
        int colorInt = Color.parseColor("#108EE9");
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                colorInt = Color.parseColor(bgColor);
            } catch (Exception e) {
                log.warn("Parse bgColor exception:" + e.getMessage() + ",color=" + bgColor);
            }
        }
        return colorInt;
    }

    /**************************************RPC****************************************************************/

    final void fetchVoucher() {
        requestVoucher(true, this.latitude, this.longitude);
    }

    /**
     * Returns the voucher's template id, or "" before any voucher is rendered; it fills the
     * "coupon_id" tracking parameter.
     */
    final String resolvePageSpmId() {
        return this.voucher != null ? this.voucher.templateId : "";
    }

    public String getPageSpmId() {
        return "a144.b2606";
    }

    /**
     * Binds the whole page from one voucher; a null voucher hides the scroller, the operation
     * zone, both images and the banner, while the desc and tables zones and the gift view still
     * receive null. It runs once for cached or redirected data and again after each network
     * reload, so every view is set in both branches rather than only when data is present.
     */
    final void renderVoucher(VoucherInfoNew voucher) {
        this.voucher = voucher;

        this.scrollView.setVisibility(voucher == null ? View.GONE : View.VISIBLE);
        if (voucher != null) {
            // A non-empty shareInfo selects the alternate background, which is shown together with
            // the share hint below.
            int backgroundId = R.drawable.ic_pass_content_bg;
            if (!TextUtils.isEmpty(voucher.shareInfo)) {
                backgroundId = R.drawable.ic_pass_content_bg_with_share_info;
            }
            this.passContent.setBackgroundDrawable(this.getResources().getDrawable(backgroundId));

            ViewStyleHelper.setTrimmedTextVisible(this.shareHint, voucher.shareInfo);

            // The same parsed color tints the content root and the title bar, and it also serves
            // as the action button's background and the dot indicator's selected color.
            int bgColor = parseBgColor(voucher.backgroundColor, log);
            this.contentRoot.setBackgroundColor(bgColor);
            this.titleBar.setBackgroundColor(bgColor);
            this.titleBar.setColorWhiteStyle();
            // Two or more menu items get a "more" icon that opens a popup menu; exactly one item
            // becomes a text button that runs that item directly; no items hide the right button.
            if (voucher.menuItemInfoList != null && !voucher.menuItemInfoList.isEmpty()) {
                this.titleBar.getRightButton().setVisibility(View.VISIBLE);
                if (voucher.menuItemInfoList.size() > 1) {
                    this.titleBar.setRightButtonIcon(IconDrawableFactory.getMoreIcon(this.titleBar.getContext()));
                    this.titleBar.getRightButton().setContentDescription(this.getString(R.string.str_more));
                    this.titleBar.getRightButton().setOnClickListener(new MenuClickListener(this, voucher));
                } else {
                    MenuItemInfo menu = (MenuItemInfo) voucher.menuItemInfoList.get(0);
                    this.titleBar.setRightButtonText(menu.text);
                    this.titleBar.setRightButtonFont(0, Color.WHITE, true);
                    this.titleBar.getRightButton().setOnClickListener(new MenuItemClickListener(this, menu));
                }
            } else {
                this.titleBar.getRightButton().setVisibility(View.GONE);
            }
        }

        if (voucher != null) {
            this.nameView.setText(voucher.brandName);
            PassUtils.bindOriginalImage2(this.logoView, voucher.logo, R.drawable.ic_pass_logo_place_holder);
            PassUtils.bindOriginalImage2(this.srcImage, voucher.icon, 0);

        }

        this.operationZone.voucherInfo = voucher;
        if (voucher == null) {
            this.operationZone.setVisibility(View.GONE);
        } else {
            this.operationZone.setVisibility(View.VISIBLE);

            ViewStyleHelper.setTrimmedTextVisible(this.operationZone.useLimitText, voucher.useLimitDesc);
            ViewStyleHelper.setTrimmedTextVisible(this.operationZone.logoText, voucher.logoText);
            ViewStyleHelper.setTrimmedTextVisible(this.operationZone.secondLogoText, voucher.secondLogoText);
            ViewStyleHelper.setTrimmedTextVisible(this.operationZone.originalPriceText, voucher.originPriceText);
            // The strike-through flag is added only when the helper left text in the view, so an
            // empty original price never gets the flag.
            if (!TextUtils.isEmpty(this.operationZone.originalPriceText.getText())) {
                this.operationZone.originalPriceText.setPaintFlags(this.operationZone.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Only the first two minus links are used; when there is just one, null text and url
            // are passed for the second label so it is reset rather than keeping data from an
            // earlier render.
            if (voucher.minusList != null && !voucher.minusList.isEmpty()) {
                this.operationZone.minusContainer.setVisibility(View.VISIBLE);
                LinkInfo minus1 = (LinkInfo) voucher.minusList.get(0);
                ViewStyleHelper.setTrimmedTextVisible(this.operationZone.minusText1, minus1.text);
                this.operationZone.bindClickableLabel(this.operationZone.minusText1, minus1.url, 0);

                String text = null, url = null;
                if (voucher.minusList.size() > 1) {
                    LinkInfo minus2 = (LinkInfo) voucher.minusList.get(1);
                    text = minus2.text;
                    url = minus2.url;
                }
                ViewStyleHelper.setTrimmedTextVisible(this.operationZone.minusText2, text);
                this.operationZone.bindClickableLabel(this.operationZone.minusText2, url, 1);
            } else {
                this.operationZone.minusContainer.setVisibility(View.GONE);
            }

            if (voucher.statusTagList != null && !voucher.statusTagList.isEmpty()) {
                this.operationZone.statusContainer.setVisibility(View.VISIBLE);
                ViewStyleHelper.setTrimmedTextVisible(this.operationZone.statusText1, (String) voucher.statusTagList.get(0));
                String text = null;
                // The second status tag counts only if it exists and is non-empty; the divider
                // copies statusText2's visibility, so it appears only between two shown tags.
                if (voucher.statusTagList.size() > 1 && !TextUtils.isEmpty((String) voucher.statusTagList.get(1))) {
                    text = (String) voucher.statusTagList.get(1);
                }
                ViewStyleHelper.setTrimmedTextVisible(this.operationZone.statusText2, text);
                this.operationZone.tagSplitView.setVisibility(this.operationZone.statusText2.getVisibility());
            } else {
                this.operationZone.statusContainer.setVisibility(View.GONE);
            }

            if (voucher.buttonInfo != null) {
                this.operationZone.actionButton.setVisibility(View.VISIBLE);
                // The color is parsed again here from the same field, so the button matches the
                // title bar unless it is disabled.
                int bgColor = parseBgColor(voucher.backgroundColor, this.operationZone.logger);
                this.operationZone.actionButton.setText(voucher.buttonInfo.btnDesc);
                int textColor;
                // A btnStatus of "0" disables the button, uses the disabled text color and halves
                // the background's alpha, e.g. an opaque 0xFFRRGGBB becomes 0x80RRGGBB. Any other
                // value, null included, leaves the button enabled.
                if (TextUtils.equals(voucher.buttonInfo.btnStatus, "0")) {
                    textColor = this.operationZone.getContext().getResources().getColor(R.color.col_pass_action_btn_disabled);
                    bgColor = ColorUtils.setAlphaComponent(bgColor, 128); //50%
                    this.operationZone.actionButton.setEnabled(false);
                } else {
                    textColor = this.operationZone.getContext().getResources().getColor(R.color.kb_pass_detail_action_button_valid_text);
                    this.operationZone.actionButton.setEnabled(true);
                }
                this.operationZone.actionButton.setBackgroundDrawable(ViewStyleHelper.createRoundedPressedDrawable(this.operationZone.getContext(), bgColor));
                this.operationZone.actionButton.setTextColor(textColor);
                this.operationZone.actionButton.setOnClickListener(new VoucherOperationClickListener(this.operationZone, voucher));
            } else {
                this.operationZone.actionButton.setVisibility(View.GONE);
            }

            this.operationZone.operationZone.voucherInfo = voucher;
            boolean hasValidOperation;
            if (voucher == null) {
                hasValidOperation = false;
            } else {
                // Keeps only operations whose format is a code format or exactly "text". The list
                // is created lazily, so it stays null when nothing matches, and hasValidOperation
                // then means at least one operation was kept. For example, three operations of
                // which only one is "text" leave a one-item list, and the dot indicator is hidden.
                List<Operation> operations = voucher.operationList;
                List<Operation> validOperations = null;
                if (operations != null && !operations.isEmpty()) {
                    for (Operation operation : operations) {
                        if (PassOperationZone.isCodeFormat(operation.format) || TextUtils.equals("text", operation.format)) {
                            if (validOperations == null) {
                                validOperations = new LinkedList<Operation>();
                            }
                            validOperations.add(operation);
                        }
                    }
                }
                hasValidOperation = validOperations != null;
                if (hasValidOperation) {
                    // The double offline code is prepared from the filtered list before that list
                    // replaces the zone's operations and before the pager adapter is built from
                    // it.
                    this.operationZone.operationZone.prepareDoubleOfflineCode(voucher, validOperations);
                    operations = this.operationZone.operationZone.operations = validOperations;
                    if (!this.operationZone.operationZone.operations.isEmpty()) {
                        BrightnessHelper.showCodeIfMatched(((Operation) this.operationZone.operationZone.operations.get(0)).format, this.operationZone.operationZone.getContext());
                    }
                    // The pager height is a dimension resource: the taller one when any kept
                    // operation is a code, otherwise the shorter one. It is resolved to pixels
                    // with getDimension and truncated to an int.
                    int DI_VIEW_PASS_OPERATION_ZONE_HEIGHT_NO_QR_CODE = R.dimen.di_pass_operation_zone_height_no_qr_code;
                    int DI_VIEW_PASS_OPERATION_ZONE_HEIGHT = DI_VIEW_PASS_OPERATION_ZONE_HEIGHT_NO_QR_CODE;
                    if (this.operationZone.operationZone.hasCodeOperation()) {
                        DI_VIEW_PASS_OPERATION_ZONE_HEIGHT = R.dimen.di_pass_operation_zone_height_with_qr_code;
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.operationZone.operationZone.viewPager.getLayoutParams();
                    params.height = (int) this.operationZone.operationZone.getResources().getDimension(DI_VIEW_PASS_OPERATION_ZONE_HEIGHT);
                    this.operationZone.operationZone.viewPager.setLayoutParams(params);

                    this.operationZone.operationZone.viewPager.setVisibility(View.VISIBLE);
                    this.operationZone.operationZone.viewPager.setAdapter(new PassPagerAdapter(this.operationZone.operationZone));
                    int bgColor = parseBgColor(voucher.backgroundColor, this.operationZone.operationZone.logger);
                    // Dots are shown only for two or more pages, with one dot per operation and
                    // the selected dot in the pass color.
                    if (operations.size() > 1) {
                        this.operationZone.operationZone.dotIndicator.setSelectedDotColor(bgColor);
                        this.operationZone.operationZone.dotIndicator.setVisibility(View.VISIBLE);
                        this.operationZone.operationZone.dotIndicator.setDotCount(operations.size());
                    } else {
                        this.operationZone.operationZone.dotIndicator.setVisibility(View.GONE);
                    }
                } else {
                    this.operationZone.operationZone.viewPager.setVisibility(View.GONE);
                    this.operationZone.operationZone.dotIndicator.setVisibility(View.GONE);
                }

                // The second-operation step is clickable only when it needs a write-off or has a
                // URL; then it gets the arrow and the link color. Otherwise its listener and
                // drawable are cleared, so a re-render cannot leave a stale click target.
                if (voucher.secondOperation != null && !TextUtils.isEmpty(voucher.secondOperation.title)) {
                    this.operationZone.operationZone.operationStepView.setVisibility(View.VISIBLE);
                    this.operationZone.operationZone.operationStepView.setText(voucher.secondOperation.title);
                    if (BooleanUtil.nullToFalse(voucher.secondOperation.needWriteOff) || !TextUtils.isEmpty(voucher.secondOperation.url)) {
                        this.operationZone.operationZone.operationStepView.setOnClickListener(new OperationClickListener(this.operationZone.operationZone, this.voucher));
                        this.operationZone.operationZone.operationStepView.setCompoundDrawables(null, null, this.operationZone.operationZone.arrowDrawable, null);
                        this.operationZone.operationZone.operationStepView.setTextColor(Color.parseColor("#108EE9"));
                    } else {
                        this.operationZone.operationZone.operationStepView.setOnClickListener(null);
                        this.operationZone.operationZone.operationStepView.setCompoundDrawables(null, null, null, null);
                        this.operationZone.operationZone.operationStepView.setTextColor(this.operationZone.operationZone.highlightColor);
                    }
                } else {
                    this.operationZone.operationZone.operationStepView.setVisibility(View.GONE);

                }

                // The inner operation zone stays visible if either a pager page or the step line
                // is showing.
                hasValidOperation = hasValidOperation || this.operationZone.operationZone.operationStepView.getVisibility() == View.VISIBLE;
            }
            this.operationZone.operationZone.setVisibility(hasValidOperation ? View.VISIBLE : View.GONE);
        }

        this.descZone.bindAuxiliaryInfo(voucher);

        this.tablesZone.bindCustomInfo(voucher);

        // The goods image is shown only with a non-empty URL; its width-to-height ratio comes from
        // voucherImgRatio, and it loads with the 1080px dimension resources for both width and
        // height.
        if (voucher != null && !TextUtils.isEmpty(voucher.voucherImg)) {
            this.voucherImage.setVisibility(View.VISIBLE);
            this.voucherImage.setRoundSize(0, 0);
            this.voucherImage.setWHRation((float) voucher.voucherImgRatio);
            PassUtils.loadImageWithDimens(this.voucherImage, voucher.voucherImg, 0, R.dimen.di_1080_px, R.dimen.di_1080_px);
            this.voucherImage.setOnClickListener(new VoucherImageClickListener(this, voucher));
        } else {
            this.voucherImage.setVisibility(View.GONE);
        }

        // The banner needs bannerInfo with a non-empty image. Its exposure event is sent on every
        // render that shows it, a ratio is applied only when above zero (otherwise the previous
        // ratio stays), and a click listener is set only when a URL exists.
        if (voucher != null && voucher.bannerInfo != null) {
            LinkInfo bannerInfo = voucher.bannerInfo;
            if (!TextUtils.isEmpty(bannerInfo.img)) {
                PassUtils.loadImageWithDimens(this.adImage, bannerInfo.img, 0, R.dimen.di_1080_px, R.dimen.di_1080_px);
                Map<String, String> spmParams = new HashMap<>();
                spmParams.put("coupon_id", resolvePageSpmId());
                SpmMonitorWrap.behaviorExpose(this.adImage.getContext(), "a144.b2606.c5941", spmParams);
                if (bannerInfo.imgRatio > 0) {
                    log.debug("Update banner ratio to " + bannerInfo.imgRatio);
                    this.adImage.setWHRation((float) bannerInfo.imgRatio);
                }
                this.adImage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bannerInfo.url)) {
                    this.adImage.setOnClickListener(new LinkInfoClickListener(this, bannerInfo));
                } else {
                    this.adImage.setOnClickListener(null);
                }
            } else {
                this.adImage.setVisibility(View.GONE);
            }
        } else {
            this.adImage.setVisibility(View.GONE);
        }

        // The helper gets the stub and the current gift view and returns the view to keep; storing
        // the result lets later renders reuse it.
        this.giftFromView = PassGiftFromView.updateGiftFrom(voucher != null ? voucher.presenterInfo : null, this.giftStub, this.giftFromView, false);
    }

    /**
     * Asks the user to confirm before using the pass; only the positive button carries the action
     * and object details, while cancel has no listener.
     */
    final void confirmUse(String action, String objectId, String objectType) {
        alert(getString(R.string.str_confirm_use_pass_title), getString(R.string.str_confirm_use_pass),
                getString(R.string.str_confirm_use_pass_positive),
                new DialogConfirmListener(this, action, objectId, objectType),
                getString(R.string.alipass_cancel), null);
    }

    /**
     * Does nothing once the activity is finishing. The loader's template id picks the RPC:
     * "voucher" queries pass info and "marketVoucher" queries market pass info, and any other
     * value sends nothing. The coordinates are written into the loader's long-lived request
     * object, so each call overwrites the previous ones.
     */
    final void requestVoucher(boolean checkCache, String latitude, String longitude) {
        if (!this.isFinishing()) {
            PassDetailLoader loader = this.presenter;
            if (TextUtils.equals(loader.templateId, "voucher")) {
                loader.logger.debug("doVoucherRPC:###");
                loader.passInfoRequest.latitude = latitude;
                loader.passInfoRequest.longitude = longitude;
                // Both RPCs use title bar loading and pass checkCache through; each result
                // listener receives the loader and the model it was built with.
                QueryPassInfoRpcModel model = new QueryPassInfoRpcModel(loader.passInfoRequest, LoadingMode.TITLEBAR_LOADING, checkCache);
                RpcExecutor executor = new RpcExecutor(model, this);
                executor.setListener(new PassInfoResultListener(loader, model));
                executor.run();
            } else if (TextUtils.equals(loader.templateId, "marketVoucher")) {
                loader.logger.debug("doMarketVoucherRPC:###");
                loader.marketPassInfoRequest.latitude = latitude;
                loader.marketPassInfoRequest.longitude = longitude;
                MarketPassInfoRpcModel model = new MarketPassInfoRpcModel(loader.marketPassInfoRequest, LoadingMode.TITLEBAR_LOADING, checkCache);
                RpcExecutor executor = new RpcExecutor(model, this);
                executor.setListener(new MarketPassResultListener(loader, model));
                executor.run();
            }
        }
    }

    /**************************************LIFE CYCLE****************************************************************/

    public final ActivityApplication getActivityApplication2() {
        return mApp;
    }

    /**
     * The layout is set before the extras are read, so finish() on invalid params happens after
     * setContentView but before any view lookups.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_detail_v2);
        boolean paramValid = false;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.isRedirect = bundle.getBoolean("isRedirect");
                if (this.isRedirect) {
                    // Taking the pending voucher here, before the other extras, lets it be
                    // rendered immediately below without a cache read.
                    this.redirectVoucher = PassDetailRouter.takePendingVoucher();
                }
                this.passType = bundle.getString("passType");
                this.passId = bundle.getString("p");
                this.partnerId = bundle.getString("partnerId");
                this.serialNumber = bundle.getString("serialNumber");
                this.bizType = bundle.getString("b");
                if (StringUtils.equals("t", bizType)) {
                    this.bizType = "TRAVEL";
                } else if (StringUtils.equals("c", bizType)) {
                    this.bizType = "COUPON";
                } else if (StringUtils.equals("d", bizType)) {
                    this.bizType = "DISCOUNT";
                }
                // Valid when passId is non-empty, or when both partnerId and serialNumber are
                // non-empty. For example, an empty passId with partnerId "x" and no serialNumber
                // is invalid, so the activity finishes.
                paramValid = !TextUtils.isEmpty(this.passId) || (!TextUtils.isEmpty(
                        this.partnerId) && !TextUtils.isEmpty(this.serialNumber));
                this.shareUserImg = bundle.getString("shimg");
                this.shareUserName = bundle.getString("shname");
                this.shareUserId = bundle.getString("shuid");

                this.log.debug(
                        "Parse params success = " + paramValid + ",Params:" + String.format("passId=%s,serialNumber=%s,partnerId=%s,passBizType=%s,shareUserId=%s,shareUserName=%s,shareUserHeadImg=%s",
                                this.passId, this.serialNumber, this.partnerId, this.bizType, this.shareUserId, this.shareUserName, this.shareUserImg));
            }
        }

        if (!paramValid) {
            this.log.warn("Init params invalid.");
            this.finish();
            return;
        }

        this.scrollView = (ScrollView) findViewById(R.id.sv_pass_scroller);
        this.contentRoot = (LinearLayout) findViewById(R.id.ll_content_root);
        this.passContent = (LinearLayout) findViewById(R.id.ll_pass_content);
        this.titleBar = (AUTitleBar) findViewById(R.id.v_title_bar);
        this.logoView = (O2OCircleImageView) findViewById(R.id.iv_logo);
        // The logo gets a one-pixel gray border regardless of the voucher data.
        this.logoView. setBorderWidth(1);
        this.logoView.setBorderColor(Color.parseColor("#9E9E9E"));
        this.nameView = (TextView) findViewById(R.id.tv_pass_name);
        this.srcImage = (ImageView) findViewById(R.id.iv_pass_src);
        this.operationZone = (ViewPassInfoAndOperationZone) findViewById(R.id.v_operation_zone);
        this.descZone = (ViewPassDescZone) findViewById(R.id.v_desc_zone);
        this.tablesZone = (ViewPassTablesZone) findViewById(R.id.v_action_zone);
        this.voucherImage = (RatioImageView) findViewById(R.id.iv_goods_pic);
        this.adImage = (RatioImageView) findViewById(R.id.iv_ad_pic);
        this.shareHint = (TextView) findViewById(R.id.tv_share_hint);
        this.giftStub = (ViewStub) findViewById(R.id.vs_gift_from);
        // The loader must exist before either branch below: the redirect branch reaches it later
        // through startLocate, and the cache branch uses it right away.
        this.presenter = new VoucherRequestCallback(this, this.passType, this.passId, this.serialNumber, this.partnerId, this.shareUserName, this.shareUserId, this.shareUserImg);

        // A redirected voucher is rendered at once and location starts with the cache check on.
        // Otherwise the disk cache is read asynchronously, keyed by the loader's log tag, with the
        // loader as the callback.
        if (this.redirectVoucher != null) {
            this.log.warn("Render redirect voucher info.");
            this.renderVoucher(this.redirectVoucher);
            this.startLocate(true);
        } else {
            this.log.warn("Check cache.");
            PassDetailLoader loader = this.presenter;
            loader.logger.debug("checkCache:###");
            DiskCacheHelper.asyncReadFromDisk(VoucherInfoNew.class, loader.buildLogTag(), loader);
        }
    }

    /**
     * The DynamicCodeManager singleton follows this activity's lifecycle: it is paused and resumed
     * with the screen and destroyed after the activity is.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        DynamicCodeManager.getInstance().destroy();
    }

    @Override protected void onPause() {
        super.onPause();
        DynamicCodeManager.getInstance().pause();
    }

    @Override protected void onResume() {
        super.onResume();
        DynamicCodeManager.getInstance().resume();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in the same process see it; the extra
     * is keyed "passId".
     */
    void sendPassBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("passId", this.passId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * checkCache is handed to the location listener, which keeps it together with this activity
     * for the request that follows the location result.
     */
    void startLocate(final boolean checkCache) {
        log.debug("Start locate.");
        LBSLocationWrap.getInstance().startLocationTaskLazy(new LocationResultListener(this, checkCache), "alipass");
    }

    /**
     * Fast repeated taps are dropped before tracking and before the banner URL is opened.
     */
    final void onBannerClick(View view, LinkInfo info) {
        if (!CommonUtils.isFastClick()) {
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5941.d9440", resolvePageSpmId(), -1);
            AlipayUtils.executeUrl(info.url);
        }
    }

    /**
     * Dispatches on the menu item's type string; types other than the six checked here are
     * silently ignored.
     */
    final void onMenuItemClick(View view, MenuItemInfo info) {
        if (TextUtils.equals(info.type, "share")) {
            ShareInfoTask shareTask = new ShareInfoTask(this);
            // From Honeycomb on, execute() runs tasks one at a time, so the thread pool executor
            // lets the share task run without waiting behind other tasks; older versions fall back
            // to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                shareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.passId, "20000062"});
            } else {
                shareTask.execute(new String[]{this.passId, "20000062"});
            }
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5939.d9436", resolvePageSpmId(), -1);
        } else if (TextUtils.equals(info.type, "url")) {
            AlipayUtils.executeUrl(info.url);
            Map<String, String> spmParams = new HashMap<>();
            spmParams.put("coupon_id", resolvePageSpmId());
            spmParams.put("name", info.text);
            SpmMonitorWrap.setViewSpmTag("a144.b2606.c5939.d9438", view);
            SpmMonitorWrap.behaviorClick(view.getContext(), "a144.b2606.c5939.d9438", spmParams);
        } else if (TextUtils.equals(info.type, "delete")) {
            APNoticePopDialog dialog = new APNoticePopDialog(this, "", getString(R.string.alipass_delete_message),
                    getString(R.string.alipass_ok), getString(R.string.alipass_cancel));
            dialog.setPositiveListener(new DeleteConfirmListener(this));
            dialog.show();
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5939.d9437", resolvePageSpmId(), -1);
        } else if (TextUtils.equals(info.type, "present")) {
            // The present flow starts only once a voucher has been rendered, because it needs the
            // logo, texts and brand name, but the click is tracked either way. The description
            // joins useLimitDesc and logoText, with nulls turned into empty strings.
            if (this.voucher != null) {
                PresentInfo presentInfo = new PresentInfo();
                presentInfo.sourceId = null;
                presentInfo.passId = this.passId;
                presentInfo.type = 4;
                presentInfo.logo = this.voucher.logo;
                presentInfo.title = getString(R.string.alipass_present_coupon);
                presentInfo.desc = StringUtils.defaultString(this.voucher.useLimitDesc) + StringUtils.defaultString(this.voucher.logoText);
                presentInfo.brandName = this.voucher.brandName;
                presentInfo.fromDetail = true;
                PresentManager.getInstance().startPresent(this, presentInfo, new ListActionListener(this));
            }
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5939.d9434", resolvePageSpmId(), -1);
        } else if (TextUtils.equals(info.type, "shareVoucher")) {
            // Share and cancel-share each run an RPC with a cancelable loading dialog; only the
            // share branch records a click.
            PassShareReq req = new PassShareReq();
            req.passId = this.passId;
            PassShareRpcModel model = new PassShareRpcModel(req, LoadingMode.CANCELABLE_LOADING, getString(R.string.is_loading));
            RpcExecutor executor = new RpcExecutor(model, this);
            executor.setListener(new ShareCallback(this));
            executor.run();
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5939.d9435", resolvePageSpmId(), -1);
        } else if (TextUtils.equals(info.type, "cancelShareVoucher")) {
            PassShareCancelReq req = new PassShareCancelReq();
            req.passId = this.passId;
            PassShareCancelRpcModel model = new PassShareCancelRpcModel(req, LoadingMode.CANCELABLE_LOADING, getString(R.string.is_loading));
            RpcExecutor executor = new RpcExecutor(model, this);
            executor.setListener(new ShareCancelCallback(this));
            executor.run();
        }
    }

    /**
     * Renders cached data when there is any, then starts location either way; whether a cache was
     * found is passed on as the checkCache flag.
     */
    final void onCacheLoaded(VoucherInfoNew cached) {
        boolean hasCache = false;
        if (cached != null) {
            log.debug("Has cache,render it.");
            hasCache = true;
            renderVoucher(cached);
        } else {
            log.debug("No cache found.");
        }
        startLocate(hasCache);
    }

    /**
     * Builds a full-screen share popup with up to five recent friends and content taken from the
     * rendered voucher's logo and texts, so a voucher must already be rendered.
     */
    final void showSharePopup(PassShareResult result) {
        List friends = ServiceLocator.getContactService().queryRecentFriends(5);
        View popupView = getLayoutInflater().inflate(R.layout.kb_popupwin_wrap, null, false);
        PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SharePopupHelper.bindRecentFriends(this, popupView, friends);
        SharePopupHelper.bindShareContent(this, popupView, result, this.voucher.logo,
                StringUtils.defaultString(this.voucher.logoText) + StringUtils.defaultString(this.voucher.secondLogoText), window);
        // The popup is focusable and can bring up the keyboard, and its window resizes for it; the
        // empty BitmapDrawable background is set along with focusability on the popup.
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOnDismissListener(new PopupDismissListener(this));
        window.showAtLocation(this.contentRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * Acts on server result codes: one shows the description in a toast and closes the page; one
     * broadcasts a delete for this pass, opens GetPresentActivityF with "show_delete" and closes
     * the page; four others show a toast and reload the voucher. Any other code is ignored.
     */
    final void handleResultCode(String resultCode, String resultDesc) {
        if (StringUtils.equals(resultCode, "1527")) {
            SimpleToast.makeToast(this, 0, resultDesc, 1).show();
            finish();
        } else if (StringUtils.equals(resultCode, "1528")) {
            PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
            // The progress dialog is dismissed before the next activity starts and this one
            // finishes.
            dismissProgressDialog();
            Intent intent = new Intent(this, GetPresentActivityF.class);
            intent.putExtra("show_delete", true);
            AlipayUtils.startActivityForResult(mApp, intent, 1);
            finish();
        } else if (StringUtils.equals(resultCode, "1526") || StringUtils.equals(resultCode, "1529")
                || StringUtils.equals(resultCode, "1530") || StringUtils.equals(resultCode, "1534")) {
            toast(resultDesc, 1);
            fetchVoucher();
        }
    }

    /**
     * Builds the write-off request from the given pass id and share user id plus the stored
     * coordinates; the callback receives the action string to act on when the result arrives.
     */
    final void writeOff(String passId, String action, String shareUserId) {
        WriteOffReq req = new WriteOffReq();
        req.passId = passId;
        req.longitude = this.longitude;
        req.latitude = this.latitude;
        req.shareUserId = shareUserId;
        WriteOffRpcModel model = new WriteOffRpcModel(req);
        RpcExecutor executor = new RpcExecutor(model, this);
        executor.setListener(new WriteOffCallback(this, action));
        executor.run();
    }

    /**
     * Each popup item keeps its MenuItemInfo under the "MoreItemInfo" key, and the item list is
     * handed to the click listener as well, so a tapped row can be mapped back to its menu info.
     */
    final void showMoreMenu(List<MenuItemInfo> menuItems) {
        ArrayList<PopMenuItem> popItems = new ArrayList<>();
        for (MenuItemInfo info : menuItems) {
            PopMenuItem item = new PopMenuItem(info.text);
            HashMap<String, Object> params = new HashMap<>();
            params.put("MoreItemInfo", info);
            item.setExternParam(params);
            popItems.add(item);
        }
        APPopMenu menu = new APPopMenu(this, popItems);
        menu.showAsDropDownRight(this.titleBar.getRightButton());
        menu.setOnItemClickListener(new PopMenuItemClickListener(this, popItems));
    }

    /**
     * The "presentSupport" extra is added as "1" only when true; otherwise it is left out.
     */
    final void sendCancelShareBroadcast(boolean presentSupport) {
        Intent intent = new Intent("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
        intent.putExtra("passId", this.passId);
        if (presentSupport) {
            intent.putExtra("presentSupport", "1");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * leavePage true sends the NEWPRESENT broadcast, shows a toast and closes the page. Otherwise
     * it sends PRESENT, shows the same toast, sends NEWPRESENT through the local broadcast helper
     * and reloads the voucher, so the page stays open and shows fresh state.
     */
    final void onPresentSuccess(boolean leavePage) {
        if (leavePage) {
            PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT", this.passId);
            toast(getString(R.string.alipass_present_success), 1);
            finish();
        } else {
            PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.PRESENT", this.passId);
            toast(getString(R.string.alipass_present_success), 1);
            sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
            fetchVoucher();
        }
    }

}
