/*
 * Lists the stores where a pass can be used, one page of up to 20 at a time, with taps that open a
 * merchant page or a map. init sets up the header and StoreInfoAdapter, prepare reads the pass id,
 * template id, start page and coordinates from the intent, and then a location request is started.
 * requestData runs in the background and picks one of two RPCs by fromLifeCoupon, which is true
 * when no templateId came in. refreshData runs on the UI thread, converts either result type into
 * ShopInfoItem through getShowList and appends the items to list, which the adapter and the click
 * handlers share by position.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopInfo;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.rpc.AvailableShopListModel;
import com.alipay.mobile.alipassapp.biz.rpc.AvailableShopRpcModel;
import com.alipay.mobile.alipassapp.ui.shop.model.ShopInfoItem;
import com.alipay.mobile.alipassapp.ui.common.AddressMapListener;
import com.alipay.mobile.alipassapp.ui.common.LoadMoreListAdapter;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.common.OnListMoreListener;
import com.alipay.mobile.alipassapp.ui.common.StoreInfoAdapter;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The listing state is list (appended page by page and never cleared in this class), currentPage,
 * and the coordinates sent with each request; prepare sets longitude and latitude to 0 unless the
 * intent gives values. The class implements both the load-more and the address/map callbacks, so
 * the adapter can call back into it.
 */
@EActivity(resName = "suitable_stores")
public class SuitableStoresActivity extends O2oBaseActivity implements OnListMoreListener, AddressMapListener {
    /**
     * Logger tag
     */
    private static final String TAG = SuitableStoresActivity.class.getSimpleName();

    /**
     * uiTitlebar
     */
    @ViewById
    protected APTitleBar titleBar;

    /**
     * 列表页（公用）
     */
    @ViewById
    protected APListView listView;

    /**
     * 列表页头（公用）
     */
    protected APLinearLayout headerView;

    /**
     *  空页面
     */
    @ViewById(resName = "empty_view")
    protected APTextView emptyView;

    /**
     * 数据引用
     */
    private ArrayList<ShopInfoItem> list = new ArrayList<ShopInfoItem>();

    /**
     * passId
     */
    private String passId;

    /**
     * 当前页数
     */
    int currentPage;

    /**
     * 经度
     */
    Double longitude = null;

    /**
     * 纬度
     */
    Double latitude = null;

    /**
     * 当前城市
     */
    String curCityName = null;

    /**
     * 地图跳转地址
     */
    private String taxiUrl;

    /**
     * 地图模板url
     */
    String taxiTemplateUrl = null;

    /**
     * AdapterAll
     */
    private StoreInfoAdapter suitableStoresAdapter;

    /**
     * type类型
     */
    private String templateId = null;
    
    /**
     * 是否来自爱生活
     */
    private boolean fromLifeCoupon = false;

    @AfterViews
    protected void init() {
        // 公用列表
        headerView = (APLinearLayout) LayoutInflater.from(this).inflate(R.layout.suitable_stores_list_header, null);
        // The header is added with isSelectable false, so tapping it does nothing.
        listView.addHeaderView(headerView, null, false);
        suitableStoresAdapter = new StoreInfoAdapter(this, listView, list, this);
        suitableStoresAdapter.listener = this;
        listView.setAdapter(suitableStoresAdapter);

        // 初始化入口
        prepare();

        // 获取定位信息
        LocationHelper.getInstance().requestLocation(this, new SuitableStoresLocationListener(this),
                "telviLixSuitableShops");
    }

    @Background
    protected void requestData(int pageNum) {
        // currentPage is set before the RPC is sent, whatever its outcome, so the next onListMore
        // asks for the page after this one.
        currentPage = pageNum;
        // fromLifeCoupon is fixed by prepare: an empty templateId selects the passId-based
        // request, and a non-empty one selects the templateId-based request.
        if(fromLifeCoupon){
            loveLifeAction(currentPage);
        } else {
            // RPC
            defaultAction(currentPage);
        }
    }

