/*
 * Displays the news-channel message list for one public account and handles its row actions. The
 * host must call setPublicInfo, and optionally setEmptyContent, before the view is created.
 * onViewCreated then builds a ChatMessageAdapter with a NewsItemFactory, loads messages on
 * BackgroundExecutor and marks them read. Row actions reach onRowClick as negative action codes
 * registered by SinaMessageCallback: one deletes a message, the other sends the tapped article to
 * FavoriteService, and FavoriteResultListener reports the outcome. UI refreshes from any thread go
 * through showMessageList, and an emptied adapter swaps the list for a ViewStub empty state that
 * is configured on the first call only.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.FavoriteService;
import com.alipay.mobile.personalbase.service.FavoriteService.OnAddFavoriteCallback;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatitem.NewsItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ItemClickListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SinaFragment extends Fragment implements ItemClickListener, RichMsgHost {
    private static final String TAG1 = "PP_SinaFragment";
    protected ListView listView;
    protected ViewStub withoutNewsViewStub;
    protected View loadingHeader;
    protected ChatMessageAdapter adapter;
    protected ActionCallback publicInfo;
    /**
     * Bound to the main looper, so runnables posted from background threads run on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected boolean scrollToBottom = true;
    protected String channelType;
    protected View loadingView;
    public MessageHost chatListener;
    /**
     * Shared by every favourite request; it shows the result toast only while the fragment still
     * has an activity.
     */
    protected OnAddFavoriteCallback favoriteCallback = new FavoriteResultListener(this);
    private MultimediaImageService imageService;
    private String imagePath;
    private String emptyText;
    /**
     * True until showEmptyView has run once; it guards the one-time inflation and configuration of
     * the ViewStub.
     */
    private boolean emptyStatePending = true;
    /**
     * Gets publicInfo as its session in setPublicInfo and is handed to the adapter in
     * onViewCreated.
     */
    private final MessageHandler messageCallback = new SinaMessageCallback(this);
    private final MessageActionCallback deleteListener = new MessageActionListener2(this);
    protected final OnScrollListener scrollListener = new ListScrollListener(this);
    protected Comparator comparator = new MessageIdComparator(this);

    private static String toAppLink(String originLink) {
        String appLink = "";
        if (!TextUtils.isEmpty(originLink)) {
            if (originLink.startsWith("alipay")) {
                appLink = originLink;
            } else if (originLink.startsWith("http")) {
                // Assigned before encoding, so if encoding throws, the raw link is appended
                // instead.
                appLink = originLink;
                try {
                    appLink = URLEncoder.encode(originLink, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                appLink = "alipays://platformapi/startapp?appId=20000067&showTitleBar=YES&showToolBar=NO&CDP_H5_PARAM=publicplatform&url=" + appLink;
            }
        }
        
        return appLink;
    }


    /**
     * Replaces the list with the empty-state view. The first call inflates the stub and loads the
     * icon and text given to setEmptyContent. Later calls only toggle visibility, so values set
     * after the first call are not shown.
     */
    public final void showEmptyView() {
        if (emptyStatePending) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                View emptyView = withoutNewsViewStub.inflate();
                APImageView icon = (APImageView) emptyView.findViewById(ViewIds.without_news_img);
                APTextView content = (APTextView) emptyView.findViewById(ViewIds.without_news_text);
                int defaultWidth = getActivity().getResources().getDimensionPixelSize(DimenResources.sina_withoutmsg_logo_width);
                int defaultHeight = getActivity().getResources().getDimensionPixelSize(DimenResources.sina_withoutmsg_logo_height);
                
                // A null service makes loadImage throw, and the catch below then hides the icon.
                imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
                try {
                    if (!TextUtils.isEmpty(imagePath) && icon != null) {
                        APImageLoadRequest request = new APImageLoadRequest();
                        request.path = imagePath;
                        request.width = defaultWidth;
                        request.height = defaultHeight;
                        // The displayer puts the loaded image into the icon view, sized by the
                        // logo dimension resources.
                        request.displayer = new ImageDisplayer(this, icon);
                        
                        imageService.loadImage(request, "public_platform");
                        
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's layout space.
                        icon.setVisibility(View.INVISIBLE);
                    }
                    
                } catch (Exception e) {
                    icon.setVisibility(View.INVISIBLE);
                }
                
                if (!StringUtils.isEmpty(emptyText) && content != null) {
                    content.setText(emptyText);
                } else {
                    content.setVisibility(View.GONE);
                }
            }
            
            // Cleared even when the activity was gone, so the stub is never configured later.
            // setVisibility below then inflates it with its layout defaults.
            emptyStatePending = false;
        }
        
        // Once inflated, the ViewStub forwards setVisibility to the inflated view.
        withoutNewsViewStub.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }
    
    public final ActionCallback getConfig() {
        return publicInfo;
    }
    
    /**
     * Lets chatListener record the conversation event and takes its service, then delegates to
     * ActionType.handleAction and returns its result. Without a chatListener the service passed is
     * null.
     */
    public final String buildAction(String action, String userid, String msgId) {
        EventOperationLoader messageService = null;
        if (chatListener != null) {
            chatListener.onConversationEvent(action, userid);
            messageService = chatListener.getService();
        }
        
        return ActionType.handleAction(getActivity(), publicInfo, action, userid, messageService, null, null);
    }
    
    @Override
    public final void onRowClick(View v, int actionType, ExtendedChatMessage data) {
        if (StringUtils.equals(channelType, "sina_news")) {
            switch (actionType) {
                
                // Delete: the row leaves the adapter first, so a failing storage delete is only
                // logged and the list still refreshes.
                case -65535:
                    LoggerFactory.getTraceLogger().info(TAG1, "mID = " + data.mId);
                    adapter.removeMessageById(data.mId);
                    try {
                        adapter.getChatApi().deleteMsg(data.mId);
                    } catch (Exception e) {
                        LogCatLog.e(TAG1, e);
                    }
                    
                    showMessageList();
                    break;
                // Favourite: builds a single LINK entry for the tapped article and passes it to
                // FavoriteService. The result toast comes from favoriteCallback.
                case -65532:
                    FavoriteService favService = (FavoriteService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(FavoriteService.class.getName());
                    ImageMsgEntry imageEntry = (ImageMsgEntry) data.baseMsgEntry;
                    List favoriteInfos = new ArrayList();
                    Map favoriteMap = new HashMap();
                    int position = 0;
                    // The row view's tag holds the article index inside a multi-article message.
                    // Without a tag, the first article, at index 0, is used.
                    if (v.getTag() != null) {
                        position = (Integer) v.getTag();
                    }
                    // Built from the message id and the article position.
                    favoriteMap.put("identify", data.mId + position + "");
                    favoriteMap.put("type", "LINK");
                    String favoriteTitle = "";
                    String favoriteLink = "";
                    String favoriteImage = "";
                    // A missing article list or an out-of-range position leaves title, link and
                    // image empty.
                    if (imageEntry.articles != null && position < imageEntry.articles.size()) {
                        String tmpFavoriteTitle = imageEntry.articles.get(position).title;
                        if (tmpFavoriteTitle != null) {
                            // Strips the "[video]" marker from the saved title.
                            favoriteTitle = tmpFavoriteTitle.replace("[video]", "");
                            
                        } else {
                            favoriteTitle = tmpFavoriteTitle;
                        }
                        
                        favoriteLink = imageEntry.articles.get(position).actionParam;
                        favoriteImage = imageEntry.articles.get(position).image;
                    }
                    
                    favoriteMap.put("title", favoriteTitle);
                    favoriteMap.put("desc", "");
                    favoriteMap.put("src", publicInfo.publicName);
                    // Passed through toAppLink, so a link starting with neither "alipay" nor
                    // "http" is saved as "".
                    favoriteMap.put("url", toAppLink(favoriteLink));
                    favoriteMap.put("thumb", favoriteImage);
                    favoriteMap.put("uid", publicInfo.publicId);
                    favoriteMap.put("logId", publicInfo.publicId);
                    favoriteMap.put("fromSource", "PLATFORM");
                    favoriteInfos.add(favoriteMap);
                    favService.addToFavorite(favoriteCallback, favoriteInfos);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * A null shareInfo is replaced by a new one. Defaults are filled only into an empty account
     * name and share source, and the article image fields are always cleared. The message is then
     * shared through OfficialAccountShare, and the share is logged for message.toId.
     */
    public final void fillShareInfo(ExtendedChatMessage message, String shareType, PublicShareInfo shareInfo) {
        if (null == shareInfo) {
            shareInfo = new PublicShareInfo();
        }
        if (TextUtils.isEmpty(shareInfo.publicAccountName)) {
            shareInfo.publicAccountName = publicInfo.publicName;
        }
        if (TextUtils.isEmpty(shareInfo.shareFrom)) {
            shareInfo.shareFrom = "PublicPlatform_msg";
        }
        shareInfo.articleImageUrl = "";
        shareInfo.image = null;
        OfficialAccountShare.shareOfficialMessage(getActivity(), shareType, shareInfo, message.toId, PubSvcUtil.getCurrentUserId());
        LogAgentUtil2.logIndexShare(message.toId);
    }
    
    /**
     * Must run before onViewCreated, which reads channelType and publicInfo.publicId. The same
     * object also becomes messageCallback's session.
     */
    public final void setPublicInfo(ActionCallback info) {
        publicInfo = info;
        messageCallback.session = publicInfo;
        channelType = info.channelType;
    }
    
    /**
     * Read only by the first showEmptyView call, so this must be set before the list can become
     * empty.
     */
    public final void setEmptyContent(String iconPath, String text) {
        emptyText = text;
        imagePath = iconPath;
    }


    /**
     * A scrollToEnd load empties the adapter on the calling thread. The reload then runs on
     * BackgroundExecutor, with both flags passed to MessageListUpdateRunnable.
     */
    public final void loadMessages(final boolean scrollToEnd, final boolean flushCache) {
        if (scrollToEnd) {
            adapter.clearMessages();
        }
        
        BackgroundExecutor.execute(new MessageListUpdateRunnable(this, scrollToEnd, flushCache));
    }


    /**
     * Posted so the scroll runs on the UI thread after pending work. The target is the adapter
     * count, which is the last message because the loading header sits at list position 0. For
     * example, 5 messages occupy positions 1 to 5, and the scroll goes to 5.
     */
    protected final void scrollListToBottom() {
        mainHandler.post(new ScrollToBottomTask2(this));
    }


    /**
     * Callable from any thread: the refresh runs on the UI thread. It is skipped when the fragment
     * is detached or its activity is finishing.
     */
    public final void showMessageList() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new NewsListRefreshRunnable(this));
            
        }
    }

    /**
     * After notifying the list, switches to the empty view whenever the adapter has no rows and
     * the stub does not report VISIBLE.
     */
    public final void onDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (withoutNewsViewStub.getVisibility() != View.VISIBLE && adapter.getCount() == 0) {
                showEmptyView();
            }
        }
    }
    
    /**
     * Counts only the adapter's own rows, not the list header, so this is true for exactly one
     * message.
     */
    public final boolean hasSingleMessage() {
        return adapter != null && adapter.getCount() == 1;
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Restores the eleven fields written by onSaveInstanceState when a publicId was saved,
        // before super.onCreate runs. channelType and messageCallback.session are not restored
        // here; only setPublicInfo sets them.
        if (savedInstanceState != null && savedInstanceState.getString("publicId") != null) {
            LoggerFactory.getTraceLogger().debug(TAG1, "onCreate resotre from savedInstanceState ");
            publicInfo = new ActionCallback();
            publicInfo.headImageUrl = savedInstanceState.getString("headImageUrl");
            publicInfo.publicName = savedInstanceState.getString("publicName");
            publicInfo.publicId = savedInstanceState.getString("publicId");
            publicInfo.agreementId = savedInstanceState.getString("agreementId");
            publicInfo.thirdAccountId = savedInstanceState.getString("thirdAccountId");
            publicInfo.canAgented = savedInstanceState.getBoolean("canAgented");
            publicInfo.instId = savedInstanceState.getString("instId");
            publicInfo.holderName = savedInstanceState.getString("holderName");
            publicInfo.showTitleBar = savedInstanceState.getBoolean("showTitleBar");
            publicInfo.showToolBar = savedInstanceState.getBoolean("showToolBar");
            publicInfo.isFollowed = savedInstanceState.getBoolean("isFollowed");
        }
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading header is created here and added to the list in onViewCreated. Its loading
        // view starts hidden.
        loadingHeader = getActivity().getLayoutInflater().inflate(LayoutIds.list_view_loading_header, listView, false);
        loadingView = loadingHeader.findViewById(ViewIds.loading_view);
        loadingView.setVisibility(View.GONE);
        return inflater.inflate(LayoutIds.chat_fragment, container, false);
    }
    
    
    @Override
    public final void onDestroyView() {
        // The adapter is detached from the list before release, so the list stops reading from it.
        if (listView != null) {
            listView.setAdapter(null);
        }
        
        if (adapter != null) {
            adapter.release();
        }
        
        super.onDestroyView();
    }
    
    
    @Override
    public final void onDetach() {
        if (chatListener != null && adapter != null && adapter.getCount() > 0) {
            adapter.getItem(adapter.getCount() - 1);
        }
        super.onDetach();
    }
    
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        LoggerFactory.getTraceLogger().debug(TAG1, "onSaveInstanceState");
        // Saved under the same keys that onCreate reads back. Nothing is saved when publicInfo is
        // unset.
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
        }
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including a return to the foreground. The adapter is null when the
        // channel is not sina_news.
        if (adapter != null) {
            adapter.flushTemplates();
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other channel type leaves the view unbound: no list, no adapter, no loading.
        if (StringUtils.equals(channelType, "sina_news")) {
            this.listView = (ListView) view.findViewById(ViewIds.list);
            withoutNewsViewStub = (ViewStub) view.findViewById(ViewIds.withoutNewsViewStub);
            
            // Requires fragment arguments that carry "type".
            String type = getArguments().getString("type");
            LoggerFactory.getTraceLogger().debug(TAG1, "afterView publicId=" + publicInfo.publicId + " type=" + type);
            ChatItemFactory itemFactory = new NewsItemFactory(this);
            itemFactory.setActionCallback(deleteListener);
            adapter = new ChatMessageAdapter(getActivity(), itemFactory, type, publicInfo.publicId, messageCallback, comparator, false);
            
            // Without a chat API, the hosting activity is finished and nothing else is set up.
            if (adapter.getChatApi() == null) {
                getActivity().finish();
            } else {
                listView.setStackFromBottom(false);
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                listView.setOnScrollListener(scrollListener);
                
                // The header is added before setAdapter, which older ListView versions require.
                listView.addHeaderView(loadingHeader);
                listView.setAdapter(adapter);
                // Full reload: clears the adapter and loads with a cache flush. Marking messages
                // read runs separately in the background.
                loadMessages(true, true);
                BackgroundExecutor.execute(new MarkReadTask(this));

                ((MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName())).optimizeView(listView, true, true, scrollListener);
            }
        }
    }
}
