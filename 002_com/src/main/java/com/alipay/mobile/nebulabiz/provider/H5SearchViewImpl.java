/*
 * Builds a navigation search bar from Bundle options and wires its events to H5 providers. In
 * "entrance" mode the field is a read-only tap target with its controls hidden and typing switched
 * off. Any other type gives an editable field with an initial value, an optional length limit, and
 * listeners. The listeners are separate classes that receive this instance and use its
 * package-private fields and helpers. On submit, the text or placeholder goes to whichever
 * H5InputListen provider is registered at that moment. The theme methods do nothing until
 * showSearch has run.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

/**
 * show navigate search box with Intput Field.
 */
public class H5SearchViewImpl implements H5SearchView {

    private static final String TAG = "H5SearchViewImpl";
    /**
     * These fields are assigned by showSearch and stay null before it; the listener classes reach
     * them directly.
     */
    EditText        editText;
    AUSearchBar     auSearchBar;
    /**
     * When true, submitting an empty field sends the placeholder text instead.
     */
    boolean         placeholderEnableSearch = false;
    /**
     * Set to true each time entrance mode is set up.
     */
    boolean         firstClick              = true;
    private Context context;

    public void showSearch(final Context context, LinearLayout parent, Bundle bundle) {
        this.context = context;
        String type = H5Utils.getString(bundle, "navSearchBar_type");

        // The view is inflated without a root, and the parent is emptied first, so a repeated call
        // replaces the bar instead of stacking a second one.
        View searchBar = LayoutInflater.from(context).inflate(R.layout.h5_search_bar, null);
        parent.removeAllViews();
        parent.addView(searchBar);
        auSearchBar = (AUSearchBar) searchBar.findViewById(R.id.h5_search_bar);

        placeholderEnableSearch = H5Utils.getBoolean(bundle, "navSearchBar_searchPlaceholder", false);

        auSearchBar.setVisibility(View.VISIBLE);
        editText = auSearchBar.getSearchEditView();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setEllipsize(TextUtils.TruncateAt.END);

        //placeholder
        String placeHolder = H5Utils.getString(bundle, "navSearchBar_placeholder");
        String searchValue = H5Utils.getString(bundle, "navSearchBar_value");
        if (!TextUtils.isEmpty(placeHolder)) {
            editText.setHint(placeHolder);
            // The search button is enabled only when a placeholder exists and placeholder search
            // is on, so that an empty field can still be submitted.
            if (placeholderEnableSearch) {
                auSearchBar.getSearchButton().setEnabled(true);
            }
        }
        // Any type other than "entrance", including a missing one, gives the editable bar.
        if (TextUtils.equals(type, "entrance")) {
            firstClick = true;
            auSearchBar.setBackgroundDrawable(null);

            initInputListen();
        } else {
            if (!TextUtils.isEmpty(searchValue)) {
                editText.setText(searchValue);
            }
            //set filter
            int maxLength = H5Utils.getInt(bundle, "navSearchBar_maxLength");
            // A non-positive length means no limit; setFilters replaces the field's existing
            // filter array.
            if (maxLength > 0) {
                auSearchBar.getSearchEditView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            }
            initSearchBarListen(parent);
        }

    }

    private void initInputListen() {
        //hide control
        auSearchBar.getBackButton().setVisibility(View.GONE);
        auSearchBar.getSearchButton().setVisibility(View.GONE);
        auSearchBar.getClearButton().setVisibility(View.GONE);
        editText.setOnClickListener(new SearchEntranceClickListener(this));
        editText.setOnTouchListener(new EntranceTouchListener(this));
        // TYPE_NULL keeps the soft keyboard from opening, so taps reach only the click and touch
        // listeners.
        editText.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Cached on each lookup, but getH5InputListen fetches it again every call, so a provider
     * swapped in later is picked up.
     */
    private H5InputListen inputListen;

    final H5InputListen getH5InputListen() {
        //discovery
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        inputListen = (H5InputListen) h5Service.getProviderManager().getProvider(H5InputListen.class.getName());
        return inputListen;
    }

    final void hideKeyboard() {
        try {
            // Any failure here, including a call before showSearch has set context and editText,
            // is logged instead of thrown.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            H5Log.e(TAG, e);
        }
    }

    private void initSearchBarListen(View parent) {
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // This registers the bar's callback under the shared H5InputCallback name, so a later
        // showSearch call replaces the earlier one.
        h5Service.getProviderManager().setProvider(H5InputCallback.class.getName(), new NavSearchBarCallback(this, parent));

        //back
        auSearchBar.getBackButton().setOnClickListener(new BackButtonClickListener(this));
        //clear
        auSearchBar.getClearButton().setOnClickListener(new ClearButtonClickListener(this, parent));
        auSearchBar.setTextChangedListner(new SearchTextWatcher(this));
        editText.setOnFocusChangeListener(new SearchFocusListener(this));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        auSearchBar.getSearchButton().setOnClickListener(new SearchButtonClickListener(this));
    }

    final void onSubmitSearchValue() {
        String value;

        //If the user does not enter a search word, and placeholder is the keyword
        if (placeholderEnableSearch && (editText.getHint() != null) && (editText.getText().toString().equals(""))) {
            value = editText.getHint().toString();
        } else {
            value = editText.getText().toString();
        }

        H5InputListen h5InputListen = getH5InputListen();
        // With no H5InputListen registered, the submission is dropped.
        if (h5InputListen != null) { h5InputListen.onSubmit(value);}
    }

    final void showKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        } catch (Exception e) {
            H5Log.e(TAG, e);
        }
    }

    @Override
    public void setSearchBarColor(int color) {
        if (auSearchBar != null) {
            // The drawable is cleared first because a background drawable would cover the plain
            // color.
            auSearchBar.setBackgroundDrawable(null);
            auSearchBar.setBackgroundColor(color);
        }
    }

    @Override
    public void switchToWhiteTheme() {
        if (auSearchBar != null) {
            auSearchBar.getHintIconView().setIconfontColor(Color.WHITE);
            auSearchBar.getSearchBackgroundView().setBackgroundResource(R.drawable.h5_search_bg);
            // Only the rounded background view is faded to 15 percent, so the white hint and icon
            // stay fully opaque.
            auSearchBar.getSearchBackgroundView().setAlpha(0.15f);
            auSearchBar.getSearchEditView().setHintTextColor(Color.WHITE);
        }
    }

    @Override
    public void switchToOriginal() {
        if (auSearchBar != null) {
            auSearchBar.getHintIconView().setIconfontColor(NebulaBiz.getResources().getColor(R.color.H5_AU_COLOR_SEARCH_INPUT_ICON));
            // Restores full opacity, along with the original icon and hint colors, that
            // switchToWhiteTheme changed.
            auSearchBar.getSearchBackgroundView().setAlpha(1f);
            auSearchBar.getSearchBackgroundView().setBackgroundResource(R.drawable.h5_search_original);
            auSearchBar.getSearchEditView().setHintTextColor(NebulaBiz.getResources().getColor(R.color.H5_AU_COLOR_SEARCH_INPUT_HINT));
        }
    }
}
