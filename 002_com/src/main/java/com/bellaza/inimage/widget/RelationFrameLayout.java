package com.bellaza.inimage.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bellaza.inimage.adapter.BannerClickListener;
import com.bellaza.inimage.adapter.PasterAdapter;
import com.bellaza.inimage.bean.BeanRecRelation;

import java.util.ArrayList;

/**
 * Shows, over the picture, a row of the pasters related to the one being edited (those of the
 * category it came from); picking one goes to the listener.
 */
public class RelationFrameLayout extends FrameLayout {

    private final PasterAdapter adapter;

    public RelationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PasterAdapter(context);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(BannerClickListener listener) {
        adapter.setListener(listener);
    }

    /** A null relation or one with no pasters empties the row. */
    public void updateRelation(BeanRecRelation.DataEntity relation) {
        adapter.replaceItems(relation == null || relation.list == null ? new ArrayList() : relation.list);
    }
}