    /**
     * 默认用户（rpc）
     */
    private void defaultAction(int pageNum) {
        AvailableShopRequest request = new AvailableShopRequest();
        request.currentPage = pageNum;
        request.templateId = templateId;
        // refreshList compares each page against this pageSize of 20 to decide whether more pages
        // may exist.
        request.pageSize = 20;
        request.longitude = longitude;
        request.latitude = latitude;

        // The first load, while list is still empty, shows a title-bar loading indicator; later
        // pages load silently.
        LoadingMode loadingMode = LoadingMode.TITLEBAR_LOADING;
        if (!list.isEmpty()) {
            loadingMode = LoadingMode.SILENT;
        }
        // Each request path uses its own callback class; the executor is run from within this
        // background method.
        RpcExecutor executor = new RpcExecutor(new AvailableShopRpcModel(request, loadingMode), this);
        executor.setListener(new SuitableStoresCallback(this));
        executor.run();
    }

    /**
     * 爱生活用户（rpc）
     */
    private void loveLifeAction(int pageNum) {
        AvailableShopListRequest request = new AvailableShopListRequest();

        request.currentPage = pageNum;
        request.passId = passId;
        // The radius of 100, the passId and the current city name are sent only on this path; the
        // templateId is sent only on the other.
        request.radius = 100d;
        request.pageSize = 20;
        request.longitude = longitude;
        request.latitude = latitude;
        request.curCityName = curCityName;

        LoadingMode loadingMode = LoadingMode.TITLEBAR_LOADING;
        if (!list.isEmpty()) {
            loadingMode = LoadingMode.SILENT;
        }
        RpcExecutor executor = new RpcExecutor(new AvailableShopListModel(request, loadingMode), this);
        executor.setListener(new SuitableStoresHeaderCallback(this));
        executor.run();
    }

    /**
     * 刷新界面
     */
    @UiThread
    protected void refreshData(Object result) {
        // A null result is ignored without touching the list or the adapter's load-more state.
        if(result == null){
            return;
        }
        // The two result classes share field names but not a type, so each is cast and unpacked
        // separately; any result that is not the result-package class is cast to the model-package
        // class.
        if(result instanceof AvailableShopResult){
            AvailableShopResult aResult = (AvailableShopResult) result;
            refreshList(aResult.success, aResult.resultView, aResult.availableShopList);
        } else {
            com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult aResult2 = (com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult) result;
            refreshList(aResult2.success, aResult2.resultView, aResult2.availableShopList);
        }
    }

    /**
     * 刷新列表接口
     */
    private void refreshList(boolean success, String resultView, List availableShopList) {
        List<ShopInfoItem> showList = getShowList(availableShopList);
        // showList is null when the response list is null or empty, and empty when its first
        // element is of neither known type; the empty case stops paging without showing the empty
        // view.
        if (success && showList != null) {
            // A full page means more may exist: 20 items set hasMoreData to true, while 7 set it
            // to false.
            if (showList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                list.addAll(showList);

                ((LoadMoreListAdapter) suitableStoresAdapter).hasMoreData = showList.size() == 20;
                suitableStoresAdapter.notifyDataSetChanged();
                suitableStoresAdapter.getMoreFinish(success);
            } else {
                ((LoadMoreListAdapter) suitableStoresAdapter).hasMoreData = false;
                suitableStoresAdapter.getMoreFinish(success);
            }
        } else {
            // On success with nothing to show, the empty view appears only if no earlier page
            // filled list, with its text and image chosen by the request path.
            if (success) {
                // 接口请求成功
                if (list.isEmpty()) {
                	Drawable drawable = null;
                	if(fromLifeCoupon){
                		//爱生活
                		emptyView.setText(getString(R.string.alipass_suitable_all));
                		drawable = getResources().getDrawable(R.drawable.all_suitable);
                	} else {
                		//默认
                		emptyView.setText(getString(R.string.alipass_no_suitable_shop));
                		drawable = getResources().getDrawable(com.alipay.mobile.ui.R.drawable.flow_empty);
                	}
                	// setCompoundDrawables draws with the bounds already set on the drawable, so
                	// they are set to its minimum size first; a drawable with empty bounds does
                	// not appear.
                	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                	emptyView.setCompoundDrawables(null, drawable, null, null);
                    emptyView.setVisibility(View.VISIBLE);
                }
                ((LoadMoreListAdapter) suitableStoresAdapter).hasMoreData = false;
                suitableStoresAdapter.getMoreFinish(success);
                suitableStoresAdapter.notifyDataSetChanged();
            } else {
                // 其他情况
                toast(resultView, Toast.LENGTH_LONG);
                ((LoadMoreListAdapter) suitableStoresAdapter).hasMoreData = false;
                // On failure, the server's resultView message is toasted and paging stops, even if
                // earlier pages had loaded.
                suitableStoresAdapter.getMoreFinish(success);
                suitableStoresAdapter.notifyDataSetChanged();
            }
        }
    }

