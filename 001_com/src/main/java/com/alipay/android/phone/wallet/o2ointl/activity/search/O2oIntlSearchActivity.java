/*
 * Drives the search page: an input box, a list of tips fetched through the presenter while typing,
 * and a history list read from local cache. Edits go through the watcher, which switches between
 * the history view and the tips list and later asks the presenter for tips; the presenter answers
 * through onGetSearchTipsDataSuccess. A search-button tap, the Enter key, a history tap or a tip
 * tap each logs a tracking event and then opens the result page, or a tip's own target, and
 * finishes this page. Button, Enter and tip searches also save the word to history.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.activity.search.adapter.O2oIntlSearchTipsAdapter;
import com.alipay.android.phone.wallet.o2ointl.activity.search.invoke.O2oIntlSearchInvoke;
import com.alipay.android.phone.wallet.o2ointl.activity.search.presenter.IntlSearchPresenter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlSearchHistoryUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APListItemView;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

/**
 * 全球版搜索页面
 */
public class O2oIntlSearchActivity extends BaseActivity implements O2oIntlSearchInvoke, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Created in onCreate after the views exist; the watcher's delayed run also calls it to fetch
     * tips.
     */
    IntlSearchPresenter intlSearchPresenter; // 业务处理类
    APLineGroupView historyGroupView; // 搜索历史
    View historyLabel; // 搜索历史标题控件
    private View historyRootView; // 搜索历史页面
    private static final String EXTRA_TARGET = "target"; // 跳转目标
    private static final String EXTRA_CURRENT_CITY = "currentCity"; // 当前选中的城市 code
    private static final String EXTRA_QUERY = "query"; // 输入的关键字
    private static final String EXTRA_INTENT_TARGET_SEARCH = "search"; // 搜索页面 tag
    private static final String SUGGEST_ID = "suggestId"; // 搜索 id
    private static final String WORD = "word"; // 关键字 tag
    private static final String EXTRA_SEARCH_SRC = "searchSrc"; // 标记搜索来源，用来做行为日志

    private O2oIntlSearchTipsAdapter searchTipsAdapter; // 显示搜索结果的 adapter
    /**
     * Reloaded on every updateHistoryView and handed to checkAndSaveHistory together with each
     * searched word.
     */
    private List<String> histories; // 搜索历史
    private ListView searchTipsList; // 显示搜索结果的 listview
    /**
     * Built once, then re-added to the history group on every rebuild after removeAllViews.
     */
    private TextView clearTextView; // 清除历史搜索
    private static final String SEARCH_SRC_SEARCH = "actionSearch"; // 来源于搜索按钮的点击
    private static final String SEARCH_SRC_HISTORY = "actionHistory"; // 来源于历史列表
    private static final String SEARCH_SRC_RECOMMEND = "actionRecommend"; // 来源于搜索提示列表

    /**
     * May be null; every tracking call then sends an empty site id instead of adCode.
     */
    private CityVO selectCity; // 当前城市信息
    private APSocialSearchBar searchBar; // 搜索框

    private SearchTextWatcher searchTextWatcher; // 搜索内容变化监听器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intl_kb_activity_search);
        // Must be read before setPageBehavior, which logs its adCode.
        selectCity = O2oIntlLbsManager.getInstance().getUserSelectedCity();

        // track:全球搜索页面打开
        setPageBehavior();

        initView();
        // The presenter is set here, before onResume runs updateHistoryView, which reads history
        // through it.
        initPresenter();
    }

    /**
     * 搜索页面打开 track
     */
    private void setPageBehavior() {
        O2oTrackHelper.newInstance("UC_Global_006", "page_global_search").setParam1AsSiteId(selectCity == null ? "" : selectCity.adCode).openPage();
    }

    private void initPresenter() {
        intlSearchPresenter = new IntlSearchPresenter(this);
        intlSearchPresenter.initExtra(getIntent());
    }

    private void initView() {
        searchTipsAdapter = new O2oIntlSearchTipsAdapter(this);
        searchTextWatcher = new SearchTextWatcher(this);

        // 输入框
        searchBar = (APSocialSearchBar) findViewById(R.id.search_view);
        searchBar.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = getInput();
                // isFastClick drops repeated taps, and an empty or all-space input does nothing,
                // since getInput trims.
                if (CommonUtils.isFastClick() || TextUtils.isEmpty(keyWord)) {
                    return;
                }
                toSearchResult(keyWord);
            }
        });
        searchBar.getSearchInputEdit().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        searchBar.getSearchInputEdit().setHint(getString(R.string.intl_home_title_bar_search_hint));
        searchBar.getSearchInputEdit().addTextChangedListener(searchTextWatcher);
        // Shows a search action on the keyboard; the key listener below handles the Enter that
        // follows.
        searchBar.getSearchInputEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBar.getSearchInputEdit().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press starts one search, and the event
                // is consumed; empty input reaches toSearchResult, which ignores it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && !CommonUtils.isFastClick()) {
                    String inputContent = getInput();
                    toSearchResult(inputContent);
                    return true;
                }
                return false;
            }
        });
        // 历史列表

        historyRootView = findViewById(R.id.default_search_page);
        historyLabel = findViewById(R.id.lab_history);
        searchTipsList = (ListView) findViewById(R.id.search_tips_list);
        searchTipsList.setAdapter(searchTipsAdapter);
        // Tip taps are handled by this activity's onItemClick.
        searchTipsList.setOnItemClickListener(this);

        historyGroupView = (APLineGroupView) findViewById(R.id.search_history);
        historyGroupView.setOrientation(LinearLayout.VERTICAL);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent must return the new intent before updateSearchBar reads its query extra.
        setIntent(intent);
        updateSearchBar();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is rebuilt on every resume so it reflects words saved during the last search.
        updateHistoryView();
        updateSearchBar();
    }

    public void updateHistoryView() {
        // Cleared first so repeated resumes do not stack duplicate items.
        historyGroupView.removeAllViews();
        // 从本地读取历史记录
        histories = intlSearchPresenter.initHistoryFromCache();
        // With no stored history nothing is added and the visibility of the group and label is
        // left as it was.
        if (null != histories && histories.size() > 0) {
            historyGroupView.setVisibility(View.VISIBLE);
            historyLabel.setVisibility(View.VISIBLE);
            createHistoryItemView();
            initClearHistoryView();
            // A full-width line one pixel high closes the group, below the clear button.
            View lineroom = new View(this);
            lineroom.setBackgroundColor(0xFFDADADA);
            historyGroupView.addView(lineroom, new LinearLayout.LayoutParams(-1, 1));
        }
    }

    /**
     * 创建历史记录的控件
     */
    private void createHistoryItemView() {
        for (int i = 0; i < histories.size(); i++) {
            APListItemView listItemView = new APListItemView(this);

            // 首项、末项与中间项使用不同的列表项样式
            if (i == 0) {
                // The style passed to setType depends on position: one for the first item, one for
                // the last, one for the rest; with a single item only the first-item style
                // applies.
                listItemView.setType(2);
            } else if (i == histories.size() - 1) {
                listItemView.setType(18);
            } else {
                listItemView.setType(19);
            }

            String history = histories.get(i);
            listItemView.setLeftText(history);
            listItemView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The tag carries the word so onClick can read it back.
            listItemView.setTag(history);
            // This activity's onClick is attached only to history items, so it can treat every tag
            // as a history word.
            listItemView.setOnClickListener(this);
            listItemView.setArrowImageVisibility(View.GONE);
            historyGroupView.addView(listItemView);
        }
    }

    /**
     * 初始化清除历史记录的按钮
     */
    private void initClearHistoryView() {
        if (null == clearTextView) {
            clearTextView = new TextView(this);
            clearTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            clearTextView.setTextColor(0xff999999);
            clearTextView.setBackgroundResource(R.drawable.intl_search_delete_bg);
            clearTextView.setGravity(Gravity.CENTER);
            clearTextView.setText(getString(R.string.intl_home_search_history_clear));
            clearTextView.setClickable(true);
            clearTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // 清除本地缓存的历史记录
                    intlSearchPresenter.resetHistory();
                    historyGroupView.removeAllViews();
                    historyLabel.setVisibility(View.GONE);
                }
            });
        }
        // Full width, with a height taken from a dimension resource.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.intl_search_delete_height));
        historyGroupView.addView(clearTextView, layoutParams);
    }

    /**
     * 当点击搜索框下面搜索联想时的控件点击情况
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The adapter is the tips adapter set in initView, and position i picks the tapped
        // suggestion.
        O2oIntlSearchTipsAdapter adapter = (O2oIntlSearchTipsAdapter) adapterView.getAdapter();
        O2oSuggestInfo suggestInfo = adapter.getItem(i);
        String word = suggestInfo.word;

        // track
        setTipsItemClickBehavior(word);

        // The word is saved before leaving, whichever branch follows.
        O2oIntlSearchHistoryUtils.checkAndSaveHistory(word, histories);

        // 如果target 为空，则走搜索自己的逻辑，否则走 target
        if (TextUtils.isEmpty(suggestInfo.target)) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(suggestInfo.word)) {
                values.put(WORD, suggestInfo.word);
            }
            if (!TextUtils.isEmpty(suggestInfo.suggestId)) {
                values.put(SUGGEST_ID, suggestInfo.suggestId);
            }
            startSearchResult(SEARCH_SRC_RECOMMEND, values);
        } else {
            // Otherwise the tip's own target is opened with '&currentCity=' and the presenter's
            // city code appended to it.
            AlipayUtils.executeUrl(suggestInfo.target + "&" + EXTRA_CURRENT_CITY + "=" + intlSearchPresenter.getCityCode());
        }
        // Reached in both branches, so this page closes after any tip tap.
        finish();
    }

    /**
     * 更新 searchbar,当直接从其他页面跳转过来时，将关键字自动填充到 searchbar 上
     */
    private void updateSearchBar() {
        // Setting the text fires the watcher, so a prefilled query also shows the tips list and
        // schedules a tips request, unless the box already held that text; the cursor goes to the
        // end, e.g. 'tea' puts it at 3.
        String searchKey = getIntent().getStringExtra(EXTRA_QUERY);
        if (!TextUtils.isEmpty(searchKey)) {
            searchBar.getSearchInputEdit().setText(searchKey);
            searchBar.getSearchInputEdit().setSelection(searchKey.length());
        }
    }

    /**
     * 输入框刷新
     */
    final void updateUiWhenInput(CharSequence editContent) {
        // Non-empty input shows tips and the search button; empty input returns to the history
        // view and hides the button.
        if (!TextUtils.isEmpty(editContent)) {
            searchTipsList.setVisibility(View.VISIBLE);
            historyRootView.setVisibility(View.GONE);
            searchBar.getSearchButton().setVisibility(View.VISIBLE);
            searchBar.getSearchButton().setEnabled(true);
        } else {
            historyRootView.setVisibility(View.VISIBLE);
            searchTipsList.setVisibility(View.GONE);
            searchTipsAdapter.addDatas(null); // 清空所有的数据
            searchBar.getSearchButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // The tag holds the word set in createHistoryItemView.
        String targetContent = (String) v.getTag();

        // track 当点击历史记录时
        setHistoryClickBehavior(targetContent);

        // Unlike the button and tip paths, a history tap does not save the word again.
        startSearchResult(SEARCH_SRC_HISTORY, targetContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tips request so it cannot run after the page is destroyed.
        searchTextWatcher.destroy();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getInput() {
        // Trimmed, so all-space input counts as empty everywhere it is checked.
        return searchBar.getSearchInputEdit().getText().toString().trim();
    }

    @Override
    public void onGetSearchTipsDataFail() {
        // do nothing
    }

    @Override
    public void onGetSearchTipsDataSuccess(List<O2oSuggestInfo> o2oSuggestInfos, String inputString) {
        // 当前输入
        String currentInput = getInput();
        // Replies for older input are dropped, e.g. tips for 'ca' arriving after the box already
        // reads 'caf'.
        if (TextUtils.equals(inputString, currentInput)) {
            searchTipsAdapter.addDatas(o2oSuggestInfos);
        }
    }

    /**
     * 通过关键字来搜索
     */
    final void toSearchResult(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            setSearchButtonClickBehavior(keyWord);
            // The word is saved to history before the result page opens.
            O2oIntlSearchHistoryUtils.checkAndSaveHistory(keyWord, histories);
            startSearchResult(SEARCH_SRC_SEARCH , getInput());
        }
    }


    /**
     * 当点击搜索历史时的 track
     */
    private void setHistoryClickBehavior(String targetContent) {
        // Commas are stripped from the logged word, e.g. 'a,b' is sent as 'ab'.
        O2oTrackHelper.newInstance("UC_Global_007", "button_search_history").setParam1AsSiteId(selectCity == null ? "" : selectCity.adCode).setParam2(targetContent.replaceAll(",", "")).click();
    }

    /**
     * 点击提示列表返回结果  的 track
     */
    private void setTipsItemClickBehavior(String word) {
        O2oTrackHelper.newInstance("UC_Global_008", "button_search_recommend").setParam1AsSiteId(selectCity == null ? "" : selectCity.adCode).setParam2(word.replaceAll(",", "")).click();
    }

    /**
     * 点击搜索的 track
     */
    private void setSearchButtonClickBehavior(String targetContent) {
        O2oTrackHelper.newInstance("UC_Global_009", "button_search_start").setParam1AsSiteId(selectCity == null ? "" : selectCity.adCode).setParam2(targetContent.replaceAll(",", "")).click();
    }

    /**
     * 跳转到结果页面
     */
    private void startSearchResult(String searchSrc, String query) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TARGET, EXTRA_INTENT_TARGET_SEARCH);
        // The city code comes from the presenter, not from selectCity.
        bundle.putString(EXTRA_CURRENT_CITY, intlSearchPresenter.getCityCode());
        bundle.putString(EXTRA_QUERY, query);
        bundle.putString(EXTRA_SEARCH_SRC, searchSrc);
        // 无返回的探店结果页面
        Intent intent = new Intent(this, SearchResultActivty.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
        // This page closes after opening the result page.
        finish();
    }

    /**
     * 当点击提示控件时跳转到结果页面
     */
    private void startSearchResult(String searchSrc , ContentValues values){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TARGET, EXTRA_INTENT_TARGET_SEARCH);
        bundle.putString(EXTRA_CURRENT_CITY, intlSearchPresenter.getCityCode());

        // Missing keys leave empty strings, and empty values are not put in the bundle, so the
        // result page gets no query or suggestId extra at all rather than an empty one.
        String word = "";
        if (values.containsKey(WORD)) {
            word = values.getAsString(WORD);
        }

        String suggestId = "";
        if (values.containsKey(SUGGEST_ID)) {
            suggestId = values.getAsString(SUGGEST_ID);
        }

        if (!TextUtils.isEmpty(word)) {
            bundle.putString(EXTRA_QUERY, word);
        }
        if (!TextUtils.isEmpty(suggestId)) {
            bundle.putString(SUGGEST_ID, suggestId);
        }
        // The source tag is always set, so the result page can log where the search came from.
        bundle.putString(EXTRA_SEARCH_SRC, searchSrc);

        // 无返回的探店结果页面
        Intent intent = new Intent();
        intent.setClass(this, SearchResultActivty.class);
        intent.putExtras(bundle);

        this.startActivity(intent);
        finish();
    }

}
