/*
 * Presents the life home page of one public service: it relays view requests to the LifeHomeApi
 * repository and the chat SDK, and turns server and local messages into LifeBaseCard lists for the
 * LifeHomeView. Nearly every public entry point wraps its work in a task object and hands it to
 * getExecutor(), and results come back to the view through showCards on the UI thread. The tasks
 * and callbacks share state kept here: homeInfo, publicId, chatApi and the unread counters.
 * registerPublic must run first, because chatApi stays null until then. setHomeInfo must also run
 * before any cards are built, because card conversion reads homeInfo.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ChatMsgRecorder;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PublicInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeHomeManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ChatMsgUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.LifeHomeApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;
import com.alipay.mobile.pubsvc.app.util.LocationRequester;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.util.LocationPermissionHelper;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.MessageAction;
import com.alipay.publiccore.client.pb.MessagePayload;
import com.alipay.publiccore.client.req.FollowReq;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the chat SDK listener for its registered service. Only onReceiveMessage and
 * onClearMsg do any work; the other callbacks are empty.
 */
public final class LifeHomePresenter extends BasePresenter2 implements ChatApiFacade.ChatEventListener {
    private static final String TAG = "PP_LifeHomePresenter";

    /**
     * Repository behind follow requests, the broadcast filtering in filterDynamics and the recall
     * bookkeeping in saveDynamics; it is the shared LifeHomeManager instance.
     */
    protected final LifeHomeApi repository;
    /**
     * Set only by registerPublic, so it is null until then; refreshMsgs checks for that, but
     * handleMsgResult's history branch and updateMsgAction use it directly.
     */
    public ChatApiFacade chatApi;
    public final LocationRequester executor;

    /**
     * Last home result for the page; onReceiveMessage ignores every message while it is null, and
     * mergeBroadcastAndSync returns no cards without it.
     */
    LifeHomeResult homeInfo;
    public LifeHomePresenter(LifeHomeView homeView) {
        // The view is stored in the base presenter's field and is cast to LifeHomeView wherever
        // card-specific calls are needed.
        view = homeView;
        repository = LifeHomeManager.getInstance();
        executor = new LocationRequester();
    }

    /**
     * Service whose messages this presenter accepts; onReceiveMessage compares every message's
     * toId against it.
     */
    String publicId;
    volatile boolean loading = false;

    public void follow(FollowReq req) {
        // Completion of the follow request is reported to AddFollowCallback, which gets a
        // reference to this presenter.
        repository.requestFollow(req, view, new AddFollowCallback(this));
    }

    /**
     * 当用户进入服务详情页面时，必须调用本接口方法，否则本服务的聊天消息无法收到
     */
    public void registerPublic(String publicId) {
        this.publicId = publicId;
        // Registers under the fixed app id "20000042", the same id that handleMsgResult stamps on
        // the history messages it builds, with this presenter as the event listener.
        chatApi = ((ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class))
                .registerChatApi("20000042", PpChatUtils.getCurrentUserId(), this);
    }

    public void loadHistory(String publicId, ResponseCallback callback) {
        // Runs on the executor; the callback is passed straight to LoadUnreadCcCountTask.
        getExecutor().execute(new LoadUnreadCcCountTask(this, publicId, callback));
    }

    /**
     * 更新服务聊天消息摘要
     */
    public void updateSummary(List<ChatMessage> localMsgList, String serviceId) {
        // localMsgList must not be null, because its size is read here before the task is queued.
        LogCatUtil.debug(TAG, "updateSummary: localMsgList.size()=" + localMsgList.size() + ";publicId=" + serviceId);
        this.getExecutor().execute(new UpdateSummaryTask(this, localMsgList, serviceId));
    }

    @Override
    public void onClearMsg(String userId, String publicId) {
        // Clearing a service's messages in the SDK queues a task that clears this page's cached
        // life data for the given publicId.
        getExecutor().execute(new ClearLifeCacheTask(this, publicId));
    }

