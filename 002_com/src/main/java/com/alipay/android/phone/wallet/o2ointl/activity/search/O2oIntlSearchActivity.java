/*
 * Drives the search screen: typing is debounced into suggestion fetches through the presenter, and
 * an empty field shows the default page with search history instead. Every search path (search
 * button, Enter key, suggestion row, history row) first sends a tracking event, then either opens
 * SearchResultActivty with the query, city code, source and hint text, or runs the suggestion's
 * target URL, and finishes this screen. The history list is rebuilt from the presenter on each
 * resume. That same list is handed to checkAndSaveHistory when the button, Enter or a suggestion
 * triggers a search. The hint text from the intent and the user-selected city are shared by every
 * tracking call.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestInfo;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlSearchHistoryUtils;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APListItemView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

/**
 * As O2oIntlSearchInvoke this activity is the presenter's view: it supplies the current input and
 * activity, and receives suggestion results.
 */
public class O2oIntlSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, O2oIntlSearchInvoke {
    AUSearchBar searchBar;
    View historyLabel;

    ListView tipsList;

    APLineGroupView historyGroup;

    View defaultSearchPage;


    O2oIntlSearchTipsAdapter tipsAdapter;
    SearchTextWatcher textWatcher;
    IntlSearchPresenter presenter;

    /**
     * Read once in onCreate and may be null, so every tracking call falls back to an empty site
     * id.
     */
    CityVO city;

