package com.alipay.mobile.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.activity.ShareToGroupsActivity;
import com.alipay.mobile.group.view.widget.MyJoinedCardView;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TextObject;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryConfigReq;
import com.alipay.mobilecommunity.common.service.rpc.req.SaveConfigReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;

/**
 * The group bundle's GroupService: publishing into a community (from the group pages or by scheme),
 * the joined-groups query, the feed recommend switch and sharing to groups. ShareRouteService reaches
 * it by class name as the CIRCLE_FEEDS share channel.
 */
public class GroupServiceImpl extends GroupService {
    /** The key of the recommend switch in the community config, read by QueryConfigSubscriber. */
    static final String RECOMMEND_CONFIG_KEY = "ComFeedRecommendSwitch";

    /** Group home or topic page now in front; PublishListener posts pending feeds into it. */
    Activity groupHomeActivity;
    /** Community the current publish goes to, and the phrase parts of that publish. */
    String groupId;
    String bizType;
    String actionVerb;
    String actionObject;
    String actionObjUrl;
    String sourceId;

    DiskLruCacheService diskCacheService;
    MultimediaVideoService videoService;
    MultimediaImageService imageService;
    ThreadPoolExecutor executor;
    MicroApplication microApplication;
    JoinedCommunitiesLoader groupInfoCache;
    APSharedPreferences preferences;

    /** QueryConfigTask runs with this one, so it must take a QueryConfigResp. */
    final BaseRpcResultProcessor recommendSaveProcessor = new QueryConfigResultProcessor(this);
    /** SaveConfigTask runs with this one, so it must take a SaveConfigResp. */
    final BaseRpcResultProcessor recommendQueryProcessor = new SaveConfigResultProcessor(this);

    private CommunityPbRpc pbRpc;
    private CommunityHybridPbRpc hybridRpc;