    /**
     * This send-status callback is deliberately left empty, like onDelete, onReload,
     * onFeedsReaded, onDeleteShowItem and onAddorUpdate below, so those SDK events change nothing
     * on this page.
     */
    @Override
    public void onUpdateSendStatus(int pos, String str) {

    }

    @Override
    public void onDelete(String str, String str2) {

    }

    @Override
    public void onReceiveMessage(ChatMessage msg) {
        LogCatUtil.debug(TAG, "onReceiveMessage()");
        // Only messages sent to the current service for the signed-in user are handled; anything
        // else is just logged at the end.
        if (StringUtils.equals(msg.toId, this.publicId)
                && StringUtils.equals(msg.userId, PpChatUtils.getCurrentUserId())) {
            if (homeInfo == null) {
                LogCatUtil.debug(TAG, "onReceiveMessage() but activity show none");
                return;
            }
            // Every accepted message queues an exposure mark before the branch below picks how it
            // is shown.
            getExecutor().execute(new MarkMsgExposedTask(this));

            // Plain chat messages have an empty mBox, and proxy-sent messages count the same way.
            // They only raise unreadMsgCount and clear the card list; no card is built for them.
            if (StringUtils.isEmpty(msg.mBox) || msg.isMsgProxySend) {
                unreadMsgCount++;
                ((LifeHomeView) view).clearCards();
            } else if (StringUtils.equals(msg.mBox, "comment")) {
                // 评论消息，先不同步了
                unreadCommentCount++;
                ((LifeHomeView) view).hideLoading();
            } else {
                // With autoSync on, an image-text message may open its first article directly. If
                // it does, the method returns early, so neither refreshMsgs nor a card for that
                // message follows.
                if (autoSync) {
                    // 图文消息设置为直接打开时，直接跳转到第一篇文章
                    String publicId = this.publicId;
                    ExtendedChatMessage extMsg = ChatMsgUtils.toPPChatMessage(msg);
                    boolean opened = false;
                    if (extMsg != null && "image-text".equalsIgnoreCase(extMsg.mType)
                            && extMsg.baseMsgEntry instanceof ImageMsgEntry) {
                        // The message id is recorded for any image-text entry, before and whatever
                        // the showType check decides.
                        ChatMsgRecorder.recordMsg(publicId, extMsg.baseMsgEntry.msgId);
                        ImageMsgEntry entry = (ImageMsgEntry) extMsg.baseMsgEntry;
                        if ("open_direct".equalsIgnoreCase(entry.showType)) {
                            List<ImageMsgItem> articles = entry.articles;
                            // The direct open is skipped when isSc is "1", a flag that
                            // handleMsgResult also sets on the history messages it rebuilds.
                            if (articles != null && !articles.isEmpty() && !StringUtils.equals(extMsg.isSc, "1")) {
                                ImageMsgItem item = articles.get(0);
                                if (item != null) {
                                    // The page's name and logo are passed along with the article
                                    // action when homeInfo has publicLifeInfo; otherwise only the
                                    // publicId is sent.
                                    PublicInfo publicInfo = new PublicInfo();
                                    publicInfo.publicId = publicId;
                                    if (homeInfo != null && homeInfo.publicLifeInfo != null) {
                                        publicInfo.publicName = homeInfo.publicLifeInfo.publicName;
                                        publicInfo.logoUrl = homeInfo.publicLifeInfo.logoUrl;
                                    }
                                    PubSvcUtil.startAction(AlipayApplication.getInstance().getApplicationContext(),
                                            item.actionParam, publicInfo);
                                    opened = true;
                                }
                            }
                        }
                    }
                    if (opened) {
                        return;
                    }
                    refreshMsgs();
                }

                // Counters and the auto-open above still take effect when the view is detached;
                // only the card drawing below is skipped.
                if (!isViewAttached()) {
                    return;
                }

                // A recall message carries the recalled id in the recallMsgId field of its JSON
                // mData. That id goes to showErrorText, and a parse failure is only logged.
                if (MessageType.fromValue(msg.mType) == MessageType.ReCall) {
                    com.alibaba.fastjson.JSONObject data = null;
                    try {
                        data = com.alibaba.fastjson.JSONObject.parseObject(msg.mData);
                    } catch (Throwable e) {
                        LogCatLog.e(TAG, "common text!" + e.getLocalizedMessage());
                    }
                    if (data != null) {
                        String id = data.getString("recallMsgId");
                        ((LifeHomeView) view).showErrorText(id);
                    }
                } else {
                    // Other messages become a card built against homeInfo. A card without a
                    // templateId cannot be drawn, so it is logged and dropped.
                    LifeBaseCard card = BeanConverter.convertChatMessage(msg, homeInfo);
                    if (card != null && !TextUtils.isEmpty(card.templateId)) {
                        ((LifeHomeView) view).showLifeCard(card);
                    } else {
                        LogCatUtil.warn(TAG, "onReceiveMessage: invalid card data, data=" + msg.mData);
                    }
                }
            }
        } else {
            LogCatUtil.debug(TAG, "onReceiveMessage() current homePage publicId=" + publicId + "; but receive msg's publicId=" + msg.toId);
        }
    }

