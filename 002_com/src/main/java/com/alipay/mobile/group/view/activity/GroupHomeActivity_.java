/*
 * Subclass of GroupHomeActivity that binds views through a change notifier and moves card
 * additions onto the UI thread. addCard and addCards wrap their arguments in task objects that run
 * through UiThreadExecutor with no delay; superAddCard/superAddCards and the static callSuper
 * helpers expose the parent implementations without re-entering these overrides. Each
 * setContentView variant notifies this instance's notifier. That leads to onViewChanged, which
 * looks up the title bar and feed list and then calls initViews.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.group.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupHomeActivity_ extends GroupHomeActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void addCard(BaseCard card) {
        // Runs with an empty task id and a zero delay, so the card is added on the next turn of
        // the UI thread, not inline.
        UiThreadExecutor.runTask("", new GroupHomeCardTask(this, card), 0L);
    }

    @Override
    public final void addCards(List<BaseCard> recommendCards) {
        UiThreadExecutor.runTask("", new GroupHomeRefreshTask(this, recommendCards), 0L);
    }

    // 供UI线程任务调用父类实现
    void superAddCard(BaseCard card) {
        super.addCard(card);
    }

    void superAddCards(List<BaseCard> recommendCards) {
        super.addCards(recommendCards);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in only for the duration of super.onCreate, so
        // listeners registered during it attach here. The previous notifier is restored afterward
        // so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView is called after the notifier is restored. Its override still notifies
        // this instance's notifier, which binds the views and runs initViews.
        setContentView(R.layout.activity_group_home);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must exist in activity_group_home before initViews runs, because initViews
        // follows directly.
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.group_title_bar));
        listView = ((FloridListView) hasViews.internalFindViewById(R.id.group_feeds_list));
        initViews();
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperAddCard(GroupHomeActivity_ fragment, BaseCard card) {
        fragment.superAddCard(card);
    }

    static void callSuperAddCards(GroupHomeActivity_ fragment, List<BaseCard> recommendCards) {
        fragment.superAddCards(recommendCards);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast trusts the caller to ask for the view type that the id actually has.
        return (T) findViewById(id);
    }
}
