/*
 * A frame that hosts a horizontal RecyclerView of passes and sets up its layout manager and
 * adapter once the view's XML children exist.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alipay.mobile.alipassapp.R;

import java.util.List;

public class CardPassListView extends FrameLayout {

    /**
     * Created once per view from the constructor's context.
     */
    LayoutInflater inflater;
    RecyclerView recyclerView;
    PassListAdapter adapter;
    List cards;

    public CardPassListView(Context context) {
        this(context, null);
    }

    public CardPassListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardPassListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Runs after XML inflation, so the layout must contain rv_card_pass_list; otherwise
     * findViewById returns null and setLayoutManager throws. The adapter receives this view as its
     * owner.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) findViewById(R.id.rv_card_pass_list);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PassListAdapter(this);
        recyclerView.setAdapter(adapter);
    }
}