    @Override
    public void onReload(String publicId1, List<ChatMessage> list) {

    }

    @Override
    public void onFeedsReaded(String type) {

    }

    @Override
    public void onDeleteShowItem(String appId, String itemId) {

    }

    @Override
    public void onAddorUpdate(String appId, FollowAccountShowModel item) {

    }

    public void loadNewer(final String publicId) {
        // Runs ShowChatRedDotTask on the executor for the given service id.
        getExecutor().execute(new ShowChatRedDotTask(this, publicId));
    }

    /**
     * Both counters are raised only by onReceiveMessage in this class, one for comment messages
     * and one for plain or proxy-sent ones.
     */
    public volatile int unreadCommentCount = 0;
    public volatile int unreadMsgCount = 0;

    public void refreshMsgs() {
        // Without a registered chatApi there is nothing to mark read, so the call does nothing
        // before registerPublic.
        if (chatApi != null) {
            getExecutor().execute(new MarkLifeMsgReadedTask(this));
        }
    }

    /**
     * 合并广播、点赞评论数据和历史群发消息，返回卡片列表
     */
    final List<LifeBaseCard> handleMsgResult(List<MessagePayload> messagePayloadList, List<MessageAction> messageActionList, List<MessagePayload> hisMessagePayloadList, List<LifeBaseCard> cards) {
        // Runs under the presenter's lock, so two result batches cannot rewrite the card list or
        // the local message store at the same time.
        synchronized (this) {
            LogCatUtil.debug(TAG, "handleMsgResult: start");
            // The caller's list is wrapped, and the wrapped list is what gets changed and
            // returned.
            cards = Collections.synchronizedList(cards);
            if (messagePayloadList != null && !messagePayloadList.isEmpty()) {
                LogCatUtil.debug(TAG, "handleMsgResult: messagePayloadList size=" + messagePayloadList.size());
                List<MessagePayload> validMessagePayloadList = new ArrayList<>();
                List<String> broadcastIds = new ArrayList<>();
                for (MessagePayload mp : messagePayloadList) {
                    // Payloads with empty mData are left out of the new broadcasts, but they still
                    // count as present in the recall check below, which reads the original list.
                    if (StringUtils.isNotEmpty(mp.mData)) {
                        validMessagePayloadList.add(mp);
                        broadcastIds.add(mp.bMsgId);
                    }
                }
                final List<MessagePayload> finalMessagePayloadList = validMessagePayloadList;
                // A payload is kept only if its bMsgId is in the list filterDynamics returns. Each
                // payload not in that list is removed here, as the log says it was marked deleted
                // locally.
                List<String> invalidIds = repository.filterDynamics(broadcastIds);
                Iterator<MessagePayload> it = finalMessagePayloadList.iterator();
                while (it.hasNext()) {
                    MessagePayload mpx = it.next();
                    if (!invalidIds.contains(mpx.bMsgId)) {
                        it.remove();
                        LogCatUtil.debug(TAG, "handleMsgResult: 消息已经在本地标记删除，msgId=" + mpx.bMsgId + "；mSum=" + mpx.mSum);
                    } else { // 转成统一card数据结构，待合并处理
                        cards.add(BeanConverter.convertMessagePayload(mpx, homeInfo));
                    }
                }
                LogCatUtil.debug(TAG, "handleMsgResult: 新广播条数=" + finalMessagePayloadList.size());
                // The surviving payloads are saved in the background, while their cards are
                // already part of this result.
                dispatchNewBroadcasts(finalMessagePayloadList);
            } else if (messagePayloadList == null) {
                // A null payload list is replaced by an empty one, so in the recall pass below
                // every broadcast card counts as recalled.
                messagePayloadList = new ArrayList<>();
            }

            final List<LifeBaseCard> tmReChedCards = cards;
            // 撤回广播
            List<String> reChedIds = new ArrayList<>();
            Iterator<LifeBaseCard> it = tmReChedCards.iterator();
            while (it.hasNext()) {
                LifeBaseCard bcImpl = it.next();
                // Only broadcast cards take part in the recall check; sync cards are never dropped
                // here.
                if (!StringUtils.equals(bcImpl.msgGroup, "broadCast")) {
                    continue;
                }
                boolean rld = true;
                float mx = Float.MIN_VALUE;
                // Example: the server returns ids A and B, and the list holds broadcast cards A
                // and C. Card C matches no payload, so it is removed and saveDynamics receives
                // [C].
                for (MessagePayload mp : messagePayloadList) {
                    if (StringUtils.equals(bcImpl.cardId, mp.bMsgId)) {
                        rld = false;
                        mx = 0;
                        break;
                    }
                }
                if (rld) {
                    it.remove();
                    reChedIds.add(bcImpl.cardId);
                }
            }
            LogCatUtil.debug(TAG, "handleMsgResult: 撤回的广播=" + reChedIds);
            repository.saveDynamics(reChedIds);

            // 解析sync动作
            Map<String, MessageAction> data = new HashMap<>();
            if (messageActionList != null && !messageActionList.isEmpty()) {
                LogCatUtil.debug(TAG, "handleMsgResult: messageActionList size=" + messageActionList.size() + "; update praise and comment info");
                for (MessageAction ma : messageActionList) {
                    // Actions are keyed by contentId. If two actions share a contentId, the later
                    // one replaces the earlier.
                    data.put(ma.contentId, ma);
                } // end of for
                // Cards still left after the recall pass, including the new broadcasts added
                // above, get their like, comment and view data merged in by updateMsgAction.
                for (LifeBaseCard bc : tmReChedCards) {
                    MessageAction ma = data.get(bc.contentId);
                    if (ma == null) {
                        LogCatUtil.warn(TAG, "handleMsgResult: 更新广播数据库中的点赞、评论数据，messageAction 找不到， contentId=" + bc.contentId);
                        continue;
                    }
                    updateMsgAction(bc, ma);
                }
            }

            // 处理历史群发消息
            if (hisMessagePayloadList != null && !hisMessagePayloadList.isEmpty()) {
                LogCatUtil.debug(TAG, "handleMsgResult: hisMessagePayloadList size=" + hisMessagePayloadList.size());
                // 1.从已有sync中删除所有历史消息
                Iterator<LifeBaseCard> hit = tmReChedCards.iterator();
                while (hit.hasNext()) {
                    LifeBaseCard bc = hit.next();
                    ChatMessage celm;
                    // Sync cards are expected to wrap a ChatMessage in msgObject; earlier history
                    // copies are dropped so that the server's history replaces them.
                    if (StringUtils.equals(bc.msgGroup, "sync")) {
                        celm = (ChatMessage) bc.msgObject;
                        if (TextUtils.equals(celm.isHisMsg, "1")) {
                            hit.remove();
                        }
                    }
                }

                // 2.将返回的历史消息转成ChatMessage，逐条插到列表头部
                List<ChatMessage> msgList = new ArrayList<>();
                for (MessagePayload mp : hisMessagePayloadList) {
                    // Each history payload is rebuilt as a received, already-read feeds message
                    // flagged isHisMsg "1" and isSc "1", so a later call can recognise and remove
                    // it again.
                    ChatMessage msg = new ChatMessage();
                    msg.userId = PpChatUtils.getCurrentUserId();
                    msg.appId = "20000042";
                    msg.mct = new Date(mp.bTime);
                    msg.localTime = new Date(mp.bTime);
                    msg.toId = mp.mFrom; // from就是发送者id
                    msg.isRead = "y";
                    msg.msgDirection = "r";
                    msg.isSc = "1";
                    msg.mSum = mp.mSum;
                    msg.mType = mp.mType;
                    msg.bTime = mp.bTime;
                    msg.bMsgId = mp.bMsgId;
                    msg.mData = mp.mData;
                    msg.msgStatus = "success";
                    msg.mBox = "feeds";
                    msg.isMsgProxySend = false;
                    msg.publicBizType = mp.publicBizType;
                    msg.lifeTemplateId = mp.lifeTemplateId;
                    msg.contentId = mp.contentId;
                    msg.mFrom = mp.mFrom;
                    msg.isLifeData = true;
                    msg.isHisMsg = "1";
                    msg.mNewSum = mp.mNewSum;
                    msg.mSendType = mp.mSendType;
                    msg.msgBizType = mp.msgBizType;
                    // Inserting at index 0 reverses the order: msgList.get(0) holds the last
                    // payload of hisMessagePayloadList.
                    msgList.add(0, msg);

                    // 检查是否已经sync过同一条消息
                    boolean sameMsg = false; // 同一条消息
                    for (LifeBaseCard bc : tmReChedCards) {
                        // Duplicates are matched by bMsgId when the payload has one, and otherwise
                        // by equal creation time. Cards added earlier in this loop are also
                        // checked.
                        if (mp.bMsgId != null) {
                            if (TextUtils.equals(bc.cardId, mp.bMsgId)) {
                                sameMsg = true;
                                LogCatUtil.debug(TAG, "handleMsgResult: 返回的历史群发消息已经sync下来过了。id=" + mp.bMsgId);
                                break;
                            }
                        } else {
                            if (bc.createTime == mp.bTime) {
                                sameMsg = true;
                                LogCatUtil.debug(TAG, "handleMsgResult: 返回的历史群发消息已经sync下来过了。time=" + mp.bTime);
                                break;
                            }
                        }
                    }

                    // 3.加到返回的input列表cards尾部
                    if (!sameMsg) {
                        // A card is appended only when the message was not synced before and
                        // conversion succeeds. The rebuilt ChatMessage still goes into msgList for
                        // the database either way.
                        LifeBaseCard card = BeanConverter.convertChatMessage(msg, homeInfo);
                        if (card != null) {
                            tmReChedCards.add(card);
                        }
                    }
                } // end of 解析MessagePayload list

                // 4.查出时间大于该时间的本地消息
                long newestTime = 0;
                // The threshold is the bTime of the last history payload. msgList is not empty
                // here, because hisMessagePayloadList has at least one entry.
                newestTime = msgList.get(0).bTime;
                List<ChatMessage> listx = chatApi.queryLifeMsgGTTime(PpChatUtils.getCurrentUserId(),
                        this.publicId, newestTime);
                List<ChatMessage> tmpLst = new ArrayList<>();
                if (listx != null && !listx.isEmpty()) {
                    LogCatUtil.debug(TAG, "handleMsgResult: 开始删除消息时间大于" + newestTime + "的消息，条数=" + listx.size());
                    // Each local message newer than the threshold is deleted from storage but kept
                    // in tmpLst. Because the walk runs from the end, tmpLst holds them in reverse
                    // of the query order.
                    for (int i = listx.size() - 1; i >= 0; i--) {
                        ChatMessage msg = listx.get(i);
                        if (msg != null) {
                            // 5.先本地删除老消息
                            LogCatUtil.debug(TAG, "handleMsgResult: 先本地删除sync消息=" + msg.mId + "，摘要=" + msg.mSum);
                            chatApi.deleteMsg(msg.mId);
                            tmpLst.add(msg);
                        } else {
                            LogCatUtil.error(TAG, "handleMsgResult: queryLifeMsgGTTime返回的消息为null");
                        }
                    }
                }

                // 6.（历史消息（同一个人的）全部删除）
                LogCatUtil.debug(TAG, "handleMsgResult: 删除所有历史消息");
                // All stored history for the service is wiped before the fresh batch goes in, so
                // old and new history copies never coexist.
                chatApi.deleteHistoryMessages(publicId);
                // 7.数据库插入（新的生活消息兼容消息list）
                LogCatUtil.debug(TAG, "handleMsgResult: 数据库插入历史消息");
                // The history batch is inserted first and the saved newer messages second, so the
                // local messages removed above are restored after the history.
                chatApi.insertChatMessages(msgList);
                // 8.sync消息插回去
                LogCatUtil.debug(TAG, "handleMsgResult: 恢复消息时间大于=" + newestTime + "的消息");
                chatApi.insertChatMessages(tmpLst);
            } // end of 处理历史群发消息
            return tmReChedCards;
        }
    }