    private List<ShopInfoItem> getShowList(List availableShopList) {
        // 返回值
        List<ShopInfoItem> showList = null;
        // 整合为边界模型
        if (availableShopList != null && availableShopList.size() != 0) {
            showList = new ArrayList<ShopInfoItem>();
            // Only the first element's class is checked; every element is then cast to that class.
            Object obj = availableShopList.get(0);
            // 判断是否需要转化
            if (obj instanceof com.alipay.kabaoprod.core.model.model.AvailableShopInfo) {
                // 爱生活
                loveLifeStore(availableShopList, showList);
            } else if (obj instanceof AvailableShopInfo) {
                // 默认
                defaultStore(availableShopList, showList);
            }
        }
        return showList;
    }

    /**
     * 默认
     */
    private void defaultStore(List availableShopList, List<ShopInfoItem> showList) {
        // Joins each shop's phone list through getPhoneString and copies the shopId that
        // onClickAddress needs; loveLifeStore sets no shopId.
        ShopInfoItem item;
        AvailableShopInfo availableShopInfo;
        for (Object aResult : availableShopList) {
            // 结果
            availableShopInfo = (AvailableShopInfo) aResult;

            item = new ShopInfoItem();
            item.shopName = availableShopInfo.shopName;
            item.shopId = availableShopInfo.shopId;
            item.phone = getPhoneString(availableShopInfo.phone);
            item.address = availableShopInfo.address;
            // Coordinates become strings through String.valueOf, and a null coordinate stays null
            // rather than becoming "null".
            item.longitude = availableShopInfo.longitude != null ? String.valueOf(availableShopInfo.longitude) : null;
            item.latitude = availableShopInfo.latitude != null ? String.valueOf(availableShopInfo.latitude) : null;
            item.distance = availableShopInfo.distance;

            showList.add(item);
        }
    }

    /**
     * 爱生活
     */
    private void loveLifeStore(List availableShopList, List<ShopInfoItem> showList) {
        ShopInfoItem item;
        com.alipay.kabaoprod.core.model.model.AvailableShopInfo availableShopInfo;
        for (Object aResult : availableShopList) {
            // 结果
            availableShopInfo = (com.alipay.kabaoprod.core.model.model.AvailableShopInfo) aResult;

            item = new ShopInfoItem();
            item.shopName = availableShopInfo.shopName;
            // On this path the phone value is copied as it is, with no joining.
            item.phone = availableShopInfo.phone;
            item.address = availableShopInfo.address;
            item.longitude = availableShopInfo.longitude != null ? String.valueOf(availableShopInfo.longitude) : null;
            item.latitude = availableShopInfo.latitude != null ? String.valueOf(availableShopInfo.latitude) : null;
            item.distance = availableShopInfo.distance;

            showList.add(item);
        }
    }

