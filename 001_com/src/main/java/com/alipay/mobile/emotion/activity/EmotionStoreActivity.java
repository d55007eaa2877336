/*
 * Displays the emotion-package store as a list and keeps it current. init runs once the views are
 * bound. It reads the cached store list and its version from CacheHelper, builds the adapter over
 * that list and the locally held packages, and adds the banner and the optional maker header. It
 * then requests the store list with the cached version; a non-empty reply refills the same list
 * object and rewrites both cache keys. Download, install and cancel messages and
 * EmotionDataManager change callbacks update progress or refresh rows until onDestroy unregisters
 * them.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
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
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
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
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EActivity(resName = "emotion_store_activity")
public class EmotionStoreActivity extends BaseActivity {
    final static String TAG = EmotionStoreActivity.class.getSimpleName();

    @ViewById(resName = "listview")
    protected APListView mListView;

    @ViewById(resName = "titleBar")
    protected APTitleBar mTitleBar;

    /**
     * Store entries shown by the adapter. It is never null after initData, and updateListView
     * refills it in place instead of reassigning it, so the object handed to the adapter's
     * constructor stays the one that changes.
     */
    List<EmotionPackageBriefVO> mEmotionPackageBriefVOList;

    /**
     * Locally held packages from EmotionDataManager, given to the adapter at construction and
     * fetched again by refreshListView.
     */
    private List<EmoiPackageModel> mEmoiPackageModelList = null;

    EmotionStoreAdapter                 mEmotionStoreAdapter;
    /**
     * Non-null once handlers are registered: initMessageHandler uses it to register only once, and
     * unregisterMessageHandler uses it to skip when nothing was registered.
     */
    private HandlerFactory              mHandlerFactory = null;

    /**
     * Returns the version saved with the last stored RPC reply, or 0 when nothing is cached, so
     * the first request sends version 0.
     */
    private long getEmotionStoreVersion() {
        String versionStr = CacheHelper.getString("EmotionStoreListVersion");
        if (!StringUtils.isEmpty(versionStr)) {
            return Long.parseLong(versionStr);
        }
        return 0l;
    }

    private void initContent() {
        // The title bar's generic button opens the package manager screen.
        mTitleBar.setGenericButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmotionStoreActivity.this, EmotionManagerActivity_.class);
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            }
        });
    }

    private void initData() {
        // JSON saved from the last non-empty RPC reply, so entries can be shown before the network
        // answers.
        String storeString = CacheHelper.getString("EmotionStoreList");
        if (!StringUtils.isEmpty(storeString)) {
            try {
                mEmotionPackageBriefVOList = JSON.parseObject(storeString, new TypeReference<List<EmotionPackageBriefVO>>(){}, new com.alibaba.fastjson.parser.Feature[0]);
            } catch (Exception e) {
                // On malformed JSON the field stays null and the empty-list fallback below
                // applies.
                LogCatLog.w(this.getClass().getName(), e);
            }
        }
        // Ensures the adapter and updateListView always get a list, even with no cache or a failed
        // parse.
        if (mEmotionPackageBriefVOList == null) {
            mEmotionPackageBriefVOList = new ArrayList<EmotionPackageBriefVO>();
        }

        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
    }

    /** emoi maker 入口的头部 **/
    private void initEmotionMaker() {
        // header
        View header = getLayoutInflater().inflate(R.layout.emotion_store_header, null);
        // new
        ((APImageView) header.findViewById(R.id.img_new_emoi)).setVisibility(View.GONE);
        // emoi icon
        APImageView emoiIcon = ((APImageView) header.findViewById(R.id.emoi_avatar));
        // Needs imageService, which init assigns before anything else.
        imageService.loadImage(EMOTION_MAKER_ICON_FID, emoiIcon, null);
        // make emoi
        APButton makeEmoi = ((APButton) header.findViewById(R.id.btn_make_emoi));
        makeEmoi.setOnClickListener(viewClickListener);
        // set header click.
        header.setOnClickListener(viewClickListener);

        mListView.addHeaderView(header);
    }

    private void initListView() {
        mEmotionStoreAdapter = new EmotionStoreAdapter(this, mEmotionPackageBriefVOList, mEmoiPackageModelList);
        // The banner is added first, so it is always the top header and is always counted by
        // getHeaderViewsCount in the click handler below.
        APAdvertisementView apAdvertisementView = new APAdvertisementView(this, "EMOJI_STORE_BANNER");
        mListView.addHeaderView(apAdvertisementView);
        // The maker header is added only when EmotionMakerHelper reports it online, so there are
        // one or two header rows.
        if (EmotionMakerHelper.isMakerOnline()) {
            initEmotionMaker();
        }
        mListView.setAdapter(mEmotionStoreAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows, so their count is subtracted to index the
                // store list: with the banner and the maker header, position 2 maps to entry 0;
                // with only the banner, position 1 does.
                EmotionPackageBriefVO vo = mEmotionPackageBriefVOList.get(position - mListView.getHeaderViewsCount());
                Intent intent = new Intent(EmotionStoreActivity.this, EmotionDetailActivity_.class);
                intent.putExtra("toEmotionDetailID", vo);
                new StringBuilder().append("emotionsore,packageid:").append(vo.getPackageId());
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            }
        });

        MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
        multimediaImageService.optimizeView(mListView, null);

    }

    private void initMessageHandler() {
        // Makes repeated calls harmless, so no handler is registered twice.
        if (mHandlerFactory != null) {
            return;
        }
        mHandlerFactory = HandlerFactory.getInstance();
        // The class name is the category for every handler below and the key that
        // unregisterMessageHandler removes by. Both use getClass(), so at runtime they name the
        // same subclass.
        String pageId = this.getClass().getName();

        // download
        mHandlerFactory.regist("dwd:progressupdate",
                               new HandlerAdapter(pageId) {
                                   @Override
                                   public void onMessage(Map<String, Object> data, Bundle sessionData) {
                                       String packageId = (String) data.get("packageId");
                                       EmotionPackageBriefVO vo = mEmotionStoreAdapter.getModelByDataId(packageId);
                                       if (vo == null) {
                                           return;
                                       }
                                       int currentProgress = (Integer) data.get("progress");
                                       try {
                                           // Rows tag their progress view with packageId +
                                           // "#prg#Tag" and keep their ViewHolder under the
                                           // R.layout.emotion_store_item key. A row not on screen
                                           // yields no view, and the resulting exception is caught
                                           // and logged, so that update is skipped.
                                           View progressBar = mListView.findViewWithTag(vo.getPackageId()
                                                                                        + "#prg#Tag");
                                           EmotionStoreAdapter.ViewHolder holder = (EmotionStoreAdapter.ViewHolder) progressBar
                                                                                                                               .getTag(R.layout.emotion_store_item);
                                           mEmotionStoreAdapter.onDownloading(holder, currentProgress, vo);
                                       } catch (Exception e) {
                                           LogCatLog.e(TAG, e.getMessage());
                                       }
                                   }
                               });

        // install
        mHandlerFactory.regist("com.alipay.emotion.message.install",
                               new HandlerAdapter(pageId) {
                                   @Override
                                   public void onMessage(Map<String, Object> data, Bundle sessionData) {
                                       refreshListView();
                                   }
                               });

        // cancel
        mHandlerFactory.regist("com.alipay.emotion.message.cancel.download",
                               new HandlerAdapter(pageId) {
                                   @Override
                                   public void onMessage(Map<String, Object> data, Bundle sessionData) {
                                       refreshListView();
                                   }
                               });
    }

    private void initRPCResult() {
        long version = getEmotionStoreVersion();
        runRpc(version);
    }

    private void runRpc(final Long version) {
        final RpcExcutor excutor = new RpcExcutor<EmotionPackageBriefResp>(EmotionStoreActivity.this, mTitleBar) {

            @Override
            public EmotionPackageBriefResp excute(Object... args) {
                // Sends the cached version; the reply is handled in onRpcFinish.
                return EmotionRpcServiceBiz.getInstance().getEmotionPackageList(version);
            }

            @Override
            public void onRpcFinish(final EmotionPackageBriefResp resp, Object... args) {
                if (resp != null) {
                    // The reply is applied on the UI thread because it changes the adapter's data.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing or empty list leaves the current entries and the cached
                            // list and version untouched.
                            if (resp == null || resp.emotionPackageBriefVOs == null || resp.emotionPackageBriefVOs.size() == 0) {
                                return;
                            }
                            updateListView(resp.emotionPackageBriefVOs);
                            try {
                                // The list is written before the version. If serializing or
                                // storing the list throws, the version is not stored either, so
                                // the next visit still sends the old version.
                                CacheHelper.setString("EmotionStoreList", JSON.toJSONString(resp.emotionPackageBriefVOs));
                                CacheHelper.setString("EmotionStoreListVersion", Long.toString(resp.version));
                            } catch (Exception e) {
                                LogCatLog.w(this.getClass().getName(), e);
                            }
                        }
                    });
                }
            }
        };
        // Shows a progress dialog during the request and turns off the network error view; a null
        // reply changes nothing, so the cached entries stay.
        excutor.setShowProgressDialog(true);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    private void unregisterMessageHandler() {
        // Nothing was registered if init never ran.
        if (mHandlerFactory == null) {
            return;
        }
        String pageTag = this.getClass().getName();
        mHandlerFactory.unregistByCategory(pageTag);
    }

    final void updateListView(List<EmotionPackageBriefVO> voList) {
        // Refills the list passed to the adapter's constructor, then notifies the adapter so the
        // rows redraw.
        mEmotionPackageBriefVOList.clear();
        mEmotionPackageBriefVOList.addAll(voList);
        mEmotionStoreAdapter.notifyDataSetChanged();
    }

    private static final String EMOTION_MAKER_ICON_FID = "fJ2NUpOxRKe3ckK-RDo7swAAACMAAQED";

    private MultimediaImageService imageService;

    /**
     * Order matters: imageService is needed by initEmotionMaker, initData builds the lists the
     * adapter is created from, and the adapter must exist before the RPC and handler callbacks
     * that use mEmotionStoreAdapter.
     */
    @AfterViews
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
        // Removes the data-manager listener and this page's handlers, so later messages no longer
        // refresh this activity's views.
        super.onDestroy();
        EmotionDataManager.getInstence().unRegisterListener(listener);
        unregisterMessageHandler();
    }

    /**
     * 监听表情包变化情况的回调
     */
    private final OnChangeEmoiPackageListListener listener = new EmotionDataManager.OnChangeEmoiPackageListListener() {
                                                                                        // Every change type triggers the same full refresh;
                                                                                        // the count is not used.
                                                                                        @Override
                                                                                        public void OnChange(
                                                                                                             ChangeType changeType,
                                                                                                             int emoiCount) {
                                                                                            refreshListView();
                                                                                        }
                                                                                    };

    /**
     * The subclass overrides this to post the body to the UI thread, so message handlers and
     * listener callbacks can call it directly.
     */
    @UiThread
    protected void refreshListView() {
        // Fetches the local packages again and hands them to the adapter, so rows reflect the
        // latest download and install state.
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
        mEmotionStoreAdapter.updateCachePackageList(mEmoiPackageModelList);
        mEmotionStoreAdapter.notifyDataSetChanged();
    }

    /** 点击图片、按钮进入表情生成流程 **/
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           try {
                                                               // Starts another micro app with actionType
                                                               // "emotionCapture"; a load failure is only logged.
                                                               Bundle bundle = new Bundle();
                                                               bundle.putString("actionType", "emotionCapture");
                                                               AlipayApplication
                                                                   .getInstance()
                                                                   .getMicroApplicationContext()
                                                                   .startApp(null, "20001073",
                                                                             bundle);
                                                           } catch (AppLoadException e) {
                                                               LogCatLog.e(TAG, e);
                                                           }
                                                       }
                                                   };
}
