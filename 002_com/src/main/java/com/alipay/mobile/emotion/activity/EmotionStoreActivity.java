/*
 * Shows the store list of emotion packages. It first fills the list from the JSON cached by
 * CacheHelper so something appears at once. It then asks an RPC for the list newer than the cached
 * version, and a non-empty reply replaces the list and rewrites both cache entries. init needs
 * mListView and mTitleBar already bound; it sets up services, the title button, data, list headers
 * and the adapter, then starts the RPC and registers message handlers and a data-manager listener,
 * which onDestroy removes. Download progress, install and cancel messages and package-list changes
 * update either one row's progress or the adapter's local package list.
 */
package com.alipay.mobile.emotion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionStoreAdapter;
import com.alipay.mobile.emotion.adapter.EmotionStoreAdapter.ViewHolder;
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 最新表情包
 * 
 */
public class EmotionStoreActivity extends BaseActivity {
	static final String TAG = EmotionStoreActivity.class.getSimpleName();
	List mEmotionPackageBriefVOList;
	private List mEmoiPackageModelList = null;

	protected APListView mListView;

	protected APTitleBar mTitleBar;

	EmotionStoreAdapter mEmotionStoreAdapter;

	/**
	 * Returns the version saved with the cached list, or 0 when nothing is cached, so the first
	 * RPC asks with version 0. A non-numeric cached value makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private long getEmotionStoreVersion() {
		long version = 0;
		String temp = CacheHelper.getString("EmotionStoreListVersion");
		if (!StringUtils.isEmpty(temp)) {
			version = Long.parseLong(temp);
		}
		return version;
	}

	/**
	 * 初始化标题栏
	 * */
	private void initContent() {
		// The title bar's generic button opens the emotion manager screen through the
		// micro-application context.
		mTitleBar.setGenericButtonListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmotionStoreActivity.this, EmotionManagerActivity_.class);
				mApp.getMicroApplicationContext().startActivity(mApp, intent);
			}
		});
	}

	/** 初始化数据 */
	private void initData() {
		// 查询数据
		String temp = CacheHelper.getString("EmotionStoreList");
		if (!StringUtils.isEmpty(temp)) {
			// A parse failure is only logged and leaves the list null, which the fallback below
			// turns into an empty list.
			try {
				mEmotionPackageBriefVOList = JSON.parseObject(temp, new TypeReference<List<EmotionPackageBriefVO>>() {
				});
			} catch (Exception e) {
				LogCatLog.w(getClass().getName(), e);
			}
		}
		// Keeps the list non-null because the adapter is built over this same list object, and
		// updateListView later clears and refills it in place.
		if (mEmotionPackageBriefVOList == null) {
			mEmotionPackageBriefVOList = new ArrayList();
		}
		// Packages already held locally; the adapter gets them alongside the store list to show
		// each package's state.
		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
	}

	/** 制作表情 */
	private static final String EMOTION_MAKER_ICON_FID = "fJ2NUpOxRKe3ckK-RDo7swAAACMAAQED";
	private MultimediaImageService imageService;

	private void initEmotionMaker() {
		// Header row for making emotions, added only when the maker is online; its new-badge is
		// always hidden.
		View view = getLayoutInflater().inflate(R.layout.emotion_store_header, null);
		APImageView img_new_emoi = (APImageView) view.findViewById(R.id.img_new_emoi);
		img_new_emoi.setVisibility(View.GONE);
		
		APImageView emoi_avatar = (APImageView) view.findViewById(R.id.emoi_avatar);
		imageService.loadImage(EMOTION_MAKER_ICON_FID, emoi_avatar, null, "social_emotion");
		APButton button = (APButton) view.findViewById(R.id.btn_make_emoi);
		// Both the button and the whole header row use the same listener, so either starts the
		// same app.
		button.setOnClickListener(viewClickListener);
		view.setOnClickListener(viewClickListener);
		mListView.addHeaderView(view);
	}

	/**
	 * Starts another micro app with actionType set to emotionCapture; a load failure is only
	 * logged.
	 */
	private OnClickListener viewClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				Bundle mAppParams = new Bundle();
				mAppParams.putString("actionType", "emotionCapture");
				AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20001073", mAppParams);
			} catch (AppLoadException e) {
				LogCatLog.e(TAG, e);
			}
		}
	};

	/**
	 * 初始化listview
	 * */
	private void initListView() {
		mEmotionStoreAdapter = new EmotionStoreAdapter(this, mEmotionPackageBriefVOList, mEmoiPackageModelList);
		//表情商店banner
		APAdvertisementView apAdvertisementViewBanner = new APAdvertisementView(this, "EMOJI_STORE_BANNER");
		// Headers must be added before setAdapter; the banner comes first and the maker header
		// second, and their count shifts every item position.
		mListView.addHeaderView(apAdvertisementViewBanner);
		if (EmotionMakerHelper.isMakerOnline()) {
			initEmotionMaker();
		}
		mListView.setAdapter(mEmotionStoreAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/**需要进入详情页面*/
				Object object = mEmotionPackageBriefVOList.get(position - mListView.getHeaderViewsCount());
				Intent intent = new Intent(EmotionStoreActivity.this, EmotionDetailActivity_.class);
				// The detail screen receives the whole brief item under the key toEmotionDetailID.
				intent.putExtra("toEmotionDetailID", (EmotionPackageBriefVO) object);
				EmotionPackageBriefVO temp = (EmotionPackageBriefVO) object;
				new StringBuilder("emotionsore,packageid:").append(temp.getPackageId());
				mApp.getMicroApplicationContext().startActivity(mApp, intent);
			}
		});

		MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		// Hands the list to the image service for its image-loading handling while scrolling.
		imageService.optimizeView(mListView, null);
	}

	/**
	 * Every change type and package id leads to the same full refresh.
	 */
	private final OnChangeEmoiPackageListListener listener = new OnChangeEmoiPackageListListener() {

		@Override
		public void OnChange(ChangeType type, int packageID) {
			refreshListView();
		}

	};

	/**
	 * Order matters: imageService is needed by initEmotionMaker, initData must fill both lists
	 * before initListView builds the adapter, and the RPC starts only once the adapter exists for
	 * updateListView.
	 */
	protected void init() {
		imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaImageService.class.getName());
		initContent();
		initData();
		initListView();
		initRPCResult();
		initMessageHandler();
		EmotionDataManager.getInstence().registerListener(listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener and the message handlers so they no longer call into this destroyed
		// activity.
		EmotionDataManager.getInstence().unRegisterListener(listener);
		unregisterMessageHandler();
	}

	/**
	 * 获取最新的列表
	 */
	private void initRPCResult() {
		runRpc(getEmotionStoreVersion());
	}

	/**
	 * The RPC shows a progress dialog with the title bar but no network error view, so on failure
	 * the cached list simply stays.
	 */
	private void runRpc(final Long version) {
		RpcExcutor excutor = new RpcExcutor<EmotionPackageBriefResp>(this, mTitleBar) {

			@Override
			public EmotionPackageBriefResp excute(Object... objects) {
				return EmotionRpcServiceBiz.getInstance().getEmotionPackageList(version);
			}

			@Override
			public void onRpcFinish(final EmotionPackageBriefResp resp, final Object... objects) {
				// A null reply, and below an empty list, changes nothing: the cached list and
				// version are kept.
				if (resp != null) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (resp != null && resp.emotionPackageBriefVOs != null
									&& resp.emotionPackageBriefVOs.size() != 0) {
								updateListView(resp.emotionPackageBriefVOs);
								try {
									// The cache is written only after the screen is updated; a
									// write failure is logged and the new list still shows. The
									// stored resp.version becomes the version the next opening
									// asks with.
									CacheHelper.setString("EmotionStoreList", JSON.toJSONString(resp.emotionPackageBriefVOs));
									CacheHelper.setString("EmotionStoreListVersion", Long.toString(resp.version));
								} catch (Exception e) {
									LogCatLog.w(getClass().getName(), e);
								}
							}
						}
					});

				}

			}

		};
		excutor.setShowProgressDialog(true);
		excutor.setShowNetworkErrorView(false);
		excutor.start();
	}

	/**
	 * 更新实时列表
	 * */
	final void updateListView(List list) {
		// Refills the list object shared with the adapter and the click handler, so no new adapter
		// is needed.
		mEmotionPackageBriefVOList.clear();
		mEmotionPackageBriefVOList.addAll(list);
		mEmotionStoreAdapter.notifyDataSetChanged();
	}

	// 消息处理器工厂
	private HandlerFactory mHandlerFactory = null;

	private void initMessageHandler() {
		// Registers the handlers only once per instance.
		if (mHandlerFactory == null) {
			mHandlerFactory = HandlerFactory.getInstance();

			// The class name is the category for all three handlers, which lets
			// unregisterMessageHandler remove them together.
			String classSimpleName = getClass().getName();
			mHandlerFactory.regist("dwd:progressupdate", new HandlerAdapter(classSimpleName) {
				@Override
				public void onMessage(Map map, Bundle bundle) {
					// The row is found through its tag packageId + "#prg#Tag"; when that row is
					// not on screen findViewWithTag yields null, the exception is caught and
					// logged, and the progress update is dropped.
					final String dataId = (String) map.get("packageId");
					final EmotionPackageBriefVO item = mEmotionStoreAdapter.getModelByDataId(dataId);
					if (item != null) {
						int progress = (Integer) map.get("progress");
						String posfix = "#prg#Tag"; // 进度key
						ViewHolder holder = null;
						try {
							String tag = item.getPackageId() + posfix;
							View oprateBtnView = mListView.findViewWithTag(tag);
							holder = (ViewHolder) oprateBtnView.getTag(R.layout.emotion_store_item);
							mEmotionStoreAdapter.onDownloading(holder, progress, item);
						} catch (Exception e) {
							LogCatLog.e(TAG, e.getMessage());
						}
					}
				}
			});
			/** 更新表情 */
			mHandlerFactory.regist("com.alipay.emotion.message.install", new HandlerAdapter(classSimpleName) {
				@Override
				public void onMessage(Map map, Bundle bundle) {
					refreshListView();
				}
			});
			/** 取消下载 */
			mHandlerFactory.regist("com.alipay.emotion.message.cancel.download", new HandlerAdapter(classSimpleName) {
				@Override
				public void onMessage(Map map, Bundle bundle) {
					refreshListView();
				}
			});
		}
	}

	private void unregisterMessageHandler() {
		if (mHandlerFactory != null) {
			String classSimpleName = getClass().getName();
			mHandlerFactory.unregistByCategory(classSimpleName);
		}
	}

	/**
	 * Reloads only the local package list and pushes it into the adapter; the store list itself is
	 * left untouched.
	 */
	protected void refreshListView() {

		mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
		mEmotionStoreAdapter.updateCachePackageList(mEmoiPackageModelList);
		mEmotionStoreAdapter.notifyDataSetChanged();
	}
}
