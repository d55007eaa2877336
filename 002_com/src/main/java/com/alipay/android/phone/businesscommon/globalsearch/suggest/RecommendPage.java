package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.SuggestionListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.RecommendRequestTask;
import com.alipay.android.phone.globalsearch.remote.SearchRecommender;
import com.alipay.android.phone.globalsearch.util.AdCache;
import com.alipay.android.phone.globalsearch.util.HotWord;
import com.alipay.android.phone.globalsearch.util.HotWordGroup;

/**
 * 分类搜索的推荐页面，展示热词及该分类的推荐结果
 */
public final class RecommendPage extends SearchListFragment {
    /**
     * 热词model，有热词时放在推荐结果的首位
     */
    GlobalSearchModel hotWordModel;

    /**
     * 推荐结果的分类
     */
    private String groupId;

    private SuggestionListener listener = new RecommendCallback(this);

    public RecommendPage(String hotWord, PageConfig2 config, SearchParams params) {
        super(config, params);
        this.groupId = params.groupId;
        if (TextUtils.isEmpty(hotWord)) {
            return;
        }
        hotWordModel = new GlobalSearchModel();
        hotWordModel.ext.put("hot_word_show", hotWord);
        hotWordModel.ext.put("hot_word_value", hotWord);
        hotWordModel.ext.put("hot_word_type", "link");
        hotWordModel.ext.put("maxLen", "-1");
        hotWordModel.bizId = params.wid;
        hotWordModel.groupId = "hot_word";
        hotWordModel.group = hotWordModel.groupId;
        hotWordModel.groupIdForLog = hotWordModel.groupId;
        hotWordModel.position = 0;
    }

    /**
     * 取热词位的第一个热词，没有缓存的热词时返回null
     * @param activity 搜索页面
     * @param hotWordKey 热词的广告位
     */
    public static String resolveHotWord(Activity activity, String hotWordKey) {
        HotWordGroup group = AdCache.getHotword(hotWordKey);
        if (group == null || group.isEmpty()) {
            return null;
        }
        HotWord hotWord = group.getItem(0);
        return hotWord != null ? hotWord.getDisplayText() : null;
    }

    @Override
    public final int getPageId() {
        return 64;
    }

    @Override
    protected final void onModelReady(SearchRequest2 request) {
        if (!isListShowing()) {
            setLoading(true);
        }
        SearchRecommender recommender = SearchRecommender.getInstance();
        recommender.listener = listener;
        // 应用分类使用应用推荐的场景，其余分类以分类名作为场景
        String sceneCode = TextUtils.equals(SearchCategory.App.getName(), groupId) ? "app_recommend" : groupId;
        ThreadHandler.getInstance().addNetTask(new RecommendRequestTask(recommender, sceneCode, groupId, request));
    }

    @Override
    protected final void clearResults() {
    }

    @Override
    protected final String scheduleDrain() {
        return groupId;
    }

    @Override
    public final void onDestroy() {
        SearchRecommender recommender = SearchRecommender.getInstance();
        if (recommender.listener == listener) {
            recommender.listener = null;
        }
        super.onDestroy();
    }
}
