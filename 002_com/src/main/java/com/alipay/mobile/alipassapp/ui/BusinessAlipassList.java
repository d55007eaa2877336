/*
 * Activity that lists passes of one category and lets the user open or delete them. init prepares
 * the views, then takes one of two paths. It either shows a PassInfoResult passed in the "result"
 * extra as member cards, or builds a PassBaseInfoListReq from the extras and runs a list RPC.
 * finishQueryList then fills the adapter, shows an empty page or shows an error toast.
 * passCategory is set before any query and chooses the title, item type and detail screen. A
 * detail screen that returns OK, or a confirmed long-press delete, removes the pass from the
 * adapter and shows the empty page when none remain.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.PassBaseInfoListRpcModel;
import com.alipay.mobile.alipassapp.ui.BaseAlipassInfoItem.AlipassInfoItem;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.AlipassNoNetWorkHelper;
import com.alipay.mobile.alipassapp.ui.common.NoticeDialogs;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APPullRefreshView.RefreshListener;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessAlipassList extends O2oBaseActivity implements OnItemClickListener, OnItemLongClickListener, RefreshListener {
    /**
     * Request code for detail screens; onActivityResult acts only on results carrying this code.
     */
    private static int REQUEST_SHOW_DETAIL = 0;
    private AlipassInfoAdapter adapter;
    protected ViewGroup contentRootView;
    protected APListView listView;
    protected AlipassNoNetWorkHelper mANNHelper;
    protected APPullRefreshView mPullRefreshContainer;
    private APFlowTipView noPassFlowTip;
    private View noPassView;
    /**
     * One of "MCARD", "TRAVEL" or "COUPON"; finishQueryList and onItemClick compare it
     * case-insensitively.
     */
    private String passCategory;
    protected APPullRefreshView pullRefreshView;
    /**
     * Stays null on the card-preview path, which is why onRefresh checks it before querying.
     */
    private PassBaseInfoListReq req;
    /**
     * Tag on noPassView; calling findViewWithTag with it tells whether the empty page is already
     * attached, since adding a view that already has a parent throws IllegalStateException.
     */
    private String tag = "noPassView";
    protected APTitleBar titleBar;
    /**
     * Created lazily on the first refresh that has no request.
     */
    private Handler uiHandler;

    /**
     * Uses the serialized result instead of an RPC. byNetwork is passed as !hasData(result), so a
     * null or empty list shows the empty page. For example, a passList of size 0 gives hasData
     * false and byNetwork true, so this path never reaches the error toast.
     */
    private void fromCardPreview() {
        this.passCategory = "MCARD";
        this.titleBar.setTitleText(getText(R.string.member_card).toString());
        this.noPassFlowTip.setTips(getString(R.string.alipass_no_m));
        PassInfoResult result = (PassInfoResult) getIntent().getSerializableExtra("result");
        finishQueryList(result, !hasData(result));
    }

    /**
     * Maps the extras onto a new request and runs a foreground query; without extras the activity
     * just finishes.
     */
    private void fromOtherWay(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        this.req = new PassBaseInfoListReq();
        String b = bundle.getString("b");
        // A "b" value of "m" or "M" means member cards and "t" means travel; any other value,
        // including a missing one, falls back to coupons.
        if (StringUtils.equalsIgnoreCase(b, "m")) {
            this.passCategory = "MCARD";
            this.titleBar.setTitleText(getText(R.string.member_card).toString());
            this.noPassFlowTip.setTips(getString(R.string.alipass_no_m));
        } else if (StringUtils.equalsIgnoreCase(b, "t")) {
            this.passCategory = "TRAVEL";
            this.titleBar.setTitleText(getText(R.string.alipass_my_travel).toString());
            this.noPassFlowTip.setTips(getString(R.string.alipass_no_t));
        } else {
            this.passCategory = "COUPON";
            this.titleBar.setTitleText(getText(R.string.alipass_my_voucher).toString());
            this.noPassFlowTip.setTips(getString(R.string.alipass_no_c));
        }
        this.req.passCategory = this.passCategory;
        this.req.appId = bundle.getString("aid");
        this.req.customerId = bundle.getString("cid");
        this.req.partnerId = bundle.getString("pid");
        this.req.productList = new ArrayList();
        this.req.scene = bundle.getString("scene");
        // "pl" is a comma-separated product list with no trimming: "a,b" gives [a, b], while "a,
        // b" keeps the leading space in " b". When the extra is absent, the list stays empty.
        String plStr = bundle.getString("pl");
        if (plStr != null) {
            for (String str : plStr.split(",")) {
                this.req.productList.add(str);
            }
        }
        queryList(this.req, true);
    }

    protected void deletePassItem(AlipassInfoItem item) {
        // Runs with a cancelable loading dialog; refreshAfterDelete later dismisses a progress
        // dialog and removes the item by its pass id.
        RpcExecutor rpcExecutor = new RpcExecutor(new DeletePassRpcModel(item.getPassId(), LoadingMode.CANCELABLE_LOADING, getString(R.string.alipass_detail_deleting)), this);
        rpcExecutor.setListener(new DeleteAlipassCallback(this, item));
        rpcExecutor.run();
    }

    /**
     * Handles the query outcome in three cases. Data replaces every adapter item; no data with
     * byNetwork shows the empty page; no data otherwise shows a toast.
     */
    protected void finishQueryList(PassInfoResult result, boolean byNetwork) {
        // Ends the refresh state before branching, so every outcome stops it.
        this.pullRefreshView.refreshFinished();
        if (hasData(result)) {
            AlipassInfoAdapter alipassInfoAdapter = this.adapter;
            List<PassBaseInfo> list = result.passList;
            // Items are cleared first, so a refresh replaces the list rather than appending to it.
            alipassInfoAdapter.items.clear();
            for (PassBaseInfo passBaseInfo : list) {
                // Member cards get item type 1 and all other categories type 0; the category is
                // read through the adapter's list field.
                if (StringUtils.equalsIgnoreCase(alipassInfoAdapter.list.passCategory, "MCARD")) {
                    alipassInfoAdapter.items.add(new AlipassInfoItem(passBaseInfo, false, 1));
                } else {
                    alipassInfoAdapter.items.add(new AlipassInfoItem(passBaseInfo, false, 0));
                }
            }
            alipassInfoAdapter.notifyDataSetChanged();
        } else if (byNetwork) {
            if (this.mPullRefreshContainer.findViewWithTag(this.tag) == null) {
                this.mPullRefreshContainer.addView(this.noPassView);
                // Pull is disabled while the empty page shows, and nothing in this class turns it
                // back on.
                this.mPullRefreshContainer.setEnablePull(false);
            }
        } else {
            // Uses the server's resultView when it is non-blank, and the generic system-error
            // string otherwise; a null result also gets the generic text.
            String resultDesc = (result == null || !StringUtils.isNotBlank(result.resultView)) ? getString(R.string.alipass_system_error) : result.resultView;
            SimpleToast.makeToast(this, 0, resultDesc, 0).show();
        }
    }

    /**
     * True only for a non-null result whose passList is non-null and non-empty.
     */
    final boolean hasData(PassInfoResult result) {
        return result != null && result.passList != null && !result.passList.isEmpty();
    }

    /**
     * Must run before fromCardPreview or fromOtherWay, since both set tips on the noPassFlowTip
     * created here. listView and mPullRefreshContainer are dereferenced, so they must already be
     * non-null.
     */
    private void initViews() {
        // Inflated without a parent, so it can be attached to mPullRefreshContainer later, and
        // only when the list is empty.
        this.noPassView = LayoutInflater.from(this).inflate(R.layout.sub_membercard_no_card, null);
        this.noPassView.setTag(this.tag);
        this.noPassFlowTip = (APFlowTipView) this.noPassView.findViewById(R.id.empty_view);
        this.noPassFlowTip.resetFlowTipType(17);
        this.noPassFlowTip.setNoAction();
        this.adapter = new AlipassInfoAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.mPullRefreshContainer.setRefreshListener(this);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
    }

    public boolean canRefresh() {
        return true;
    }

    /**
     * Both shadow views of the pull-refresh header are hidden; INVISIBLE keeps the space they take
     * up in the layout.
     */
    public APOverView getOverView() {
        APDefaultPullRefreshOverView overView = (APDefaultPullRefreshOverView) LayoutInflater.from(this).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        overView.getNormalShadowView().setVisibility(View.INVISIBLE);
        overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        return overView;
    }

    /**
     * Returns "BusinessAlipassList", the simple class name.
     */
    public String getPageSpmId() {
        return BusinessAlipassList.class.getSimpleName();
    }

    protected void init() {
        initViews();
        Intent intent = getIntent();
        // Views are initialized before this check, so they exist even when the activity finishes
        // here.
        if (intent == null) {
            finish();
            return;
        }
        this.mANNHelper = new AlipassNoNetWorkHelper(this);
        Serializable result = null;
        // A "result" extra that is present but null counts as absent and goes down the request
        // path.
        if (intent.hasExtra("result")) {
            result = intent.getSerializableExtra("result");
        }
        if (result != null) {
            fromCardPreview();
        } else {
            fromOtherWay(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK; any other result code, another request code or
        // a null data intent is ignored.
        if (requestCode != REQUEST_SHOW_DETAIL || resultCode != -1 || data == null) {
            return;
        }
        // The detail screen returns the affected pass id under "p"; the removal and empty-page
        // check match refreshAfterDelete.
        String passId = data.getStringExtra("p");
        this.adapter.removePassById(passId);
        if (this.adapter.getCount() == 0 && this.mPullRefreshContainer.findViewWithTag(this.tag) == null) {
            this.mPullRefreshContainer.addView(this.noPassView);
            this.mPullRefreshContainer.setEnablePull(false);
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent;
        // Member cards open KbCardDetailActivity; other categories open TelviLixActivity_ and mark
        // the pass as cacheable.
        if (StringUtils.equalsIgnoreCase(this.passCategory, "MCARD")) {
            intent = new Intent(this, KbCardDetailActivity.class);
        } else {
            intent = new Intent(this, TelviLixActivity_.class);
            intent.putExtra("pass_is_cacheable", true);
        }
        // Both screens receive p, b and is_invalid; the pass id sent under "p" is the key
        // onActivityResult reads back.
        intent.putExtra("p", this.adapter.getBaseItem(position).getBaseInfo().getPassId());
        intent.putExtra("b", this.passCategory);
        intent.putExtra("is_invalid", false);
        // Started with REQUEST_SHOW_DETAIL so the outcome comes back to onActivityResult.
        AlipayUtils.startActivityForResult(this.mApp, intent, REQUEST_SHOW_DETAIL);
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = adapterView.getItemAtPosition(position);
        // Only AlipassInfoItem rows offer delete. Returning true consumes the long press so no
        // click follows, while false leaves other rows to normal handling.
        if (object instanceof AlipassInfoItem) {
            NoticeDialogs.showPositiveNoticeDialog(this, new DeleteConfirmListener(this, (AlipassInfoItem) object), getString(R.string.alipass_delete_message));
            return true;
        }
        return false;
    }

    public void onRefresh() {
        // With a stored request, reloads silently without the title-bar loading indicator.
        if (this.req != null) {
            queryList(this.req, false);
            return;
        }
        // The card-preview path has no request to repeat, so PullRefreshFinishTask is posted to
        // the main looper instead of querying.
        if (this.uiHandler == null) {
            this.uiHandler = new Handler(Looper.getMainLooper());
        }
        this.uiHandler.post(new PullRefreshFinishTask(this));
    }

    public void onRetry() {
        // Reloads the stored request in the foreground, showing title-bar loading.
        queryList(this.req, true);
    }

    protected void queryList(PassBaseInfoListReq req2, boolean foreground) {
        // A foreground query uses TITLEBAR_LOADING and any other uses SILENT; the outcome goes to
        // BusinessAlipassListCallback.
        PassBaseInfoListRpcModel passBaseInfoListRpcModel = new PassBaseInfoListRpcModel(req2, foreground ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT);
        RpcExecutor rpcExecutor = new RpcExecutor(passBaseInfoListRpcModel, this);
        rpcExecutor.setListener(new BusinessAlipassListCallback(this));
        rpcExecutor.run();
    }

    /**
     * Dismisses the progress dialog before updating the list. It then shows the empty page when
     * the last pass is gone and the page is not already attached.
     */
    protected void refreshAfterDelete(AlipassInfoItem item) {
        dismissProgressDialog();
        this.adapter.removePassById(item.getPassId());
        if (this.adapter.getCount() == 0 && this.mPullRefreshContainer.findViewWithTag(this.tag) == null) {
            this.mPullRefreshContainer.addView(this.noPassView);
            this.mPullRefreshContainer.setEnablePull(false);
        }
    }
}
