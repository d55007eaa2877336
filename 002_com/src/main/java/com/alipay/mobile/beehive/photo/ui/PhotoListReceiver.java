/*
 * Broadcast receiver that, on any intent, reloads the browse view's pager from the shared photo
 * context, resizes the dot indicator and clamps the current page, or finishes the view once no
 * photos remain.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PhotoListReceiver extends BroadcastReceiver {

    final PhotoBrowseView view;

    PhotoListReceiver(PhotoBrowseView view) {
        this.view = view;
    }

    final static void refreshPhotos(PhotoListReceiver receiver) {
        // Nothing is refreshed until the pager adapter exists.
        if (receiver.view.pagerAdapter != null) {
            receiver.view.pagerAdapter.reset();
            receiver.view.pagerAdapter.setPhotoList(receiver.view.photoContext.photoList);
            receiver.view.pagerAdapter.notifyDataSetChanged();
            receiver.view.vpPhoto.setAdapter(receiver.view.pagerAdapter);
            final int size = receiver.view.photoContext.photoList.size();
            receiver.view.dotIndicator.setCount(size);
            if (size == 0) {
                // 图片全删完后，直接退出
                receiver.view.toggleFinish();
            } else {
                // 更新数据后，如果当前页位置小于列表size，不变即可；
                // 如果当前页位置大于等于列表size，修正为列表最后一页之后才刷新列表
                if (receiver.view.pageIndex >= size) {
                    // For example, with pageIndex 5 and 3 photos left, the page becomes 2, the
                    // last one.
                    receiver.view.pageIndex = size - 1;
                }
                receiver.view.vpPhoto.setCurrentItem(receiver.view.pageIndex);
                // After setAdapter the pager already sits on item 0, so setCurrentItem(0) fires no
                // page change and onPageSelected must be called directly.
                if (receiver.view.pageIndex == 0) {
                    receiver.view.onPageSelected(0);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshPhotos(this);
    }
}
