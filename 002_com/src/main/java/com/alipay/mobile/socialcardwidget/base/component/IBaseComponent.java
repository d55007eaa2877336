package com.alipay.mobile.socialcardwidget.base.component;

import android.content.Context;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

/**
 * A part of a card: it builds its views once, gets its data bound from the card and refreshes
 * its views from that data. Images are loaded through the card that holds it.
 */
public interface IBaseComponent {
    void onInflate(Context context);

    void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData layoutData, ImageDownloadProxy imageDownloadProxy);

    void onRefreshView();

    void onForceRefreshView();

    /**
     * Loads the images of a component through its card.
     */
    interface ImageDownloadProxy {
        void loadComponentImage(ImageView imageView, int reqWidth, int reqHeight, String imgUrl);

        void loadComponentImage(ImageView imageView, DisplayImageOptions options, String imgUrl);
    }
}
