/*
 * Shows the labels as a grid in a popup below an anchor view and reports the chosen position
 * through LabelClickCallback. show builds the PopupWindow and SimpleAdapter only on its first
 * call, sizing the window to the screen height left below the anchor. Every call then marks the
 * label matching the given id as selected before showing the popup. A grid tap dismisses the
 * popup, logs a click tagged with the 1-based position, and passes the 0-based position to the
 * callback.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.Env;

import java.util.List;

/**
 * 猜我喜欢，弹出框
 */
public class LabelPopUp implements AdapterView.OnItemClickListener{
    /**
     * Created lazily by the first show and reused by later calls.
     */
    PopupWindow mPopUp;
    List labels;
    Context context;
    SimpleAdapter mAdapter;
    LabelClickCallback mCallback;

    public LabelPopUp(Context context, List labels, LabelClickCallback callback) {
        this.labels = labels;
        this.context = context;
        this.mCallback = callback;
    }

    public interface LabelClickCallback {
        void onItemClick(int position);
    }

    public static class SimpleAdapter extends BaseAdapter{
        List labels;
        /**
         * Row drawn in the selected style. It starts at 0 and keeps its last value when
         * setSelectLabel finds no match.
         */
        int selectIndex = 0;

        public SimpleAdapter(List labels) {
            this.labels = labels;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old state, so the code sets both the text colour and the
            // icon in each branch.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_guess_label_popup_item, parent, false);
            }
            // The tag uses the 1-based position, e.g. position 0 gets the suffix "_1", matching
            // the click log in onItemClick.
            String spm = String.format("a13.b1307.c3773.d5688_%s", (position + 1)); // 点击曝光
            SpmMonitorWrap.setViewSpmTag(spm, convertView);
            final LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) labels.get(position);
            final TextView t = (TextView) convertView.findViewById(R.id.title);
            t.setText(item.name);
            ImageView i = (ImageView) convertView.findViewById(R.id.icon);
            Env blockConfig = HomeBlockDealer.getBlockConfig();
            if (position == selectIndex) { // 选中状态
                t.setTextColor(0xFFFF3B4F);
                ImageLoader.loadOriginImage(blockConfig.packageName, i, item.selectedIcon, 0, 0, 0, blockConfig.bizCode);
            } else {
                t.setTextColor(0xFFFFFFFF);
                ImageLoader.loadOriginImage(blockConfig.packageName, i, item.unSelectIcon, 0, 0, 0, blockConfig.bizCode);
            }
            return convertView;
        }

        /**
         * Stops at the first matching id. A null or unknown id leaves selectIndex unchanged, so
         * the previous highlight, or row 0, stays selected.
         */
        public void setSelectLabel(String labeld) {
            for(int i = 0; i < labels.size(); i++){
                if(TextUtils.equals(((LabelTitleBar.LabelItem)labels.get(i)).labelId, labeld)){
                    selectIndex = i;
                    break;
                }
            }
            notifyDataSetChanged(); // 即时刷新
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 响应Label选中事件
        // The popup closes before the callback moves the pager.
        mPopUp.dismiss();
        String spm = String.format("a13.b1307.c3773.d5688_%s", (position + 1)); // 点击曝光
        SpmMonitorWrap.behaviorClick(view.getContext(), spm);
        mCallback.onItemClick(position);
    }

    public void show(View anchor, String labelId) {
        if (mPopUp == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.kb_guess_label_popup, null);
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            int h = CommonUtils.getScreenHeight();
            // The height is the screen height minus the anchor's top in the window and its height,
            // e.g. 1920 − 200 − 96 = 1624. It is computed only once, so it reflects the anchor's
            // position at the first show.
            h = h - loc[1] - anchor.getHeight();
            mPopUp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, h, false);
            mPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            GridView g = (GridView) view.findViewById(R.id.grid);
            mAdapter = new SimpleAdapter(labels);

            View.OnClickListener keyOnClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The arrow only dismisses the popup and does not invoke the callback.
                    mPopUp.dismiss();
                }
            };
            view.findViewById(R.id.arrow).setOnClickListener(keyOnClickListener);
            g.setAdapter(mAdapter);
            g.setOnItemClickListener(this);
        }
        mAdapter.setSelectLabel(labelId);
        // An animation style of 0 shows the popup without an animation.
        mPopUp.setAnimationStyle(0);
        mPopUp.showAsDropDown(anchor);
    }
}
