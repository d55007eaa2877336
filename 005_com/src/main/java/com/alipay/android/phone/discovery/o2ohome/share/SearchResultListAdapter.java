/*
 * Renders share search results as list rows, asking the dynamic template service to build each row
 * from a HotRecommendItem's JSON. When the first row is first drawn, its measured height drives a
 * delayed pass that builds enough extra rows to fill the parent into a queue. getView takes from
 * that queue when the list offers no convertView. A template event carries the row position as
 * text. The handler maps that position back to an item, turns the item's JSON into a ShareModel
 * and sends it to the receiver set through the two setters.
 */
package com.alipay.android.phone.discovery.o2ohome.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.discovery.o2ohome.HotRecommendItem;
import com.alipay.android.phone.discovery.o2ohome.util.OpenPageHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Adapter for the share search result list.
 * 
 * 每一行由动态模板服务（generateView）渲染；显示第一个view时会预生成一屏的view，
 * 放入convertViews中供getView复用，以提高界面显示效率。
 */
public class SearchResultListAdapter extends BaseAdapter {

	private static final String TAG = "o2ohome.SearchAdapter";

	final DynamicTemplateService birdNestService;// 动态模板接口
	List<HotRecommendItem> itemDataList; // 列表数据
	TElementEventHandler eventHandler; // 模板框架事件接口

	final Activity context;

	/**
	 * Filled only by preGenerateView and drained by getView with poll, so each pre-built view is
	 * handed out once.
	 */
	final Queue<View> convertViews; // the reuse view

	/**
	 * Set to true as soon as the delayed task is posted, not when it finishes, so repeated
	 * pre-draw calls post nothing more and getView stops updating viewItemsCreated.
	 */
	private boolean hasPreGenerated; // indicate we've pre-generate some view.

	public SearchResultListAdapter(List<HotRecommendItem> itemDataList,
			Activity context) {
		this.context = context;
		this.itemDataList = itemDataList;
		convertViews = new LinkedList<View>();
		hasPreGenerated = false;
		// 获取动态模板服务接口
		birdNestService = (DynamicTemplateService) OpenPageHelper
				.getExtServiceByInterface(DynamicTemplateService.class);
	}

	// 模板框架eventHandler
	{
		eventHandler = new TElementEventHandler() {

			@Override
			public boolean onEvent(EventType eventType, String indexText, final JSONObject data,
					Object extra) {

				LoggerFactory.getTraceLogger().debug(TAG, "TElementEventHandler.onEvent");

				// indexText is the position string that getView gave generateView. Pre-generated
				// rows get "", which fails to parse and leaves index at -1, so the event returns
				// false.
				int index = -1;
				try {
					index = Integer.parseInt(indexText);
				} catch (NumberFormatException nfe) {
					LogCatLog.printStackTraceAndMore(nfe);
				}
				if (index >= 0 && index < itemDataList.size()) {
					HotRecommendItem item = itemDataList.get(index);
					startShare(item);
					return true;
				}
				return false;
			}

			@Override
			public boolean onAsyncEvent(EventType eventType, String indexText,
					ITemplateClickCallback callback) {
				return false;
			}

			// Share items set no custom attributes on their template nodes.
			@Override
			public String onGetCustomAttr(Object node, String name) {
				return null;
			}
		};
	}

	/**
	 * 根据item的json数据构造分享模型.
	 * 
	 * @param item
	 * @return
	 */
	private ShareModel getShareModel(HotRecommendItem item) {
		ShareModel model = new ShareModel();
		model.setType(5);
		model.setShowExtraWord(false);
		if(!TextUtils.isEmpty(item.jsonObj.getString("shopName"))){
			model.setTitle(item.jsonObj.getString("shopName"));
			model.setBizMemo("[链接]" + item.jsonObj.getString("shopName"));
		}
		
		String topicType = item.jsonObj.getString("shopTopicType");
		if (!TextUtils.isEmpty(topicType)) {

			// 110 is the default template code and 111 is used only for that exact topic type;
			// without a topic type no template code is set.
			int templateCode = 110;
			if ("quanminkaidian".equals(topicType)) {
				templateCode = 111;
			}
			model.setTemplateCode(templateCode);

		}
		if(!TextUtils.isEmpty(item.jsonObj.getString("priceAverage"))){
			model.setSubTitle(item.jsonObj.getString("priceAverage"));
		}
		if(!TextUtils.isEmpty(item.jsonObj.getString("address"))){
			model.setDescription(item.jsonObj.getString("address"));
		}
		// Falls back to DEFAULT_LOGO when the logo URL is missing or empty.
		if (!TextUtils.isEmpty(item.jsonObj.getString("shopLogoUrl"))) {
			model.setThumb(item.jsonObj.getString("shopLogoUrl"));
		} else {
			model.setThumb(DEFAULT_LOGO);
		}
		model.setUrl(item.jsonObj.getString("url"));

		// Rank is attached only when it is present and parses to a positive number: "4.5" is sent,
		// "0" is dropped.
		if (!TextUtils.isEmpty(item.jsonObj.getString("rank"))
				&& Float.parseFloat(item.jsonObj.getString("rank")) > 0) {
			model.setExtendData(item.jsonObj.getString("rank"));
		}

		return model;
	}

