/*
 * Shows the outcome of a shared (gifted) pass for either the giver or the receiver, with the path
 * chosen from intent extras. onCreate sets a see-through window, then reads the extras. It sends
 * one of two status RPCs: the giver's pass-info query or the receiver's present-status query. The
 * result handlers pick, by pass status, one of three outcomes: redirect to a detail or commodity
 * page and finish, draw the present_status layout, or show a deleted view. The layout is rebuilt
 * with setContentView on each render, so views looked up before a render are stale after it.
 */
package com.alipay.mobile.alipassapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.kabaoprod.core.model.model.PassInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.rpc.model.ApplyPresentPassRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.MsgPassInfoRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.PresentStatusRpcModel;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassMsgPassInfoRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPresentStatusRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.request.PassRequestPayload;
import com.alipay.mobile.alipassapp.ui.common.NoticeDialogs;
import com.alipay.mobile.alipassapp.ui.common.PageDotsDrawable;
import com.alipay.mobile.alipassapp.ui.common.PassStatusMapper;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public class GetPresentActivityF extends O2oBaseActivity  {
    static final String TAG = GetPresentActivityF.class.getSimpleName();

    /**
     * Relation id from the "rid" extra; it is the only key sent by the receiver status query and
     * the claim request, and it is also sent by the giver query.
     */
    private String relationId;

    /**
     * Pass id from the "p" extra; only the giver's query (queryZSStatus) sends it.
     */
    private String passId;

    /**
     * Set by doReceive before the claim request; doToast reads it so the "obtained" toast appears
     * only after a receive action.
     */
    private boolean isReceive = false;

    /**
     * True when launched with the "show_delete" extra; back() only finishes with RESULT_OK while
     * this is set.
     */
    private boolean showDelete = false;

    APNoticePopDialog apNoticePopDialog;
    /**
     * Titlebar
     */
    private APTitleBar titleBar;

    /**
     * Prompt text from the "tips" extra; showMessageDialog replaces an empty value with a default
     * string and keeps it in this field.
     */
    private String tips;

    /**
     * User id of the giver from the "fuid" extra; it decides the giver/receiver branch and
     * supplies the receiver view's name and avatar.
     */
    private String fromUserId;

    public String getPageSpmId() {
        return  GetPresentActivityF.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same color string is set on the root view, the decor view and the content frame, so
        // none of the three layers paints its own background behind this screen.
        APView rootView = new APView(this);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        rootView.setLayoutParams(fl);
        rootView.setBackgroundColor(Color.parseColor("#01000000"));
        setContentView(rootView);
        Window window = getWindow();
        View wv = window.getDecorView();
        wv.setBackgroundColor(Color.parseColor("#01000000"));
        View content = wv.findViewById(android.R.id.content);
        content.setBackgroundColor(Color.parseColor("#01000000"));

        init();

    }

    /**
     * Extras must be read before initData, because initData compares fromUserId with the current
     * user.
     */
    protected void init() {
        initIntentParams();
        initData();
    }

    /**
     * The "show_delete" case returns early, so no RPC is sent in that case. Otherwise a match
     * between the current user and the giver id sends the giver query; any other value, including
     * a missing "fuid", sends the receiver query.
     */
    private void initData() {
        //查询状态
        if(showDeleteViewFromTelviLix()){
            return;
        }
        if (StringUtils.equals(PassUtils.getUserId(),fromUserId)){//赠送方
            queryZSStatus();
        }else {//接收方
            queryJSStatus();
        }
    }

    /**
     * showDeletedView must run before setBackButtonListener, because it is what assigns titleBar;
     * reversing the two lines would dereference a null field. Returns false when there is no
     * intent or the extra is absent.
     */
    private boolean showDeleteViewFromTelviLix() {
        Intent intent = getIntent();
        if (intent != null) {
            showDelete = intent.getBooleanExtra("show_delete", false);
            if (showDelete) {
                showDeletedView(getString(R.string.alipass_delete_failed_msg));
                titleBar.setBackButtonListener(new BackClickListener(this));
            }
            return showDelete;
        }
        return false;
    }

    /**
     * Missing extras leave the matching fields null; no validation happens here.
     */
    private void initIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                passId = bundle.getString("p");
                relationId = bundle.getString("rid");
                tips = bundle.getString("tips");
                fromUserId = bundle.getString("fuid");
            }
        }
    }

    /**
     * Giver path: queries pass info by passId plus relationId, with the result handled by
     * AlipassMsgCallback.
     */
    private void queryZSStatus(){
        AlipassMsgPassInfoRequest alipassMsgPassInfoRequest = new AlipassMsgPassInfoRequest();
        alipassMsgPassInfoRequest.passId = passId;
        alipassMsgPassInfoRequest.relationId = relationId;
        MsgPassInfoRpcModel msgPassInfoRpcModel = new MsgPassInfoRpcModel(alipassMsgPassInfoRequest);
        RpcExecutor msgPassInfoRpcExecutor = new RpcExecutor(msgPassInfoRpcModel, this);
        msgPassInfoRpcExecutor.setListener(new AlipassMsgCallback(this));
        msgPassInfoRpcExecutor.run();
    }

    /**
     * Receiver path: queries present status by relationId alone, with the result handled by
     * PresentStatusCallback.
     */
    private void queryJSStatus(){
        AlipassPresentStatusRequest presentStatusRequest = new AlipassPresentStatusRequest();
        presentStatusRequest.relationId = relationId;
        PresentStatusRpcModel presentStatusRpcModel = new PresentStatusRpcModel(presentStatusRequest);
        RpcExecutor rpcExecutor = new RpcExecutor(presentStatusRpcModel, this);
        rpcExecutor.setListener(new PresentStatusCallback(this));
        rpcExecutor.run();
    }

    /**
     * Dismisses the progress dialog, then hands the giver result to MsgPassInfoRenderer on the UI
     * thread.
     */
    final void refreshData(MsgPassInfoResult result) {
        dismissProgressDialog();
        runOnUiThread(new MsgPassInfoRenderer(this, result));
    }

    /**
     * Shows the claim prompt. The positive button goes to ReceivePositiveListener and the negative
     * one to FinishNegativeListener; the final false is passed through to NoticeDialogs unchanged.
     */
    final void showMessageDialog() {
        if(StringUtils.isEmpty(tips))
            tips = getString(R.string.alipass_receive_tips);
        NoticeDialogs.showNoticeDialog(this, new ReceivePositiveListener(this),
                new FinishNegativeListener(this), tips, false);
    }

    /**
     * Three cases: a result with pass info is routed by status; result code "1535" or "1501" shows
     * the deleted view with the server's resultView text; anything else only shows a long toast
     * and leaves the current layout in place.
     */
    final void doRenderJob(MsgPassInfoResult result) {
        if (result.passInfo != null) {
            renderPassInfo(result);
        } else if (StringUtils.equals(result.resultCode, "1535") ||
                StringUtils.equals(result.resultCode, "1501")) {
            showDeletedView(result.resultView);
        } else {
            toast(result.resultView, Toast.LENGTH_LONG);
        }
    }

    /**
     * Does nothing unless the screen was opened in "show_delete" mode.
     */
    final void back() {
        if(showDelete){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Receiver-side pass info result: closes the progress dialog and renders on the UI thread
     * through PassInfoRenderer.
     */
    protected void onRequestFinish(PassInfoResult passInfoResult) {
        dismissProgressDialog();
        runOnUiThread(new PassInfoRenderer(this,passInfoResult));
    }

    /**
     * Posts the status result to PassStatusHandler on the UI thread; unlike the two methods above,
     * it does not dismiss the progress dialog here.
     */
    protected void showRpcResult(PassStatusResult rpcResult) {
        runOnUiThread(new PassStatusHandler(this, rpcResult));
    }

    /**
     * The flag must be stored before the request is sent, because the later render reads it
     * through doToast.
     */
    final void doReceive(boolean isReceive) {
        this.isReceive = isReceive;
        requestGetPresent();
    }

    /**
     * Claims the present by sending relationId as the payload; the response goes to
     * ApplyPresentCallback.
     */
    protected void requestGetPresent() {
        PassRequestPayload payload = new PassRequestPayload();
        payload.payload = relationId;
        ApplyPresentPassRpcModel applyPresentPassRpcModel = new ApplyPresentPassRpcModel(payload);
        RpcExecutor applyRpcExecutor = new RpcExecutor(applyPresentPassRpcModel, this);
        applyRpcExecutor.setListener(new ApplyPresentCallback(this));
        applyRpcExecutor.run();
    }

    /**
     * Status is read from passInfoResult, but presentStatus is read from the separate passInfo
     * argument. A status that PassStatusMapper reports as usable always opens the detail page
     * before any branch below is tried. For "used" and "expired", a presentStatus of "presented"
     * opens detail; any other value draws the status layout. For example, status "expired" with
     * presentStatus "presenting" goes to refreshUi. A status not listed, including null, changes
     * nothing on screen.
     */
    public void doRender(PassInfo passInfo, final PassInfoResult passInfoResult) {
        // The toast is shown before navigation, so it still appears when gotoDetail finishes this
        // activity.
        doToast(passInfo, passInfoResult);
        String passStatus = passInfoResult.passInfo.passBaseInfo.status;
        if (PassStatusMapper.isUsable(passStatus)) {
            gotoDetail(passInfoResult);
        } else {
            if (StringUtils.equals(passStatus, "used")) {
                if (StringUtils.equals(passInfo.passBaseInfo.presentStatus, "presented")) {
                    gotoDetail(passInfoResult);
                } else {
                    refreshUi(passInfoResult);
                }
            } else if (StringUtils.equals(passStatus, "expired")) {
                if (StringUtils.equals(passInfo.passBaseInfo.presentStatus, "presented")) {
                    gotoDetail(passInfoResult);
                } else {
                    refreshUi(passInfoResult);
                }

            } else if (StringUtils.equals(passStatus, "timeout")) {
                refreshUi(passInfoResult);
            }  else if (StringUtils.equals(passStatus, "commented")) {
                gotoDetail(passInfoResult);
            } else if (StringUtils.equals(passStatus, "un_commented")) {
                gotoDetail(passInfoResult);
            } else if (StringUtils.equals(passStatus, "deleted")) {
                showDeletedView(passInfoResult.resultView);
            } else if (StringUtils.equals(passStatus, "closed")) {
                showDeletedView(passInfoResult.resultView);
            } else if (StringUtils.equals(passStatus, "init")) {

                refreshUi(passInfoResult);
            } else if (StringUtils.equals(passStatus, "presenting")) {
                gotoDetail(passInfoResult);
            } else if (StringUtils.equals(passStatus, "presented")) {
                refreshUi(passInfoResult);
            }
        }
    }

    /**
     * 删除后的界面
     */
    protected void showDeletedView(String tips) {
        // Replaces the whole content view, which also drops any status layout drawn earlier. The
        // stub is inflated on the fresh layout, so repeated calls do not inflate an already-used
        // stub. The tips parameter hides the field of the same name.
        setContentView(R.layout.present_status);
        titleBar = (APTitleBar) findViewById(R.id.titleBar);
        // Hides the generic title button and sets the standard back icon and button background.
        titleBar.setGenericButtonVisiable(false);
        titleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn);
        titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
        View emptyLayout = ((ViewStub) findViewById(R.id.deleted_view_stub)).inflate();
        APFlowTipView tv = (APFlowTipView) emptyLayout.findViewById(R.id.empty_view);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        tv.setTips(tips);
        tv.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Receiver-side status layout. The name and avatar shown are the giver's (fromUserId). For
     * "presented", the text names the current user, who is the receiver here. A status outside the
     * mapped ones leaves statusDesc null.
     */
    private void refreshUi(PassInfoResult result) {
        setContentView(R.layout.present_status);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        APTextView userName = (APTextView) findViewById(R.id.user_name);
        APImageView userAvatar = (APImageView) findViewById(R.id.user_avatar);
        APTextView couponStatus = (APTextView) findViewById(R.id.coupon_status);
        APView bottomLine = (APView) findViewById(R.id.divider_layout);
        statusLayout.setVisibility(View.VISIBLE);

        String statusDesc = null;
        PassBaseInfo passBaseInfo = result.passInfo.passBaseInfo;
        final String passStatus = passBaseInfo.status;

        if (StringUtils.equals(passStatus, "timeout")) {
            statusDesc = getString(R.string.alipass_present_coupon_unreceived);
        } else if (StringUtils.equals(passStatus, "expired")) {
            statusDesc = getString(R.string.alipass_present_coupon_invalid);
        } else if (StringUtils.equals(passStatus, "used")
                || StringUtils.equals(passStatus, "un_commented")
                || StringUtils.equals(passStatus, "commented")) {
            statusDesc = getString(R.string.alipass_present_coupon_used);
        } else if (StringUtils.equals(passStatus, "presented")) {
            // Looks up the current user's contact entry; a failed lookup formats an empty name
            // into the string.
            String userId = PassUtils.getUserId();
            ContactAccount contactAccount = ServiceLocator.getContactService().queryAccountById(userId);
            statusDesc = String.format(getString(R.string.alipass_present_coupon_received_by_user), contactAccount == null ? "" : contactAccount.getDisplayName());
        } else if (StringUtils.equals(passStatus, "init")) {
            statusDesc = getString(R.string.alipass_present_coupon_unreceived);
        }

        ContactAccount contactAccount = ServiceLocator.getContactService().queryAccountById(fromUserId);
        userName.setText(contactAccount == null ? "" : contactAccount.getDisplayName());
        // The avatar is loaded only when the contact exists and has a head image URL; otherwise
        // the layout's own image stays.
        if (contactAccount != null && StringUtils.isNotEmpty(contactAccount.headImageUrl)) {
            PassUtils.loadImage(this, userAvatar, contactAccount.headImageUrl, R.drawable.default_avatar, 80);
        }
        couponStatus.setText(statusDesc);

        // One wrapper object feeds both the divider color and refreshCouponInfo, so the dotted
        // divider and the coupon panel share the same resolved background color.
        final AlipassInfo.AliPassBaseInfo aliPassBasicInfo = new AlipassInfo.AliPassBaseInfo(passBaseInfo);
        PageDotsDrawable drawable = new PageDotsDrawable(aliPassBasicInfo.getDisplayInfo().getResolveBackgroundColor(0), false, true);
        // Keeps the dots drawable from aligning to the bottom edge.
        drawable.bottomAligned = false;
        bottomLine.setBackgroundDrawable(drawable);
        refreshCouponInfo(aliPassBasicInfo);
    }

    /**
     * 赠送方
     */
    private void refreshUi(MsgPassInfoResult result) {
        setContentView(R.layout.present_status);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        APTextView userName = (APTextView) findViewById(R.id.user_name);
        APImageView userAvatar = (APImageView) findViewById(R.id.user_avatar);
        APTextView couponStatus = (APTextView) findViewById(R.id.coupon_status);
        APView bottomLine = (APView) findViewById(R.id.divider_layout);
        statusLayout.setVisibility(View.VISIBLE);

        String statusDesc = null;
        final String passStatus = result.passInfo.passBaseInfo.status;

        if (StringUtils.equals(passStatus, "presented")) {
            ContactAccount contactAccount = ServiceLocator.getContactService().queryAccountById(result.toUserId);
            statusDesc = String.format(getString(R.string.alipass_present_coupon_received_by_user), contactAccount == null ? "" : contactAccount.getDisplayName());
        } else if (StringUtils.equals(passStatus, "init")) {
            statusDesc = getString(R.string.alipass_present_coupon_unreceived);
        }

        ContactAccount contactAccount = ServiceLocator.getContactService().queryAccountById(result.fromUserId);
        userName.setText(contactAccount == null ? "" : contactAccount.getDisplayName());
        if (StringUtils.isNotEmpty(PassUtils.getUserInfo().getUserAvatar())) {
            PassUtils.loadImage(this, userAvatar, PassUtils.getUserInfo().getUserAvatar(), R.drawable.default_avatar, 80);
        }
        couponStatus.setText(statusDesc);

        final AlipassInfo.AliPassBaseInfo aliPassBasicInfo = new AlipassInfo.AliPassBaseInfo(result.passInfo.passBaseInfo);
        PageDotsDrawable drawable = new PageDotsDrawable(aliPassBasicInfo.getDisplayInfo().getResolveBackgroundColor(0), false, true);
        drawable.bottomAligned = false;
        bottomLine.setBackgroundDrawable(drawable);
        refreshCouponInfo(aliPassBasicInfo);
    }

    /**
     * Both callers pass a freshly built wrapper, so the null branch does not run from this class.
     * "used" is checked in its own if, outside the chain below, because it matches none of that
     * chain's branches. "init" reuses the timeout icon, and any other status keeps the layout's
     * default image.
     */
    private void refreshCouponInfo(AlipassInfo.AliPassBaseInfo baseInfo) {
        APImageView img = (APImageView) findViewById(R.id.status_iv);
        APRelativeLayout rly = (APRelativeLayout) findViewById(R.id.coupon_info_layout);
        if (baseInfo != null) {
            downloadLogo(baseInfo);
            refreshInfo(baseInfo);

            final String status = baseInfo.getStatus();
            if (StringUtils.equals(status, "used")) {
                img.setImageResource(R.drawable.status_used);
            }
            if (StringUtils.equals(status, "expired")) {
                img.setImageResource(R.drawable.status_expired);
            } else if (StringUtils.equals(status, "timeout")) {
                img.setImageResource(R.drawable.status_timeout);
            } else if (StringUtils.equals(status, "presented")) {
                img.setImageResource(R.drawable.status_been_received);
            } else if (StringUtils.equals(status, "init")) {
                img.setImageResource(R.drawable.status_timeout);
            }

            // The coupon panel takes the same resolved background color as the divider set in
            // refreshUi.
            AlipassInfo.DisplayInfo displayInfo = baseInfo.getDisplayInfo();
            rly.setBackgroundColor(displayInfo.getResolveBackgroundColor(0));
        }
    }

    /**
     * Views are looked up here, after the caller's setContentView, so they belong to the current
     * layout.
     */
    private void refreshInfo(AlipassInfo.AliPassBaseInfo aliPassBasicInfo) {
        APTextView tvLogoText = (APTextView) findViewById(R.id.tv_logotext);
        APTextView secondLogoText = (APTextView) findViewById(R.id.tv_second_logotext);
        APTextView descText = (APTextView) findViewById(R.id.bottom_tv);
        refreshTitle(aliPassBasicInfo, tvLogoText, secondLogoText);
        refreshDesc(aliPassBasicInfo, descText);
    }

    /**
     * For life coupons, discounts and merchant discounts, the second line shows discountContent
     * instead of the second logo text. If the second line ends up empty while the logo name is
     * not, the name moves down: logoName "A" with an empty second value hides the first line and
     * shows "A" on the second. If both are empty, both lines are hidden.
     */
    private void refreshTitle(AlipassInfo.AliPassBaseInfo aliPassBasicInfo, APTextView tvLogoText, APTextView secondLogoText) {
        String logoName = aliPassBasicInfo.getLogoText();
        String secondLogo = aliPassBasicInfo.getSecondLogoText();
        String discountContent = aliPassBasicInfo.discountContent;
        tvLogoText.setText(logoName);
        tvLogoText.setVisibility(StringUtils.isEmpty(logoName) ? View.GONE : View.VISIBLE);
        secondLogo = aliPassBasicInfo.isLifeCoupon() || aliPassBasicInfo.isDiscount() || aliPassBasicInfo.isMerchantDiscount() ? discountContent : secondLogo;
        if (StringUtils.isEmpty(secondLogo) && StringUtils.isNotEmpty(logoName)) {
            // 错误数据
            tvLogoText.setText("");
            tvLogoText.setVisibility(View.GONE);
            secondLogo = logoName;
        }
        secondLogoText.setText(secondLogo);
        secondLogoText.setVisibility(StringUtils.isEmpty(secondLogo) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the first head field is used. Its label and value are joined, with a null part treated
     * as empty, so label "Price:" with value "10" shows "Price:10". An empty or null list, or an
     * empty joined text, hides the view.
     */
    private void refreshDesc(AlipassInfo.AliPassBaseInfo aliPassBasicInfo, APTextView descText) {
        List<AlipassInfo.EinfoFields> headFields = aliPassBasicInfo.getHeadFields();
        if (!CollectionUtils.isEmpty(headFields)) {
            AlipassInfo.EinfoFields einfoFields = headFields.get(0);
            String desc = (einfoFields.getLabel() == null ? "" : einfoFields.getLabel()) + (einfoFields.getValue() == null ? "" : einfoFields.getValue());
            if (!StringUtils.isEmpty(desc)) {
                descText.setText(desc);
                return;
            }
        }
        descText.setVisibility(View.GONE);
    }


    /**
     * Nothing is loaded when the display info or its logo URL is missing. The type check ignores
     * case, so "Discount" also gets the discount placeholder.
     */
    private void downloadLogo(AlipassInfo.AliPassBaseInfo aliPassBasicInfo) {
        APImageView img = (APImageView) findViewById(R.id.iv_logo);
        AlipassInfo.DisplayInfo displayInfo = aliPassBasicInfo.getDisplayInfo();
        String logo = displayInfo != null ? displayInfo.getLogo() : null;
        if (StringUtils.isNotEmpty(logo)) {
            int placeholderRes;
            if (StringUtils.equalsIgnoreCase(aliPassBasicInfo.getType(), "discount")
                    || StringUtils.equalsIgnoreCase(aliPassBasicInfo.getType(), "mdiscount")) {
                placeholderRes = R.drawable.default_lorrezo;
            } else {
                placeholderRes = R.drawable.default_logo;
            }

            PassUtils.loadImage(this, img, logo, placeholderRes, 140);
        }
    }

    /**
     * Giver-side routing: "presenting", "used", "commented", "un_commented" and "expired" open
     * detail; "presented" and "init" draw the status layout; "deleted" and "closed" show the
     * deleted view with resultView. Any other status leaves the screen unchanged.
     */
    private void renderPassInfo(MsgPassInfoResult result) {
        PassBaseInfo passBaseInfo = result.passInfo.passBaseInfo;
        String passStatus = passBaseInfo.status;
        if(StringUtils.equals(passStatus, "presenting")) {
            gotoDetail(result);
        } else if (StringUtils.equals(passStatus, "presented")) {
            refreshUi(result);
        } else if (StringUtils.equals(passStatus, "init")) {
            refreshUi(result);
        } else if (StringUtils.equals(passStatus, "used")) {
            gotoDetail(result);
        } else if (StringUtils.equals(passStatus, "commented")) {
            gotoDetail(result);
        } else if (StringUtils.equals(passStatus, "un_commented")) {
            gotoDetail(result);
        } else if (StringUtils.equals(passStatus, "expired")) {
            gotoDetail(result);
        } else if (StringUtils.equals(passStatus, "deleted")) {
            showDeletedView(result.resultView);
        } else if (StringUtils.equals(passStatus, "closed")) {
            showDeletedView(result.resultView);
        }
    }

    /**
     * 跻身详情界面
     *
     * @param passInfoResult
     */
    private void gotoDetail(MsgPassInfoResult passInfoResult) {
        // The extras carry the pass id, type, partner id and the full result under
        // "extra_alipass_detail", plus a flag marking entry from this screen.
        Intent intent = new Intent(this, TelviLixActivity_.class);
        PassBaseInfo passInfk = passInfoResult.passInfo.passBaseInfo;
        intent.putExtra("p", passInfk.passId);
        intent.putExtra("b", passInfk.type);
        intent.putExtra("pid", passInfk.partnerId);
        intent.putExtra("extra_alipass_detail", passInfoResult);
        intent.putExtra("extra_come_from_present", true);
        // The type match here is case-sensitive, unlike downloadLogo. For "discount", "mdiscount"
        // and "market", the commodity page is opened by type and id, and the built intent is not
        // used.
        if(null != passInfk.type && (passInfk.type.equals("discount") || passInfk.type.equals("mdiscount") || passInfk.type.equals("market"))){
                PassUtils.openCommodityPage(passInfk.type, passInfk.passId);
        }else{
            AlipayUtils.startActivity(intent);
        }
        // Finishes in both branches, so this screen does not stay under the page that was opened.
        finish();
    }

    /**
     * 跻身详情界面
     *
     * @param passInfoResult
     */
    private void gotoDetail(PassInfoResult passInfoResult) {
        // Same routing as the MsgPassInfoResult overload, but it first dismisses the progress
        // dialog, since doRender reaches here without doing so.
        dismissProgressDialog();
        Intent intent = new Intent(this, TelviLixActivity_.class);
        PassBaseInfo passInfk = passInfoResult.passInfo.passBaseInfo;
        intent.putExtra("p", passInfk.passId);
        intent.putExtra("b", passInfk.type);
        intent.putExtra("pid", passInfk.partnerId);
        intent.putExtra("extra_alipass_detail", passInfoResult);
        intent.putExtra("extra_come_from_present", true);
        if(null != passInfk.type && (passInfk.type.equals("discount") || passInfk.type.equals("mdiscount") || passInfk.type.equals("market"))){
                PassUtils.openCommodityPage(passInfk.type, passInfk.passId);
        }else{
            AlipayUtils.startActivity(intent);
        }
        finish();
    }

    /**
     * Only an RpcException is handled: it is passed to RpcExceptionThrower on the background
     * executor and the activity finishes. Any other exception type is ignored and the screen stays
     * open.
     */
    private void handleRpcException(Exception e) {
        if (e instanceof RpcException) {
            BackgroundExecutor.execute(new RpcExceptionThrower(this, e));
            finish();
        }
    }


    /**
     * Shows the success toast only when the server reported success and the request came through
     * doReceive with true. "discount" and "mdiscount" passes use the discovery wording; every
     * other type, including null, uses the generic pass wording.
     */
    private void doToast(PassInfo passInfo, PassInfoResult passInfoResult) {
        if (passInfoResult.success && isReceive) {
            String passType = null;
            if(StringUtils.equals(passInfo.passBaseInfo.type, "discount") || StringUtils.equals(passInfo.passBaseInfo.type, "mdiscount")){
                passType = getString(R.string.alipass_obtain_success_discovery);
            }else {
                passType = getString(R.string.alipass_obtain_success_alipass);
            }

            SimpleToast.makeToast(this, 0, passType, Toast.LENGTH_LONG).show();
        }
    }

}
