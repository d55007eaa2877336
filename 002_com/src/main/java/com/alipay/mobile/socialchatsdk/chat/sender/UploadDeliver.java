/*
 * Delivers message upload progress to listeners on the main thread, keyed by message id. Ids enter
 * through addUploadId and leave through removeId, which also drops the id's listener.
 * getImageUploadInfo attaches a listener and reports a starting value at once. deliverProcess
 * throttles reports and posts a ResourceProgressTask for the registered listener. currentId and
 * progress keep the most recently reported message and its value.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 处理消息上传进度
 *
 */
public class UploadDeliver {
    private static UploadDeliver instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastDeliverTime = -1;
    private int progress;
    private String currentId;
    final HashMap listeners = new HashMap();
    final HashSet uploadIds = new HashSet();

    private UploadDeliver() {
    }

    public static UploadDeliver getInstance() {
        synchronized (UploadDeliver.class) {
            if (instance == null) {
                instance = new UploadDeliver();
            }
            return instance;
        }
    }

    /**
     * 记录正在上传的消息id
     *
     * @param id
     */
    public void addUploadId(String id) {
        this.uploadIds.add(id);
    }

    public void deliverProcess(final String msgId, int progres, boolean needCheck) {
        // Switching to another message resets the clock to 0, so the first report for that message
        // always passes the time check.
        if (needCheck && !TextUtils.equals(this.currentId, msgId)) {
            this.lastDeliverTime = 0;
        }

        // Example: after a delivery at 1000 ms, a call at 1300 ms with 40 is dropped, but a call
        // at 1300 ms with 100 still goes through. With needCheck false nothing is throttled and
        // the clock is not touched.
        if (needCheck && System.currentTimeMillis() - this.lastDeliverTime < 500 && progres != 100) {
            SocialLogger.info("ch", "Message " + msgId + "deliverProcess less than 500ms " + progres);
            return;
        }

        if (needCheck) {
            this.lastDeliverTime = System.currentTimeMillis();
        }
        this.currentId = msgId;
        // The stored progress turns 100 into 99, and getImageUploadInfo later reports that stored
        // value; the posted task receives the raw value.
        this.progress = progres == 100 ? 99 : progres;

        final OnResourceUploadListener listener = (OnResourceUploadListener) this.listeners.get(msgId);
        if (listener != null) {
            SocialLogger.info("ch", "Message " + msgId + "deliverProcess " + progres);
            handler.post(new ResourceProgressTask(this, msgId, listener, progres));
        }
    }

    public void getImageUploadInfo(final String textMessageId, final OnResourceUploadListener listener) {
        if (this.uploadIds.contains(textMessageId)) {
            // For an uploading id other than the current one no progress is known yet, so the
            // listener starts at 0. For the current id it gets the last stored progress, and an
            // empty id does nothing.
            if (!TextUtils.isEmpty(textMessageId) && !textMessageId.equals(this.currentId)) {
                listener.onUploadProcessChange(textMessageId, 0);
                listener.setTag(textMessageId);
                this.listeners.put(textMessageId, listener);
            } else if (!TextUtils.isEmpty(textMessageId)) {
                listener.setTag(textMessageId);
                listener.onUploadProcessChange(textMessageId, this.progress);
                this.listeners.put(textMessageId, listener);
            }
        } else {
            // An id not registered as uploading is reported at 99, and its listener is not kept.
            listener.onUploadProcessChange(textMessageId, 99);
        }
    }

    public void getImageUploadInfo(final List<String> mids, final OnResourceUploadListener listener) {
        for (final String mid : mids) {
            if (this.uploadIds.contains(mid)) {
                this.getImageUploadInfo(mid, listener);
            } else {
                // The loop stops at the first id that is not registered, so later ids in the list
                // get no listener and no report.
                break;
            }
        }
    }

    public void removeId(final String id) {
        this.uploadIds.remove(id);
        this.listeners.remove(id);
    }

    public interface OnResourceUploadListener {

        String getTag();

        void onUploadProcessChange(String id, int progress);

        void setTag(String tag);
    }
}