    /**
     * Hands the payload list to SaveMessageListTask on the executor; both handleMsgResult and the
     * broadcast branch of updateMsgAction save through here.
     */
    private void dispatchNewBroadcasts(List<MessagePayload> validMessagePayloadList) {
        getExecutor().execute(new SaveMessageListTask(this, validMessagePayloadList));
    }

    public void deleteTemplateCard(final LifeBaseCard lifeBaseCard) {
        LogCatUtil.debug(TAG, "deleteTemplateCard: start");
        // Deletion of the card runs in the background through DeleteTemplateCardTask.
        getExecutor().execute(new DeleteTemplateCardTask(this, lifeBaseCard));
    }

    /**
     * When true, onReceiveMessage may open image-text articles directly and triggers refreshMsgs
     * for feed messages; it starts out true.
     */
    public boolean autoSync = true;

    public void setHomeInfo(LifeHomeResult homeInfo) {
        // The field is set before the save task is queued, so cards built right after this call
        // already use the new result.
        this.homeInfo = homeInfo;
        getExecutor().execute(new SaveHomeResultTask(this, homeInfo));
    }

    public void loadLifeHome(LifeHomeRequest lifeHomeRequest, boolean checkDB) {
        // checkDB is passed unchanged to RequestHomeInfoTask.
        this.getExecutor().execute(new RequestHomeInfoTask(this, lifeHomeRequest, checkDB));
    }

