package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * predownloading puti template model
 */
public interface PutiListener {
    /**
     * called when predownloading puti templates is finished
     *
     * @param success
     */
    void onLocationResult(boolean success, List<TemplateModel> templateModels);
}
