/*
 * Lazily created singleton behind the follow list screen. Static helpers read followed accounts
 * from the local database through DaoHelper, remove local recommended follows, build a template
 * map from a gray payload, and send a realtime data request over RPC. saveRealTimeData stores
 * realtime results in SecurityCacheService and getRealTimeData reads them back. The instance holds
 * services looked up once in the constructor and builds the advertisement list item, wiring its
 * listeners and a local broadcast receiver that is replaced on each build. addFollow starts a
 * background task, and updateAddFollowButtonStatus posts the button update back to the UI thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.android.main.publichome.dao.FollowAccountInfoDao;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.util.DisplayMetricsUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc.QueryLifeRealtimeDataRunnable;
import com.alipay.publiccore.client.pb.LifeRealTimeDataRequestPB;
import com.alipay.publiccore.client.pb.RealTimeDataReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LifeFollowListModel {
    private static LifeFollowListModel instance;
    /**
     * Public result processor created with a reference to this instance, so it lives as long as
     * the singleton.
     */
    public BaseRpcResultProcessor resultProcessor = new RemoveFollowResultProcessor(this);
    private MultimediaImageService multimediaService;
    /**
     * Package-private; createListAdView uses it to read the follow state of the advertised
     * account.
     */
    PublicPlatformService publicPlatformService;

    public AdvertisementService advertisementService;
    /**
     * Receiver registered by the most recent createListAdView call, kept so the next call can
     * unregister it before registering its own.
     */
    private AdRefreshReceiver adRefreshReceiver;
    /**
     * Private, so instances come only from getInstance. Each service is looked up once from the
     * micro application context and reused by the instance methods.
     */
    private LifeFollowListModel() {
        advertisementService =
                (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
								AdvertisementService.class.getName());
        multimediaService =
            (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                MultimediaImageService.class.getName());
        publicPlatformService =
            (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                PublicPlatformService.class.getName());
    }

    /**
     * Reads one account's show model for the given follow object and user. A SQLException is
     * logged and yields null, so callers must handle a null result.
     */
    public static FollowAccountShowModel getFollowAccountShowModel3(String followObjectId, String userId) {
        FollowAccountShowModel model = null;
        try {
            FollowAccountInfoDao followAccountInfoDao = DaoHelper.getFollowAccountInfoDaoInstance();
            model =
                    followAccountInfoDao.getFollowAccountShowModel(followObjectId, userId);
        } catch (SQLException e) {
            LogCatUtil.error("PP_LifeFollowListModel", "get chat list items error ", e);
        }
        return model;
    }

    /**
     * The method is already synchronized on the class, so the inner block takes the same monitor
     * re-entrantly. The first call creates the instance and every later call returns that same
     * object.
     */
    public static synchronized LifeFollowListModel getInstance() {
        if (instance == null) {
            synchronized (LifeFollowListModel.class) {
                if (instance == null) {
                    instance = new LifeFollowListModel();
                }
            }
        }
        return instance;
    }



    /**
     * Maps expand to the DAO's second argument: 0 passes 0, 2 passes 3, and any other value passes
     * 2. For example, expand 1 calls getFollowAccountBaseInfos(userId, 2).
     */
    public static List getFollowAccountBaseInfoList( int expand) {

        LogCatUtil.debug("PP_LifeFollowListModel", "getFollowAccountBaseInfoList, showLocation = " + expand);
        String userId = PubSvcUtil.getCurrentUserId();
        List followAccountInfoList= new ArrayList();
        try {
            if (expand ==0) {
                followAccountInfoList = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 0);

            } else if (expand == 2) {
                FollowAccountInfoDao followAccountInfoDao = DaoHelper.getFollowAccountInfoDaoInstance();
                followAccountInfoList = followAccountInfoDao.getFollowAccountBaseInfos(userId, 3);

            } else {

                followAccountInfoList = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId,2);

            }

        } catch (SQLException e) {
            LogCatUtil.error("PP_LifeFollowListModel", "getFollowAccountBaseInfoList", e);
            // Replaces the initial empty list, so a database error returns null while a successful
            // read returns whatever the DAO gives.
            followAccountInfoList = null;
        }
        return followAccountInfoList;
    }

    /**
     * 获取首页关注模板信息
     */
    public static Map getDynamicTemplateInfo( Context context) {
        LogCatUtil.debug("PP_LifeFollowListModel", "getDynamicTemplateInfo");

        // The result maps a slot key to a template id. It starts with default pointing at the
        // built-in native template, so every returned map has a default key.
        Map<String, String> templateIdMap = new HashMap<String, String>();
        String templateId_default = "native://default";
        templateIdMap.put("default", templateId_default);

        PublicPlatformService publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
            PublicPlatformService.class.getName());
        // The gray payload for box_dynamic_config drives everything below. With no payload or no
        // userInfo, only the default entry is returned.
        GrayPayload grayPayload = publicPlatformService.queryGrayPayload("box_dynamic_config", PubSvcUtil.getCurrentUserId());
        // The do/while(false) body runs once. A break jumps to the final return with templateIdMap
        // as built so far.
        do {
            if (null != grayPayload && null != grayPayload.userInfo) {
                LogCatUtil.debug("PP_LifeFollowListModel", "grayPayload.userInfo is [ " + grayPayload.userInfo.toString());
                try {
                    String extInfo = (String) grayPayload.userInfo.get("extInfo");

                    // A missing extInfo, unparsable JSON or a non-string template value raises an
                    // exception. The catch turns that into an early exit, and entries copied
                    // before it stay in the map.
                    JSONObject extInfo_json = JSONObject.parseObject(extInfo);
                    JSONObject envInfo_json = extInfo_json.getJSONObject("Android");

                    if (null != envInfo_json) {

                        // Keys from the payload overwrite same-named keys, including default.
                        for (Map.Entry<String, Object> stringObjectEntry : envInfo_json.entrySet()) {
                            templateIdMap.put(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
                        }
                    } else {
                        // no Android config: keep the default template only
                        break;
                    }
                } catch (Exception e) {
                    LogCatUtil.error("PP_LifeFollowListModel", "parse json error", e);
                    break;
                }


                DynamicTemplateService templateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                    DynamicTemplateService.class.getName());

                Map templateIdMap_bird = new HashMap();
                for (Map.Entry<String, String> stringStringEntry : templateIdMap.entrySet()) {
                    String templateId = stringStringEntry.getValue();
                    if (TextUtils.isEmpty(templateId) || templateId.startsWith("native://")) { // 本地模版
                        continue;
                    }
                    // The birdParams result is stored under the template id, so two keys naming
                    // the same id produce one entry.
                    Object item = templateService.birdParams(templateId, context);
                    templateIdMap_bird.put(templateId, item);
                }

                Map templateId_map = new HashMap();

                // handleBirdResponse runs only when at least one remote id exists. Otherwise
                // templateId_map stays empty and only native entries reach the result.
                if (templateIdMap_bird.size() > 0) {
                    templateId_map = templateService.handleBirdResponse(templateIdMap_bird, context);
                }

                // Native entries are copied first, so they do not depend on any template status.
                Map<String, String> resultMap = new HashMap<String, String>();
                for (Map.Entry<String, String> entry : templateIdMap.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue()) && entry.getValue().startsWith("native://")) {
                        resultMap.put(entry.getKey(), entry.getValue());
                    }
                }

                // Each template whose status is not FAIL is mapped back to every key that named
                // it. For example, if card and banner both name tplA and tplA succeeds, both get
                // tplA. If tplA fails, both keys are left out.
                for (Object statusObject : templateId_map.entrySet()) {
                    Map.Entry statusEntry = (Map.Entry) statusObject;
                    String templateId = (String) statusEntry.getKey();
                    if (DynamicTemplateService.TemplateStatus.FAIL == statusEntry.getValue()) {
                        LogCatUtil.info("PP_LifeFollowListModel", "handleBirdResponse, getTemplateId fail, TemplateId = [ " + statusEntry.getKey() + " ]");
                        continue;
                    }
                    // Native entries are copied before this loop, so they are kept even if
                    // every template fails or none is remote.
                    for (Map.Entry<String, String> entry : templateIdMap.entrySet()) {

                        // Keys are matched by value, so a remote id that is not in templateIdMap
                        // adds nothing.
                        if (TextUtils.equals(templateId, entry.getValue())) {
                            resultMap.put(entry.getKey(), templateId);
                        } else if (entry.getValue().startsWith("native://")) {
                            resultMap.put(entry.getKey(), entry.getValue());

                        }
                    }
                }
                // If default named a remote template that failed or was not returned, it falls
                // back to the native default template.
                if (!resultMap.containsKey("default")) {
                    resultMap.put("default", templateId_default);
                }
                LogCatUtil.debug("PP_LifeFollowListModel", "templateIdMAP = " + JSON.toJSONString(resultMap));
                return resultMap;
            } else {
                LogCatUtil.info("PP_LifeFollowListModel", "grayPayload is null, no dynamic config");
                return templateIdMap;
            }

        } while (false);

        return templateIdMap;

    }

    /**
     * The button text is cleared and the progress bar shown on the caller's thread before
     * AddFollowTask does the follow work through BackgroundExecutor.
     */
    static void addFollow(LifeFollowListModel model, String publicId, Context context, Button button, ProgressBar progressBar, boolean followFlag) {
        LogCatUtil.debug("PP_LifeFollowListModel", "addFollow");
        button.setText("");
        progressBar.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(new AddFollowTask(model, publicId, followFlag, context, button, progressBar));
    }

    static void updateAddFollowButtonStatus(LifeFollowListModel model, boolean success, boolean followFlag, Context context, Button button, ProgressBar progressBar) {
        // Posts FollowButtonUpdateTask to the UI thread with zero delay, so it can be called from
        // a background thread to update the button and progress bar.
        UiThreadExecutor.runTask("updateAddFollowButtonStatus", new FollowButtonUpdateTask(model, progressBar, success, button, context, followFlag), 0L);
    }

    /**
     * Removes each listed public id from the current user's local follows. A null or empty list is
     * only logged. Every element must be a String or the cast fails.
     */
    public static void deleteRecommendFollowItems(List addPublicIdList) {
        if (addPublicIdList != null && addPublicIdList.size() != 0) {
            String userId = PubSvcUtil.getCurrentUserId();
            PublicPlatformService publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                    PublicPlatformService.class.getName());
            Iterator it = addPublicIdList.iterator();

            while (it.hasNext()) {
                String deletePublicId = (String) it.next();
                LogCatUtil.debug("PP_LifeFollowListModel", "deleteRecommendFollowItem, delete public = " + deletePublicId);
                publicPlatformService.removeLocalFollow(userId, deletePublicId);
            }
        } else {
            LogCatUtil.debug("PP_LifeFollowListModel", "deleteRecommendFollowItem, addPublicIdList siz = 0");
        }
    }

    /**
     * Builds one RealTimeDataReq per account whose showInfoExt JSON has a contentId, whose send
     * type is not single and whose followObjectId does not contain _rec. For example, an account
     * with contentId c1 and send type group is sent, while one whose id contains _rec is not. A
     * parse failure skips only that account. The capacity 15 is just a size hint.
     */
    public static void queryLifeRealTimeData(List followAccountShowModelList, RpcSubscriber subscriber) {
        List<RealTimeDataReq> list = new ArrayList(15);
        Iterator it = followAccountShowModelList.iterator();
        while (it.hasNext()) {
            FollowAccountShowModel myFollow = (FollowAccountShowModel) it.next();
            try {
                ShowInfoExt showInfoExt = JSON.parseObject(myFollow.showInfoExt, ShowInfoExt.class);
                if (showInfoExt != null && !TextUtils.isEmpty(showInfoExt.contentId) && !TextUtils.equals(showInfoExt.mSendType, "single") && !myFollow.followObjectId.contains("_rec")) {
                    RealTimeDataReq item = new RealTimeDataReq();
                    item.publicId = myFollow.followObjectId;
                    item.contentId = showInfoExt.contentId;
                    item.msgSendType = showInfoExt.mSendType;
                    list.add(item);
                }
            } catch (Exception e) {
                LogCatUtil.error("PP_LifeFollowListModel", "queryLifeListRealTimeData parse ShowInfoExt fail");
            }
        }

        // The request is sent even when no account qualifies, with an empty item list.
        LifeRealTimeDataRequestPB parbundle = new LifeRealTimeDataRequestPB();
        parbundle.items = list;
        RpcRunConfig config = new RpcRunConfig();
        // Runs silently with network errors hidden but warnings shown. The result goes to the
        // caller's subscriber.
        config.loadingMode = LoadingMode.SILENT;
        config.showNetError = false;
        config.showWarn = true;
        RpcRunner.run(config, new QueryLifeRealtimeDataRunnable(), subscriber, new Object[]{parbundle});
    }

    /**
     * Stores the map under a fixed group and key in SecurityCacheService. getRealTimeData reads
     * the same pair, so both must change together.
     */
    public static void saveRealTimeData(Map realTimeData) {
        SecurityCacheService securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        securityCacheService.set("20000042", "public_platform_realTimeData", realTimeData);
    }

    /**
     * expand 0 uses the VIP show-model query with argument 0; any other value uses the general
     * query with 2. Unlike getFollowAccountBaseInfoList, a database error or a null DAO result
     * becomes an empty list, so this never returns null.
     */
    public static List getFollowAccountShowModelList( int expand) {
        List followAccountShowlist = new ArrayList();
        String userId = PubSvcUtil.getCurrentUserId();

        try {
            if (expand ==0) {
                followAccountShowlist = DaoHelper.getFollowAccountInfoDaoInstance().getUserVipFollowAccountShowModels(userId, 0);
            } else {
                followAccountShowlist = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 2);
            }
        } catch (SQLException e) {
            LogCatUtil.error("PP_LifeFollowListModel", "get chat list items error ", e);
            followAccountShowlist = null;
        }
        if (followAccountShowlist == null) {
            followAccountShowlist = new ArrayList();
        }
        return followAccountShowlist;
    }

    /**
     * Builds the advertisement item shown in the follow list from the first space object.
     */
    public final ViewHolder createListAdView(Context context, SpaceInfo spaceInfo) {
        // Returns null when there is no space object, no bizExtInfo or no life_publicid, or when
        // any step below throws. Only the first space object is used.
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            LogCatUtil.debug("PP_LifeFollowListModel", "createListAdvew spaceInfo == null");
            return null;
        }
        SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
        Map bizExtInfo = spaceObjectInfo.bizExtInfo;
        if (bizExtInfo == null) {
            LogCatUtil.debug("PP_LifeFollowListModel", "createListAdvew bizExtInfo == null");
            return null;
        }
        ViewHolder adItem = null;
        try {
            String publicId = (String) bizExtInfo.get("life_publicid");
            if (TextUtils.isEmpty(publicId)) {
                LogCatUtil.warn("PP_LifeFollowListModel", "createListAdvew publicId == null");
                return null;
            }
            // life_pos gives the list position, 4 when empty. A non-numeric value throws
            // NumberFormatException, which the outer catch handles, so no item is returned.
            int position;
            if (TextUtils.isEmpty((CharSequence) bizExtInfo.get("life_pos"))) {
                position = 4;
            } else {
                position = Integer.parseInt((String) bizExtInfo.get("life_pos"));
            }
            // Inflated with no parent, so the caller decides where the view is attached.
            ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.follow_ad_list_item, null, false);
            ViewGroup headerContainer = (ViewGroup) adView.findViewById(ViewIds.follow_header_container);
            TextView noticeText = (TextView) adView.findViewById(ViewIds.follow_rec_notice_text);
            ImageView moreImage = (ImageView) adView.findViewById(ViewIds.follow_rec_more_image);
            ImageView publicIcon = (ImageView) adView.findViewById(ViewIds.follow_rec_public_icon);
            TextView publicName = (TextView) adView.findViewById(ViewIds.follow_rec_public_name);
            Button addButton = (Button) adView.findViewById(ViewIds.follow_rec_add_button);
            // The receiver registered with the application-wide broadcast manager gets only a weak
            // reference to the button, so that registration alone does not keep the button
            // reachable.
            WeakReference<Button> buttonReference = new WeakReference<Button>(addButton);
            ProgressBar progressBar = (ProgressBar) adView.findViewById(ViewIds.follow_rec_progress);
            ImageView adImage = (ImageView) adView.findViewById(ViewIds.follow_ad_image);

            // ad image fills the screen width minus 16dp margins, with an 8:3 aspect ratio
            int imageWidth = DisplayMetricsUtil.getWidthPixels(context) - DensityUtil.dip2px(context, 16.0F) * 2;
            // For example, a 1080 px wide screen at density 3 gives 1080 - 48 * 2 = 984 px width
            // and 984 * 3 / 8 = 369 px height.
            int imageHeight = imageWidth * 3 / 8;
            Rect rect = new Rect(0, 0, imageWidth, imageHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rect.right, rect.bottom);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            adImage.setLayoutParams(params);

            noticeText.setText((CharSequence) bizExtInfo.get("life_topmemo"));
            publicName.setText((CharSequence) bizExtInfo.get("life_title"));
            // Avatar and ad image load asynchronously through the multimedia service under the
            // public_platform business tag.
            multimediaService.loadImage((String) bizExtInfo.get("life_avatar"), publicIcon, DisplayImageOptions.createSimple(), null, "public_platform");

            // Follow state is read once here and passed by value to every listener. Later changes
            // reach only the button text, through the receiver.
            boolean isFollow = publicPlatformService.isFollow(PubSvcUtil.getCurrentUserId(), publicId);
            String buttonText;
            if (isFollow) {
                buttonText = context.getString(StringIds.ui_to_view_public);
            } else {
                buttonText = context.getString(StringIds.life_follow);
            }
            addButton.setText(buttonText);
            // Index 0 is the view label and index 1 the follow label. The receiver gets both so it
            // can change the button text when a follow is added or removed.
            String[] buttonTexts = new String[2];
            buttonTexts[0] = context.getString(StringIds.ui_to_view_public);
            buttonTexts[1] = context.getString(StringIds.life_follow);

            multimediaService.loadImage((String) bizExtInfo.get("life_image"), adImage, DisplayImageOptions.createSimple(), null, "public_platform");

            adView.setOnClickListener(new AdCardClickListener(this, publicId, context, isFollow, bizExtInfo, spaceObjectInfo));
            adView.setOnLongClickListener(new AdCardLongClickListener(this, context, spaceObjectInfo, publicId, isFollow, bizExtInfo));
            // A clickable header consumes its own taps, so touching it does not fire the card's
            // click listener.
            headerContainer.setClickable(true);
            moreImage.setOnClickListener(new AdCardMenuClickListener(this, context, spaceObjectInfo, publicId, isFollow, bizExtInfo));
            addButton.setOnClickListener(new AdFollowButtonClickListener(this, publicId, context, addButton, progressBar, bizExtInfo, position, spaceObjectInfo));
            adImage.setOnClickListener(new AdImageClickListener(this, bizExtInfo, spaceObjectInfo, context, publicId, isFollow));

            // The receiver watches the publichome add and remove result actions for this publicId.
            AdRefreshReceiver receiver = new AdRefreshReceiver(this, publicId, buttonReference, buttonTexts);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alipay.mobile.android.main.publichome.add.result");
            filter.addAction("com.alipay.mobile.android.main.publichome.remove.result");
            try {
                // It is registered on the application context's local broadcast manager and
                // replaces the receiver of the previously built item. If registration fails, the
                // error is only logged and the item is still returned.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
                // Unregistering first keeps at most one ad receiver registered through this field,
                // even when the ad item is rebuilt many times.
                if (adRefreshReceiver != null) {
                    broadcastManager.unregisterReceiver(adRefreshReceiver);
                }
                broadcastManager.registerReceiver(receiver, filter);
                adRefreshReceiver = receiver;
            } catch (Exception e) {
                LogCatUtil.error("PP_LifeFollowListModel", e);
            }

            // Exposure tracking and SHOW feedback happen only after the view is fully wired. An
            // exception here also leaves adItem null.
            ChannelTracker.trackFollowLinkExposure(context, publicId, isFollow, (String) bizExtInfo.get("life_type"), spaceObjectInfo.objectId, (String) bizExtInfo.get("life_imageActionUrl"));
            advertisementService.userFeedback("LIFEHOME_LIST_ITEM", spaceObjectInfo.objectId, AdvertisementService.Behavior.SHOW);
            // position comes from life_pos or the default 4, and tells the caller where to insert
            // the view.
            adItem = new ViewHolder();
            adItem.view = adView;
            adItem.position = position;
        } catch (Exception e) {
            LogCatUtil.error("PP_LifeFollowListModel", "createListAdvew", e);
        }
        // Logged on every path past the bizExtInfo check, including failures.
        LogCatUtil.debug("PP_LifeFollowListModel", "createListAdvew," + bizExtInfo);
        return adItem;
    }

    /**
     * Reads what saveRealTimeData stored, passing a ResultTypeReference built with this instance.
     * A missing entry yields a new empty map, so callers never get null.
     */
    public final Map getRealTimeData() {
        SecurityCacheService securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        Map realTimeData = (Map) securityCacheService.get("20000042", "public_platform_realTimeData", new ResultTypeReference(this));
        if (realTimeData == null) {
            realTimeData = new HashMap();
        }
        return realTimeData;
    }


}
