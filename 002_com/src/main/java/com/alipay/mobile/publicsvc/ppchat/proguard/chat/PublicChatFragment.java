/*
 * Hosts a public-account chat list: setupView builds a ChatMessageAdapter and wires the list,
 * while background runnables load, mark, send and resend messages and post scrolls back through a
 * main-looper handler. Row actions arrive at onRowClick as negative codes that select favorite,
 * delete, complain or resend. Account settings live in publicInfo, which setPublicInfo or a
 * saved-state restore must fill before setupView runs, and which onSaveInstanceState writes back
 * under matching keys. Image sends store a local ImageExt message, upload its file in
 * sendExtMessageByLocalId and rewrite the message as Image, or leave it as a failed ImageExt.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.personalbase.service.FavoriteService;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatitem.MessageItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ItemClickListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImageHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImagePayload;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicChatFragment extends Fragment implements ItemClickListener, RichMsgHost {

    /**
     * 生活号消息
     */
    public boolean isLifeChat;

    protected ViewStub loadingStub;
    View loadingView;

    protected ListView listView;

    /**
     * Account settings for this chat; setupView, buildAction's handleAction call, onRowClick and
     * fillShareInfo dereference it unchecked, so setPublicInfo or the onCreate restore must fill
     * it first.
     */
    public ActionCallback publicInfo;

    /**
     * Optional; every use in this class checks it for null, and when set it receives new messages
     * and conversation events.
     */
    public MessageHost messageHandler;

    /**
     * Bound to the main looper so background tasks, such as the image upload, can schedule list
     * scrolls that run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    boolean autoScroll = true;

    public ChatMessageAdapter messageAdapter;

    private FavoriteService.OnAddFavoriteCallback favoriteCallback = new FavoriteCallback(this);

    /**
     * Its session is kept equal to publicInfo by setPublicInfo; ChatMenuListener registers this
     * fragment as the handler for row actions.
     */
    private final MessageHandler actionListener = new ChatMenuListener(this);
    private final MessageActionCallback messageListener = new MessageActionListener(this);

    /**
     * The same instance is registered on the list and handed to the image service's optimizeView
     * in setupView.
     */
    private final OnScrollListener scrollListener = new ListScrollListener2(this);

    private Comparator comparator = new MessageIdComparator2(this);

	/**
	 * Needs listView and publicInfo set and a "type" argument. Builds the loading header, creates
	 * the adapter with the row factory, listeners and comparator, wires the list, starts the first
	 * load and a MarkReadRunnable, then registers the list with the image service.
	 */
	public final void setupView() {
        View header = getActivity().getLayoutInflater().inflate(LayoutIds.list_view_loading_header, listView, false);
        loadingView = header.findViewById(ViewIds.loading_view);
        loadingView.setVisibility(View.GONE);

		String type = getArguments().getString("type");
        LoggerFactory.getTraceLogger().debug("PP_ChatFragment", "afterView publicId=" + publicInfo.publicId + " type=" + type);

        ChatItemFactory chatItemFactory = new MessageItemFactory(this);
        chatItemFactory.setActionCallback(messageListener);

        messageAdapter = new ChatMessageAdapter(getActivity(), chatItemFactory, type, publicInfo.publicId,
                actionListener, comparator, isLifeChat);
        // With no chat API the activity is finished and the method returns before the list gets
        // its header, adapter or first load.
        if (messageAdapter.getChatApi() == null) {
            getActivity().finish();
            return;
        }

        listView.setStackFromBottom(false);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnScrollListener(scrollListener);
        // The header is added before setAdapter, which older Android releases require; it takes
        // position 0, so message rows start at position 1.
        listView.addHeaderView(header);
        listView.setAdapter(messageAdapter);

        // Initial load: rows are cleared and the load is forced.
        loadMessages(true, true);

        BackgroundExecutor.execute(new MarkReadRunnable(this));

        MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        multimediaImageService.optimizeView(listView, true, true, scrollListener);
	}

    /**
     * With executeNow true the rows are cleared on the calling thread before LoadMessagesRunnable
     * is queued; with false the current rows stay, as in loadMoreMessages.
     */
    final void loadMessages(boolean executeNow, boolean force) {
        if (executeNow) {
            messageAdapter.clearMessages();
        }
        BackgroundExecutor.execute(new LoadMessagesRunnable(this, executeNow, force));
    }

    static void loadMoreMessages(PublicChatFragment fragment) {
        fragment.loadMessages(false, false);
    }

    /**
     * Posts a ScrollToBottomTask to the main-looper handler with a 1000 ms delay, so it may be
     * called from any thread; each call posts a separate task.
     */
    public final void scrollToBottomDelayed() {
        handler.postDelayed(new ScrollToBottomTask(this), 1000);
    }

    /**
     * Uploads the local image of an ext message and marks the message as sent or failed.
     */
    static void sendExtMessageByLocalId(PublicChatFragment fragment, int localId, boolean isResend) {
        // Runs on a background thread, reached from SendImageTask for a first send and from
        // MessageResendTask for a resend.
        ChatMessage message = fragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(localId);
        String localPath = null;
        ChatImagePayload payload = null;
        try {
            // The row is shown with status sending before the upload starts.
            message.msgStatus = "sending";
            fragment.messageAdapter.addMessage(message);
            // A resend starts from a row already in the list, so only a first send scrolls before
            // the upload.
            if (!isResend) {
                fragment.scrollToBottomDelayed();
            }
            // Kept outside the try so finally can embed the original file path in the JSON and
            // delete the file after success.
            localPath = message.mData;
            payload = ChatImageHelper.uploadChatImage(message.mData, fragment.publicInfo.publicId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PP_ChatFragment", "sendExtMessageByLocalId:[ e=" + e + " ]");
        } finally {
            // The outcome is decided in finally. Any exception before or during the upload leaves
            // payload null, and an empty path also counts as failure.
            if (payload != null && !StringUtils.isEmpty(payload.path)) {
                // Builds the Image payload; for example path p, width 640, height 480 and local
                // path /x.jpg give {"src":"p","w":"640","h":"480","localPath":"/x.jpg"}.
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("\"src\":\"").append(payload.path).append("\"");
                builder.append(",\"w\":\"").append(payload.width).append("\"");
                builder.append(",\"h\":\"").append(payload.height).append("\"");
                builder.append(",\"localPath\":\"").append(localPath).append("\"");
                builder.append("}");
                // The stored message becomes an Image with status success before sendExtMessage
                // sends it, and the re-queried message is then passed to the adapter.
                fragment.messageAdapter.getChatApi().changeExtMessage(localId, "success",
                        MessageType.Image.toString(), builder.toString());
                fragment.messageAdapter.getChatApi().sendExtMessage(localId);
                ChatMessage updated = fragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(localId);
                fragment.messageAdapter.addMessage(updated);
                fragment.scrollToBottomDelayed();
                // The local file is removed only on success.
                ChatImageHelper.deletePathIfExists(localPath);
            } else {
                // On failure the type stays ImageExt and the data stays the local path, so a later
                // resend can upload the same file again.
                fragment.messageAdapter.getChatApi().changeExtMessage(localId, "fail",
                        MessageType.ImageExt.toString(), message.mData);
                ChatMessage updated = fragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(localId);
                fragment.messageAdapter.addMessage(updated);
                fragment.scrollToBottomDelayed();
            }
            LoggerFactory.getTraceLogger().debug("PP_ChatFragment", "finally:");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores publicInfo only when a publicId was saved, and does so before super.onCreate.
        if(savedInstanceState != null &&  savedInstanceState.getString("publicId") != null) {
            LoggerFactory.getTraceLogger().debug("PP_ChatFragment", "onCreate resotre from savedInstanceState ");
            publicInfo = new ActionCallback();
            publicInfo.headImageUrl = savedInstanceState.getString("headImageUrl");
            publicInfo.publicName = savedInstanceState.getString("publicName");
            publicInfo.publicId = savedInstanceState.getString("publicId");
            publicInfo.agreementId = savedInstanceState.getString("agreementId");
            publicInfo.thirdAccountId = savedInstanceState.getString("thirdAccountId");

            // Keys and types must match those written in onSaveInstanceState; a field added to one
            // side must be added to the other.
            publicInfo.canAgented = savedInstanceState.getBoolean("canAgented");
            publicInfo.instId = savedInstanceState.getString("instId");
            publicInfo.holderName = savedInstanceState.getString("holderName");
            publicInfo.showTitleBar = savedInstanceState.getBoolean("showTitleBar");
            publicInfo.showToolBar = savedInstanceState.getBoolean("showToolBar");
            publicInfo.isFollowed = savedInstanceState.getBoolean("isFollowed");
            publicInfo.isLifeChat = savedInstanceState.getBoolean("isLifeChat");
            // Routed through setPublicInfo so the row-action listener and isLifeChat pick up the
            // restored settings.
            setPublicInfo(publicInfo);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LoggerFactory.getTraceLogger().debug("PP_ChatFragment", "onSaveInstanceState");
        // With no publicInfo nothing is saved, so the next onCreate finds no publicId and skips
        // the restore.
        if (publicInfo != null) {
            outState.putString("headImageUrl", publicInfo.headImageUrl);
            outState.putString("publicName", publicInfo.publicName);
            outState.putString("publicId", publicInfo.publicId);
            outState.putString("agreementId", publicInfo.agreementId);
            outState.putString("thirdAccountId", publicInfo.thirdAccountId);
            outState.putBoolean("canAgented", publicInfo.canAgented);
            outState.putString("instId", publicInfo.instId);
            outState.putString("holderName", publicInfo.holderName);
            outState.putBoolean("showTitleBar", publicInfo.showTitleBar);
            outState.putBoolean("showToolBar", publicInfo.showToolBar);
            outState.putBoolean("isFollowed", publicInfo.isFollowed);
            outState.putBoolean("isLifeChat", publicInfo.isLifeChat);
        }
        super.onSaveInstanceState(outState);
    }

    public final ActionCallback getConfig() {
        return publicInfo;
    }

    /**
     * Handles a row action and returns the resulting data, telling the host, if any, first. A link
     * action with a scheme opens in an external app when config allows and the intent resolves;
     * every other case goes to ActionType.handleAction.
     */
    public final String buildAction(String action, String data, String schemeParam) {
        String result = data;
        try {
            EventOperationLoader service = null;
            if (messageHandler != null) {
                messageHandler.onConversationEvent(action, result);
                service = messageHandler.getService();
            }
            LogCatUtil.debug("PP_ChatFragment", "onAction: schemeParam=" + schemeParam);
            if (TextUtils.equals(ActionType.link.name(), action) && !TextUtils.isEmpty(schemeParam)) {
                boolean openByThirdApp = false;
                ConfigService configService = (ConfigService) MicroServiceUtil.getExtServiceByInterface(ConfigService.class);
                if (configService != null) {
                    String configtValue = configService.getConfig("PUB_PPCHAT_CLICK_OPENSECHEMEAPP");
                    // A missing config value or "1" enables external opening; "0", or an absent
                    // ConfigService, leaves openByThirdApp false and the link goes to
                    // handleAction.
                    if (configtValue == null || StringUtils.equals(configtValue, "1")) {
                        openByThirdApp = true;
                    }
                }
                LogCatUtil.debug("PP_ChatFragment", "onAction: openByThirdApp=" + openByThirdApp);
                if (openByThirdApp) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(schemeParam));
                    // If no activity resolves the URI, the method only logs and falls through to
                    // handleAction.
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(intent, 131072);
                    if (resolveInfo == null) {
                        LogCatUtil.debug("PP_ChatFragment", "onAction: app not install.");
                    } else {
                        try {
                            ActivityApplication activity = AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication();
                            AlipayApplication.getInstance().getMicroApplicationContext().startExtActivity(activity, intent);
                            // On a successful launch data is returned unchanged and handleAction
                            // is skipped.
                            return result;
                        } catch (ActivityNotFoundException e) {
                            // A launch failure is only logged and also falls through to
                            // handleAction.
                            LogCatUtil.error("PP_ChatFragment", "activity not found for:" + schemeParam);
                        }
                    }
                }
            }
            result = ActionType.handleAction(getActivity(), this.publicInfo, action, data, service, null, null);
            return result;
        } catch (Throwable e) {
            // Any Throwable, including one from the host or handleAction, returns data unchanged,
            // since result is reassigned only when handleAction returns normally.
            LogCatUtil.error("PP_ChatFragment", "onAction:", e);
            return result;
        }
    }

    /**
     * Saves the bitmap through ChatImageHelper on the calling thread and queues SendImageTask with
     * its path; a null bitmap is ignored and an empty saved path is logged and dropped.
     */
    public final void uploadLocalImage(Bitmap bitmap, String toId, String shopId) {
        if (bitmap != null) {
            String imagePath = ChatImageHelper.saveScaledBitmap(bitmap);
            if (TextUtils.isEmpty(imagePath)) {
                LoggerFactory.getTraceLogger().error("PP_ChatFragment", "uploadLocalImage execute");
                return;
            }
            BackgroundExecutor.execute(new SendImageTask(this, imagePath, toId, shopId));
        }
    }

    /**
     * Dispatches on the negative codes attached to row actions; any other code does nothing.
     */
    public final void onRowClick(View view, int messageType, ExtendedChatMessage message) {
        switch (messageType) {
            // add the article to favorites
            case -65532:
                FavoriteService favoriteService = (FavoriteService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(FavoriteService.class.getName());
                // Assumes the message's entry is an ImageMsgEntry; the view's Integer tag selects
                // the article, defaulting to 0 when there is no tag.
                ImageMsgEntry imageMsgEntry = (ImageMsgEntry) message.baseMsgEntry;
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                Map<String , String> data = new HashMap<String , String>();

                int index = view.getTag() != null ? ((Integer) view.getTag()).intValue() : 0;
                data.put("identify", (message.mId + index)+ "");
                data.put("type", "LINK");
                String title = "";
                String url = "";
                String image = "";
                // An absent list or an out-of-range index leaves title, url and image empty, and
                // toOpenUrl then keeps the url as "".
                if (imageMsgEntry.articles != null && index < imageMsgEntry.articles.size()) {
                    title = imageMsgEntry.articles.get(index).title;
                    if (title != null){
                        // A null title stays null and is stored as such; otherwise every "[video]"
                        // marker is removed.
                        title = title.replace("[video]", "");
                    }
                    url = imageMsgEntry.articles.get(index).actionParam;
                    image = imageMsgEntry.articles.get(index).image;
                }

                data.put("title", title);
                data.put("desc", "");
                data.put("src", publicInfo.publicName);
                url = toOpenUrl(url);
                data.put("url", url);
                data.put("thumb", image);
                // Both uid and logId carry the public account id.
                data.put("uid", publicInfo.publicId);
                data.put("logId", publicInfo.publicId);
                data.put("fromSource", "PLATFORM");
                list.add(data);

                // FavoriteCallback reports the result as a toast.
                favoriteService.addToFavorite(favoriteCallback, list);
                return;
            // delete the message
            case -65535:
                LoggerFactory.getTraceLogger().info("PP_ChatFragment", "mID = " + message.mId);
                // The row leaves the adapter before storage is touched; a storage exception is
                // only logged, so the row stays gone either way.
                messageAdapter.removeMessageById(message.mId);

                try {
                    messageAdapter.getChatApi().deleteMsg(message.mId);
                } catch (Exception e) {
                    LogCatLog.e("PP_ChatFragment", e);
                }
                checkActivityState();
                return;
            // complain about the message
            case -65533:
                // Opens feedback with the message data, then writes a behavior log whose extParam
                // is the public account id.
                PublicNavigator.openFeedback(this.publicInfo.publicId, message.mData, "PP_ChatFragment");
                String label = this.publicInfo.publicId;
                BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("UC-FFC-0916-07",
                        "clicked", "20000042", "", "",
                        "indexComplaintBtn", "");
                behaviorLogEvent.label = "indexComplaintBtn";
                behaviorLogEvent.extParam = label;
                LogAgentUtil2.writeLog5(behaviorLogEvent);
                return;
            // resend the message
            case -65536:
                // Resending runs on a background thread because it may upload an image.
                BackgroundExecutor.execute(new MessageResendTask(this, message));
                return;
            default:
                return;
        }
    }

    final void checkActivityState() {
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
        }
    }

    // web links are wrapped so they open in the H5 container
    private static String toOpenUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The "alipay" prefix also covers "alipays" links, which pass through unchanged.
            if (url.startsWith("alipay")) {
                return url;
            }
            if (url.startsWith("http")) {
                try {
                    url = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                return "alipays://platformapi/startapp?appId=20000067&CDP_H5_PARAM=publicplatform&showTitleBar=YES&showToolBar=NO&url=" + url;
            }
        }
        // Null, empty and any other scheme yield an empty string.
        return "";
    }

    /**
     * Fills defaults into the share info, creating one when null, and shares to the message's toId
     * as the current user; name and source are set only when empty, while both image fields are
     * always cleared.
     */
    public final void fillShareInfo(ExtendedChatMessage localmessage, String shareDesc, PublicShareInfo info) {
        if (info == null) {
            info = new PublicShareInfo();
        }
        if (TextUtils.isEmpty(info.publicAccountName)) {
            info.publicAccountName = this.publicInfo.publicName;
        }
        info.articleImageUrl = "";
        info.image = null;
        if (TextUtils.isEmpty(info.shareFrom)) {
            info.shareFrom = "PublicPlatform_msg";
        }
        OfficialAccountShare.shareOfficialMessage(getActivity(), shareDesc, info, localmessage.toId, PubSvcUtil.getCurrentUserId());
        LogAgentUtil2.logIndexShare(localmessage.toId);
    }

    /**
     * Keeps publicInfo, the row-action listener's session and isLifeChat in step; action must be
     * non-null.
     */
    public final void setPublicInfo(ActionCallback action) {
        publicInfo = action;
        actionListener.session = publicInfo;
        isLifeChat = action.isLifeChat;
    }

    @Override
    public void onDetach() {
        if (messageHandler != null && messageAdapter != null && messageAdapter.getCount() > 0) {
            messageAdapter.getItem(messageAdapter.getCount() - 1);
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.messageAdapter != null) {
            // messageAdapter is null if setupView has not run.
            this.messageAdapter.flushTemplates();
        }
    }

    @Override
    public void onDestroyView() {
        // The list drops its adapter before the adapter is released.
        if (listView != null) {
            listView.setAdapter(null);
        }
        if (!(this.messageAdapter == null)) {
            this.messageAdapter.release();
        }
        super.onDestroyView();
    }
}
