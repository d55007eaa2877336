package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.HashMap;
import java.util.Map;

public class HomeDynamicModel extends DynamicModel {
    public String id;

    /**
     * container ids for container render data in UI thread
     * shouldn't be modified or added or removed
     * model might be used twice
     */
    public Map<String, TemplateModel> subModels = new HashMap<>();

    /**
     * The flag is returned unchanged, so no extra validity rule is added for home models.
     */
    @Override
    public boolean isTemplateValid(boolean templateValid) {
        return templateValid;
    }
}
