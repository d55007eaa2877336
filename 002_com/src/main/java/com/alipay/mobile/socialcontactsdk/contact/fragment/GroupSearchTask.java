/*
 * Runnable that reads the page's search box text at the moment it runs, not when it was created,
 * and passes that text to getGroupSearched.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

/**
 * search group Task
 */
final class GroupSearchTask implements Runnable {
    /**
     * the GroupListMainPage
     */
    final GroupListMainPage page;

    /**
     * GroupSearchTask constructor
     * @param page
     */
    GroupSearchTask(GroupListMainPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.getGroupSearched(this.page.searchEditView.getText().toString());
    }
}
