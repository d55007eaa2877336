/*
 * Shows the user's passes of one category (member card, travel or coupon) in a pull-to-refresh
 * list, with tap-to-open, long-press delete and an empty-state view. init takes one of two paths.
 * If the intent carries a PassInfoResult under "result", it renders that directly as member cards
 * and keeps no req. Otherwise it builds a PassBaseInfoListReq from the extras and calls queryList,
 * whose RPC callback leads back to finishQueryList. The req and passCategory fields are shared by
 * refresh, retry and item clicks. The tagged noPassView is added to the pull container at most
 * once, whenever the list is or becomes empty, and pulling is then disabled.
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
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.PassBaseInfoListModel;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.ui.BaseAlipassInfoItem.AlipassInfoItem;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.AlipassNoNetWorkHelper;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;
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
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@EActivity(resName = "main_alipass_list")
public class BusinessAlipassList extends O2oBaseActivity implements OnItemClickListener, OnItemLongClickListener, RefreshListener
{
    /**
     * Request code for the detail screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_SHOW_DETAIL = 0;

    /**
     * Bound to the same view as pullRefreshView below. This reference is used for listeners and
     * the empty view, the other for refreshFinished.
     */
    @ViewById(resName = "pull_refresh_container")
    protected APPullRefreshView     mPullRefreshContainer;
    @ViewById(resName = "layout_viewgroup")
    protected ViewGroup             contentRootView;
    @ViewById(resName = "title_bar")
    protected APTitleBar            titleBar;
    @ViewById(resName = "current_list_view")
    protected APListView            listView;

    @ViewById(resName = "pull_refresh_container")
    protected APPullRefreshView     pullRefreshView;

    private PassListAdapter         adapter;
    /**
     * Marks noPassView so findViewWithTag can tell whether it is already in the container. Adding
     * a view that already has a parent throws IllegalStateException, so each addView below is
     * guarded by this check.
     */
    private String                  tag = "noPassView";
    private Handler                 uiHandler;                                // handler to finish pullrefresh if we do not go to background to finish it.

    /**
     * One of "MCARD", "TRAVEL" or "COUPON". It decides the title, the empty tip and which detail
     * activity a click opens.
     */
    private String                  passCategory;
    private View                    noPassView;
    private APFlowTipView           noPassFlowTip;

    protected AlipassNoNetWorkHelper mANNHelper;
    /**
     * Null on the prefilled-result path; onRefresh checks for that case.
     */
    private PassBaseInfoListReq     req;

    public BusinessAlipassList()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @AfterViews
    protected void init()
    {
        boolean showLoading;
        noPassView = LayoutInflater.from(this).inflate(R.layout.sub_membercard_no_card, null);
        noPassView.setTag(tag);
        noPassFlowTip = (APFlowTipView) noPassView.findViewById(R.id.empty_view);
        noPassFlowTip.resetFlowTipType(17);
        noPassFlowTip.setNoAction();

        adapter = new PassListAdapter(BusinessAlipassList.this, (byte) 0);
        listView.setAdapter(adapter);
        mPullRefreshContainer.setRefreshListener(this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        Intent extra = this.getIntent();
        if (null == extra)
        {
            finish();
            return;
        }
        mANNHelper = new AlipassNoNetWorkHelper(this);
        
        //此处判断是否携带了返回的结果
        boolean hasResult = extra.hasExtra("result");
        Serializable queryResult = null;
        if (hasResult)
        {
            queryResult = extra.getSerializableExtra("result");
        }
        // A prefilled result fixes the category to MCARD whatever "b" holds, and req stays null.
        if (null != queryResult)
        {
            passCategory = "MCARD";
            titleBar.setTitleText(getText(R.string.member_card).toString());
            noPassFlowTip.setTips(getString(R.string.alipass_no_m));
            // Reads the same extra again and casts it; a value that is not a PassInfoResult throws
            // ClassCastException here.
            PassInfoResult initQueryResult = (PassInfoResult) getIntent().getSerializableExtra("result");

            boolean hasData = hasData(initQueryResult);
            // Example: a result whose passList is empty gives hasData false, so showLoading is
            // true and finishQueryList shows noPassView instead of an error toast. With data the
            // flag has no effect.
            showLoading = !hasData;
            finishQueryList(initQueryResult, showLoading);
        }
        else
        {
            Bundle extras = extra.getExtras();
            if (null == extras)
            {
                finish();
                return;
            }
            this.req = new PassBaseInfoListReq();

            // init title bar
            String type = extras.getString("b");
            // "b" is compared ignoring case: "m" gives MCARD, "t" gives TRAVEL, and any other
            // value falls through to COUPON.
            if (StringUtils.equalsIgnoreCase(type, "m"))
            {
                passCategory = "MCARD";
                titleBar.setTitleText(getText(R.string.member_card).toString());
                noPassFlowTip.setTips(getString(R.string.alipass_no_m));
            }
            else if (StringUtils.equalsIgnoreCase(type, "t"))
            {
                passCategory = "TRAVEL";
                titleBar.setTitleText(getText(R.string.alipass_my_travel).toString());
                noPassFlowTip.setTips(getString(R.string.alipass_no_t));
            }
            else
            {
                passCategory = "COUPON";
                titleBar.setTitleText(getText(R.string.alipass_my_voucher).toString());
                noPassFlowTip.setTips(getString(R.string.alipass_no_c));
            }
            // init query parameters
            req.passCategory = passCategory;
            req.appId = extras.getString("aid");
            req.customerId = extras.getString("cid");
            req.partnerId = extras.getString("pid");
            req.productList = new ArrayList<String>();
            req.scene = extras.getString("scene");

            // "pl" is a comma-separated product id list. For example "a,b," splits to ["a","b"]
            // because split drops trailing empty strings, but "a,,b" keeps an empty middle entry.
            // Without "pl", productList stays empty.
            String productIdList = extras.getString("pl");
            if (null != productIdList)
            {
                String[] productIds = productIdList.split(",");
                for (String productId : productIds)
                {
                    req.productList.add(productId);
                }
            }
            // The first query passes true, so loading shows in the title bar and an empty result
            // shows the empty view.
            queryList(req, true);
        }        
    }

    @Background
    protected void queryList(PassBaseInfoListReq req, boolean showLoading)
    {
        LoadingMode loadingMode = (showLoading ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT );
        PassBaseInfoListModel model = new PassBaseInfoListModel(req, loadingMode);
        RpcExecutor executor = new RpcExecutor(model, this);
        AlipassListCallback callback = new AlipassListCallback(this);
        executor.setListener(callback);
        executor.run();
    }

    @UiThread
    protected void finishQueryList(PassInfoResult result, boolean showLoading)
    {
        pullRefreshView.refreshFinished();
        if (hasData(result))
        {
            adapter.items.clear();
            for (PassBaseInfo info : result.passList)
            {
                AlipassInfoItem item;
                if (StringUtils.equalsIgnoreCase(adapter.list.passCategory, "MCARD"))
                {
                    item = new AlipassInfoItem(info, false, 1);
                }
                else
                {
                    item = new AlipassInfoItem(info, false, 0);
                }
                adapter.items.add(item);
            }
            adapter.notifyDataSetChanged();
        }
        else
        {
            // Without data, showLoading separates the two callers. The initial load (true) shows
            // the empty view. A refresh (false) keeps the current rows and shows a toast instead.
            if (showLoading)
            {
                if (mPullRefreshContainer.findViewWithTag(tag) == null)
                {
                    mPullRefreshContainer.addView(noPassView);
                    mPullRefreshContainer.setEnablePull(false);
                }

            }
            else
            {
                String tipText;
                // The server's resultView text is used when non-blank. A null result or blank text
                // falls back to the generic system-error string.
                if (null != result && StringUtils.isNotBlank(result.resultView))
                {
                    tipText = result.resultView;
                }
                else
                {
                    tipText = getString(R.string.alipass_system_error);
                }
                SimpleToast.makeToast(this, 0, tipText, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * False when the result is null, its passList is null, or the list is empty.
     */
    final boolean hasData(PassInfoResult result)
    {
        return !(null == result || null == result.passList || result.passList.isEmpty());
    }

    @Override
    public void onRefresh()
    {
        if (null != req)
        {
            queryList(req, false);
        }
        else
        {
            if (uiHandler == null)
                uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new PullRefreshFinisher(this));
        }
    }

    @Override
    public APOverView getOverView()
    {
        APDefaultPullRefreshOverView ovelView = (APDefaultPullRefreshOverView) LayoutInflater.from(BusinessAlipassList.this)
                .inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        ovelView.getNormalShadowView().setVisibility(View.INVISIBLE);
        ovelView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        return ovelView;
    }
    
    /**
     * Repeats the query with title-bar loading, using req as it stands.
     */
    public void onRetry()
    {
        queryList(req, true);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // clicked event
        Intent intent = null;
        // Member cards open KbCardDetailActivity. Other categories open TelviLixActivity_
        // with caching allowed.
        if (StringUtils.equalsIgnoreCase(passCategory, "MCARD"))
        {
            intent = new Intent(this, KbCardDetailActivity.class);
        }
        else
        {
            intent = new Intent(this, TelviLixActivity_.class);
            intent.putExtra("pass_is_cacheable", true);
        }
        // Sends the tapped row's pass id as "p", the category as "b" and is_invalid false.
        // REQUEST_SHOW_DETAIL lets onActivityResult drop the pass if the detail screen reports it
        // gone.
        intent.putExtra("p", adapter.itemAt(position).getBaseInfo().getPassId());
        intent.putExtra("b", passCategory);
        intent.putExtra("is_invalid", false);
        AlipayUtils.startActivityForResult(mApp, intent, REQUEST_SHOW_DETAIL);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object itemObj = parent.getItemAtPosition(position);
        if (itemObj instanceof AlipassInfoItem)
        {
            PassDialogs.showSimpleNoticeDialog(this, new DeletePassClickListener(this, (AlipassInfoItem) itemObj),
                    getString(R.string.alipass_delete_message));
            return true;
        }
        return false;
    }

    protected void deletePassItem(AlipassInfoItem item)
    {
        PassDeleteModel model = new PassDeleteModel(item.getPassId(), LoadingMode.CANCELABLE_LOADING, getString(R.string.alipass_detail_deleting));
        RpcExecutor executor = new RpcExecutor(model, this);
        DeleteAlipassCallback callback = new DeleteAlipassCallback(this, item);
        executor.setListener(callback);
        executor.run();
    }

    protected void refreshAfterDelete(AlipassInfoItem item)
    {
        dismissProgressDialog();

        // remove the deleted item
        adapter.removeItemById(item.getPassId());
        if (adapter.getCount() == 0)
        {
            if (mPullRefreshContainer.findViewWithTag(tag) == null)
            {
                mPullRefreshContainer.addView(noPassView);
                mPullRefreshContainer.setEnablePull(false);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
        case REQUEST_SHOW_DETAIL:
            switch (resultCode)
            {
            case RESULT_OK:
                if (null != data)
                {
                    String passId = data.getStringExtra("p");
                    adapter.removeItemById(passId);
                    if (adapter.getCount() == 0)
                    {
                        if (mPullRefreshContainer.findViewWithTag(tag) == null)
                        {
                            mPullRefreshContainer.addView(noPassView);
                            mPullRefreshContainer.setEnablePull(false);
                        }

                    }
                }
                break;
            }
            break;
        }
    }

}