	public static final String DEFAULT_LOGO = "Bgw51_MgSkChVNsgu743yQAAACMAAQED";

	/**
	 * To pre-generate views for a specific viewGroup. now is
	 * the listView.
	 * 
	 * @param parent
	 *            VIewGroup to generate init view.
	 * @param itemHeight
	 *            height of one item view.
	 */
	final void preGenerateView(final ViewGroup parent,
			final int itemHeight) {

		if (!hasPreGenerated) {

			// Posting to the main looper keeps view generation on the UI thread whatever thread
			// calls this.
			final Handler handler = new Handler(Looper.getMainLooper());

			handler.postDelayed(new Runnable() {

				@Override
				public void run() {

					// Rows needed to fill the parent, rounded up: a height of 1000 with rows of
					// 300 gives 3, and the remainder of 100 makes it 4.
					int visibleItemCount = parent.getHeight() / itemHeight;

					if (parent.getHeight() % itemHeight > 0) {
						visibleItemCount++;
					}

					// Capped by the data size, so with only 2 items the count drops from 4 to 2.
					if (itemDataList != null) {
						visibleItemCount = Math.min(itemDataList.size(),
								visibleItemCount);
					}
					// Starts after the rows getView already built: if rows 0 to 2 were created,
					// generation begins at row 3.
					for (int i = viewItemsCreated; i < visibleItemCount; i++) {
						final HotRecommendItem item = itemDataList.get(i);
						final View viewToConvert = birdNestService
								.generateView(item.id, item.jsonObj, eventHandler,
										"", context, null);
						convertViews.add(viewToConvert);
					}
				}
			}, 50);
			hasPreGenerated = true;
		}
	}

	/**
	 * 分享
	 * 
	 * @param item
	 */
	final void startShare(final HotRecommendItem item) {

		ShareModel shareModel = getShareModel(item);
		SocialSdkChatService service = (SocialSdkChatService) OpenPageHelper
				.getExtServiceByInterface(SocialSdkChatService.class);
		// Sends straight to the receiver type and id given through setShareParamUserType and
		// setShareParamUserId.
		service.shareMessageDirectly(shareModel,shareParamUserType,shareParamUserId,new ShareResultCallback() {
            
            @Override
            public void onShareSucceed(String targetId, String message) {
                // The no-argument Handler binds to the looper of the thread that delivers the
                // success callback. After 500 ms it finishes the micro applications with these two
                // ids.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        
                        AlipayApplication.getInstance().getMicroApplicationContext().finishApp("", "20000238", null);
                        AlipayApplication.getInstance().getMicroApplicationContext().finishApp("", "20000224", null);
                    }
                }, 500);

            }
            
            @Override
            public void onShareCanceled() {
            }
        });
	}

	/**
	 * Data count been showed;
	 */
	int viewItemsCreated = 0;

	public void clearData() {
		// Clears in place the same list object passed to the constructor or setTemplates, so the
		// caller's list is emptied too.
		if (itemDataList != null) {
			itemDataList.clear();
		}
	}

	@Override
	public int getCount() {

		if (itemDataList == null) {
			return 0;
		}

		return itemDataList.size();
	}

	@Override
	public Object getItem(int i) {
		return itemDataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		// A queued pre-built view is used only when the list supplies no view to recycle.
		if (convertView == null) {
			// hasPreGenerated: 预生成view之前为false.
			if (!hasPreGenerated) {
				viewItemsCreated = position + 1;
			}
			if (!convertViews.isEmpty()) {
				convertView = convertViews.poll();
			}
		}

		// 获取item对应的数据，即一行数据
		final HotRecommendItem item = itemDataList.get(position);

		// The flag is written into the item's own JSON before rendering, so the template sees it,
		// and it stays on the item afterwards.
		item.jsonObj.put("isFromShare", true);
		// 调用模板框架渲染（调用generateView）。
		final View itemView = birdNestService.generateView(item.id,
				item.jsonObj, eventHandler, String.valueOf(position), context,
				convertView);
		if (itemView == null) {
			LoggerFactory.getTraceLogger().debug(TAG, "热门推荐 generateView failed" + item.id);
		}
		// Only row 0, and only before pre-generation, registers the listener, because its height
		// is known once layout has run.
		if (position == 0 && !hasPreGenerated && itemView != null) {
			// 在要显示第一个view的时候，会预生成一屏的views.
			itemView.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {

						@Override
						public boolean onPreDraw() {

							int itemHeight = itemView.getHeight();
							SearchResultListAdapter.this.preGenerateView(
									parent, itemHeight);

							// Returning true lets drawing go on. Later pre-draw calls reach
							// preGenerateView but do nothing, because hasPreGenerated is already
							// true.
							return true;
						}
					});
		}

		return itemView;
	}

    private String shareParamUserId;
    private String shareParamUserType;
    
    public void setShareParamUserId(String shareParamUserId) {
        this.shareParamUserId = shareParamUserId;
    }
    
    public void setShareParamUserType(String shareParamUserType) {
        this.shareParamUserType = shareParamUserType;
    }
    
	public void setTemplates(List<HotRecommendItem> itemDataList,
			final String templateSource) {

		// Swaps in the new list and restarts the count of created rows from zero.
		this.itemDataList = itemDataList;

		viewItemsCreated = 0;// reset
	}
}
