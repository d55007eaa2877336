/*
 * Lists the stores where a pass can be used, paging through RPC results 20 at a time. init wires a
 * header and a StoreInfoAdapter onto the list view, reads intent parameters in prepare, then asks
 * LocationHelper for a location. The mode is fixed in prepare: an empty templateId selects the
 * life-coupon request, which uses passId, city and radius; any other value selects the default
 * request by templateId. Each RPC result comes back through refreshData and is converted to
 * ShopInfoItem rows appended to the shared list. The adapter and the click handlers that open
 * store detail or map pages through the scheme service read that same list.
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
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.rpc.model.AvailableShopListRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.AvailableShopModel;
import com.alipay.mobile.alipassapp.ui.shop.model.ShopInfoItem;
import com.alipay.mobile.alipassapp.ui.common.ListMoreListener;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.common.PassListAdapter;
import com.alipay.mobile.alipassapp.ui.common.StoreClickListener;
import com.alipay.mobile.alipassapp.ui.common.StoreInfoAdapter;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SuitableStoresActivity extends O2oBaseActivity implements ListMoreListener,StoreClickListener{
	private static final String TAG = SuitableStoresActivity.class.getSimpleName();
	/** 门店列表数据 */
	private ArrayList list = new ArrayList();
	protected APLinearLayout headerView;
	private StoreInfoAdapter suitableStoresAdapter;
	/** 卡券id */
	private String templateId = null;
	private String passId;
	private String taxiUrl;
	protected APTitleBar titleBar;
	protected APTextView emptyView;
	protected APListView listView;
	/**
	 * The page last requested. It is set when a request is sent, so onListMore always asks for the
	 * page after the last one sent.
	 */
	int currentPage;
	/**
	 * prepare defaults these to 0.0 and overrides them only when the intent carries parseable
	 * values; they are copied into every request.
	 */
	Double longitude = null;
	Double latitude = null;
	String curCityName = null;
	
	/** 行驶策略模板*/
	String taxiTemplateUrl = null;
	/**
	 * True when the intent had no templateId; it selects both the request type and the empty-list
	 * message.
	 */
	private boolean fromLifeCoupon = false;
	
	/**
	 * 初始化自定义Views
	 */
	@Override
	protected void init() {
		// The header is added as non-selectable, before setAdapter, so it sits above the store
		// rows. prepare runs before the location request so passId, templateId and default
		// coordinates are set first.
		headerView = (APLinearLayout)LayoutInflater.from(this).inflate(R.layout.suitable_stores_list_header, null);
		listView.addHeaderView(headerView, null, false);
		suitableStoresAdapter = new StoreInfoAdapter(this, listView, list, this);
		suitableStoresAdapter.listener = this;
		listView.setAdapter(suitableStoresAdapter);
		prepare();
		LocationHelper.getInstance().requestLocation(this,new SuitableStoresLocationListener(this),"alipass");
	}

	@Override
	protected void refreshData(Object result) {
		if (result != null) {
			if(result instanceof AvailableShopResult ){
				AvailableShopResult shopResult = (AvailableShopResult) result;
				refreshList(shopResult.success, shopResult.resultView, shopResult.availableShopList);
			}else{
				com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult shopResult = (com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult) result;
				refreshList(shopResult.success, shopResult.resultView, shopResult.availableShopList);
			}
    	}
	}
	
	/**
	 * 刷新列表
	 */
	private void refreshList(boolean success, String message, List availableShopList) {
		List showList = getShowList(availableShopList);
		if (success && showList != null) {
			if (showList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				list.addAll(showList);
				((PassListAdapter) suitableStoresAdapter).hasMoreData = showList.size() == 20;
				suitableStoresAdapter.notifyDataSetChanged();
				suitableStoresAdapter.getMoreFinish(success);
			} else {
				((PassListAdapter) suitableStoresAdapter).hasMoreData = false;
				suitableStoresAdapter.getMoreFinish(success);
			}
		} else if (success) {
			// An empty later page only stops paging; the empty view is shown only when the list
			// never received a row.
			if (list.isEmpty()) {
				Drawable drawable;
				if (fromLifeCoupon) {
					emptyView.setText(getString(R.string.alipass_suitable_all));
					drawable = getResources().getDrawable(R.drawable.all_suitable);
				} else {
					emptyView.setText(getString(R.string.alipass_no_suitable_shop));
					drawable = getResources().getDrawable(com.alipay.mobile.ui.R.drawable.flow_empty);
				}
				// setCompoundDrawables draws with the drawable's own bounds, so bounds are set to
				// its minimum size first or nothing would be drawn.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				emptyView.setCompoundDrawables(null, drawable, null, null);
				emptyView.setVisibility(View.VISIBLE);
			}
			((PassListAdapter) suitableStoresAdapter).hasMoreData = false;
			suitableStoresAdapter.getMoreFinish(success);
			suitableStoresAdapter.notifyDataSetChanged();
		} else {
			toast(message, Toast.LENGTH_LONG);
			((PassListAdapter) suitableStoresAdapter).hasMoreData = false;
			suitableStoresAdapter.getMoreFinish(success);
			suitableStoresAdapter.notifyDataSetChanged();
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getShowList(List array) {
    	List list = null;
    	if(array != null && array.size() != 0){
    		list = new ArrayList( );
    		if(array.get(0) instanceof  com.alipay.kabaoprod.core.model.model.AvailableShopInfo){
    			loveLifeStore(array,list);
    		}else if(array.get(0) instanceof  AvailableShopInfo){
    			defaultStore(array,list);
    		}
    		
    	}
		return list;
	}
	
	@SuppressWarnings("rawtypes")
	private void defaultStore(List array,List list){
		 ShopInfoItem item;
		 for (AvailableShopInfo iter : (List<AvailableShopInfo>)array) {
			 item = new ShopInfoItem();
			 item.shopName = iter.shopName;
			 item.shopId = iter.shopId;
			 item.phone = getPhoneString(iter.phone);
			 item.address = iter.address;
			 item.longitude = iter.longitude != null ? String.valueOf(iter.longitude) : null;
			 item.latitude = iter.latitude != null ? String.valueOf(iter.latitude) : null;
			 item.distance = iter.distance;
			 list.add(item);
		 }
	}
	
	@SuppressWarnings("rawtypes")
	private void loveLifeStore(List array,List list){
		ShopInfoItem item;
		 for (com.alipay.kabaoprod.core.model.model.AvailableShopInfo iter : (List<com.alipay.kabaoprod.core.model.model.AvailableShopInfo>)array) {
			 item = new ShopInfoItem();
			 item.shopName = iter.shopName;
			 item.phone = iter.phone;
			 item.address = iter.address;
			 item.longitude = iter.longitude != null ? String.valueOf(iter.longitude) : null;
			 item.latitude = iter.latitude != null ? String.valueOf(iter.latitude) : null;
			 item.distance = iter.distance;
			 list.add(item);
		 }
	}

	@Override
	public void onListMore() {
		requestData(currentPage + 1);
	}

	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void requestData(int nextPage) {
		// Stored before dispatch so the next onListMore continues from this page.
		this.currentPage = nextPage;
		if(fromLifeCoupon){
			 loveLifeAction(nextPage);
		}else{
			defaultAction(nextPage);
		}
	}
	
	private void defaultAction(int nextPage){
		AvailableShopRequest availableShopRequest = new AvailableShopRequest();
		availableShopRequest.currentPage = nextPage;
		availableShopRequest.templateId = templateId;
		availableShopRequest.pageSize = 20;
		availableShopRequest.longitude = longitude;
		availableShopRequest.latitude = latitude;
		// The title-bar spinner shows only while nothing is listed yet; later pages load silently.
		LoadingMode loadingMode = list.isEmpty() ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT;
		AvailableShopModel availableShopModel = new AvailableShopModel(availableShopRequest, loadingMode);
		RpcExecutor rpcExecutor = new RpcExecutor(availableShopModel, this);
		rpcExecutor.setListener(new SuitableStoresTaxiCallback(this));
		rpcExecutor.run();
	}
	
	@SuppressWarnings("unchecked")
	private void loveLifeAction(int nextPage){
		AvailableShopListRequest availableShopRequest = new AvailableShopListRequest();
		availableShopRequest.currentPage = nextPage;
		availableShopRequest.passId = passId;
		availableShopRequest.radius = 100.0;
		availableShopRequest.pageSize = 20;
		availableShopRequest.longitude = longitude;
		availableShopRequest.latitude = latitude;
		availableShopRequest.curCityName = curCityName;
		LoadingMode loadingMode = list.isEmpty() ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT;
		AvailableShopListRpcModel availableShopModel = new AvailableShopListRpcModel(availableShopRequest, loadingMode);
		RpcExecutor rpcExecutor = new RpcExecutor(availableShopModel, this);
		rpcExecutor.setListener(new SuitableStoresListCallback(this));
		rpcExecutor.run();
	}
		
	
	/**
	 * 整理phone字符串
	 */
	private String getPhoneString(List<String> phones){
		if(CollectionUtils.isEmpty(phones)){
			return "";
		}
		
		StringBuffer stringBuffer = new StringBuffer();
		int size = phones.size();
		for(int i = 0; i < size; i++){
			if(StringUtils.isNotEmpty(phones.get(i))){
				if (stringBuffer.length() > 0) {
					stringBuffer.append("|");
				}
				stringBuffer.append(phones.get(i));
			}
		}
		return stringBuffer.toString();
	}
	
	/**
	 * 从Intent中读取参数
	 */
	private void prepare() {
		Intent intent = getIntent();
		if(intent != null){
			passId = intent.getStringExtra("passId");
			taxiUrl = intent.getStringExtra("taxiUrl");  
			templateId = intent.getStringExtra("templateId");  
		    currentPage = 1;
		    longitude = 0.0;
		    latitude = 0.0;
		    fromLifeCoupon = StringUtils.isEmpty(templateId);
		    String currentPage2 = intent.getStringExtra("currentPage");
		    String longitude2 = intent.getStringExtra("longitude");
		    String latitude2 = intent.getStringExtra("latitude");
		    
			if (StringUtils.isNotEmpty(currentPage2)) {
				try {
					// For example, "3" makes the first request page 3 instead of 1.
					currentPage = Integer.valueOf(currentPage2);
				} catch (NumberFormatException e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
			}
			if (StringUtils.isNotEmpty(longitude2)) {
				try {
					longitude = Double.valueOf(longitude2);
				} catch (NumberFormatException e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
			}
			if (StringUtils.isNotEmpty(latitude2)) {
				try {
					latitude = Double.valueOf(latitude2);
				} catch (NumberFormatException e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
			}
		}
	    
	}
	
	/** 选择门店 */
	public void onClickAddress(int index) {
		ShopInfoItem item = ((ShopInfoItem) list.get(index));
		if (item == null || StringUtils.isEmpty(item.shopId)) {
			return;
		}
		// 跳转到门店详情
		String uri = String
				.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s",
						item.shopId);
		uri += "&appClearTop=false";
		LoggerFactory.getTraceLogger().debug(TAG, "go to merchant detail, uri:" + uri);
		ServiceLocator.getSchemeService().process(Uri.parse(uri));
	}
	
	/** 查看路线 */
	public void onClickMap(int index) {
		ShopInfoItem item = ((ShopInfoItem) list.get(index));
		String uri = String
			.format("alipays://platformapi/startapp?appId=20000238&target=map&lat=%s&lon=%s&shopTitle=%s&shopAddress=%s",
					item.latitude, item.longitude, UrlCoderHelper.encoderUtf8(getParam(item.shopName)),
					UrlCoderHelper.encoderUtf8(getParam(item.address)));
		
		if(StringUtils.isEmpty(taxiTemplateUrl)){
			if (StringUtils.isNotEmpty(taxiUrl)) {
				String ready = UrlCoderHelper.encoderUtf8(taxiUrl);
				uri += "&taxiUrl=" + ready;
			}
		}else{
			 // Name and address are encoded when inserted into the template; coordinates go in as
			 // raw strings. The whole result is then encoded again so it travels as a single
			 // taxiUrl query value.
			 String tempUrl = taxiTemplateUrl.replace("{$endName}", UrlCoderHelper.encoderUtf8(getParam(item.shopName)))
					 .replace("{$endAddr}", UrlCoderHelper.encoderUtf8(getParam(item.address)))
					 .replace("{$longitude}", getParam(item.longitude))
					 .replace("{$latitude}", getParam(item.latitude));
			  String ready = UrlCoderHelper.encoderUtf8(tempUrl);
			 uri += "&taxiUrl=" + ready;
		}
		uri += "&appClearTop=false";
		LoggerFactory.getTraceLogger().debug(TAG, "go to map, uri:" + uri);
		ServiceLocator.getSchemeService().process(Uri.parse(uri));
	}
	
	/**
	 * Turns null into "" so String.format and replace never see null.
	 */
	private String getParam(String param){
		return param == null ? "" : param;
	}
	
	public String getPageSpmId() {
		return SuitableStoresActivity.class.getSimpleName(); 
	}
	
}
