package com.alipay.mobile.beehive.service;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * The shared photo picker and browser, opened on behalf of an app; the listener hears the outcome.
 */
public abstract class PhotoService extends ExternalService {
    /**
     * Opens the picker with the options in params.
     */
    public abstract void selectPhoto(MicroApplication app, Bundle params, PhotoSelectListener listener);

    /**
     * Opens the picker with photos already chosen, keeping their extra info in the answer.
     */
    public abstract void selectPhotoWithExtraInfoKept(MicroApplication app, List<PhotoInfo> selected, Bundle params, PhotoSelectListener listener);

    /**
     * Shows the photos in the browser with the options in params.
     */
    public abstract void browsePhoto(MicroApplication app, List<PhotoInfo> photos, Bundle params, PhotoBrowseListener listener);

    /**
     * Shows the photos as a list page for the business named; the listener hears clicks, deletes and
     * the page closing.
     */
    public abstract void browsePhotoAsList(MicroApplication app, List<PhotoInfo> photos, String businessId, Bundle params, BrowsePhotoAsListListener listener);
}
