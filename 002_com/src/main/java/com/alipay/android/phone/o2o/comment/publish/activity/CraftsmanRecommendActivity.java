/*
 * Lets the user pick up to five craftsmen of a shop and returns the picks to the calling page.
 * onCreate reads shopId and any earlier selection from the intent extras, wires the title bar's
 * back and confirm buttons, then calls resolvePageSpmId. That method builds the query model and
 * RpcExecutor once and runs the craftsman list request. On success the grid adapter gets the
 * response list together with selectedCraftsmen, the same list that item clicks toggle entries in
 * while selectedCount is kept equal to its size. Confirm returns that list with result code 22; a
 * failed request or an empty list shows the flow-tip view instead, with a retry action only on
 * failure.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.o2o.comment.publish.adapter.CraftsmanGridAdapter;
import com.alipay.android.phone.o2o.comment.publish.model.CraftsmanItem;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanListQueryResponse;
import com.alipay.mobilecsa.model.CraftsmanListQueryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftsmanRecommendActivity extends O2oBaseActivity {

    /**
     * Read from the extras; it is sent as the request parameter and logged with the confirm click,
     * and stays null when the extras are absent.
     */
    private String                 shopId;
    private APTitleBar titleBar;
    private APFlowTipView          emptyView;
    private CraftsmanListQueryModel queryModel;
    /**
     * 网络请求对象
     */
    private RpcExecutor            rpcExecutor;
    /**
     * 图片优化的服务
     */
    private MultimediaImageService imageService;
    private APGridView            gridView;
    private CraftsmanGridAdapter  gridAdapter;
    /**
     * Raw list taken from the response; its elements are cast to BaseCraftsmanInfo when an item is
     * clicked.
     */
    private List craftsmanList;
    private ArrayList<CraftsmanItem> selectedCraftsmen = new ArrayList<CraftsmanItem>();
    /**
     * Mirrors selectedCraftsmen.size(); it is checked against the limit of five before an
     * unselected craftsman is added.
     */
    private int                      selectedCount     = 0;
    /**
     * Click tracking tag for the back button; the next field is the tag for the confirm button.
     */
    String POINT_SUBMITCOMMENT_CRAFTSMAN = "a13.b125.c315.d410";
    String POINT_SUBMITCOMMENT_CRAFTSMAN_ENSURE = "a13.b125.c315.d409";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craftsman_rec);
        titleBar = (APTitleBar)findViewById(R.id.title_bar);
        Intent intent = getIntent();
        if (intent != null) {
            // Any exception while reading the extras closes the page before the title bar buttons
            // are wired or the request is sent.
            try {
                Bundle bundleData = intent.getExtras();
                if (bundleData != null) {
                    titleBar.setTitleText(getString(R.string.comment_submit_craftsman));
                    shopId = bundleData.getString("shopId");
                    // This replaces the initial empty list and is null when the key is absent; it is
                    // then replaced by an empty list, so the grid adapter shares the list the click
                    // handler fills.
                    selectedCraftsmen = bundleData.getParcelableArrayList("selectedCraftsmanList");
                    if (selectedCraftsmen == null) {
                        selectedCraftsmen = new ArrayList<CraftsmanItem>();
                    }
                    selectedCount = selectedCraftsmen.size();
                }
            }catch (Exception e){
                finish();
                return;
            }
            // Reached even when the extras bundle is null; the title is then left unset and shopId
            // stays null, but the buttons and the request still run.
            SpmMonitorWrap.setViewSpmTag(POINT_SUBMITCOMMENT_CRAFTSMAN, titleBar.getImageBackButton());
            titleBar.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(CraftsmanRecommendActivity.this, POINT_SUBMITCOMMENT_CRAFTSMAN);
                    finish();
                }
            });
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(getString(R.string.ensure));
            SpmMonitorWrap.setViewSpmTag(POINT_SUBMITCOMMENT_CRAFTSMAN_ENSURE, titleBar.getGenericButton());
            titleBar.setGenericButtonListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Map<String,String> arg = new HashMap<String,String>();
                    arg.put("shopid",shopId);
                    SpmMonitorWrap.behaviorClick(CraftsmanRecommendActivity.this, POINT_SUBMITCOMMENT_CRAFTSMAN_ENSURE,arg);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectedCraftsmanList", selectedCraftsmen);
                    // The caller gets the list back under the same key it sent it with, so an
                    // unchanged selection round-trips as is.
                    setResult(22,intent);
                    finish();
                }
            });
            resolvePageSpmId();
        } else {
            showFlowTip(18);
        }
    }

    @Override
    protected void onDestroy() {
        // With queryModel cleared, the null check at the start of onSuccess sends any late
        // callback to the empty tip instead of reading a response.
        if (queryModel != null){
            queryModel = null;
        }
        if (craftsmanList != null){
            craftsmanList.clear();
            craftsmanList = null;
        }
        if (rpcExecutor != null) {
            //取消网络请求回调
            rpcExecutor.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * 加载数据接口
     */
    final void resolvePageSpmId() {
        // Fetched again on every call, including retries from the error tip.
        imageService = (MultimediaImageService) mApp.getServiceByInterface(MultimediaImageService.class.getName());
        // The model and executor are built only once, so a retry reuses them and the listener is
        // registered a single time.
        if (queryModel == null) {
            CraftsmanListQueryRequest request = new CraftsmanListQueryRequest();
            queryModel = new CraftsmanListQueryModel(request);
        }
        if (rpcExecutor == null) {
            rpcExecutor = new RpcExecutor(queryModel, this);
            rpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                @Override
                public void onSuccess(RpcExecutor rpcExecutor, Object object, boolean isFromCache) {
                    // A missing model or response is shown as the empty state (type 17), not as an
                    // error.
                    if (queryModel == null || queryModel.getResponse() == null) {
                        showFlowTip(17);
                    } else {
                        craftsmanList = ((CraftsmanListQueryResponse) queryModel.getResponse()).craftsmanList;
                        if (craftsmanList == null || craftsmanList.isEmpty()) {
                            showFlowTip(17);
                        } else {
                            // Hides a tip that an earlier failed attempt may have left showing.
                            setEmptyViewVisibility(View.GONE);
                            // The adapter is rebuilt on each success and shares selectedCraftsmen,
                            // so items that were picked earlier can show as checked.
                            gridView = (APGridView) findViewById(R.id.grid_craftsman);
                            gridAdapter = new CraftsmanGridAdapter(CraftsmanRecommendActivity.this, R.layout.item_craftsman, craftsmanList, selectedCraftsmen);
                            gridAdapter.setOnGridItemClickListener(new CraftsmanGridAdapter.OnGridItemClickListener() {
                                @Override
                                public void onClick(View view, int pos) {
                                    // Repeated taps in quick succession are dropped, so a double
                                    // tap does not toggle an item twice.
                                    if (CommonUtils.isFastClick()) {
                                        return;
                                    }
                                    BaseCraftsmanInfo craftsman = (BaseCraftsmanInfo) gridAdapter.getItem(pos);
                                    CraftsmanItem craftsmanItem = new CraftsmanItem();
                                    craftsmanItem.setId(craftsman.craftsmanId);
                                    craftsmanItem.setName(craftsman.craftsmanName);
                                    APImageView check = (APImageView) view.findViewById(R.id.craftsman_check);
                                    // contains and remove compare a freshly built item, so a match
                                    // depends on CraftsmanItem.equals and not on identity.
                                    if (selectedCraftsmen.contains(craftsmanItem)) {
                                        selectedCraftsmen.remove(craftsmanItem);
                                        check.setImageDrawable(getResources().getDrawable(R.drawable.craftsman_check_normal));
                                    } else {
                                        // Example: with five picked, tapping a sixth only shows
                                        // the toast and leaves the list unchanged; tapping one of
                                        // the five removes it, and the count drops to four.
                                        if (selectedCount >= 5) {
                                            toast(getString(R.string.craftsman_too_much), Toast.LENGTH_LONG);
                                            return;
                                        }
                                        selectedCraftsmen.add(craftsmanItem);
                                        check.setImageDrawable(getResources().getDrawable(R.drawable.craftsman_check_press));
                                    }
                                    selectedCount = selectedCraftsmen.size();

                                }
                            });
                            // Grid image loading is tuned only when the image service was found.
                            if (imageService != null) {
                                imageService.optimizeView(gridView, null);
                            }
                            gridView.setAdapter(gridAdapter);
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                }
                @Override
                public void onFailed(RpcExecutor rpcExecutor, String s, String s1, boolean isFromCache) {
                    showFlowTip(18);
                }
                @Override
                public void onGwException(RpcExecutor rpcExecutor, int exceptionCode, String exMessage) {
                }
            });
        }
        // Set before each run, so a retry sends the current shopId.
        queryModel.setRequestParameter(shopId);
        rpcExecutor.run();
    }

    /**
     * 显示空视图
     */
    final void showFlowTip(int tipType) {
        // Type 18 gets the system-error text and a retry action that reruns resolvePageSpmId;
        // every other type gets the empty-craftsmen text with no action.
        setEmptyViewVisibility(View.VISIBLE);
        emptyView.resetFlowTipType(tipType);
        if (18 == tipType) {
            emptyView.setTips(getString(R.string.system_error_msg));
            emptyView.setAction(getString(R.string.try_once_again), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resolvePageSpmId();
                }
            });
        } else {
            emptyView.setTips(getString(R.string.craftsman_empty));
        }
    }

    /**
     * 设置空视图可见性
     */
    final void setEmptyViewVisibility(int visibility) {
        // The view is looked up lazily because showFlowTip can run first, for example when the
        // intent is null.
        if (emptyView == null) {
            emptyView = ((APFlowTipView)findViewById(R.id.empty_view));
        }
        emptyView.setVisibility(visibility);
    }

    public String getPageSpmId() {
        return "a13.b125";
    }

}
