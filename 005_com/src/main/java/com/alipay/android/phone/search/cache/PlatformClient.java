package com.alipay.android.phone.search.cache;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The public platform accounts found on the device for the current query; while it holds any,
 * the server's public platform group is not shown.
 */
public class PlatformClient extends BaseSearchCache {

    public PlatformClient(String name) {
        super(name);
    }

    public List<GlobalSearchModel> getModels() {
        return this.allModels;
    }

    @Override
    public List<GlobalSearchModel> getGroupModels(String groupId, boolean showAll) {
        return new ArrayList<GlobalSearchModel>(this.allModels);
    }
}
