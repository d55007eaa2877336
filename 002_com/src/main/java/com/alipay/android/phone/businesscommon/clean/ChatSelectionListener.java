/*
 * Keeps the chat-cleaning screen's totals and controls in step with each chat's checkbox. A change
 * adds or removes that chat's size from cleanedSize. The release-space label, the select-all box
 * and the delete button are then recomputed from cleanedSize and selectedCount.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;
import com.alipay.android.phone.businesscommon.language.R;

final class ChatSelectionListener implements ChatListAdapter.OnSelectedChangeListener {
    final CleanChattingUI ui;

    ChatSelectionListener(CleanChattingUI cleanChattingUI) {
        this.ui = cleanChattingUI;
    }

    /**
     * Always returns true. For example, with cleanedSize at 3 MB, selecting a 2 MB chat gives 5
     * MB, so the label shows the release-space text plus the formatted 5 MB; deselecting the chat
     * takes it back to 3 MB.
     */
    public final boolean onSelectedChanged(ChatInfo chatInfo, boolean selected) {
        if (selected) {
            CleanChattingUI.onChatSelected(this.ui);
            this.ui.cleanedSize = this.ui.cleanedSize + chatInfo.size;
        } else {
            CleanChattingUI.onChatDeselected(this.ui);
            this.ui.cleanedSize = this.ui.cleanedSize - chatInfo.size;
        }
        if (this.ui.cleanedSize > 0L) {
            this.ui.releaseSpaceText.setText(this.ui.getString(R.string.release_space) + CacheCleanerUtil.formatSize(this.ui.cleanedSize));
            this.ui.releaseSpaceText.setVisibility(View.VISIBLE);
        } else {
            // The text is still refreshed while hidden, so it is current when it is shown again.
            this.ui.releaseSpaceText.setVisibility(View.INVISIBLE);
            this.ui.releaseSpaceText.setText(this.ui.getString(R.string.release_space) + CacheCleanerUtil.formatSize(this.ui.cleanedSize));
        }
        if (this.ui.selectedCount == CleanUI.getChatInfos().size()) {
            this.ui.selectAllBox.setChecked(true);
        } else {
            this.ui.selectAllBox.setChecked(false);
        }
        // With nothing selected, delete is disabled and select-all is enabled only if there are
        // chats to select.
        if (this.ui.selectedCount == 0) {
            if ((CleanUI.getChatInfos() == null) || (CleanUI.getChatInfos().isEmpty())) {
                this.ui.selectAllBox.setEnabled(false);
            } else {
                this.ui.selectAllBox.setEnabled(true);
            }
            this.ui.deleteButton.setEnabled(false);
            return true;
        }
        this.ui.selectAllBox.setEnabled(true);
        this.ui.deleteButton.setEnabled(true);
        return true;
    }
}