    public void loadDynamicMsg(DynamicMsgRequest request, long time) {
        // The request and time are passed to LoadMoreTask, which runs on the executor.
        this.getExecutor().execute(new LoadMoreTask(this, request, time));
    }

    /**
     * 把本地广播和sync消息转成卡片
     */
    List<LifeBaseCard> mergeBroadcastAndSync(List<LifeBroadcastMsg> broadcastMsgs, List<ChatMessage> syncMsgs) {
        List<LifeBaseCard> cards = new ArrayList<>();
        // Without homeInfo no card can be built, so an empty list is returned rather than null.
        if (homeInfo == null) {
            LogCatUtil.error(TAG, "mergeBroadcastAndSync: homeInfo is null");
        } else {
            if (broadcastMsgs != null) {
                for (LifeBroadcastMsg broadcastMsg : broadcastMsgs) {
                    // A local broadcast is first turned back into a MessagePayload so that it goes
                    // through the same conversion as server broadcasts.
                    LifeBaseCard card = BeanConverter.convertMessagePayload(BeanConverter.convertBroadcastMsg2Payload(broadcastMsg), homeInfo);
                    if (card != null) {
                        cards.add(card);
                    }
                }
            }
            // Sync cards are appended after all broadcast cards. Any order between the two comes
            // later, for example from orderMsgList.
            if (syncMsgs != null) {
                for (ChatMessage syncMsg : syncMsgs) {
                    LifeBaseCard card = BeanConverter.convertChatMessage(syncMsg, homeInfo);
                    if (card != null) {
                        cards.add(card);
                    }
                }
            }
        }
        return cards;
    }

