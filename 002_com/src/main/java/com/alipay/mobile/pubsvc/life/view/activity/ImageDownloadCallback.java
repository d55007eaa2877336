package com.alipay.mobile.pubsvc.life.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * Collects icon drawables by source path and lays the icons out only once containsAllPaths accepts the
 * pending list and the map.
 */
final class ImageDownloadCallback implements APImageDownLoadCallback {

    final LifeHomeActivity activity;
    final Map drawableMap;
    final List pendingItems;
    final APLinearLayout layout;
    final int position;
    final int total;

    ImageDownloadCallback(LifeHomeActivity lifehomeactivity, Map map, List list, APLinearLayout apLinearLayout, int i, int j) {
        activity = lifehomeactivity;
        drawableMap = map;
        pendingItems = list;
        layout = apLinearLayout;
        position = i;
        total = j;
        
    }

    /**
     * A failed download still puts its path, with a null value, so the map gets an entry for it.
     */
    public final void onError(APImageDownloadRsp apimagedownloadrsp, Exception exception) {
        Map map = drawableMap;
        String s = apimagedownloadrsp.getSourcePath();
        map.put(s, null);
        if (LifeHomeActivity.containsAllPaths(pendingItems, drawableMap))
            activity.layoutIconImages(pendingItems, drawableMap, layout, position, total);
    }

    public final void onProcess(String s, int i) {
    }

    /**
     * decodeByteArray returns null for data it cannot decode, and then the path is put with a null value.
     */
    public final void onSucc(APImageDownloadRsp apimagedownloadrsp) {
        Bitmap bitmap1 = null;
        if (apimagedownloadrsp.imageData != null)
        {
            byte imageData[] = apimagedownloadrsp.imageData;
            bitmap1 = BitmapFactory.decodeByteArray(imageData, 0, apimagedownloadrsp.imageData.length);
        }
                
        if (bitmap1 != null)
            drawableMap.put(apimagedownloadrsp.getSourcePath(), new BitmapDrawable(activity.getResources(), bitmap1));
        else
            drawableMap.put(apimagedownloadrsp.getSourcePath(), null);
            
        // Each callback rechecks, so the layout runs from whichever download satisfies
        // containsAllPaths.
        if (LifeHomeActivity.containsAllPaths(pendingItems, drawableMap))
            activity.layoutIconImages(pendingItems, drawableMap, layout, position, total);
    }
}
