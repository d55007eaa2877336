/*
 * Receives the result of rendering an ad template, together with the activity, space info and ad
 * view it concerns; AdTemplateCallback implements it and treats a null status as failure.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine.TemplateStatus;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

interface TemplateRenderCallback {
    void onTemplateStatus(Activity activity, SpaceInfo spaceInfo, APAdvertisementView apAdvertisementView, TemplateStatus templateStatus);
}