    static List<String> getBroadcastMsgIds(List<LifeBroadcastMsg> broadcastMsgs) {
        List<String> ids = new ArrayList<>();
        if (broadcastMsgs != null) {
            for (LifeBroadcastMsg broadcastMsg : broadcastMsgs) {
                // Every msgId is copied as it is, including null or empty ones; a null input gives
                // an empty list.
                ids.add(broadcastMsg.msgId);
            }
            LogCatUtil.debug(TAG, "broadcastMsgIds 本地广播条数=" + ids.size() + ";" + ids);
        }
        return ids;
    }

    void requestLocationIfPermitted(Context context, LifeHomeResult result) {
        if (result != null && result.publicLifeInfo != null && result.geolocationPermission != null
                && result.geolocationPermission) {
            String publicId = this.publicId;
            String publicName = result.publicLifeInfo.publicName;
            context.getString(StringIds.life_style);
            LocationPermissionHelper.showLocationPermissionDialog(context, publicId, publicName);
        }
    }

    void handleHomeMessages(LifeHomeResult result, List msgs) {
        getExecutor().execute(new HandleHomeMessagesTask(this, msgs, result));
    }

    void reloadHistory(String publicId, ResponseCallback callback) {
        getExecutor().execute(new ReloadHistoryTask(this, publicId, callback));
    }

