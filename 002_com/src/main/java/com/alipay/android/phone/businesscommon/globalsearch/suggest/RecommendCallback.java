package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.globalsearch.SuggestionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐结果的回调，结果交给推荐页面展示
 */
final class RecommendCallback implements SuggestionListener {
    final RecommendPage owner;

    RecommendCallback(RecommendPage page) {
        this.owner = page;
    }

    /**
     * 1002、1003等结果码展示对应的状态页
     */
    @Override
    public final void onCountChanged(int resultCode) {
        owner.setLoading(false);
        owner.showGroupPage(resultCode, owner.getModel());
    }

    @Override
    public final void onSuggestionsLoaded(List suggestions, String sceneCode) {
        owner.setLoading(false);
        List resultList = new ArrayList();
        if (owner.hotWordModel != null) {
            resultList.add(owner.hotWordModel);
        }
        if (suggestions != null) {
            resultList.addAll(suggestions);
        }
        owner.showResultList(resultList, owner.getModel(), null);
    }
}
