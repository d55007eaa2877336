/*
 * List adapter for a chat screen: it keeps messages in a list, turns raw SDK messages into
 * renderable ones, and hands each row to a view factory. Every change path (add, prepend, remove,
 * clear) ends in notifyDataSetChanged, which sorts the list with the supplied comparator and
 * refreshes the cached row count on the main thread. Template messages register parameters in a
 * shared synchronized map that flushTemplates drains on a background executor, keeping failed ones
 * for the next flush. Subclasses supply the history loader and the chat event listener used when
 * registering with the chat SDK.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.MessageHandler;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ChatMsgUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ChatMessageAdapter extends BaseAdapter {

    /**
     * 每个条目之间的时间间隔
     */
    private final long groupWindowMillis = 1000L * 60L;

    /**
     * 显示的条目数
     */
    int count;

    public List messages;

    final String TAG = ChatMessageAdapter.class.getName();

    /**
     * 生成视图类型
     */
    private ChatItemFactory viewTypeRegistry;

    Activity activity;

    /**
     * 消息监听器
     */
    public MessageHandler listener;

    private Comparator comparator;

    DynamicTemplateService templateService;

    private String bizId;

    private ChatApiFacade chatApi;


    /**
     * Template parameters keyed by message content; written from toRenderable and read on a
     * background thread in flushTemplates, hence synchronized.
     */
    Map pendingBirdParams;

    public abstract List loadHistory();

    public ChatMessageAdapter(Activity activity, ChatItemFactory registry, String bizId, MessageHandler listener,
        Comparator cmp) {
        this.activity = activity;
        this.viewTypeRegistry = registry;
        this.listener = listener;
        this.comparator = cmp;
        this.bizId = bizId;
        messages = new ArrayList();
        pendingBirdParams = Collections.synchronizedMap(new HashMap());
        templateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(DynamicTemplateService.class.getName());
        // createEventListener is called here, during construction, so a subclass implementation
        // runs before the subclass's own field initializers and constructor body.
        registerChatApi();
    }

    private void registerChatApi() {
        ChatSdkService service = (ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(ChatSdkService.class.getName());
        if (service != null) {
            // If the service is missing, chatApi stays null and getChatApi tries again later.
            chatApi = service.registerChatApi(bizId, PpChatUtils.getCurrentUserId(), createEventListener());
        }
    }

    public final ChatApiFacade getChatApi() {
        if (chatApi == null) {
            registerChatApi();
        }
        return chatApi;
    }

    public final ExtendedChatMessage toRenderable(ChatMessage msg, boolean needTemplate) {
        ExtendedChatMessage message = null;
        if (msg != null) {
            LoggerFactory.getTraceLogger().info(TAG, "type = " + msg.mType + " data = " + msg.mData);
            message = ChatMsgUtils.toPPChatMessage(msg);
            // When the handler has a session, the pinned flag is cleared on every converted
            // message.
            if (listener.session != null) {
                message.pinned = false;
            }

            if (TextUtils.equals(MessageType.Template.value, msg.mType) && templateService != null) {
                String birdParam = templateService.birdParams(message.msgContent, activity);
                pendingBirdParams.put(message.msgContent, birdParam);
                // Single adds flush at once; prependMessages passes false and flushes once after
                // the whole batch.
                if (needTemplate) {
                    flushTemplates();
                }
            }
        }

        return message;
    }

    public final void removeMessageById(int messageId) {
        // Scans only the first count rows and removes the first match, then always resorts and
        // refreshes.
        for (int i = 0; i < getCount(); i++) {
            int id = ((ChatMessage) messages.get(i)).mId;
            if (id == messageId) {
                messages.remove(i);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public void onMessageText(String textContent) {

    }

    /**
     * Post a new message.
     */
    public final void addMessage(ChatMessage newMessage) {

        boolean found = false;

        ExtendedChatMessage renderMessage = toRenderable(newMessage, true);
        // The list is searched in id order: an equal id is an update, the first larger id marks
        // the insertion point. Example: ids 3, 5, 8 and a new id 6 insert at index 2 and found
        // becomes true; a new id 10 falls through and is appended.
        for (int i = 0; i < getCount(); i++) {
            ExtendedChatMessage counterpart = ((ExtendedChatMessage) messages.get(i));

            if (counterpart.mId == renderMessage.mId) {
                found = true;
                // A message with the same id is replaced only when its status text changed, and
                // copyExtras is then called with the old and new objects.
                if (!TextUtils.equals(counterpart.msgStatus, renderMessage.msgStatus)) {
                    messages.set(i, renderMessage);
                    ExtendedChatMessage.copyExtras(counterpart, renderMessage);
                }
                break;

            }
            else if (renderMessage.mId < counterpart.mId) {
                found = true;
                messages.add(i, renderMessage);
                break;
            }
        }
        if (!found) {
            messages.add(renderMessage);
        }
        notifyDataSetChanged();
        if (listener != null) {
            // The first argument is true only when the message was appended at the end.
            listener.postMessage(!found, renderMessage);
        }
    }

    /**
     * Remove duplicates of an old message batch.
     */
    public final void removeDuplicates(List batch) {
        if (batch != null && !batch.isEmpty()) {
            // Walks the batch backwards so each removal leaves the indices still to visit
            // unchanged.
            for (int i = batch.size() - 1; i >= 0; i--) {
                ChatMessage offendingCandidate = (ChatMessage) batch.get(i);

                for (int j = 0; j < getCount(); j++) {
                    ChatMessage witness = ((ChatMessage) getItem(j));
                    if (offendingCandidate.mId == witness.mId) {
                        batch.remove(i);
                        break;
                    }
                }
            }

            // Updates the row count at once rather than through a main-thread refresh.
            count = messages.size();
        }
    }

    public final void flushTemplates() {
        // Does nothing when there are no pending parameters, so repeated calls are cheap.
        if (templateService != null && pendingBirdParams.size() > 0) {
            ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {

                    public void run() {


                        Map snapshot;
                        // Copying a synchronized map must hold its lock, as
                        // Collections.synchronizedMap requires for iteration.
                        synchronized (pendingBirdParams) {
                            snapshot = new HashMap(pendingBirdParams);
                        }
                        LogCatLog.i(TAG, snapshot.toString());
                        Map results = templateService.handleBirdResponse(snapshot, activity);
                        LogCatLog.i(TAG, results.toString());

                        Iterator iterator = results.keySet().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String key = (String) iterator.next();
                            // Entries whose status is anything other than FAIL are dropped; failed
                            // ones stay pending and are sent again on the next flush.
                            if ((DynamicTemplateService.TemplateStatus) results.get(key) != DynamicTemplateService.TemplateStatus.FAIL) {
                                pendingBirdParams.remove(key);
                            }
                        } while (true);
                        // This runs off the main thread, so the refresh is posted to the
                        // activity's UI thread.
                        notifyDataSetChanged();
                    }
                });
        }
    }

    /**
     * Prepend a new batch of old messages.
     */
    public final void prependMessages(List msgs) {

        Object renderable = null;

        if (msgs != null && !msgs.isEmpty()) {
            Iterator iterator = msgs.iterator();
            renderable = new ArrayList();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                ChatMessage oldMessage = (ChatMessage) iterator.next();
                ((List) (renderable)).add(toRenderable(oldMessage, false));
            } while (true);
            // One flush covers every template in the batch, since each conversion above passed
            // false.
            flushTemplates();
        }

        if (renderable != null && !((List) (renderable)).isEmpty()) {
            // Inserted at the front; the sort inside notifyDataSetChanged then sets the final
            // order.
            messages.addAll(0, ((Collection) (renderable)));
            notifyDataSetChanged();
        }
    }

    /**
     * Clears all messages from the adapter.
     */
    public final void clearMessages() {
        messages.clear();
        pendingBirdParams.clear();
        count = 0;
        notifyDataSetChanged();
    }

    /**
     * Drops references without notifying the list; afterwards refreshes from background threads
     * are skipped because activity is null, and getChatApi would register again.
     */
    public final void release() {
        messages.clear();
        pendingBirdParams.clear();
        count = 0;
        activity = null;
        viewTypeRegistry = null;
        templateService = null;
        chatApi = null;
    }

    public abstract ChatApiFacade.ChatEventListener createEventListener();

    @Override
    public final int getCount() {
        return count;
    }

    /**
     * Gets the message corresponding to a list position.
     */
    public final Object getItem(int position) {
        Object obj = null;
        // Positions past the end of the list give null instead of throwing.
        if (messages.size() > position) {
            obj = messages.get(position);
        }
        return obj;
    }

    /**
     * Gets the ID of a message by its position.
     */
    public final long getItemId(int position) {
        // Ids are positions, so they are not stable across inserts or sorts.
        return (long) position;
    }

    @Override
    /**
     * Gets the view type to be used for rendering an item at the specified position.
     */
    public final int getItemViewType(int position) {
        int result;
        Object item = getItem(position);
        // A missing item maps to -1, the value AdapterView treats as an ignored view type.
        if (item == null) {
            result = -1;
        } else {
            ChatItemFactory factoryType = viewTypeRegistry;
            ExtendedChatMessage message = (ExtendedChatMessage) item;
            String messageType = message.mType;
            String type = null;
            // Templates are keyed by their content, image-text kinds by the factory's resolved
            // type, and all other messages by the raw type string.
            if (TextUtils.equals(messageType, MessageType.Template.value)) {
                type = message.msgContent;
            } else {
                if (TextUtils.equals(messageType, MessageType.ImageText.value) || TextUtils.equals(messageType,
                    MessageType.RichImageText.value)) {
                    type = ChatItemFactory.getMessageType(message).value;
                } else {
                    type = messageType;
                }
            }
            // Ids are assigned lazily in first-seen order from the factory's counter and map; the
            // list requires them to stay below the 1024 reported by getViewTypeCount.
            if (!factoryType.holderMap.containsKey(type)) {
                factoryType.holderMap.put(type, factoryType.count);
                factoryType.count = factoryType.count + 1;
            }
            result = ((Integer) factoryType.holderMap.get(type)).intValue();
        }

        return result;
    }

    @Override
    /**
     * Gets the number of different views types.
     */
    public final int getViewTypeCount() {
        // A fixed upper bound so lazily assigned type ids fit without knowing the number of kinds
        // in advance.
        return 1024;
    }

    @Override
    public final View getView(int position, View /*list 中复用过来的 view*/view, ViewGroup parent) {

        ExtendedChatMessage message = (ExtendedChatMessage) getItem(position);
        MessageType msgType = ChatItemFactory.getMessageType(message);
        ChatItemView itemView = viewTypeRegistry.createView(activity, view, msgType, message);
        View convertView = itemView.getView();

        // The first row is always flagged. Later rows are flagged when more than a minute passed
        // since the previous row, e.g. a 90000 ms gap exceeds 60000; this method only ever sets
        // the flag true, never clears it.
        if (position == 0 && message != null) {
            message.hidden = true;
        } else if (message != null && message.mct != null) {
            long timeGap = 0L;
            try {

                // If the previous row or its time is missing, the exception leaves the gap at 0,
                // so the row is not flagged.
                timeGap = message.mct.getTime() - ((ChatMessage) getItem(position - 1)).mct.getTime();
            } catch (Exception exception) {
                LoggerFactory.getTraceLogger().error("StackTrace", exception);
            }

            // 与上一条的时间间隔大于groupWindowMillis时才标记
            if (timeGap > groupWindowMillis) {
                message.hidden = true;
            }
        }

        itemView.bindMessage(message, message != null && message.hidden);
        // The handler sees each view after binding, together with its resolved message type.
        if (listener != null) {
            listener.handleMessage(msgType, itemView);
        }

        ChannelTracker.cacheMessage(message);
        return convertView;
    }


    public void notifyDataSetChanged() {
        // The sort, the count refresh and the framework notification always run on the main
        // thread.
        class ExtendedRunnable implements Runnable {

            public final void run() {
                Collections.sort(messages, comparator);
                count = messages.size();
                ChatMessageAdapter.super.notifyDataSetChanged();
            }

        }

        Runnable runnable = new ExtendedRunnable();
        // Compares the current thread with the main looper's thread; off the main thread with no
        // activity, the update is dropped and count is not refreshed.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