    void showCards(List cards, boolean refresh) {
        // Posts ViewUpdateTask to the UI thread with no delay, so view updates never run on the
        // executor thread.
        UiThreadExecutor.runTask("", new ViewUpdateTask(this, cards, refresh), 0L);
    }

    boolean isFollowed() {
        // A null homeInfo or a null followed flag counts as not followed.
        return homeInfo != null && homeInfo.followed != null && homeInfo.followed;
    }

    static List<String> getSyncContentIds(List<ChatMessage> syncMsgs) {
        List<String> contentIds = new ArrayList<>();
        if (syncMsgs != null) {
            for (ChatMessage syncMsg : syncMsgs) {
                // Unlike getBroadcastMsgIds, messages with an empty contentId are skipped.
                if (StringUtils.isNotEmpty(syncMsg.contentId)) {
                    contentIds.add(syncMsg.contentId);
                }
            }
            LogCatUtil.debug(TAG, "syncUnReadList 本地sync条数=" + contentIds.size() + ";" + contentIds);
        }
        return contentIds;
    }

    void loadLocalMsgs(boolean refresh) {
        // The refresh flag is forwarded to LoadLocalMsgTask.
        getExecutor().execute(new LoadLocalMsgTask(this, refresh));
    }

    /**
     * 排序，最多保留15条
     */
    static List orderMsgList(List resultList) {
        int maxCount = 15;
        if (resultList != null && !resultList.isEmpty()) {
            // Sorts in place by the elements' natural ordering, so the elements must be mutually
            // Comparable.
            Collections.sort(resultList);
            if (resultList.size() > maxCount) {
                LogCatUtil.debug(TAG, "orderMsgList: size > 15,but only need show 15");
                // Example: for 20 sorted entries, indices 0 to 14 are returned as a subList view
                // backed by the sorted list.
                resultList = resultList.subList(0, maxCount);
            }
        } else {
            LogCatUtil.debug(TAG, "orderMsgList: resultList is empty or null");
        }
        return resultList;
    }

