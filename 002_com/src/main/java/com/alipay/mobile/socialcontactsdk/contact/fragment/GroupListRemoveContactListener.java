/*
 * Menu choice handler bound to one contact name: choosing item 1 calls page.removeFromContact with
 * that name, and every other choice index does nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

final class GroupListRemoveContactListener implements ItemChoiceSelectListener {
    final String contactName;
    final GroupListMainPage page;

    GroupListRemoveContactListener(GroupListMainPage groupListMainPage, String str) {
        this.page = groupListMainPage;
        this.contactName = str;
    }

    public final void onItemClick(int selected) {
        if (selected == 1) {
            this.page.removeFromContact(this.contactName);
        }
    }
}
