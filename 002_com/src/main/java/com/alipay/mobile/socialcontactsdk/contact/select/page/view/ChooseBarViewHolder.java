/*
 * Connects a select activity to a friends-choose widget's search bar and selected-friend strip.
 * bindWidget must run first: it stores the widget, takes its search input, registers this object
 * as text watcher and adds icon-select and focus listeners. After each edit the trimmed text goes
 * to eventListener when one is set. refresh pushes the activity's friendInfoList into the widget,
 * and reload asks the activity to load its data again.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;

import java.util.List;

public class ChooseBarViewHolder implements TextWatcher {
    BaseSelectActivity activity;
    private FriendsChooseWidget chooseWidget;
    public ChooseBarViewHolder.ChooseBarEventListener eventListener;
    AUEditText searchInput;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ChooseBarViewHolder(BaseSelectActivity baseSelectActivity) {
        this.activity = baseSelectActivity;
    }

    public final void clearSearch() {
        // Clearing only a non-empty box avoids a redundant text change, and with it a listener
        // call, for a box that is already empty.
        if (!TextUtils.isEmpty(getSearchString())) {
            this.searchInput.setText("");
        }
    }

    public final void bindWidget(FriendsChooseWidget friendsChooseWidget) {
        this.chooseWidget = friendsChooseWidget;
        this.chooseWidget.setVisibility(View.VISIBLE);
        this.searchInput = this.chooseWidget.getmSearchBarInputBox();
        this.searchInput.addTextChangedListener(this);
        // Focus is cleared so the box does not start focused.
        this.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.searchInput.clearFocus();
        this.chooseWidget.setOnIconSelectListener(new ChooseBarIconSelectListener(this), false);
        this.searchInput.setOnFocusChangeListener(new ChooseBarFocusListener(this));
    }

    /**
     * Needs bindWidget first, because chooseWidget is null until then.
     */
    public final void refreshFriends(List list) {
        this.chooseWidget.refreshFriendChooseWidget(list);
    }

    /**
     * Redraws the bar from the activity's current picks.
     */
    public final void refresh() {
        refreshFriends(this.activity.friendInfoList);
    }

    /**
     * Loads the page's data again, as a tap on the empty text does.
     */
    public final void reload() {
        this.activity.loadSelectData();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.eventListener != null) {
            // The text is trimmed, so "  ab " reaches the listener as "ab" and all-blank input as
            // "".
            this.eventListener.onSearchTextChanged(editable.toString().trim());
        }
    }

    /**
     * Needs bindWidget first for searchInput. An IndexOutOfBoundsException on the first read
     * triggers one more read; if that also throws, it is logged and "" is returned.
     */
    public final String getSearchString() {
        String str = "";
        try {
            str = this.searchInput.getEditableText().toString().trim();
        } catch (IndexOutOfBoundsException unused) {
            // retried once before giving up
            try {
                str = this.searchInput.getEditableText().toString().trim();
            } catch (IndexOutOfBoundsException e) {
                SocialLogger.error("select", "getSearchString oob", e);
            }
        }
        return str;
    }

    /**
     * onSearchTextChanged receives the trimmed text from afterTextChanged; the listener is
     * optional and may stay null.
     */
    public interface ChooseBarEventListener {
        void onFriendSelected(FriendsChooseWidget.FriendInfo friendInfo);

        void onSearchTextChanged(String searchText);
    }
}