    // history clear view
    private TextView clearHistoryView;
    /**
     * Replaced by updateHistoryView on every resume; items are cast to String when rows are built.
     */
    List                 history;
    /**
     * Optional intent extra: shown as the field hint when non-empty (else a default string),
     * attached to every tracking event and forwarded to the result page.
     */
    String searchHintText;



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.intl_kb_activity_search);
        city = O2oIntlLbsManager.getInstance().getUserSelectedCity();
        searchHintText = getIntent().getStringExtra("search_hint_text");

        // 打开
        O2oTrackHelper.newInstance("UC_Global_006", "page_global_search")
                .setParam1AsSiteId(city == null ? "" : city.adCode).openPage();

        tipsAdapter = new O2oIntlSearchTipsAdapter(this);
        textWatcher = new SearchTextWatcher(this);
        searchBar = (AUSearchBar) findViewById(R.id.search_view);
        searchBar.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String searchWord = getInput();
                // isFastClick drops rapid repeat taps; input is trimmed, so a field holding only
                // spaces starts no search.
                if (!CommonUtils.isFastClick() && !TextUtils.isEmpty(searchWord)) {
                    O2oTrackHelper.newInstance("UC_Global_009", "button_search_start")
                            .setParam1AsSiteId(city == null ? "" : city.adCode)
                            .setParam2(searchWord.replaceAll(",", ""))
                            .addExtParam("hintText", searchHintText)
                            .click();

                    // Saved against the list loaded at the last resume, before openSearchResult
                    // finishes this screen.
                    O2oIntlSearchHistoryUtils.checkAndSaveHistory(searchWord, history);
                    openSearchResult("actionSearch", getInput());
                }
            }
        });
        searchBar.getSearchEditView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        searchBar.getSearchEditView().setHint(TextUtils.isEmpty(searchHintText) ? getString(R.string.intl_home_title_bar_search_hint) : searchHintText);
        searchBar.getSearchEditView().addTextChangedListener(textWatcher);
        // The keyboard's search action arrives as Enter, which the key listener below handles.
        searchBar.getSearchEditView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBar.getSearchEditView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only ACTION_UP counts, so one Enter press searches once rather than on both down
                // and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!CommonUtils.isFastClick()) {
                        final String searchWord = getInput();
                        if (!TextUtils.isEmpty(searchWord)) {
                            O2oTrackHelper.newInstance("UC_Global_009", "button_search_start")
                                    .setParam1AsSiteId(city == null ? "" : city.adCode)
                                    .setParam2(searchWord.replaceAll(",", ""))
                                    .addExtParam("hintText", searchHintText)
                                    .click();
                            O2oIntlSearchHistoryUtils.checkAndSaveHistory(searchWord, history);
                            openSearchResult("actionSearch", getInput());
                        }
                        // Enter is consumed even when the field is empty, but passes through when
                        // rejected as a fast click.
                        handled = true;
                    }
                }
                return handled;
            }
        });

        defaultSearchPage = findViewById(R.id.default_search_page);
        historyLabel = findViewById(R.id.lab_history);
        tipsList = (ListView) findViewById(R.id.search_tips_list);
        tipsList.setAdapter(tipsAdapter);
        // Suggestion taps go to onItemClick.
        tipsList.setOnItemClickListener(this);

        historyGroup = (APLineGroupView) findViewById(R.id.search_history);
        historyGroup.setOrientation(LinearLayout.VERTICAL);


        presenter = new IntlSearchPresenter(this);
        presenter.initExtra(getIntent());
    }


    /**
     * Copies the intent's "query" extra into the field with the cursor at its end. setText fires
     * the text watcher, which shows the tips list and schedules a fetch. A missing or empty query
     * leaves the field unchanged.
     */
    private void fillSearchFromIntent() {
        Intent intent = getIntent();
        String word = intent.getStringExtra("query");
        if (!TextUtils.isEmpty(word)) {
            searchBar.getSearchEditView().setText(word);
            searchBar.getSearchEditView().setSelection(word.length());
        }
    }

    @Override
    public void onGetSearchTipsDataSuccess(List list, String searchText) {
        // Drops stale replies: tips fetched for "caf" that arrive after the user typed "cafe" no
        // longer match the trimmed input and are ignored.
        if (TextUtils.equals(searchText, getInput())) {
            tipsAdapter.addDatas(list);
        }
    }

    @Override
    public void onGetSearchTipsDataFail() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getInput() {
        // Trimmed, so the search paths and the debounced fetch never see leading or trailing
        // spaces.
        return searchBar.getSearchEditView().getText().toString().trim();
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        //获取view中的suggestText
        if (CommonUtils.isFastClick()) {
            return;
        }
        O2oSuggestInfo info = ((O2oIntlSearchTipsAdapter) parent.getAdapter()).getItem(position);
        final String searchWord = info.word;
        O2oTrackHelper.newInstance("UC_Global_008", "button_search_recommend")
                .setParam1AsSiteId(city == null ? "" : city.adCode)
                .setParam2(searchWord.replaceAll(",", ""))
                .addExtParam("hintText", searchHintText)
                .click();
        // Saved before either branch below leaves the screen.
        O2oIntlSearchHistoryUtils.checkAndSaveHistory(searchWord, history);

        // With no target, the suggestion opens the result page. Otherwise target gets
        // "&currentCity=<code>" appended, so it must already carry a query string.
        if (TextUtils.isEmpty(info.target)) {
            // Holds only the non-empty word and suggestId, so empty ones are left out of the
            // bundle. openSearchResult, by contrast, always puts "query".
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(info.word)) {
                values.put("word", info.word);
            }
            if (!TextUtils.isEmpty(info.suggestId)) {
                values.put("suggestId", info.suggestId);
            }
            Bundle bundle = new Bundle();
            bundle.putString("target", "search");
            bundle.putString("currentCity", presenter.getCityCode());
            final String action = "actionRecommend";
            String word = "";
            String suggestId = "";
            if (values.containsKey("word")) {
                word = values.getAsString("word");
            }
            if (values.containsKey("suggestId")) {
                suggestId = values.getAsString("suggestId");
            }
            if (!TextUtils.isEmpty(word)) {
                bundle.putString("query", word);
            }
            if (!TextUtils.isEmpty(suggestId)) {
                bundle.putString("suggestId", suggestId);
            }
            bundle.putString("searchSrc", action);
            bundle.putString("search_hint_text", searchHintText);
            Intent intent = new Intent();
            intent.setClass(O2oIntlSearchActivity.this, SearchResultActivty.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            AlipayUtils.executeUrl(info.target + "&currentCity=" + presenter.getCityCode());
        }
        // Both branches end by closing this screen.
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come first so fillSearchFromIntent reads the new intent's query rather
        // than the old one.
        setIntent(intent);
        fillSearchFromIntent();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so newly saved searches appear.
        updateHistoryView();
        fillSearchFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending tip fetch so it cannot run after the screen is gone.
        textWatcher.destroy();
    }

    /**
     * Debounces suggestion requests. Each edit that changes the trimmed text cancels the pending
     * fetch and schedules a new one 300 ms later. Typing "a", "ab", "abc" 100 ms apart sends one
     * fetch, for "abc", 300 ms after the last key.
     */
    class SearchTextWatcher implements TextWatcher {

        /**
         * Raw, untrimmed text before the edit; compared with the trimmed text after it.
         */
        private String lastText;
        private final int delayMillis;
        private Handler handler;
        private Runnable searchTask;
        final O2oIntlSearchActivity activity;

        public SearchTextWatcher(O2oIntlSearchActivity activity) {
            this.activity = activity;
            this.delayMillis = 300;
            // Created in onCreate, so the delayed task runs on the UI thread, where it may read
            // the view.
            handler = new Handler();
            searchTask = new Runnable() {
                public void run() {
                    // Skips the fetch if the screen has started finishing since the task was
                    // posted.
                    if (activity.getActivity() == null || activity.getActivity().isFinishing()) {
                        return;
                    }
                    String word = activity.getInput();
                    // The reply returns through onGetSearchTipsDataSuccess together with this
                    // word, for the staleness check there.
                    presenter.callFetchSearchTips(word);
                }
            };
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            this.lastText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // trim
            String word = s.toString().trim();
            // Previous raw text is compared with trimmed new text. "ab" to "ab " gives "ab" equals
            // "ab", so nothing happens. "ab " to "ab  " gives "ab " against "ab", which differ, so
            // the fetch is rescheduled.
            if (!lastText.equals(word)) {
                //检查空字符的情况
                if (!TextUtils.isEmpty(word)) {
                    // Non-empty input shows suggestions over the default page and enables the
                    // search button.
                    activity.tipsList.setVisibility(View.VISIBLE);
                    activity.defaultSearchPage.setVisibility(View.GONE);
                    activity.searchBar.getSearchButton().setVisibility(View.VISIBLE);
                    activity.searchBar.getSearchButton().setEnabled(true);
                } else {
                    activity.defaultSearchPage.setVisibility(View.VISIBLE);
                    activity.tipsList.setVisibility(View.GONE);

                    // Empty input passes null to the adapter, restores the default page and hides
                    // the search button.
                    activity.tipsAdapter.addDatas(null);
                    activity.searchBar.getSearchButton().setVisibility(View.GONE);
                }

                //检查异步请求的情况
                handler.removeCallbacks(searchTask);
                if (!TextUtils.isEmpty(word)) {
                    handler.postDelayed(searchTask, delayMillis);
                }
            }
        }


        /**
         * Sets handler to null after cancelling, so a second call does nothing.
         */
        public void destroy() {
            if (handler != null) {
                handler.removeCallbacks(searchTask);
                handler = null;
            }
        }
    }


    /**
     * Used by the button, Enter and history paths; the suggestion path builds its own bundle.
     * Always closes this screen after starting the result page.
     */
    private void openSearchResult(String action /* searchSrc */, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("target", "search");
        bundle.putString("currentCity", presenter.getCityCode());
        bundle.putString("query", keyWord);
        bundle.putString("searchSrc", action);
        bundle.putString("search_hint_text", searchHintText);

        Intent intent = new Intent(this, SearchResultActivty.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    // 更新历史记录的view
    public void updateHistoryView() {
        // 添加搜索历史记录
        historyGroup.removeAllViews();
        // Starts by removing all rows so repeated calls on resume don't duplicate them; history is
        // then reloaded each time.
        history = presenter.initHistoryFromCache();
        if (history != null && history.size() > 0) {
            historyGroup.setVisibility(View.VISIBLE);
            historyLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < history.size(); i++) {
                APListItemView itemView = new APListItemView(this);
                // Row type depends on position: first, last or middle. A single entry has i == 0
                // and so gets only the first type.
                if (i == 0) {
                    itemView.setType(2);
                } else if (i == history.size() - 1) {
                    itemView.setType(18);
                } else {
                    itemView.setType(19);
                }

                String text = (String) history.get(i);
                itemView.setLeftText(text);
                itemView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                // The tag carries the word for onClick.
                itemView.setTag(text);
                itemView.setOnClickListener(this);
                itemView.setArrowImageVisibility(View.GONE);
                historyGroup.addView(itemView);
            }
            // Built once and reused; removeAllViews above detaches it, so it can be added again
            // below.
            if (clearHistoryView == null) {
                clearHistoryView = new TextView(this);
                clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                clearHistoryView.setTextColor(0xff999999);
                clearHistoryView.setBackgroundResource(R.drawable.intl_search_delete_bg);
                clearHistoryView.setGravity(Gravity.CENTER);
                clearHistoryView.setText(getString(R.string.intl_home_search_history_clear));
                clearHistoryView.setClickable(true);
                clearHistoryView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        // Clears stored history, empties the rows and hides the label;
                        // historyGroup itself stays visible.
                        presenter.resetHistory();
                        historyGroup.removeAllViews();
                        historyLabel.setVisibility(View.GONE);
                    }
                });
            }
            // Clear button spans the width, with height from a dimension resource.
            historyGroup.addView(clearHistoryView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.intl_search_delete_height)));
            View line = new View(this);
            line.setBackgroundColor(0xffdadada);
            // A 1-pixel divider under the clear button.
            historyGroup.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onClick(View v) {
        // Only history rows register this activity as their click listener, and each row's tag
        // holds its word.
        if (CommonUtils.isFastClick()) {
            return;
        }


        String word = (String) v.getTag();
        O2oTrackHelper.newInstance("UC_Global_007", "button_search_history")
                .setParam1AsSiteId(city == null ? "" : city.adCode)
                .setParam2(word.replaceAll(",", ""))
                .addExtParam("hintText", searchHintText)
                .click();
        // History taps search again without re-saving the word.
        openSearchResult("actionHistory", word);
    }
}
