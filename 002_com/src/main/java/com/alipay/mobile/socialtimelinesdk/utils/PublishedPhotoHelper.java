/*
 * Wraps an ImagePickerView and thumbnail sizing for the publish fragment. The constructor stores
 * the context, image service and fragment, and resolves ImageEditService from the
 * micro-application context. initPicker binds the picker, listener and PubParamsHelper and must
 * run before any picker getter or setter, because those all dereference imagePicker. getThumbSize
 * computes its size once and caches it.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView;
import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView.OnDataChangeListener;
import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialtimelinesdk.ui.TPPublishmentFragment;

import java.util.List;

public class PublishedPhotoHelper {
    private Context context;
    private MultimediaImageService imageService;

    protected ImageEditService imageEditService;
    protected ImagePickerView imagePicker;
    protected Size cachedSize;
    protected TPPublishmentFragment fragment;
    protected PubParamsHelper pubParams;

    public PublishedPhotoHelper(Context context, MultimediaImageService imageService, TPPublishmentFragment fragment) {
        this.context = context;
        this.imageService = imageService;
        this.fragment = fragment;
        this.imageEditService = (ImageEditService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ImageEditService.class.getName());
    }

    /**
     * Asks the image service for the nearest supported size to a 125dp square, for example 375x375
     * px at density 3.0. The result is cached in cachedSize, so later calls return the first
     * answer even if the context's density differs.
     */
    public final Size getThumbSize() {
        if (this.cachedSize == null) {
            int thumbSize = PhotoUtil.dp2px(this.context, 125);
            this.cachedSize = this.imageService.getDjangoNearestImageSize(new Size(thumbSize, thumbSize));
        }
        return this.cachedSize;
    }

    /**
     * The picker's maximum picture count is read from pubParams.maxPicNum only at this point;
     * changing maxPicNum later does not update the picker.
     */
    public final void initPicker(ImagePickerView picker, ImagePickerView.OnDataChangeListener listener, PubParamsHelper pubParams) {
        this.imagePicker = picker;
        this.pubParams = pubParams;
        this.imagePicker.setOnDataChangeListener(listener);
        this.imagePicker.setIsInitSelect(true);
        this.imagePicker.setMaxNum(this.pubParams.maxPicNum);
    }

    public final void setPickerPics(List pics) {
        // Pictures are tagged with MultiCleanTag.ID_TIMELINE when handed to the picker.
        this.imagePicker.setPics(pics, MultiCleanTag.ID_TIMELINE);
    }

    /**
     * Passes any View visibility constant through to the picker, whatever the parameter name
     * suggests.
     */
    public final void setPickerVisibility(int gone) {
        this.imagePicker.setVisibility(gone);
    }

    public final int getPickerVisibility() {
        return this.imagePicker.getVisibility();
    }

    public final List getPickerPics() {
        return this.imagePicker.getPics();
    }
}
