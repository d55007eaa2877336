/*
 * Pop-up menu built on the AUAbsMenu base. It supplies an adapter that shows each MessagePopItem
 * title as one centered text row, and lets callers set the item click listener that the base class
 * stores.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.antui.dialog.AUAbsMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import android.util.TypedValue;

public class O2oPopMenu extends AUAbsMenu {
    public O2oPopMenu(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter initAdapter(Context context) {
        return new O2oListAdapter();
    }

    /**
     * Sets the inherited mItemClickListener. Despite its name, this method takes an item click
     * listener, not a View.OnClickListener.
     */
    public void setOnClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    /**
     * Reads the base class's mPopItemList directly, so the count and the items always reflect that
     * list.
     */
    private class O2oListAdapter extends BaseAdapter {
        private O2oListAdapter() {
        }

        @Override
        public int getCount() {
            return O2oPopMenu.this.mPopItemList.size();
        }

        @Override
        public MessagePopItem getItem(int position) {
            return O2oPopMenu.this.mPopItemList.get(position);
        }

        @Override
        public long getItemId(int id) {
            // The position doubles as the item id.
            return (long) id;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            FrameLayout frameLayout;
            // A new row is a 40 dp FrameLayout with a background and one text child. Recycled
            // views are assumed to have that same shape, since child 0 is cast to TextView below.
            if (view == null) {
                FrameLayout frameLayout2 = new FrameLayout(O2oPopMenu.this.mContext);
                frameLayout2.setLayoutParams(new AbsListView.LayoutParams(-1, CommonUtils.dp2Px(40.0f)));
                frameLayout2.setBackgroundResource(R.drawable.common_item_bg);
                TextView textView = new TextView(O2oPopMenu.this.mContext);
                textView.setTextColor(-13421773);
                // The text is 16 dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                frameLayout2.addView(textView, new FrameLayout.LayoutParams(-2, -2, 17));
                frameLayout = frameLayout2;
            } else {
                frameLayout = (FrameLayout) view;
            }
            MessagePopItem msgPopItem = O2oPopMenu.this.mPopItemList.get(position);
            ((TextView) frameLayout.getChildAt(0)).setText(msgPopItem.title);
            return frameLayout;
        }
    }
}