    public GroupServiceImpl() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        preferences = getPreferences();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        groupHomeActivity = null;
    }

    @Override
    public void setGroupHomeActivity(Activity activity) {
        groupHomeActivity = activity;
    }

    /**
     * The message box entry of one community: unread count, memo, top and not-disturb flags. An
     * empty bundle when the community has no box.
     */
    @Override
    public Bundle queryGroupMsgExternal(String userId, String communityId) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(communityId)) {
            return bundle;
        }
        try {
            GroupBox box = GroupBoxManager.getInstance().getBox(communityId);
            if (box != null) {
                bundle.putString(GroupBox.PUBLIC_ITEMID, box.itemId);
                bundle.putString(GroupBox.PUBLIC_ITEMTYPE, box.itemType);
                bundle.putInt(GroupBox.PUBLIC_UNREAD, box.unread);
                bundle.putBoolean(GroupBox.PUBLIC_TOP, box.top);
                bundle.putBoolean(GroupBox.PUBLIC_NOTDISTURB, box.notDisturb);
                bundle.putString(GroupBox.PUBLIC_DISPLAYNAME, box.displayName);
                bundle.putString(GroupBox.PUBLIC_ICON, box.icon);
                bundle.putString(GroupBox.PUBLIC_BIZMEMO, box.bizMemo);
                bundle.putLong(GroupBox.PUBLIC_CREATETIME, box.createTime);
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GroupServiceImpl", throwable);
        }
        return bundle;
    }

    /**
     * Saves the given message box entries (bundles with the GroupBox keys) to the box table.
     */
    @Override
    public void updateGroupMsgExternal(List communityList) {
        if (communityList == null || communityList.isEmpty()) {
            return;
        }
        List groupBoxes = new ArrayList();
        for (Iterator iterator = communityList.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (!(item instanceof Bundle)) {
                continue;
            }
            Bundle data = (Bundle) item;
            GroupBox box = new GroupBox();
            box.itemId = data.getString(GroupBox.PUBLIC_ITEMID);
            box.itemType = data.getString(GroupBox.PUBLIC_ITEMTYPE, "67");
            box.unread = data.getInt(GroupBox.PUBLIC_UNREAD);
            box.top = data.getBoolean(GroupBox.PUBLIC_TOP);
            box.notDisturb = data.getBoolean(GroupBox.PUBLIC_NOTDISTURB);
            box.displayName = data.getString(GroupBox.PUBLIC_DISPLAYNAME);
            box.icon = data.getString(GroupBox.PUBLIC_ICON);
            box.bizMemo = data.getString(GroupBox.PUBLIC_BIZMEMO);
            box.createTime = data.getLong(GroupBox.PUBLIC_CREATETIME, System.currentTimeMillis());
            groupBoxes.add(box);
        }
        if (!groupBoxes.isEmpty()) {
            GroupBoxManager.getInstance().saveBoxes(groupBoxes);
        }
    }

    /**
     * Tells the group pages that the unread count of new community content may have changed.
     */
    @Override
    public void updateUnreadMsgNum() {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        Intent intent = new Intent("com.alipay.mobile.group.UNREAD_CHANGED");
        try {
            intent.putExtra("unreadCount", GroupUtil.getUnreadCount());
        } catch (Throwable throwable) {
            LogCatLog.e("GroupServiceImpl", throwable);
        }
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The cached joined-groups list; an empty array when nothing is cached.
     */
    @Override
    public JSONArray queryMyJoinedGroups() {
        JSONArray result = GroupUtil.communitiesToJson(GroupUtil.getCachedCommunities("cache_key_Joinedlist"));
        return result != null ? result : new JSONArray();
    }

    @Override
    public void queryMyJoinedGroupsAsync(GroupService.QueryResultHandler queryResultHandler) {
        executor = getExecutor();
        QueryJoinedGroupsTask task = new QueryJoinedGroupsTask(this, queryResultHandler);
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }

    /**
     * The profile card of the user's circles; its data comes later through bindData.
     */
    @Override
    public ProfileBaseCardView buildMyJoinedGroups(BaseActivity baseActivity) {
        return new MyJoinedCardView(baseActivity);
    }

    /**
     * Opens the group chooser with the shared content turned into a message; the chosen group gets
     * it through publishToGroups.
     */
    @Override
    public void shareToGroups(ShareContent shareContent) {
        if (shareContent == null) {
            return;
        }
        SocialMediaMessage message = new SocialMediaMessage();
        message.title = shareContent.getTitle();
        if (!TextUtils.isEmpty(shareContent.getUrl())) {
            LinkObject link = new LinkObject();
            link.linkUrl = shareContent.getUrl();
            link.linkTitle = shareContent.getTitle();
            link.linkDesc = shareContent.getContent();
            link.linkThumbUrl = shareContent.getImgUrl();
            link.thumbByte = shareContent.getImage();
            message.mediaObject = link;
        } else {
            TextObject text = new TextObject();
            text.text = shareContent.getContent();
            message.mediaObject = text;
        }
        startShareToGroups(message, null);
    }

    private void startShareToGroups(SocialMediaMessage message, Bundle extras) {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        Intent intent = new Intent(context.getApplicationContext(), ShareToGroupsActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("message", message);
        context.startActivity(getMicroApplication(), intent);
    }

    @Override
    public boolean getRecommendStatusFromLocal() {
        preferences = getPreferences();
        return preferences != null && preferences.getBoolean(GroupUtil.prefixUserId("recommend"), false);
    }

    @Override
    public void getRecommendStatus(GroupService.OnOperateRecommendResult callback) {
        QueryConfigReq req = new QueryConfigReq();
        List keys = new ArrayList();
        keys.add(RECOMMEND_CONFIG_KEY);
        req.key = keys;
        preferences = getPreferences();
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        new QueryConfigTask(this, config, getPbRpc(), callback, getRecommendStatusFromLocal(), req).run();
    }

    @Override
    public void setRecommendStatus(boolean recommend, GroupService.OnOperateRecommendResult callback) {
        SaveConfigReq req = new SaveConfigReq();
        req.key = RECOMMEND_CONFIG_KEY;
        req.value = recommend ? "1" : "0";
        preferences = getPreferences();
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        new SaveConfigTask(this, config, getCommunityPbRpc(), callback, recommend, req).run();
    }

    /**
     * Shares a ready message into the community named by options' communityId.
     */
    @Override
    public void publishToGroups(SocialMediaMessage msg, Bundle options) {
        String sceneTag = null;
        if (options != null) {
            groupId = options.getString(KEY_SINGLE_COMMUNITY_ID);
            sceneTag = options.getString(KEY_SCENE_NAME);
        }
        if (TextUtils.isEmpty(groupId)) {
            LogCatLog.d("GroupServiceImpl", "publishToGroups without communityId");
            return;
        }
        new PublishSchemeListener(this, sceneTag).TPPublishmentListener(msg);
    }

    /**
     * The "publish" path of the group app: opens the publish page for the community in data. When
     * that community's page is in front the feed lands there as a pending card, otherwise it is
     * shared in the background.
     */
    @Override
    public void handlePublish(Bundle data) {
        if (data == null) {
            return;
        }
        groupId = data.getString(KEY_SINGLE_COMMUNITY_ID);
        bizType = data.getString("bizType");
        actionVerb = data.getString("verb");
        actionObject = data.getString("obj");
        actionObjUrl = data.getString("objUrl");
        sourceId = data.getString("sourceId");
        SocialSdkTimelinePublishService publishService = getTimelinePublishService();
        if (publishService == null) {
            LogCatLog.d("GroupServiceImpl", "no timeline publish service");
            return;
        }
        SocialSdkTimelinePublishService.PublishmentListener listener;
        if (groupHomeActivity != null && !groupHomeActivity.isFinishing()) {
            listener = new PublishListener(this);
        } else {
            listener = new PublishSchemeListener(this, data.getString(KEY_SCENE_NAME));
        }
        publishService.startPublishment(getMicroApplication(), data, listener);
    }

    /**
     * IShareChannel: each item of the list is a SocialMediaMessage or a bundle holding one under
     * "message"; extParams names the community.
     */
    @Override
    public void share(ArrayList list, Bundle extParams) {
        if (list == null || list.isEmpty()) {
            LogCatLog.d("GroupServiceImpl", "share with empty list");
            return;
        }
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            SocialMediaMessage message = null;
            if (item instanceof SocialMediaMessage) {
                message = (SocialMediaMessage) item;
            } else if (item instanceof Bundle) {
                message = (SocialMediaMessage) ((Bundle) item).getSerializable("message");
            }
            if (message != null) {
                publishToGroups(message, extParams);
            }
        }
    }

    /**
     * A feed pushed by the community sync link (Base64 Feed protobuf): kept as a pending card of
     * its community, on the IO executor.
     */
    public void onFeedSynced(String payload) {
        diskCacheService = getDiskCacheService();
        executor = getExecutor();
        FeedParseTask task = new FeedParseTask(this, payload);
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }

    /**
     * After a feed reached the group page: the publish fields are cleared for the next one.
     */
    final void onFeedPublished() {
        bizType = null;
        actionVerb = null;
        actionObject = null;
        actionObjUrl = null;
        sourceId = null;
    }

    static String getResourceString(int id) {
        return GroupUtil.getResourceString(id);
    }

    /**
     * Shows a one-button alert on the activity in front, if any.
     */
    static void showAlertDialog(String message, String confirm) {
        try {
            java.lang.ref.WeakReference topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
            Activity activity = topActivity != null ? (Activity) topActivity.get() : null;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            new android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(confirm, null).show();
        } catch (Throwable throwable) {
            LogCatLog.e("GroupServiceImpl", throwable);
        }
    }

    final APSharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getApplicationContext(), "com.alipay.mobile.group.SharedPreferences");
        }
        return preferences;
    }

    final MicroApplication getMicroApplication() {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        MicroApplication app = context.findAppById("20000943");
        if (app == null) {
            app = context.getTopApplication();
        }
        return app;
    }

    final DiskLruCacheService getDiskCacheService() {
        if (diskCacheService == null) {
            MicroApplication app = getMicroApplication();
            if (app instanceof GroupApp) {
                diskCacheService = ((GroupApp) app).getDiskCache();
            } else {
                diskCacheService = new DiskLruCacheService(AlipayApplication.getInstance().getApplicationContext());
            }
        }
        return diskCacheService;
    }

    final MultimediaVideoService getVideoService() {
        return (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
    }

    final MultimediaImageService getImageService() {
        return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
    }

    final ThreadPoolExecutor getExecutor() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        return taskScheduleService != null ? taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO) : null;
    }

    final SocialSdkTimelinePublishService getTimelinePublishService() {
        return (SocialSdkTimelinePublishService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkTimelinePublishService.class.getName());
    }

    /** The hybrid RPC: publishing and saving the config go through it. */
    final CommunityHybridPbRpc getCommunityPbRpc() {
        if (hybridRpc == null) {
            hybridRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CommunityHybridPbRpc.class);
        }
        return hybridRpc;
    }

    private CommunityPbRpc getPbRpc() {
        if (pbRpc == null) {
            pbRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CommunityPbRpc.class);
        }
        return pbRpc;
    }

    final JoinedCommunitiesLoader getJoinedCommunitiesLoader() {
        if (groupInfoCache == null) {
            groupInfoCache = new JoinedCommunitiesLoader();
        }
        return groupInfoCache;
    }
}
