package com.alipay.android.phone.discovery.o2ohome.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.discovery.o2ohome.CurAreaCodeMgr;
import com.alipay.android.phone.discovery.o2ohome.HotRecommendItem;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.util.BirdNestHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilecsa.common.service.rpc.model.Mrp;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageRes;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share page of the o2o home: the home's recommended shops, each rendered by its dynamic
 * template, for the user to pick one and share it to the chat user or group the page was opened
 * for. Pulling the list down loads it again.
 */
public class O2oWidgetGroup {
    private static final String TAG = "o2ohome.ShareWidgetGroup";

    private final String shareParamReceiverId;
    private final String shareParamReceiverUserType;
    private Activity activity;
    private MicroApplicationContext microApplicationContext;
    private LinearLayout rootView;
    private APTitleBar titleBar;
    private APPullRefreshView pullRefreshView;
    private ListView listView;
    private SearchResultListAdapter adapter;
    volatile boolean destroyed;

    public O2oWidgetGroup(String shareParamReceiverId, String shareParamReceiverUserType) {
        this.shareParamReceiverId = shareParamReceiverId;
        this.shareParamReceiverUserType = shareParamReceiverUserType;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void setContext(MicroApplicationContext microApplicationContext) {
        this.microApplicationContext = microApplicationContext;
    }

    /**
     * The title bar over the pull-to-refresh list; built on the first call.
     */
    public View getView() {
        if (rootView == null) {
            rootView = new LinearLayout(activity);
            rootView.setOrientation(LinearLayout.VERTICAL);
            titleBar = new APTitleBar(activity);
            rootView.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            pullRefreshView = new APPullRefreshView(activity);
            listView = new ListView(activity);
            pullRefreshView.addView(listView);
            rootView.addView(pullRefreshView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return rootView;
    }

    public void initTitlebar() {
        titleBar.setTitleText(activity.getString(R.string.o2o_tab_name));
    }

    public void initPullRefreshView() {
        pullRefreshView.setRefreshListener(new APPullRefreshView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public APOverView getOverView() {
                return (APOverView) activity.getLayoutInflater()
                    .inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
            }

            @Override
            public void onRefresh() {
                initLogicData();
            }
        });
    }

    /**
     * Queries the home page of the current area in the background, prepares the templates of its
     * recommended shops and shows them. A failed query leaves the list as it was and shows the
     * network error tip.
     */
    public void initLogicData() {
        final String adCode = CurAreaCodeMgr.getInstance().getAdCode();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HomePageRes res = null;
                try {
                    RpcService rpcService = (RpcService) microApplicationContext
                        .findServiceByInterface(RpcService.class.getName());
                    HomePageReq req = new HomePageReq();
                    req.currentCity = adCode;
                    req.cityId = adCode;
                    res = rpcService.getRpcProxy(HomePageService.class).queryHomePage(req);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
                final List<HotRecommendItem> items = (res != null && res.success) ? toItems(res.mrp, adCode) : null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoaded(items);
                    }
                });
            }
        });
    }

    /**
     * Runs in the background: each recommended shop becomes an item of the recommendation's
     * template; null when its template could not be prepared.
     */
    final List<HotRecommendItem> toItems(Mrp mrp, String adCode) {
        List<HotRecommendItem> items = new ArrayList<HotRecommendItem>();
        if (mrp == null || mrp.mrps == null || TextUtils.isEmpty(mrp.templateId)) {
            return items;
        }
        Map<String, String> templateRequest = new HashMap<String, String>();
        templateRequest.put(mrp.templateId, mrp.templateJson);
        Map<String, DynamicTemplateService.TemplateStatus> status = new BirdNestHelper(activity).buildTemplate(templateRequest);
        if (status == null || status.get(mrp.templateId) == DynamicTemplateService.TemplateStatus.FAIL) {
            LoggerFactory.getTraceLogger().debug(TAG, "template not ready: " + mrp.templateId);
            return null;
        }
        for (Object shop : mrp.mrps) {
            if (shop instanceof Map) {
                HotRecommendItem item = new HotRecommendItem(mrp.templateId, (Map<String, Object>) shop);
                item.setAdCode(adCode);
                items.add(item);
            }
        }
        return items;
    }

    final void onDataLoaded(List<HotRecommendItem> items) {
        if (destroyed) {
            return;
        }
        pullRefreshView.refreshFinished();
        if (items == null) {
            ((ActivityResponsable) activity).toast(activity.getString(R.string.flow_network_error), 0);
            return;
        }
        if (adapter == null) {
            adapter = new SearchResultListAdapter(items, activity);
            adapter.setShareParamUserId(shareParamReceiverId);
            adapter.setShareParamUserType(shareParamReceiverUserType);
            listView.setAdapter(adapter);
        } else {
            adapter.setTemplates(items, null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A load still running when the page is destroyed is dropped when it returns.
     */
    public void destroy() {
        destroyed = true;
        if (adapter != null) {
            adapter.clearData();
        }
    }
}
