/*
 * Wires an APSocialSearchBar to the search tabs and creates every listener, each holding this
 * controller and reading its package-private fields such as searchBar, clearButton,
 * showVoiceButton, hotword and callback. Typed text flows from the EditText through
 * SearchTextWatcher to the tab controller's search. The search button and the IME action build a
 * request from the trimmed text or the hotword and call queryTab. The constructor attaches the
 * listeners; release detaches the text, key, editor, clear and search listeners and sets callback
 * to null, so it belongs at the end of the controller's life.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.util.ImageLoader2;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索框状态切换
 */
public final class SearchBarController implements Releasable {

    /**
     * Supplies string resources and the input-method service; hideKeyboard does nothing when it is
     * null.
     */
    private Activity activity;
    /**
     * Maps a tab name to a bundled icon drawable; setSearchIcon falls back to a configured icon
     * URL for tabs missing here.
     */
    private final static Map<String,Integer> iconMap = new HashMap<String,Integer>();
	static {
		// The map is new and empty when this static block runs, so the check always passes.
		// Several names share a drawable, e.g. the App name and "app_server".
		if (iconMap.size() == 0) {
			iconMap.put(SearchCategory.App.getName(), DrawableIds.search_app);
            iconMap.put("app_server", DrawableIds.search_app);
			iconMap.put(SearchCategory.Contacts.getName(), DrawableIds.search_contact);
			iconMap.put(SearchCategory.PublicPlatForm.getName(), DrawableIds.search_life);
			iconMap.put(SearchCategory.LifeSubscription.getName(), DrawableIds.search_publiclife);
            iconMap.put(SearchCategory.PublicLife.getName(), DrawableIds.search_life);
			iconMap.put(SearchCategory.Article.getName(), DrawableIds.search_news);
			iconMap.put("taobao_shop", DrawableIds.icon_o2o);
			iconMap.put("global_merchant", DrawableIds.icon_o2o);
			iconMap.put("community", DrawableIds.icon_club);
		}
	}
	/**
	 * Both fields are read directly by the listener classes in this package.
	 */
	APSocialSearchBar     searchBar;
    View                  clearButton;
    /**
     * flag:是否显示语音按钮
     */
    boolean showVoiceButton;
    private TextWatcher textWatcher = new SearchTextWatcher(this);
    private final TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);
    private OnClickListener searchClickListener = new SearchClickListener(this);
    /** 监听删除搜索内容的键盘事件*/
    private final OnKeyListener keyListener = new DeleteKeyListener(this);
    private final OnClickListener clearClickListener = new ClearClickListener(this);
    /**
     * Holds the time of the last accepted voice tap in milliseconds; starting at 0 lets the first
     * tap through.
     */
    long lastVoiceClickTime = 0;
    /**
     * Used when the box is empty. It is null when setHotword got no usable hint, and every check
     * treats the literal string "null" like empty.
     */
    String hotword;
    /**
     * Set to null by release.
     */
    SearchConfig callback;
    
    /**
     * With showKeyboardWhenStart false, the cursor stays hidden until EditTouchListener or
     * showKeyboard shows it. With true, the field gets focus and the soft keyboard opens right
     * away. The voice button is shown and wired only when showVoiceButton is set.
     */
    public SearchBarController(Activity mActivity, APSocialSearchBar bar, final SearchConfig callback, boolean showVoiceButton, boolean showKeyboardWhenStart){
        this.activity = mActivity;
        this.searchBar = bar;
        this.callback = callback;
        this.showVoiceButton = showVoiceButton;
        searchBar.setFocusable(true);
        searchBar.setFocusableInTouchMode(true);

        searchBar.getSearchButton().setOnClickListener(searchClickListener);

        final EditText mSearchInputEdit = bar.getSearchInputEdit();
        mSearchInputEdit.setHint(StringIds.search);//默认搜索提示
        // Makes the keyboard show a search key, whose press reaches EditorActionListener.
        mSearchInputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchInputEdit.setOnEditorActionListener(editorActionListener);
        mSearchInputEdit.setOnKeyListener(keyListener);
        mSearchInputEdit.addTextChangedListener(textWatcher);
        mSearchInputEdit.setEllipsize(TruncateAt.END);
        if (!showKeyboardWhenStart){
            mSearchInputEdit.setCursorVisible(false);
        }else{
            mSearchInputEdit.setFocusable(true);
            mSearchInputEdit.setFocusableInTouchMode(true);
            showKeyboard();
        }
        
        //清空图标
        clearButton = bar.getClearButton();
        clearButton.setOnClickListener(clearClickListener);
        clearButton.setContentDescription(activity.getString(StringIds.desc_clear));
        //语音搜索图标
        if (showVoiceButton) {
            searchBar.getVoiceButton().setVisibility(View.VISIBLE);
            searchBar.getVoiceButton().setContentDescription(activity.getString(StringIds.voice_content));
            searchBar.getVoiceButton().setOnClickListener(new VoiceClickListener(this));
        }
        //返回图标——search page
        bar.getBackButton().setOnClickListener(new BackClickListener(this, callback, mActivity));

        // Shows the cursor again on the first touch when it was hidden at start.
        mSearchInputEdit.setOnTouchListener(new EditTouchListener(this,mSearchInputEdit));
        //引用ClassVerifier，永不执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Walks the children of the input field's parent and returns the first ImageView, sized to
     * 14dp square with CENTER_INSIDE scaling. It returns null when there is none, and the sizing
     * is applied again on every call.
     */
    private ImageView findSearchIcon() {
    	View view = searchBar.getSearchInputEdit();
    	ViewGroup viewgroup = (ViewGroup) view.getParent();
    	int size = viewgroup.getChildCount();
    	for (int i = 0; i < size; i++) {
    		View child = viewgroup.getChildAt(i);
    		if (child instanceof ImageView) {
    			ImageView iv = (ImageView) child;
    			int imageSize = SearchUtils.dipToPx(14);
    			iv.getLayoutParams().width = imageSize;
    			iv.getLayoutParams().height = imageSize;
    			iv.setScaleType(ScaleType.CENTER_INSIDE);
    			return iv;
    		}
    	}
		return null;
    }
    /**
     * 搜索按钮的可用状态
     */
    final void updateSearchButtonState(){
        View cancel = searchBar.getSearchButton();
        // Disabled only when the trimmed text is empty and no hotword is usable. For example, text
        // "  " with hotword "null" disables the button, while empty text with hotword "tea"
        // enables it.
        if (TextUtils.isEmpty(getInputText())&&(TextUtils.isEmpty(hotword)||"null".equalsIgnoreCase(hotword))){
            cancel.setClickable(false);
            cancel.setEnabled(false);
        }else{
            cancel.setClickable(true);
            cancel.setEnabled(true);
        }
    }
    /**
     * 释放capture的所有对象
     */
    @Override
    public final void release() {
        clearButton.setOnClickListener(null);
        EditText edit = searchBar.getSearchInputEdit();
        edit.setOnEditorActionListener(null);
        edit.setOnKeyListener(null);
        edit.removeTextChangedListener(textWatcher);
        searchBar.getSearchButton().setOnClickListener(null);
        callback = null;
    }
    /**
     * 切换搜索内容
     * @param keyword
     */
    public final void setSearchText(String keyword) {
    	if (searchBar != null) {
    		EditText editText = searchBar.getSearchInputEdit();
    		// The watcher is removed while the text is set, so a programmatic change starts no
    		// search; it is added back afterwards.
    		editText.removeTextChangedListener(textWatcher);
    		editText.setText(keyword);
    		if (!TextUtils.isEmpty(keyword)) {
        		// Moves the cursor to the end, e.g. index 3 for "abc"; empty text needs no
        		// selection.
        		editText.setSelection(keyword.length());
        	}
    		editText.addTextChangedListener(textWatcher);
    	}
    }
    /**
     * 设置hotword文本
     * @param hotwordHint
     */
    public final void setHotword(String hotwordHint, String hotword) {
        // The hint decides. With a usable hint, both the hint and hotword are stored; otherwise
        // hotword becomes null and the old hint stays. For example, hint "null" clears the hotword
        // even when one is passed.
        if (!TextUtils.isEmpty(hotwordHint)&&!"null".equalsIgnoreCase(hotwordHint)){
        	searchBar.getSearchInputEdit().setHint(hotwordHint);
        	this.hotword = hotword;
        }else{
            this.hotword = null;
        }
        updateSearchButtonState();
        TextView cancel  = searchBar.getSearchButton();
        //判断状态，重绘完成按钮是否显示
        if (!callback.getTabController().hasMore() && TextUtils.isEmpty(this.hotword)) {
            cancel.setVisibility(View.INVISIBLE);
            cancel.setText(null);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(StringIds.search);
        }
    }
    /**
     * 搜索框文字内容
     */
    public final String getInputText(){
    	// Trims the text, so "  tea " gives "tea"; the result is never null because toString never
    	// returns null.
    	String keyword = searchBar.getSearchInputEdit().getText().toString().trim();
        if (TextUtils.isEmpty(keyword)){
            keyword = "";
        }
        return keyword;
    }
    /**
     * A bundled icon wins. Otherwise the config key "search_icon_" plus the tab name, e.g.
     * "search_icon_food", supplies a URL that ImageLoader2 loads at 14dp square. Nothing changes
     * when there is no icon view or no URL.
     */
    public final void setSearchIcon(String tab) {
		//TAB有本地图标时直接替换，否则按配置的地址加载图标
		if (iconMap.containsKey(tab)) {
			int defaultResId = iconMap.get(tab);
			ImageView iv = findSearchIcon();
			if (iv != null) {
				iv.setImageResource(defaultResId);
			}
		} else {
			String url = com.alipay.android.phone.globalsearch.category.SearchConfig.getConfig(String.format("search_icon_%s", tab));
			if (!TextUtils.isEmpty(url)) {
				ImageView iv = findSearchIcon();
				if (iv != null) {
					int size = SearchUtils.dipToPx(14);
					ImageLoader2.getInstance().loadImage(iv, url, new int[] {size, size}, 0);
				}
			}
		}

	}
    /**
     * 切换到首页
     */
    public final void showMainPage(){
        LogCatLog.e("searchRecommend", "setNomalColor and showMainPage");
        if (showVoiceButton)searchBar.getVoiceButton().setVisibility(View.VISIBLE);
        updateSearchButtonState();
    }
    /**
     * 隐藏删除按钮
     */
    public final void hideClearButton(){
        if (clearButton!=null){
            clearButton.setVisibility(View.GONE);
        }
    }
    /**
     * 隐藏软键盘
     */
    public final boolean hideKeyboard(){
        // Returns true without acting when the bar or activity is missing; otherwise it returns
        // the InputMethodManager's result. Clearing focus first takes focus off the field, and the
        // flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if(searchBar==null||activity==null){
            return true;
        }else{
            searchBar.getSearchInputEdit().clearFocus();
            return  ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBar.getSearchInputEdit().getWindowToken(), 2);
        }
    }
    /**
     * Stops the search started for the typed text: every tab drops its queued work, so an older
     * result cannot overwrite the query that follows.
     */
    public final void cancel() {
        callback.getTabController().resetTabsExcept(0);
    }
    /**
     * Hides the keyboard after a tap on the no-result or no-friend page or on an action link, like
     * TouchRefreshListener and SearchBoxTouchListener; the search page stays open.
     */
    public final void dismiss() {
        hideKeyboard();
    }
    /**
     * 显示软键盘
     */
    public final void showKeyboard(){
        // Focus and the cursor are set before showSoftInput, which targets the focused field;
        // SHOW_IMPLICIT lets the system decline.
        searchBar.getSearchInputEdit().requestFocus();
        searchBar.getSearchInputEdit().setCursorVisible(true);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchBar.getSearchInputEdit(), InputMethodManager.SHOW_IMPLICIT);
    }

    
    
}
