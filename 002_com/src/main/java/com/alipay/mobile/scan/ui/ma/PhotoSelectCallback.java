package com.alipay.mobile.scan.ui.ma;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.List;

/**
 * 相册选图结果回调：把选中的第一张图交给 ToolScanTopView 解码
 */
final class PhotoSelectCallback implements PhotoSelectListener {
    final ToolScanTopView view;

    PhotoSelectCallback(ToolScanTopView view) {
        this.view = view;
    }

    @Override
    public final void onPhotoSelected(final List list, final Bundle bundle) {
        Logger.d("TMImageChoose", "onPhotoSelected");
        String path = null;
        // Only the first selected photo is decoded.
        if (list != null && list.size() > 0) {
            PhotoInfo photoInfo = (PhotoInfo) list.get(0);
            if (photoInfo != null && !TextUtils.isEmpty(photoInfo.getPhotoPath())) {
                // 去掉路径的前7个字符 ("file://")
                path = photoInfo.getPhotoPath().substring(7);
            }
        }
        if (TextUtils.isEmpty(path)) {
            // Nothing to decode: selectAlbumPhoto disabled the buttons, so they come back here.
            view.setButtonsEnabled(true);
        }
        // An empty path stops scanning; a path starts the album decode.
        ToolScanTopView.onAlbumPhotoSelected(view, path);
    }

    @Override
    public final void onSelectCanceled() {
        view.setButtonsEnabled(true);
    }
}
