/*
 * Shows the screen for receiving a pass that another user gave as a present, using intent extras
 * for the pass id, relation id, optional tips and the giver's user id. onCreate first installs a
 * nearly transparent placeholder view, then init parses the extras and either shows a deleted-pass
 * screen (when the show_delete extra is true) or sends one of two RPC queries: the present-status
 * query when the signed-in user is not the giver, and the message pass-info query when they are.
 * The RPC clients and runOnUiThread receive listener and task objects built around this activity.
 * The rendering methods here either open the detail or commodity page and finish, or inflate
 * present_status to show the coupon's state. showMessageDialog and doReceive drive the claim
 * request, and the isReceive flag controls whether a success toast appears.
 */
package com.alipay.mobile.alipassapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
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
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.request.model.PassInfoQueryRequest;
import com.alipay.mobile.alipassapp.biz.request.model.PassStatusQueryRequest;
import com.alipay.mobile.alipassapp.biz.request.model.PresentApplyRequest;
import com.alipay.mobile.alipassapp.biz.rpc.MsgPassInfoModel;
import com.alipay.mobile.alipassapp.biz.rpc.PresentApplyModel;
import com.alipay.mobile.alipassapp.biz.rpc.PresentStatusQueryModel;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.DisplayInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.DotIndicatorDrawable;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;
import com.alipay.mobile.alipassapp.ui.common.StatusResources;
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

public class GetPresentActivityF extends O2oBaseActivity {

	static final String TAG = GetPresentActivityF.class.getSimpleName();
	
	/**
	 * From extra "p" and sent only in the message pass-info query; stays null when the extra is
	 * missing.
	 */
	private String passId;
    /**
     * From extra "rid"; it keys all three requests, and the present-apply request carries it in
     * its text field.
     */
    private String relationId;
    /**
     * From extra "tips"; when empty, showMessageDialog replaces it with a default string.
     */
    private String tips;
    /**
     * From extra "fuid"; initData compares it with the signed-in user to pick a query, and the
     * PassInfoResult refreshUi looks up this account for the name and avatar.
     */
    private String fromUserId;
    
    /**
     * Null until showDeletedView runs, because that method is the only place it is assigned.
     */
    private APTitleBar titleBar;
    
    /**
     * Set by doReceive before the claim request; doToast shows the success toast only when this is
     * true, so status pages shown without a claim produce no toast.
     */
    private boolean isReceive = false;
    /**
     * Read from the show_delete extra; back() finishes with RESULT_OK only when this is true.
     */
    private boolean showDelete = false;
    
    APNoticePopDialog apNoticePopDialog;