    /**
     * 更新服务聊天中的卡片模板的viewInfo数据
     */
    public void updateMsgAction(LifeBaseCard lifeBaseCard, MessageAction messageAction) {
        try {
            // A missing card or action is logged and ignored rather than treated as an error.
            if (lifeBaseCard == null || messageAction == null) {
                LogCatUtil.error(TAG, "lifeBaseCard =" + lifeBaseCard + "messageAction=" + messageAction);
                return;
            }

            // Sync cards are updated in the ChatMessage's JSON and written back to the chat
            // database. Broadcast cards are updated in their payload and saved again through
            // dispatchNewBroadcasts.
            if (StringUtils.equals(lifeBaseCard.msgGroup, "sync")) {
                ChatMessage chatMessage = (ChatMessage) lifeBaseCard.msgObject;
                Map<String, String> data = new HashMap<>();
                JSONObject jSONObject = new JSONObject(chatMessage.mData);

                // putOpt ignores null values, so only the counts the action actually carries
                // overwrite the stored ones.
                if (messageAction.alreadyLiked != null) {
                    jSONObject.putOpt("alreadyLiked", messageAction.alreadyLiked);
                }

                if (messageAction.likedCount != null) {
                    jSONObject.putOpt("likedCount", messageAction.likedCount);
                }

                if (messageAction.commentCount != null) {
                    jSONObject.putOpt("commentCount", messageAction.commentCount);
                }

                if (StringUtils.isNotEmpty(messageAction.viewInfo) || StringUtils.isNotEmpty(messageAction.newViewInfo)) {
                    // Single image-text cards take newViewInfo, and multi image-text cards take
                    // viewInfo on their first article. Both the message data and the card's
                    // templateData are changed so that the shown card and the stored message stay
                    // in step.
                    if ("lifeSingleImageText".equals(lifeBaseCard.templateId)) {
                        jSONObject.putOpt("newViewInfo", messageAction.newViewInfo);
                        JSONObject data2 = new JSONObject(lifeBaseCard.templateData);
                        data2.putOpt("newViewInfo", messageAction.newViewInfo);
                        lifeBaseCard.templateData = data2.toString();
                    } else if ("lifeMultiImageText".equals(lifeBaseCard.templateId)) {
                        JSONArray articles = jSONObject.optJSONArray("articles");
                        JSONObject article = articles.optJSONObject(0);
                        if (article != null) {
                            article.putOpt("viewInfo", messageAction.viewInfo);
                        }
                        JSONObject data2 = new JSONObject(lifeBaseCard.templateData);
                        JSONArray articles2 = data2.optJSONArray("articles");
                        if (articles2 != null) {
                            article = articles2.optJSONObject(0);
                            article.putOpt("viewInfo", messageAction.viewInfo);
                            lifeBaseCard.templateData = data2.toString();
                        }
                    }
                }
                chatMessage.mData = jSONObject.toString();
                // 更新
                data.put(chatMessage.mId + "", chatMessage.mData);
                // The update is keyed by the message's local mId turned into a string.
                chatApi.updateMsgDatasbyLocalId((Map) data);
            } else if (StringUtils.equals(lifeBaseCard.msgGroup, "broadCast")) {
                // 动态
                MessagePayload messagePayload = (MessagePayload) lifeBaseCard.msgObject;
                if (StringUtils.isNotEmpty(messagePayload.mData)) {
                    List<MessagePayload> messagePayloadList = new ArrayList<>();
                    // BeanConverter merges the action into the payload's JSON, and the merged JSON
                    // replaces mData on the payload object the card holds.
                    messagePayload.mData = BeanConverter.updateActionsAndViewInfo(new JSONObject(messagePayload.mData), messageAction, lifeBaseCard);
                    messagePayloadList.add(messagePayload);
                    dispatchNewBroadcasts(messagePayloadList);
                }
            }
            LogCatUtil.debug(TAG, "updateMsgAction: succeed=" + messageAction.toString());
        } catch (Throwable th) {
            LogCatUtil.error(TAG, th);
        }
    }
} // end of class
