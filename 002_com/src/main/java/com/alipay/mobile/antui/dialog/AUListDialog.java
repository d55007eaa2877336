package com.alipay.mobile.antui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.antui.common.AUCheckIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing items to pick one from, with an optional title and sub title. The chosen position
 * goes to the OnItemClickListener and the dialog closes. Rows come from ListDialogAdapter.
 */
public class AUListDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * Hears the position of the item picked.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    final LayoutInflater inflater;
    /**
     * The list constructors keep the caller's list, so later changes to it show up here.
     */
    List mItemList = new ArrayList();
    private final CharSequence mTitle;
    private final CharSequence mSubTitle;
    private ListDialogAdapter mAdapter;
    private OnItemClickListener mItemClickListener;

    public AUListDialog(Context context, List<String> items) {
        this(null, null, null, context);
        // A null list leaves the dialog with no items. Each string becomes a plain item.
        if (items != null) {
            for (String item : items) {
                mItemList.add(new PopMenuItem(item));
            }
        }
    }

    public AUListDialog(List items, Context context) {
        this(null, null, items, context);
    }

    public AUListDialog(CharSequence title, List items, Context context) {
        this(title, null, items, context);
    }

    public AUListDialog(CharSequence title, CharSequence subTitle, List items, Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
        mTitle = title;
        mSubTitle = subTitle;
        if (items != null) {
            mItemList = items;
        }
        setContentView(createContentView(context));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private View createContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(0xFF333333);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(16), dp(16), dp(16), TextUtils.isEmpty(mSubTitle) ? dp(16) : dp(4));
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(mSubTitle)) {
            TextView subTitle = new TextView(context);
            subTitle.setText(mSubTitle);
            subTitle.setTextColor(0xFF999999);
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            subTitle.setGravity(Gravity.CENTER);
            subTitle.setPadding(dp(16), dp(4), dp(16), dp(16));
            root.addView(subTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView listView = new ListView(context);
        mAdapter = new ListDialogAdapter(this, (byte) 0);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the position before the dialog is dismissed.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(position);
        }
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Shows these items instead of the ones shown so far.
     */
    public void updateData(ArrayList items) {
        mItemList = items == null ? new ArrayList() : items;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A resource id wins over a drawable; with neither, the icon is hidden, so a recycled row
     * shows no stale icon.
     */
    void setItemIcon(ImageView iconView, PopMenuItem item) {
        if (item.getResId() != 0) {
            iconView.setImageResource(item.getResId());
            iconView.setVisibility(View.VISIBLE);
            return;
        }
        Drawable drawable = item.getDrawable();
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 shows no mark; another type shows the check mark, checked for
     * AUCheckIcon.STATE_CHECKED.
     */
    void setItemState(AUCheckIcon stateIcon, int type) {
        if (type == 0) {
            stateIcon.setVisibility(View.GONE);
            return;
        }
        stateIcon.setVisibility(View.VISIBLE);
        stateIcon.setChecked(type == AUCheckIcon.STATE_CHECKED);
    }
}
