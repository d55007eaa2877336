/*
 * Binds this fragment's layout views into the PublicChatFragment fields through the
 * AndroidAnnotations view-change notifier. During onCreate, the fragment's own notifier is made
 * current, so registering itself as a listener lands there; the earlier notifier is then restored.
 * onCreateView keeps the superclass view or inflates chat_fragment. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up the stub and the list, assign loadingStub and
 * listView, and run setupView. The lookups depend on this order, because rootView is only set in
 * onCreateView.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatListFragmentImpl extends PublicChatFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Returns null until onCreateView has stored rootView, so any lookup made before that point
     * finds nothing.
     */
    public final View findViewById(int i) {
        return this.rootView == null ? null : this.rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.chat_fragment, viewGroup,
                    false);
        }
        return this.rootView;
    }

    public final void onViewChanged(HasViews hasViews) {
        View findViewById = hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.withoutNewsViewStub);
        View findViewById2 = hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.list);
        // Both casts throw ClassCastException if these layout ids refer to other view types.
        this.loadingStub = (ViewStub)findViewById;
        this.listView = (ListView)findViewById2;
        setupView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
