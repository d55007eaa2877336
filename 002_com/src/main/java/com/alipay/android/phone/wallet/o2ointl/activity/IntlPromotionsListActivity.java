/*
 * Shows a list of promotions fetched through IntlPromotionsListPresenter. Launch extras are copied
 * once into a single reusable IntlPromotionsListRequest. Each refreshData call writes the current
 * location onto that same request and asks the presenter for data. The presenter answers through
 * onSuccess or onFailure. On success the response goes to the list adapter, whose completion
 * callback decides whether the page shows content or the error state. The presenter is released in
 * onDestroy.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.TitleButtonInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.adapter.IntlPromotionsListAdapter;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.presenter.IntlPromotionsListPresenter;
import com.alipay.mobile.antui.basic.AUTextView;

import java.util.ArrayList;
import java.util.List;

public class IntlPromotionsListActivity extends IntlBaseDynamicActivity implements IntlPromotionsListPresenter.Listener {
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_AREA_CODE = "areaCode";
    public static final String EXTRA_AREA_TYPE = "areaType";
    public static final String EXTRA_LABELS = "labels";

    /**
     * initParams fills the filter fields and refreshData overwrites only latitude and longitude
     * before each fetch, so the filters carry over across refreshes.
     */
    private IntlPromotionsListRequest request = new IntlPromotionsListRequest();
    /**
     * The activity passes itself twice: once as the context and once as the listener that receives
     * onSuccess and onFailure.
     */
    private IntlPromotionsListPresenter presenter = new IntlPromotionsListPresenter(this, this);

    @Override
    protected IntlPromotionsListAdapter createRecyclerAdapter() {
        return new IntlPromotionsListAdapter(this);
    }

    @Override
    public String getPageSpmId() {
        return "a108.b1879";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // An extra that was not supplied leaves the matching request field null.
        request.category = intent.getStringExtra(EXTRA_CATEGORY);
        request.areaCode = intent.getStringExtra(EXTRA_AREA_CODE);
        request.areaType = intent.getStringExtra(EXTRA_AREA_TYPE);
        request.labels = intent.getStringExtra(EXTRA_LABELS);
        request.chInfo = mChInfo;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        List<TitleButtonInfo> buttonInfoList = new ArrayList<>();
        buttonInfoList.add(new TitleButtonInfo("promotions", "a108.b1879.c3804.d5742"));
        createCustomizedButtons(buttonInfoList);

        // 限制标题最大宽度
        AUTextView titleTextView = mTitleBar.getTitleText();
        // With a 1080 px wide screen where dp2Px(162) gives 486, the title is capped at 594 px.
        if (titleTextView != null)
            titleTextView.setMaxWidth(CommonUtils.getScreenWidth() - CommonUtils.dp2Px(162));

        String barSpmId = "a108.b1879.c3804";
        IntlSpmTracker.setViewSpmTag(mTitleBar, barSpmId);
        IntlSpmTracker.newInstance(getSpmHandler(), barSpmId).exposure(mTitleBar.getContext()); // title bar曝光

        View backView = mTitleBar.getLeftButton();
        String backSpmId = "a108.b1879.c3804.d5741";
        IntlSpmTracker.setViewSpmTag(backView, backSpmId);
        // Replaces the back button's click handling so that each click is tracked before
        // onBackPressed runs.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntlSpmTracker.newInstance(getSpmHandler(), backSpmId).click(v.getContext());
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void refreshData() {
        // -360 lies outside both the latitude range of ±90 and the longitude range of ±180, so it
        // cannot be read as a real position; it is sent when no valid location is available.
        final double INVALID_COORDINATE = -360;
        O2oLBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getValidLbsLocation();
        if (lbsLocation != null) {
            request.latitude = lbsLocation.getLatitude();
            request.longitude = lbsLocation.getLongitude();
        } else {
            request.latitude = INVALID_COORDINATE;
            request.longitude = INVALID_COORDINATE;
        }
        presenter.getPromotionsList(request);
    }

    @Override
    public void onFailure(O2oError error) {
        handleFailure(error);
    }

    @Override
    public void onSuccess(IntlPromotionsListResponse response) {
        setTitle(response.pageTitle);
        // Marks the page ready as soon as data arrives; the callback below checks the state again
        // once the adapter has rebuilt its items.
        updateError(null, PageState.Ready);

        IntlPromotionsListAdapter adapter = (IntlPromotionsListAdapter) this.mAdapter;
        adapter.refreshAdapterData(response, new IntlBaseDynamicAdapter.OnFinishedListener() {

            @Override
            public void onFinished() {
                hideLoading();
                updateError(null, ((IntlPromotionsListAdapter) IntlPromotionsListActivity.this.mAdapter).isHasContent() ? PageState.Ready : PageState.Error);
                IntlPromotionsListActivity.this.mRecyclerView.scrollToPosition(0);
            }
        });
    }
}
