/*
 * Caches a section header's title, clear and refresh views; animation holds the refresh spin,
 * created on the first refresh click and cancelled on rebind.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class HomeListViewHolder
{
    Animation animation;
    View clearButton;
    View refreshButton;
    View refreshIcon;
    TextView title;
    final HomeListAdapter owner;

    private HomeListViewHolder(HomeListAdapter adapter) {
        super();
        this.owner = adapter;
    }

    HomeListViewHolder(HomeListAdapter adapter, byte b) {
        this(adapter);
    }
}
