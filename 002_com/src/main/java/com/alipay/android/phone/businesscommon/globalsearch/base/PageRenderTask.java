/*
 * Queued by SearchPage.postPageShow. It attaches the fragment only while the page still holds a
 * live, unfinished activity and the fragment is non-null, so tasks that run after dispose, or for
 * unregistered ids, do nothing.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

final class PageRenderTask implements Runnable {
    final BaseSearchFragment fragment;
    final SearchPage page;

    PageRenderTask(SearchPage searchPage, BaseSearchFragment baseSearchFragment) {
        this.page = searchPage;
        this.fragment = baseSearchFragment;
    }

    public final void run() {
        if (this.page.activity != null && !this.page.activity.isFinishing() && this.fragment != null) {
            this.page.attachPage(this.fragment);
        }
    }
}
