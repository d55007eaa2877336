/*
 * Lets the user pick recommended dish photos for one shop and hands the picks back to the caller.
 * onCreate reads the shop id and any already checked photos from the intent, sets up the title
 * bar, then calls resolvePageSpmId, which queries the shop's recommended dishes over RPC. On
 * success the photos fill a ShopDishAdapter that shares the checkedPhotos list. Tapping a row
 * toggles its photo in that list, and the save button returns the list under "checkedBmps" with
 * result code 2.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.comment.personal.rpcmodel.RecommendRpcModel;
import com.alipay.android.phone.o2o.comment.publish.adapter.ShopDishAdapter;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilecsa.common.service.rpc.request.ShopPhotoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ShopPhotoQueryResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DishesAlbumActivity extends O2oBaseActivity {
    public static final String SHOP_ID = "shopId";
    List photoList;
    APListView listView;
    MultimediaImageService imageService;
    /**
     * Selected photos, shared with the adapter. onCreate may replace it with the caller's list,
     * which can be null when the extra is absent, so the handlers below recreate it before use.
     */
    ArrayList checkedPhotos = new ArrayList();
    ShopDishAdapter dishAdapter;
    String shopId;
    private APTitleBar titleBar;
    private RpcExecutor rpcExecutor;
    RecommendRpcModel recommendModel;

    /**
     * Toggles one row's photo in or out of checkedPhotos and redraws that row's praise icon to
     * match.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            Map params = new HashMap();
            params.put("shopid",shopId);
            // The click tag uses a 1-based position, so the first row (position 0) logs
            // "a13.b57.c176.1".
            SpmMonitorWrap.behaviorClick(DishesAlbumActivity.this, "a13.b57.c176." + (position + 1), params);
            try {
                O2OPhotoInfo tmpPhoto = (O2OPhotoInfo) dishAdapter.getItem(position);
                if(checkedPhotos == null) {
                    checkedPhotos = new ArrayList();
                }
                APTextView tv_dish_praise = (APTextView)view.findViewById(R.id.tv_dish_praise);
                AUIconView iv_dish_praise = (AUIconView)view.findViewById(R.id.dishPraiseIcon);
                // The icon is sized from 24 dp to pixels on every tap, and the praise text is
                // hidden, so a tapped row always shows only the icon.
                iv_dish_praise.setIconfontSize(CommonUtils.dp2Px(24));
                tv_dish_praise.setVisibility(View.GONE);
                // Toggle the photo's selection and update its icon
                if(checkedPhotos.contains(tmpPhoto)) {
                    checkedPhotos.remove(tmpPhoto);
                    // The two colors tell unselected from selected, and the content description
                    // states the same for accessibility.
                    iv_dish_praise.setIconfontColor(0xffdadada);
                    iv_dish_praise.setContentDescription(DishesAlbumActivity.this.getResources().getString(R.string.not_selected));
                } else {
                    checkedPhotos.add(tmpPhoto);
                    iv_dish_praise.setIconfontColor(0xffff5900);
                    iv_dish_praise.setContentDescription(DishesAlbumActivity.this.getResources().getString(R.string.selected));
                }
                // Passes the updated list to the adapter so rows it redraws later show the right
                // selection.
                dishAdapter.updateCheckedBmps(checkedPhotos);
            } catch(Exception e) {
                // Any failure, such as a bad cast of the adapter item or a missing view, is only
                // logged, and the tap is ignored.
                O2OLog.getInstance().debug("DishesAlbumActivity", "position "+position+" set image exception");
            }

        }
    };


    /**
     * Runs the dish query. The model and executor are built on the first call only, so a retry
     * reuses the same listener. The request parameters are set again on every call before running.
     */
    void resolvePageSpmId() {
        imageService = (MultimediaImageService) mApp.getServiceByInterface(MultimediaImageService.class.getName());
        if (recommendModel == null) {
            ShopPhotoQueryRequest request = new ShopPhotoQueryRequest();
            recommendModel = new RecommendRpcModel(request);
        }

        if (rpcExecutor == null) {
            rpcExecutor = new RpcExecutor(recommendModel, DishesAlbumActivity.this);

            rpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {

                @Override
                public void onFailed(RpcExecutor executor, String errorCode, String errorMessage, boolean producedFromCache) {
                    // The warning's button calls this method again, which acts as a retry.
                    executor.getRpcUiProcessor().showWarn(getString(R.string.system_error_msg), "", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resolvePageSpmId();
                        }
                    });
                }

                @Override
                public void onGwException(RpcExecutor executor, int rpcExecuteResult, String errorCode) {
                }

                @Override
                public void onSuccess(RpcExecutor executor, Object response, boolean producedFromCache) {
                    // A missing model or response is treated like an empty result and only shows
                    // the empty-dishes toast.
                    if (recommendModel == null || recommendModel.getResponse() == null) {
                        executor.getRpcUiProcessor().toast(getString(R.string.dish_empty));
                        return;
                    }
                    ShopPhotoQueryResponse result = (ShopPhotoQueryResponse) recommendModel.getResponse();
                    // The recommended goods are converted to photo infos. A null or empty list
                    // stops here, and the list view is left without an adapter.
                    photoList = CommentUtil.getO2OPhotoInfoList(result.recommendGoods);
                    if(photoList == null || photoList.isEmpty()) {
                        executor.getRpcUiProcessor().toast(getString(R.string.dish_empty));
                        return;
                    }
                    // The adapter gets the same checkedPhotos instance, so photos the caller
                    // passed in appear checked from the start.
                    dishAdapter = new ShopDishAdapter(DishesAlbumActivity.this,  photoList, checkedPhotos, shopId);
                    listView = (APListView) findViewById(R.id.dish_list);
                    listView.setOnItemClickListener(itemClickListener);
                    if (imageService!=null) {
                        imageService.optimizeView(listView, null);
                    }
                    listView.setAdapter(dishAdapter);
                    dishAdapter.notifyDataSetChanged();
                }


            });
        }
        // The query uses the shop id with the "RECM_DISH" type.
        recommendModel.setRequestParameter(shopId,"RECM_DISH");
        rpcExecutor.run();
    }

    @Override
    public HashMap getExtParam() {
        Intent intent = this.getIntent();
        try{
            this.shopId = intent.getStringExtra(SHOP_ID);
        }catch (Exception e){
        }

        HashMap params = new HashMap();
        params.put("shopid", this.shopId);
        return params;
    }

    public String getPageSpmId() {
        return "a13.b57";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back presses log the same tag as the title bar's back button.
        SpmMonitorWrap.behaviorClick(this, "a13.b126.c327.d427");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shop_dish_album);

        titleBar = (APTitleBar) findViewById(R.id.title_bar);
        Intent intent = this.getIntent();
        // Without an intent only a warning is shown. The title bar is not set up and no query
        // runs, but the page-open log below still fires with an empty tag.
        if(null == intent){
            RpcUiProcessor rpcUiProcessor = new RpcUiProcessor(this);
            rpcUiProcessor.showWarn(getString(R.string.system_error_msg), "", null);
        } else {
            try {
                Bundle bundle = intent.getExtras();
                if(bundle !=null) {
                    titleBar.setTitleText(this.getString(R.string.shop_detail_recommend_title));
                    // This literal key matches SHOP_ID.
                    shopId = bundle.getString("shopId");
                    checkedPhotos = bundle.getParcelableArrayList("checkedBmps");
                }
            } catch(Exception e) {
                // A failure while reading extras leaves onCreate early, skipping title bar setup,
                // the query and the page-open log.
                return;
            }

            SpmMonitorWrap.setViewSpmTag("a13.b126.c327.d427",titleBar.getImageBackButton());
            titleBar.setBackButtonListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(DishesAlbumActivity.this, "a13.b126.c327.d427");
                    DishesAlbumActivity.this.finish();
                }
            });
            // The generic title-bar button serves as the save button, with its left divider
            // hidden.
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(this.getString(R.string.shop_dishes_alubm_save));
            titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);

            SpmMonitorWrap.setViewSpmTag("a13.b126.c327.d426",titleBar.getGenericButton());
            titleBar.setGenericButtonListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Map params = new HashMap();
                    params.put("shopid",shopId);
                    SpmMonitorWrap.behaviorClick(DishesAlbumActivity.this, "a13.b126.c327.d426", params);
                    if(checkedPhotos == null) {
                        checkedPhotos = new ArrayList();
                    }
                    // The result carries the current selection, which may be empty but is never
                    // null, under the same "checkedBmps" key this screen reads on start.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("checkedBmps", checkedPhotos);
                    DishesAlbumActivity.this.setResult(2, intent);
                    DishesAlbumActivity.this.finish();
                }
            });

            // The query starts only after shopId and checkedPhotos are read, since the request and
            // the adapter both use them.
            resolvePageSpmId();
        }

        String[] spmTags = new String[1];
        // A null or empty shop id is logged as an empty string.
        spmTags[0]  = TextUtils.isEmpty(shopId)?"":shopId;

        String pageName = "dishesdetail";

        MonitorLogWrap.behavorOpenPage("UC-KB-151222-48", pageName ,spmTags);
    }

    @Override
    protected void onDestroy() {
        // With recommendModel cleared, a later onSuccess sees a null model and only shows the
        // empty-dishes toast.
        if (recommendModel != null) {
            recommendModel = null;
        }
        if (photoList != null) {
            photoList = null;
        }
        if (rpcExecutor != null) {
            // Detaches the listener set in resolvePageSpmId before the activity is destroyed.
            rpcExecutor.clearListener();
        }
        super.onDestroy();

    }
}