    /**
     * The order matters because initData reads fromUserId and relationId, so the extras must be
     * parsed first.
     */
    protected void init() {
        initIntentParams();
        initData();
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Colour #01000000 is black with an alpha of 1 out of 255, so the placeholder, decor and
        // content area are almost fully transparent until a later setContentView replaces them.
        APView view = new APView(this);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.parseColor("#01000000"));
        setContentView(view);
        View decor = getWindow().getDecorView();
        decor.setBackgroundColor(Color.parseColor("#01000000"));
        decor.findViewById(android.R.id.content).setBackgroundColor(Color.parseColor("#01000000"));
        init();
    }

    /**
     * When the deleted view is shown, no RPC is sent at all; otherwise the giver check picks
     * exactly one of the two queries.
     */
    private void initData() {
    	if (showDeleteViewFromTelviLix() == false) {
    		if (StringUtils.equals(PassUtils.getUserId(), fromUserId) == false) {
    			queryJSStatus();
    		} else {
    			queryZSStatus();
    		}
    	}
    }

    /**
     * Returns true only for an intent carrying show_delete=true, after putting up the
     * delete-failed message and routing the title bar back button to DeletedViewBackListener; a
     * null intent counts as false.
     */
    private boolean showDeleteViewFromTelviLix() {
		Intent intent = this.getIntent();
    	if (intent == null) {
    		return false;
    	}
    	showDelete = intent.getBooleanExtra("show_delete", false);
    	if (showDelete == true) {
    		this.showDeletedView(this.getString(R.string.alipass_delete_failed_msg));
    		titleBar.setBackButtonListener(new DeletedViewBackListener(this));
    	}
		
		return showDelete;
	}
    
    /**
     * Dismisses the progress dialog on the calling thread, then posts RequestFinishTask with the
     * result to the UI thread.
     */
    protected void onRequestFinish(PassInfoResult passInfoResult) {
        dismissProgressDialog();
        this.runOnUiThread(new RequestFinishTask(this, passInfoResult));
    }

    /**
     * The status comes from response, but the presentStatus check reads the passInfo argument.
     * Usable, commented, un_commented and presenting open the detail page; used and expired open
     * it only when presentStatus is "presented" and otherwise show the status page; timeout,
     * presented and init show the status page; deleted and closed show the deleted view. Any other
     * status leaves the screen unchanged.
     */
    public void doRender(PassInfo passInfo, PassInfoResult response) {
        doToast(passInfo, response);
        String status = response.passInfo.passBaseInfo.status;
        if (StatusResources.isUsableStatus(status)) {
            gotoDetail(response);
        } 
        else if (StringUtils.equals(status, "used")) {
            if (StringUtils.equals(passInfo.passBaseInfo.presentStatus, "presented")) {
                gotoDetail(response);
            } else {
                refreshUi(response);
            }
        } 
        else if (StringUtils.equals(status, "expired")) {
            if (StringUtils.equals(passInfo.passBaseInfo.presentStatus, "presented")) {
                gotoDetail(response);
            } else {
                refreshUi(response);
            }
        }
        else if (StringUtils.equals(status, "timeout")) {
            refreshUi(response);
        }
        else if (StringUtils.equals(status, "commented")) {
        	gotoDetail(response);
        }
        else if (StringUtils.equals(status, "un_commented")) {
        	gotoDetail(response);
        }
        else if (StringUtils.equals(status, "deleted") || StringUtils.equals(status, "closed")) {
                showDeletedView(response.resultView);
        }
        else if (StringUtils.equals(status, "presenting")) {	//赠送中，跳转到赠送详情页
        	gotoDetail(response);
    	} else if (StringUtils.equals(status, "presented")) {
            refreshUi(response);
        } else if (StringUtils.equals(status, "init")) {
            refreshUi(response);
        }

    }

    /**
     * Skips failed responses and any result not produced by a claim. Example: type "mdiscount"
     * picks the discovery success text, while any other type, null included, picks the alipass
     * text.
     */
    private void doToast(PassInfo passInfo, PassInfoResult response) {
        if (!response.success || !isReceive) {
            return;
        }
        String message = null;
        if ("discount".equals(passInfo.passBaseInfo.type)
        || "mdiscount".equals(passInfo.passBaseInfo.type)) {
            message = getString(R.string.alipass_obtain_success_discovery);
        } else {
            message = getString(R.string.alipass_obtain_success_alipass);

        }
        SimpleToast.makeToast(this, Toast.LENGTH_SHORT, message, 1).show();
    }

    /**
     * Each call rebuilds the screen from present_status, so every view is looked up fresh. Status
     * text: timeout and init give "unreceived", expired gives "invalid",
     * used/un_commented/commented give "used", and presented formats the received-by text with the
     * signed-in user's display name (empty when no account is found). Any other status leaves the
     * text null.
     */
    private void refreshUi(PassInfoResult response) {
        setContentView(R.layout.present_status);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        APTextView nameTextView = (APTextView) findViewById(R.id.user_name);
        APImageView userAvatar = (APImageView) findViewById(R.id.user_avatar);
        APTextView couponStatusTextView = (APTextView) findViewById(R.id.coupon_status);
        APView dividerLayout = (APView)findViewById(R.id.divider_layout);
        statusLayout.setVisibility(View.VISIBLE);
        String couponStatus = null;
        String passStatus = response.passInfo.passBaseInfo.status;
        if (StringUtils.equals(passStatus, "timeout")) {
            couponStatus = getString(R.string.alipass_present_coupon_unreceived);
        } else if (StringUtils.equals(passStatus, "expired")) {
            couponStatus = getString(R.string.alipass_present_coupon_invalid);
        } else if (StringUtils.equals(passStatus, "used") 
        || StringUtils.equals(passStatus, "un_commented") 
        || StringUtils.equals(passStatus, "commented")) {
            couponStatus = getString(R.string.alipass_present_coupon_used);
        } else if (StringUtils.equals(passStatus, "presented")) {
            String userId = PassUtils.getUserId();
            ContactAccount account = ServiceLocator.getSocialContactService().queryAccountById(userId);
            couponStatus = String.format(getString(R.string.alipass_present_coupon_received_by_user), account == null ? "" : account.getDisplayName());
        } else if (StringUtils.equals(passStatus, "init")) {
                couponStatus = getString(R.string.alipass_present_coupon_unreceived);
        }

        // As in the MsgPassInfoResult overload, a null account shows an empty name.
        ContactAccount account = ServiceLocator.getSocialContactService().queryAccountById(fromUserId);
        nameTextView.setText(account == null ? "" : account.getDisplayName());;
        
        // The avatar loads only when the giver's account has a non-empty head image URL; otherwise
        // the view stays as inflated.
        if (account != null && StringUtils.isNotEmpty(account.headImageUrl)) {
        	PassUtils.loadImage2(this, userAvatar, account.headImageUrl, R.drawable.default_avatar, 80);
        }
        
        couponStatusTextView.setText(couponStatus);
        
        // The divider and, later, the coupon area both take their colour from display-info
        // background index 0; bottomAligned is cleared before the drawable is attached.
        AlipassInfo.AliPassBaseInfo aliPassBaseInfo = new AliPassBaseInfo(response.passInfo.passBaseInfo);
        DisplayInfo displayInfo = aliPassBaseInfo.getDisplayInfo();
        DotIndicatorDrawable dotIndicatorDrawable = new DotIndicatorDrawable(displayInfo.getResolveBackgroundColor(0), false, true);
        dotIndicatorDrawable.bottomAligned = false;
        dividerLayout.setBackgroundDrawable(dotIndicatorDrawable);
        
        this.refreshCouponInfo(aliPassBaseInfo);
    }

    /**
     * Uses the same layout as the PassInfoResult version, but for the message-query result only
     * presented (named from result.toUserId) and init set status text. The name shown comes from
     * result.fromUserId, while the avatar comes from the signed-in user's own info.
     */
    private void refreshUi(MsgPassInfoResult result) {
        setContentView(R.layout.present_status);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        APTextView nameTextView = (APTextView) findViewById(R.id.user_name);
        APImageView userAvatar = (APImageView) findViewById(R.id.user_avatar);
        APTextView couponStatusTextView = (APTextView) findViewById(R.id.coupon_status);
        APView dividerLayout = (APView)findViewById(R.id.divider_layout);
        statusLayout.setVisibility(View.VISIBLE);
        String couponStatus = null;
        String passStatus = result.passInfo.passBaseInfo.status;
        if (StringUtils.equals(passStatus, "presented")) {
        	String toUserId = result.toUserId;
            ContactAccount account = ServiceLocator.getSocialContactService().queryAccountById(toUserId);
            couponStatus = String.format(getString(R.string.alipass_present_coupon_received_by_user), account == null ? "" : account.getDisplayName());
        } else if (StringUtils.equals(passStatus, "init")) {
                couponStatus = getString(R.string.alipass_present_coupon_unreceived);
        }

        ContactAccount account = ServiceLocator.getSocialContactService().queryAccountById(result.fromUserId);
        nameTextView.setText(account == null ? "" : account.getDisplayName());;
        
        if (StringUtils.isNotEmpty(PassUtils.getUserInfo().getUserAvatar())) {
        	PassUtils.loadImage2(this, userAvatar, PassUtils.getUserInfo().getUserAvatar(), R.drawable.default_avatar, 80);
        }
        
        couponStatusTextView.setText(couponStatus);
        
        AlipassInfo.AliPassBaseInfo aliPassBaseInfo = new AliPassBaseInfo(result.passInfo.passBaseInfo);
        DisplayInfo displayInfo = aliPassBaseInfo.getDisplayInfo();
        DotIndicatorDrawable dotIndicatorDrawable = new DotIndicatorDrawable(displayInfo.getResolveBackgroundColor(0), false, true);
        dotIndicatorDrawable.bottomAligned = false;
        dividerLayout.setBackgroundDrawable(dotIndicatorDrawable);
        
        this.refreshCouponInfo(aliPassBaseInfo);
    }

    /**
     * The views are looked up before the null check, so a null info leaves logo, texts, status
     * image and background untouched.
     */
    private void refreshCouponInfo(AliPassBaseInfo aliPassBaseInfo) {
    	APImageView statusIv = (APImageView) findViewById(R.id.status_iv);
        APRelativeLayout couponInfoLayout = (APRelativeLayout)findViewById(R.id.coupon_info_layout);
        if (aliPassBaseInfo == null) {
            return;
        }
        downloadLogo(aliPassBaseInfo);
        refreshInfo(aliPassBaseInfo);
        String status = aliPassBaseInfo.getStatus();
        
        // This separate if is followed by an else-if chain, but a status equals at most one
        // string, so only one image is set: used, expired, timeout, presented or init (which
        // reuses the timeout image). Other statuses keep the inflated image.
        if (StringUtils.equals(status, "used")) {
            statusIv.setImageResource(R.drawable.status_used);
        }
        
        if (StringUtils.equals(status, "expired")) {
            statusIv.setImageResource(R.drawable.status_expired);
        } else if (StringUtils.equals(status, "timeout")) {
            statusIv.setImageResource(R.drawable.status_timeout);
        } else if (StringUtils.equals(status, "presented")) {
            statusIv.setImageResource(R.drawable.status_been_received);
        } else if (StringUtils.equals(status, "init")) {
                statusIv.setImageResource(R.drawable.status_timeout);
        }
        
        couponInfoLayout.setBackgroundColor(aliPassBaseInfo.getDisplayInfo().getResolveBackgroundColor(0));
    }

    /**
     * The logo loads only when display info exists and its logo URL is non-empty. The placeholder
     * is default_lorrezo for discount or mdiscount (case-insensitive) and default_logo for
     * everything else.
     */
    private void downloadLogo(AliPassBaseInfo aliPassBaseInfo) {
        APImageView iconIv = (APImageView) findViewById(R.id.iv_logo);
        String logoUrl = null;
        DisplayInfo displayInfo = aliPassBaseInfo.getDisplayInfo();
        if (displayInfo != null) {
            logoUrl = displayInfo.getLogo();
        }
        if (StringUtils.isNotEmpty(logoUrl)){
        	int resourceId = R.drawable.default_logo;
        	if (StringUtils.equalsIgnoreCase(aliPassBaseInfo.getType(), "discount")
        			|| StringUtils.equalsIgnoreCase(aliPassBaseInfo.getType(), "mdiscount")) {
        		resourceId = R.drawable.default_lorrezo;
        	}
            PassUtils.loadImage2(this, iconIv, logoUrl, resourceId, 140);
        }
    }

    private void refreshInfo(AliPassBaseInfo aliPassBaseInfo) {

        APTextView logoTv = (APTextView) findViewById(R.id.tv_logotext);
        APTextView logoTv2 = (APTextView) findViewById(R.id.tv_second_logotext);
        APTextView bottomTv = (APTextView)findViewById(R.id.bottom_tv);
        refreshTitle(aliPassBaseInfo, logoTv, logoTv2);
        refreshDesc(aliPassBaseInfo, bottomTv);
    }

    /**
     * Only the first head field is used: label then value, with nulls taken as "". Example: label
     * "Valid until " and value null gives "Valid until ". An empty list or an empty result hides
     * the bottom text.
     */
    private void refreshDesc(AliPassBaseInfo aliPassBaseInfo, APTextView bottomTv) {
        List<EinfoFields> headFields = aliPassBaseInfo.getHeadFields();
        if (!ListUtils.isEmpty(headFields)) {
            EinfoFields fields = headFields.get(0);
            String headFieldText = (fields.getLabel() == null ? "" : fields.getLabel()) + (fields.getValue() == null ? "" : fields.getValue());
            if (!StringUtils.isEmpty(headFieldText)) {
                bottomTv.setText(headFieldText);
                return;
            }
        }
        
        bottomTv.setVisibility(View.GONE);
    }

    /**
     * The first line shows logoText and is hidden when it is empty. The second line shows
     * discountContent for life, discount and merchant-discount coupons, and logoText2 otherwise.
     * When that is empty but logoText is not, logoText moves down. Example: a discount coupon with
     * logoText "Coffee" and empty discountContent clears and hides the first line and shows
     * "Coffee" on the second.
     */
    private void refreshTitle(AliPassBaseInfo aliPassBaseInfo, APTextView logoTextView, APTextView logoTextView2) {
        String logoText = aliPassBaseInfo.getLogoText();
        String logoText2 = aliPassBaseInfo.getSecondLogoText();
        String discountContent = aliPassBaseInfo.discountContent;
        logoTextView.setText(logoText);
        
        logoTextView.setVisibility(StringUtils.isEmpty(logoText) ? View.GONE : View.VISIBLE);
        
        String countContext = aliPassBaseInfo.isLifeCoupon() || aliPassBaseInfo.isDiscount() || aliPassBaseInfo.isMerchantDiscount() ? discountContent : logoText2;
        if (StringUtils.isEmpty(countContext) && StringUtils.isNotEmpty(logoText)) {
            countContext = logoText;
            logoTextView.setText("");
            logoTextView.setVisibility(View.GONE);
        }
		logoTextView2.setText(countContext);
        logoTextView2.setVisibility(StringUtils.isEmpty(countContext) ? View.GONE : View.VISIBLE);
    }

    /**
     * Counterpart of doRender for the message query: presenting, used, commented, un_commented and
     * expired open the detail page; presented and init show the status page; deleted and closed
     * show the deleted view; any other status leaves the screen as is.
     */
    private void renderPassInfo(MsgPassInfoResult result) {
        String passStatus = result.passInfo.passBaseInfo.status;

        if (StringUtils.equals(passStatus, "presenting")) {
        	gotoDetail(result);
		}
        else if (StringUtils.equals(passStatus, "presented")) {
            refreshUi(result);
        }
        else if (StringUtils.equals(passStatus, "init")) {
                refreshUi(result);
        }
        else if (StringUtils.equals(passStatus, "used")) {
        	gotoDetail(result);
        }
        else if (StringUtils.equals(passStatus, "commented")) {
        	gotoDetail(result);
        }
        else if (StringUtils.equals(passStatus, "un_commented")) {
        	gotoDetail(result);
        }
        else if (StringUtils.equals(passStatus, "expired")) {
        	gotoDetail(result);
        }
        else if (StringUtils.equals(passStatus, "deleted") || StringUtils.equals(passStatus, "closed")) {
                showDeletedView(result.resultView);
        }
    }

	/**
	 * Sends the claim with relationId as the text field; GetPresentListener is given the activity
	 * to handle the outcome.
	 */
	protected void requestGetPresent() {
        PresentApplyRequest request = new PresentApplyRequest();
        request.text = relationId;
        RpcExecutor client = new RpcExecutor(new PresentApplyModel(request), this);
        client.setListener(new GetPresentListener(this));
        client.run();
    }

    /**
     * Follows the same pattern as onRequestFinish: it dismisses the progress dialog, then posts
     * RefreshUiTask to the UI thread.
     */
    final void refreshData(MsgPassInfoResult response) {
        dismissProgressDialog();
        this.runOnUiThread(new RefreshUiTask(this, response));
    }

    /**
     * Without passInfo, result codes "1535" and "1501" show the deleted view with the server's
     * resultView text; any other code only toasts resultView and keeps the current screen.
     */
    final void doRenderJob(MsgPassInfoResult response) {
        if (response.passInfo != null) {
            renderPassInfo(response);
        } else if (StringUtils.equals(response.resultCode, "1535") 
        || StringUtils.equals(response.resultCode, "1501")) {
                showDeletedView(response.resultView);
        } else {
            toast(response.resultView, 1);
        }
    }

    /**
     * Only an RpcException is acted on: RpcExceptionTask is queued on BackgroundExecutor and the
     * activity finishes at once. Other exception types pass through with no effect here.
     */
    private void handleRpcException(Exception e) {
        if (e instanceof RpcException) {
            BackgroundExecutor.execute(new RpcExceptionTask(this, e));
            finish();
        }
    }

    /**
     * An empty or null tips value is replaced with alipass_receive_tips and stored, so later calls
     * reuse it. Confirm and cancel each get their own listener bound to this activity.
     */
    final void showMessageDialog() {
        if (StringUtils.isEmpty(this.tips)) {
            this.tips = getString(R.string.alipass_receive_tips);
        }
        PassDialogs.showNoticeDialog(this, new ReceiveConfirmListener(this), new ReceiveCancelListener(this), this.tips, false);
    }

    /**
     * The flag must be set before the request so that doToast sees it when the claim's result is
     * rendered.
     */
    final void doReceive(boolean isReceive) {
        this.isReceive = isReceive;
        requestGetPresent();
    }

    /**
     * Replacing the content with present_status creates a fresh ViewStub on every call. The status
     * layout is hidden and the message is shown in the inflated empty_view.
     */
    protected void showDeletedView(String errorMessage) {
        setContentView(R.layout.present_status);
        // titleBar is assigned only here. showDeleteViewFromTelviLix depends on that before
        // setting the back listener.
        titleBar = (APTitleBar) findViewById(R.id.titleBar);
        titleBar.setGenericButtonVisiable(false);
        titleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn);
        titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);

        ViewStub viewStub = (ViewStub) findViewById(R.id.deleted_view_stub);

        // ViewStub.inflate works only once per stub, which is why the layout is reloaded above
        // before inflating.
        View inflatedView = viewStub.inflate();

        APFlowTipView apFlowTipView = (APFlowTipView) inflatedView.findViewById(R.id.empty_view);
        APRelativeLayout statusLayout = (APRelativeLayout) findViewById(R.id.status_layout);
        apFlowTipView.setTips(errorMessage);
        apFlowTipView.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Posts RpcResultTask to the UI thread; unlike onRequestFinish, it does not dismiss the
     * progress dialog here.
     */
    protected void showRpcResult(PassStatusResult response) {
        this.runOnUiThread(new RpcResultTask(this, response));
    }

    
    /**
     * Types discount, mdiscount and market open through PassUtils.openCommodity with type and
     * passId. Every other type, null included, starts TelviLixActivity_ with p, b, pid, the whole
     * result and the come-from-present flag. The activity finishes in both branches, so the dialog
     * is dismissed first.
     */
    private void gotoDetail(PassInfoResult result) {
    	dismissProgressDialog();
        Intent intent = new Intent(this, TelviLixActivity_.class);
        PassBaseInfo passBaseInfo = result.passInfo.passBaseInfo;
        intent.putExtra("p", passBaseInfo.passId);
        intent.putExtra("b", passBaseInfo.type);
        intent.putExtra("pid", passBaseInfo.partnerId);
        intent.putExtra("extra_alipass_detail", result);
        intent.putExtra("extra_come_from_present", true);
        if (passBaseInfo.type != null &&
        		(passBaseInfo.type.equals("discount") || passBaseInfo.type.equals("mdiscount") || passBaseInfo.type.equals("market"))) {
        	PassUtils.openCommodity(passBaseInfo.type, passBaseInfo.passId);
        }else{
        	AlipayUtils.startActivity(intent);
        }
        finish();
    }
    
    /**
     * Uses the same routing and extras for the message-query result; unlike the PassInfoResult
     * overload, it does not dismiss the progress dialog.
     */
    private void gotoDetail(MsgPassInfoResult result) {
        Intent intent = new Intent(this, TelviLixActivity_.class);
        PassBaseInfo passBaseInfo = result.passInfo.passBaseInfo;
        intent.putExtra("p", passBaseInfo.passId);
        intent.putExtra("b", passBaseInfo.type);
        intent.putExtra("pid", passBaseInfo.partnerId);
        intent.putExtra("extra_alipass_detail", result);
        intent.putExtra("extra_come_from_present", true);
        if (passBaseInfo.type != null &&
        		(passBaseInfo.type.equals("discount") || passBaseInfo.type.equals("mdiscount") || passBaseInfo.type.equals("market"))) {
        	PassUtils.openCommodity(passBaseInfo.type, passBaseInfo.passId);
        }else{
        	AlipayUtils.startActivity(intent);
        }
        finish();
    }

    // 查询卡券信息
    private void queryZSStatus() {
        // Used when the signed-in user is the giver; sends both passId and relationId, with
        // ZsStatusListener receiving the reply.
        PassInfoQueryRequest request = new PassInfoQueryRequest();
        request.passId = this.passId;
        request.relationId = this.relationId;
        RpcExecutor client = new RpcExecutor(new MsgPassInfoModel(request), this);
        client.setListener(new ZsStatusListener(this));
        client.run();
    }
    
    // 查询赠送状态
    private void queryJSStatus() {
    	// Used when the signed-in user is not the giver; only relationId is sent, with
    	// JsStatusListener receiving the reply.
    	PassStatusQueryRequest request = new PassStatusQueryRequest();
        request.relationId = this.relationId;
        RpcExecutor client = new RpcExecutor(new PresentStatusQueryModel(request), this);
        client.setListener(new JsStatusListener(this));
        client.run();
    }
    
    /**
     * A missing intent or extras bundle leaves all four fields null; the keys are p, rid, tips and
     * fuid.
     */
    private void initIntentParams() {
    	Intent intent = getIntent();
       if (intent == null) {
    	   return;
       }
       Bundle bundle = intent.getExtras();
       if (bundle == null) {
       	return;
       }
       
       passId = bundle.getString("p");
       relationId = bundle.getString("rid");
       tips = bundle.getString("tips");
       fromUserId = bundle.getString("fuid");
    }
    
    /**
     * Does nothing unless show_delete was set; in that case it returns RESULT_OK and finishes.
     */
    final void back() {
		if (showDelete) {
			setResult(Activity.RESULT_OK);
			finish();
		}
    }
}
