/*
 * Drives a search bar. The constructor wires the input field and the search, clear, voice and back
 * buttons to small listener objects that call back into this presenter and into the page config
 * passed in. Typed text is read trimmed through getInputText, and a hotword set by
 * applyRecommendation stands in when the input is empty; updateSearchButton enables the search
 * button only when one of the two is present. The listeners read and write this presenter's
 * package-visible fields. dispose detaches the input, search and clear listeners and drops the
 * page config.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;

import java.util.HashMap;
import java.util.Map;

public final class SearchBarPresenter implements IDisposable {
	private static final int ICON_WIDTH = 14;
	/**
	 * Maps category names to local drawable ids; services missing here fall back to a configured
	 * icon URL in showServiceIcon.
	 */
	private static final Map serviceIconMap = new HashMap();
	/**
	 * Time of the last accepted voice tap, read and written by VoiceClickListener for its
	 * one-second debounce; 0 lets the first tap through.
	 */
	long lastVoiceClickTime=0;
	APSocialSearchBar searchBar;
	private Activity activity;
	View clearButton;
	/**
	 * hotwordId and hotword are set by applyRecommendation and used by the search button and
	 * editor action when the input is empty.
	 */
	String hotwordId;
	String hotword;
	boolean voiceEnabled;
	/**
	 * Source of the page that receives queries, searches and refreshes; dispose sets it to null.
	 */
	PageConfig2 searchCallback;
	/**
	 * Listeners are created once so the same textWatcher instance can be removed and re-added by
	 * setInputText and removed by dispose.
	 */
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	private final TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);
	private View.OnClickListener searchClickListener = new SearchClickListener(this);
	private final View.OnKeyListener keyListener = new SearchKeyListener(this);
	private final View.OnClickListener clearListener = new ClearClickListener(this);

	static {
		if (serviceIconMap.size() == 0) {
			serviceIconMap.put(SearchCategory.Contacts.getName(), DrawableIds.search_contact);
			serviceIconMap.put(SearchCategory.PublicPlatForm.getName(), DrawableIds.search_life);
			serviceIconMap.put(SearchCategory.LifeSubscription.getName(), DrawableIds.search_publiclife);
			serviceIconMap.put(SearchCategory.PublicLife.getName(), DrawableIds.search_life);
			serviceIconMap.put(SearchCategory.App.getName(), DrawableIds.search_app);
			serviceIconMap.put(SearchCategory.Article.getName(), DrawableIds.search_news);
			serviceIconMap.put("global_merchant", DrawableIds.icon_o2o);
			serviceIconMap.put("taobao_shop", DrawableIds.icon_o2o);
			serviceIconMap.put("community", DrawableIds.icon_club);
			serviceIconMap.put("global_service", DrawableIds.search_app);
		}
	}

	/**
	 * Wires every control of the bar to its listener; voiceEnabled decides whether the voice
	 * button is shown and hooked up, and autoEdit decides whether the field starts focused with
	 * the keyboard open.
	 */
	public SearchBarPresenter(Activity activity, APSocialSearchBar searchBar, PageConfig2 searchCallback,
					   boolean voiceEnabled, boolean autoEdit) {
		this.activity = activity;
		this.searchBar = searchBar;
		this.searchCallback = searchCallback;
		this.voiceEnabled = voiceEnabled;
		searchBar.setFocusable(true);
		searchBar.setFocusableInTouchMode(true);
		searchBar.getSearchButton().setOnClickListener(searchClickListener);
		EditText inputEdit = searchBar.getSearchInputEdit();
		inputEdit.setHint(StringIds.search);
		inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		inputEdit.setOnEditorActionListener(editorActionListener);
		inputEdit.setOnKeyListener(keyListener);
		inputEdit.addTextChangedListener(textWatcher);
		inputEdit.setEllipsize(TextUtils.TruncateAt.END);
		inputEdit.setMaxEms(50);

		// Without autoEdit the cursor stays hidden until the field is touched, when
		// SearchEditTouchListener shows it.
		if (!autoEdit) {
			inputEdit.setCursorVisible(false);
		} else {
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			showSoftInput2();
		}

		// The clear button is dereferenced here without a null check, while later code checks
		// clearButton for null.
		clearButton = searchBar.getClearButton();
		clearButton.setOnClickListener(clearListener);
		clearButton.setContentDescription(activity.getString(StringIds.desc_clear));

		if (this.voiceEnabled) {
			searchBar.getVoiceButton().setVisibility(View.VISIBLE);
			searchBar.getVoiceButton().setContentDescription(activity.getString(StringIds.voice_content));
			this.searchBar.getVoiceButton().setOnClickListener(new VoiceClickListener(this));
		}

		this.searchBar.getBackButton().setOnClickListener(new SearchBackClickListener(this, searchCallback, activity));
		inputEdit.setOnTouchListener(new SearchEditTouchListener(this, inputEdit));
	}

	/** Finds the icon next to the input field and sizes it; null if there is none. */
	private ImageView findSearchIcon() {
		ImageView imageView;
		ViewGroup viewGroup = (ViewGroup) searchBar.getSearchInputEdit().getParent();

		View view;
		int index = 0;
		// Scans the input's siblings in order and stops at the first ImageView; the field's parent
		// is assumed to be a ViewGroup.
		while (true) {
			if (index >= viewGroup.getChildCount()) {
				imageView = null;
				return imageView;
			} else {
				view = viewGroup.getChildAt(index);
				if (view instanceof ImageView) {
					break;
				}
				index++;
			}
		}

		imageView = (ImageView) view;
		// The same pixel value is used for width and height, so the icon is square and
		// CENTER_INSIDE scales it down without cropping.
		int width = SearchUtils.dipToPx(ICON_WIDTH);
		imageView.getLayoutParams().width = width;
		imageView.getLayoutParams().height = width;
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return imageView;
	}

	/**
	 * Enables the button when either typed text or a hotword exists. For example, input "   "
	 * trims to "" and with no hotword the button is disabled; with hotword "abc" it stays enabled
	 * because a tap would search the hotword.
	 */
	final void updateSearchButton() {
		TextView button = searchBar.getSearchButton();
		if (TextUtils.isEmpty(getInputText()) && TextUtils.isEmpty(hotword)) {
			button.setClickable(false);
			button.setEnabled(false);
		} else {
			button.setClickable(true);
			button.setEnabled(true);
		}

	}

	/**
	 * Returns the field's text trimmed, so whitespace-only input reads as "".
	 */
	public final String getInputText() {
		EditText inputTextView = this.searchBar.getSearchInputEdit();
		String text = inputTextView.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			text = "";
		}

		return text;
	}

	public final void applyRecommendation(SearchParams params) {
		// A hint is accepted only when non-empty and not the literal "null" in any case; otherwise
		// hotword is cleared but the previous hint and hotwordId stay.
		if (params != null && !TextUtils.isEmpty(params.queryHint) && !"null".equalsIgnoreCase(params.queryHint)) {
			this.searchBar.getSearchInputEdit().setHint(params.queryHint);
			this.hotwordId = params.wid;
			this.hotword = params.queryWord;
		} else {
			this.hotword = null;
		}

		updateSearchButton();
		TextView searchButton = this.searchBar.getSearchButton();
		// The button is shown with its label when the page is active or a hotword exists;
		// INVISIBLE hides it but keeps its layout space.
		if (searchCallback.getPage().isActive()
			|| !TextUtils.isEmpty(hotword)) {
			searchButton.setVisibility(View.VISIBLE);
			searchButton.setText(StringIds.search);
		} else {
			searchButton.setText((CharSequence) null);
			searchButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setInputText(final String text) {
		if (searchBar != null) {
			EditText searchInput = searchBar.getSearchInputEdit();
			// Detaching the watcher first stops programmatic text from triggering onQuery and the
			// voice and button updates; the cursor then moves to the end.
			searchInput.removeTextChangedListener(textWatcher);
			searchInput.setText(text);
			if (!TextUtils.isEmpty(text)) {
				searchInput.setSelection(text.length());
			}
			searchInput.addTextChangedListener(textWatcher);
		}
	}


	public final void showMainPage() {
		LogCatLog.e("searchRecommend","setNomalColor and showMainPage");
		if (voiceEnabled) {
			searchBar.getVoiceButton().setVisibility(View.VISIBLE);
		}
		updateSearchButton();
	}

	/**
	 * Tries the local map first. An unknown service is looked up in config as "search_icon_" plus
	 * the name, for example "search_icon_foo", and loaded at the square icon size. If neither
	 * gives an icon, the current icon is left unchanged.
	 */
	public final void showServiceIcon(String service) {
		if (serviceIconMap.containsKey(service)) {
			Integer iconRes = (Integer) serviceIconMap.get(service);
			ImageView iconView = findSearchIcon();
			if (iconView != null) {
				iconView.setImageResource(iconRes);
			}
		} else {  // fall back to an icon URL from the config
			String url = SearchConfig.getConfigValue(String.format("search_icon_%s", service));
			if (!TextUtils.isEmpty(url)) {
				ImageView iconView = findSearchIcon();
				if (iconView != null) {
					int width = SearchUtils.dipToPx(ICON_WIDTH);
					ImageLoader2.getInstance().display(iconView, url, new int[]{width, width}, 0);
				}
			}
		}
	}

	public final void hideClearButton() {
		if (this.clearButton != null) {
			clearButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Clears focus, then asks the input method manager to hide the keyboard; returns false when
	 * the bar or activity is missing or the call throws.
	 */
	public final boolean hideSoftInput() {
		boolean hidden;
		if (searchBar != null && activity != null) {
			try {
				searchBar.getSearchInputEdit().clearFocus();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
				hidden = imm.hideSoftInputFromWindow(searchBar.getSearchInputEdit().getWindowToken(), 2);
			} catch (Exception e) {
				hidden = false;
			}
		} else {
			hidden = false;
		}

		return hidden;
	}


	/**
	 * Only the clear, editor action, key, text and search button listeners are detached here.
	 */
	public final void dispose() {
		this.clearButton.setOnClickListener(null);
		EditText searchInputEdit = searchBar.getSearchInputEdit();
		searchInputEdit.setOnEditorActionListener(null);
		searchInputEdit.setOnKeyListener(null);
		searchInputEdit.removeTextChangedListener(textWatcher);
		searchBar.getSearchButton().setOnClickListener(null);

		this.searchCallback = null;
	}


	/**
	 * Focuses the field, shows the cursor and requests the keyboard; any exception is logged and
	 * swallowed.
	 */
	public final void showSoftInput2() {
		try {
			this.searchBar.getSearchInputEdit().requestFocus();
			this.searchBar.getSearchInputEdit().setCursorVisible(true);
			InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
			imm.showSoftInput(searchBar.getSearchInputEdit(), 1);
		} catch (Exception e) {
			LogCatLog.i("search", "open input broad fail");
		}
	}
}
