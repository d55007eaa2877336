/*
 * Holds the views of one list row, looked up once in newView and kept as the view's tag, and shows
 * that row's relation tag.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobilerelation.common.service.facade.model.enums.tlou.TlouUserTagTypeEnumPB;
import com.alipay.mobilerelation.common.service.facade.model.tlou.TlouTagInfoPB;

public class RelationCursorAdapter$ViewHolder {

    public APImageView icon;
    public APImageView tagIcon;
    public APTextView title;
    public APTextView desc;
    public APTextView headText;
    public APCheckBox checkBox;
    public APTextView userName;
    public APTextView relationText;
    public APImageView relationImage;
    public View tagBackground;

    /**
     * A DESC_STRING tag sets and shows the text, an IMAGE_URL tag loads and shows the image, and
     * both show the background. A null tag hides all three tag views. A non-null tag changes no
     * visibility on the view it does not use, and any other tag type changes nothing at all.
     */
    public final void bindTag(MultimediaImageService imageLoader, TlouTagInfoPB tagInfo) {
        if (tagInfo != null) {
            if (tagInfo.tagType == TlouUserTagTypeEnumPB.DESC_STRING) {
                relationText.setText(tagInfo.tagValue);
                relationText.setVisibility(View.VISIBLE);
                tagBackground.setVisibility(View.VISIBLE);
            } else if (tagInfo.tagType == TlouUserTagTypeEnumPB.IMAGE_URL) {
                imageLoader.loadImage(tagInfo.tagValue, relationImage, null, MultiCleanTag.ID_OTHERS);
                relationImage.setVisibility(View.VISIBLE);
                tagBackground.setVisibility(View.VISIBLE);
            }
        } else {
            tagBackground.setVisibility(View.GONE);
            relationText.setVisibility(View.GONE);
            relationImage.setVisibility(View.GONE);
        }

    }

}
