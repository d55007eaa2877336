/*
 * Passes an upload progress value to a listener only while the listener's tag still equals key;
 * otherwise the listener is removed from deliver. At progress 100 the key's upload id and listener
 * are both removed.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

final class ResourceProgressTask
    implements Runnable {
    final int     progress;
    final String  key;
    final UploadDeliver deliver;
    final UploadDeliver.OnResourceUploadListener listener;

    ResourceProgressTask(UploadDeliver deliver_, String s,
        UploadDeliver.OnResourceUploadListener resourceuploadlistener, int prog) {
        deliver = deliver_;
        key = s;
        listener = resourceuploadlistener;
        progress = prog;
    }

    public final void run() {
        if (key.equals(listener.getTag())) {
            int value = progress;
            // A final 100 is reported as 99, e.g. progress 100 reaches the listener as 99.
            if(value == 100){
                value = 99;
            }
            listener.onUploadProcessChange(key, value);

        } else {
            deliver.listeners.remove(key);
        }
        if (progress == 100) {
            deliver.uploadIds.remove(key);
            deliver.listeners.remove(key);
        }
    }
}
