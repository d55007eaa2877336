/*
 * Receives the photo picker's result and queues a background decode of the first selected photo.
 * The owner's busy flag acts as a guard, so only one decode is in flight at a time. The
 * empty-list, missing-path and empty-path exits clear busy again, and the queued decode task
 * clears it when it finishes. A cancelled pick only resets the panel.
 */
package com.alipay.mobile.scan.ui.ma;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.executor.ExecutorHolder;

import java.util.List;

/**
 * 图片选择结果监听器
 */
final class AlbumPhotoListener implements PhotoSelectListener {
    /**
     * 所属控制类
     */
    final AlbumScanController owner;

    /**
     * 构造函数
     *
     * @param aOwner 所属控制类
     */
    AlbumPhotoListener(final AlbumScanController aOwner) {
        owner = aOwner;
    }

    @Override
    public final void onPhotoSelected(final List list, final Bundle bundle) {
        Logger.d("TMImageChoose", "onPhotoSelected");
        // A selection that arrives while a decode is still running is dropped without touching the
        // panel.
        if (owner.busy) {
            return;
        }
        owner.busy = true;
        if (list == null || list.size() <= 0) {
            if (owner.panel != null) {
                owner.panel.stopScan();
            }
            owner.busy = false;
            return;
        }

        // Only the first photo is used, and any others in the list are ignored.
        PhotoInfo photoInfo = (PhotoInfo) list.get(0);
        if (photoInfo == null || TextUtils.isEmpty(photoInfo.getPhotoPath())) {
            if (owner.panel != null) {
                owner.panel.stopScan();
            }
            owner.busy = false;
            return;
        }
        try {
            // 去掉路径的前7个字符
            String path = photoInfo.getPhotoPath().substring(7);
            // A photo path of exactly seven characters leaves an empty string here, so the panel
            // is switched to mode 2 and stopped.
            if (TextUtils.isEmpty(path)) {
                if (owner.panel != null) {
                    owner.panel.setMode(2);
                    owner.panel.stopScan();
                }
                owner.busy = false;
            } else {
                if (owner.callback != null) {
                    // This runs on the listener's thread before the task is queued, so the start
                    // is signalled before any result can arrive.
                    owner.callback.onDecodeStart();
                }
                ExecutorHolder.getExecutor().execute(new AlbumDecodeTask(owner, path));
            }
        } catch (Exception e) {
            Logger.e("TMImageChoose", "executeDecodeQrImageFromPath error: " + e.getMessage());
        }
    }

    @Override
    public final void onSelectCanceled() {
        if (owner.panel != null) {
            // Cancelling the picker sets mode -1 and leaves busy unchanged.
            owner.panel.setMode(-1);
            owner.panel.stopScan();
        }
    }
}