    /**
     * prepare 拆分
     */
    private void prepare() {
        // 初始化
        Intent intent = getIntent();
        // A null intent leaves every field at its declared value, including fromLifeCoupon false,
        // currentPage 0 and null coordinates.
        if (intent != null) {
            passId = intent.getStringExtra("passId");

            taxiUrl = intent.getStringExtra("taxiUrl");

            // TemplateId
            templateId = intent.getStringExtra("templateId");

            // 重置
            currentPage = 1;
            // Defaults are set before parsing, so a missing or malformed extra keeps them.
            longitude = 0d;
            latitude = 0d;

            // An empty templateId selects the passId-based requests in requestData.
            fromLifeCoupon = StringUtils.isEmpty(templateId);

            String currentPageAS = intent.getStringExtra("currentPage");
            String longitudeAS = intent.getStringExtra("longitude");
            String latitudeAS = intent.getStringExtra("latitude");

            // Each numeric extra is parsed on its own; for example, a currentPage of "3" gives 3,
            // while "abc" is logged and leaves the value at 1.
            if (StringUtils.isNotEmpty(currentPageAS)) {
                try {
                    currentPage = Integer.valueOf(currentPageAS);
                } catch (NumberFormatException e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }

            if (StringUtils.isNotEmpty(longitudeAS)) {
                try {
                    longitude = Double.valueOf(longitudeAS);
                } catch (NumberFormatException e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }

            if (StringUtils.isNotEmpty(latitudeAS)) {
                try {
                    latitude = Double.valueOf(latitudeAS);
                } catch (NumberFormatException e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }
    }

    /**
     * 电话类型转化
     */
    private String getPhoneString(List<String> phoneList) {
        // An empty phone list gives an empty string rather than null.
        if (ListUtils.isEmpty(phoneList)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, len = phoneList.size(); i < len; i++) {
            String phone = phoneList.get(i);
            if (StringUtils.isNotBlank(phone)) {
                // The separator goes only between kept phones. For example, ["a","","b"] and
                // ["a","b",""] both give "a|b".
                if (sb.length() > 0) {
                    sb.append("|");
                }
                sb.append(phone);
            }
        }
        return sb.toString();
    }

    @Override
    public void onListMore() {
        // Asks for the page after the last one requested, using the same request path as the first
        // load.
        requestData(currentPage + 1);
    }

    @Override
    public void onClickAddress(int pos) {
        // 引用
        ShopInfoItem storeItem = list.get(pos);
        // Items without a shopId cannot open a merchant page, so the tap is ignored.
        if (storeItem == null || StringUtils.isEmpty(storeItem.shopId)) {
            return;
        }

        // The shopId is inserted as it is, without URL encoding, and appClearTop=false is appended
        // before the URI goes to the scheme service.
        String f = "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s";
        String push = String.format(f, storeItem.shopId);
        String useAppClearTop = "&appClearTop=false";
        String url = push + useAppClearTop;
        LoggerFactory.getTraceLogger().debug(TAG, "go to merchant detail, uri:" + url);

        ServiceLocator.getSchemeService().process(Uri.parse(url));
    }

    @Override
    public void onClickMap(int pos) {
        // 引用
        ShopInfoItem storeItem = list.get(pos);

        // 跳原生地图
        String mapUrlBase = "alipays://platformapi/startapp?appId=20000238&target=map&lat=%s&lon=%s&shopTitle=%s&shopAddress=%s";
        // The name and address pass through getParam and are UTF-8 URL-encoded; latitude and
        // longitude are inserted as stored.
        String mapUrl = String.format(mapUrlBase, storeItem.latitude, storeItem.longitude,
                UrlCoderHelper.encoderUtf8(getParam(storeItem.shopName)), UrlCoderHelper.encoderUtf8(getParam(storeItem.address)));

        // 叫车Url添加
        String dTaxiUrl;
        // With no taxi template, a taxiUrl from the intent is appended in encoded form if present.
        // With a template, its {$endName}, {$endAddr}, {$longitude} and {$latitude} placeholders
        // are filled first, with name and address encoded. The result is then encoded again as the
        // taxiUrl parameter, so its own query stays apart from the map URI's.
        if (StringUtils.isEmpty(taxiTemplateUrl)) {
            if (StringUtils.isNotEmpty(taxiUrl)) {
                dTaxiUrl = taxiUrl;
                mapUrl += ("&taxiUrl=" + UrlCoderHelper.encoderUtf8(dTaxiUrl));
            }
        } else {
            dTaxiUrl = taxiTemplateUrl.replace("{$endName}", UrlCoderHelper.encoderUtf8(getParam(storeItem.shopName)))
                    .replace("{$endAddr}", UrlCoderHelper.encoderUtf8(getParam(storeItem.address)))
                    .replace("{$longitude}", getParam(storeItem.longitude)).replace("{$latitude}", getParam(storeItem.latitude));
            mapUrl += ("&taxiUrl=" + UrlCoderHelper.encoderUtf8(dTaxiUrl));
        }

        String useAppClearTop = "&appClearTop=false";
        mapUrl += useAppClearTop;
        LoggerFactory.getTraceLogger().debug(TAG, "go to map, uri:" + mapUrl);

        // 跳map
        ServiceLocator.getSchemeService().process(Uri.parse(mapUrl));
    }

    /**
     * getParam
     */
    private String getParam(String text) {
        // Turns null into an empty string, so a missing name or address does not appear as "null"
        // in the URI.
        return text != null ? text : "";
    }
}
