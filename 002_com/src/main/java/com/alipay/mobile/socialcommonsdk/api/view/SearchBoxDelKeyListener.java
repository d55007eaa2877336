package com.alipay.mobile.socialcommonsdk.api.view;

/**
 * Delete on an empty search box works on the chosen friends: the first press marks the last
 * avatar, the second one removes it as a tap on it would.
 */
final class SearchBoxDelKeyListener implements SoftinputWatchEditText.OnDelKeyClickedListener {
    final FriendsChooseWidget widget;

    SearchBoxDelKeyListener(FriendsChooseWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onDelKeyClicked() {
        // While the box holds text the key only edits the text.
        if (this.widget.searchBox.getText().length() > 0 || this.widget.adapter.getCount() == 0) {
            return;
        }
        if (this.widget.pendingRefresh) {
            FriendsChooseWidget.handleItemClick(this.widget, this.widget.adapter.getCount() - 1);
        } else {
            FriendsChooseWidget.markPendingRefresh(this.widget);
            this.widget.adapter.notifyDataSetChanged();
        }
    }
}
