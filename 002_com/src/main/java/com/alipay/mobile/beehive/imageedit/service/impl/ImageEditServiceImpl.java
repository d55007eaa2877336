package com.alipay.mobile.beehive.imageedit.service.impl;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.bellaza.inimage.InPhotoEditActivity;

import java.util.Map;

/**
 * Edits a picture in the in-image paster editor (InPhotoEditActivity): the editor opens over the
 * top application on the file that params' "path" names, and its result (the edited file, or a
 * cancel) reaches the listener through InEditResultReceiver.
 */
public class ImageEditServiceImpl extends ImageEditService {

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void editImageUseIn(Map<String, String> params, InImageEditListener listener) {
        MicroApplicationContext context = getMicroApplicationContext();
        Intent intent = new Intent(context.getApplicationContext(), InPhotoEditActivity.class);
        intent.putExtra("imagePath", params == null ? null : params.get("path"));
        intent.putExtra(InPhotoEditActivity.EXTRA_RESULT_RECEIVER, new InEditResultReceiver(listener));
        context.startExtActivity(context.getTopApplication(), intent);
    }
}
