/*
 * Builds a search bar inside a host layout from page parameters and wires it to the H5 container.
 * In "entrance" mode the buttons are hidden and the field never opens a keyboard; taps go to
 * entrance listeners. In every other mode the field gets its initial value, an optional length
 * limit and full listeners, and a SearchBarCallback is registered as the H5InputCallback provider.
 * showSearch must run first: it sets the context, auSearchBar and editText that the keyboard
 * helpers and the listener objects rely on. The color and theme methods do nothing until then,
 * because they check auSearchBar for null.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.search.H5InputCallback;
import com.alipay.mobile.nebula.search.H5InputListen;
import com.alipay.mobile.nebula.search.H5SearchView;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5SearchViewImpl implements H5SearchView {
    private static final String TAG = "H5SearchViewImpl";
    /**
     * Package-visible, like editText and firstClick, so the listener objects built with this
     * instance can reach them.
     */
    AUSearchBar auSearchBar;
    private Context context;
    EditText editText;
    /**
     * Set back to true each time entrance mode is shown, so the listeners holding this instance
     * start from a fresh first-click state.
     */
    boolean firstClick = true;
    private H5InputListen inputListen;

    /**
     * Looks the provider up again on every call and stores the result in the field.
     */
    final H5InputListen getH5InputListen() {
        this.inputListen = (H5InputListen) ((H5Service) H5Utils.findServiceByInterface(H5Service.class.getName())).getProviderManager().getProvider(H5InputListen.class.getName());
        return this.inputListen;
    }

    /**
     * Uses editText's window token and the stored context, so it needs showSearch to have run; any
     * failure is logged and ignored.
     */
    final void hideKeyboard() {
        try {
            ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        } catch (Exception e) {
            H5Log.e("H5SearchViewImpl", e);
        }
    }

    /**
     * Entrance mode: all three buttons disappear. Input type 0 (TYPE_NULL)
     * keeps the soft keyboard from opening on tap, and clicks and touches go to the listeners
     * instead.
     */
    private void initInputListen() {
        this.auSearchBar.getBackButton().setVisibility(View.GONE);
        this.auSearchBar.getSearchButton().setVisibility(View.GONE);
        this.auSearchBar.getClearButton().setVisibility(View.GONE);
        this.editText.setOnClickListener(new SearchEntranceClickListener(this));
        this.editText.setOnTouchListener(new SearchViewTouchListener(this));
        this.editText.setInputType(0);
    }

    /**
     * The parameter receives the host layout passed to showSearch, not the inflated bar view.
     */
    private void initSearchBarListen(View view) {
        ((H5Service) H5Utils.findServiceByInterface(H5Service.class.getName())).getProviderManager().setProvider(H5InputCallback.class.getName(), new SearchBarCallback(this, view));
        this.auSearchBar.getBackButton().setOnClickListener(new BackButtonClickListener(this));
        this.auSearchBar.setTextChangedListner(new SearchTextWatcher(this));
        this.editText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        this.editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.auSearchBar.getSearchButton().setOnClickListener(new SearchSubmitClickListener(this));
    }

    /**
     * Flag 0 asks for the keyboard without extra show options; errors are logged, not thrown.
     */
    final void showKeyboard() {
        try {
            ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(this.editText, 0);
        } catch (Exception e) {
            H5Log.e("H5SearchViewImpl", e);
        }
    }

    @Override
    public void setSearchBarColor(int color) {
        if (this.auSearchBar != null) {
            // Removes the current background drawable, then applies the plain color.
            this.auSearchBar.setBackgroundDrawable(null);
            this.auSearchBar.setBackgroundColor(color);
        }
    }

    @Override
    public void showSearch(Context context, LinearLayout searchView, Bundle params) {
        this.context = context;
        String type = H5Utils.getString(params, "navSearchBar_type");
        // The host's old children are removed first, so repeated calls replace the bar rather than
        // stack a second one.
        View view = LayoutInflater.from(context).inflate(R.layout.h5_search_bar, null);
        searchView.removeAllViews();
        searchView.addView(view);
        this.auSearchBar = (AUSearchBar) view.findViewById(R.id.h5_search_bar);
        this.auSearchBar.setVisibility(View.VISIBLE);
        this.editText = this.auSearchBar.getSearchEditView();
        String navSearchBar_placeholder = H5Utils.getString(params, "navSearchBar_placeholder");
        String navSearchBar_value = H5Utils.getString(params, "navSearchBar_value");
        if (!TextUtils.isEmpty(navSearchBar_placeholder)) {
            this.editText.setHint(navSearchBar_placeholder);
        }
        // Entrance mode returns here, so the initial value, length limit and search listeners are
        // never applied.
        if (TextUtils.equals(type, "entrance")) {
            this.firstClick = true;
            this.auSearchBar.setBackgroundDrawable(null);
            initInputListen();
            return;
        }
        if (!TextUtils.isEmpty(navSearchBar_value)) {
            this.editText.setText(navSearchBar_value);
        }
        // A value of zero or below leaves input unlimited; 20 caps typing at 20 characters. The
        // filter is set after the initial value, so that value is not cut by it.
        int maxLength = H5Utils.getInt(params, "navSearchBar_maxLength");
        if (maxLength > 0) {
            this.auSearchBar.getSearchEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        initSearchBarListen(searchView);
    }

    @Override
    public void switchToOriginal() {
        if (this.auSearchBar != null) {
            this.auSearchBar.getHintIconView().setIconfontColor(NebulaBiz.getResources().getColor(R.color.H5_AU_COLOR_SEARCH_INPUT_ICON));
            this.auSearchBar.getSearchBackgroundView().setAlpha(1.0f);
            this.auSearchBar.getSearchBackgroundView().setBackgroundResource(R.drawable.h5_search_original);
            this.auSearchBar.getSearchEditView().setHintTextColor(NebulaBiz.getResources().getColor(R.color.H5_AU_COLOR_SEARCH_INPUT_HINT));
        }
    }

    @Override
    public void switchToWhiteTheme() {
        if (this.auSearchBar != null) {
            // -1 is the color int for opaque white; the background below is drawn at 15% opacity.
            this.auSearchBar.getHintIconView().setIconfontColor(-1);
            this.auSearchBar.getSearchBackgroundView().setBackgroundResource(R.drawable.h5_search_bg);
            this.auSearchBar.getSearchBackgroundView().setAlpha(0.15f);
            this.auSearchBar.getSearchEditView().setHintTextColor(-1);
        }
    }
}
