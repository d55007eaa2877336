package com.alipay.mobile.beehive.imageedit.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

/**
 * The shared image editor, opened over the current page.
 */
public abstract class ImageEditService extends ExternalService {
    /**
     * Edits the image whose file is params' "path" in place; the listener hears whether the edit
     * finished, the file written and the edited bitmap.
     */
    public abstract void editImageUseIn(Map<String, String> params, InImageEditListener listener);
}
