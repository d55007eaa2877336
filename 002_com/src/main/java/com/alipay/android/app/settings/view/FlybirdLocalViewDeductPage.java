package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.settings.receiver.DeductListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The deduct (auto-pay) agreements page: asks the server for the list when shown, lists each
 * agreement's title and description, and runs an agreement's action when it is tapped.
 */
public class FlybirdLocalViewDeductPage extends FlybirdLocalViewPage {
    public static final String PAGE_KEY = "setting-deduct";

    final DeductListAdapter listAdapter = new DeductListAdapter();
    List<JSONObject> listData = new ArrayList<JSONObject>();

    public FlybirdLocalViewDeductPage(Activity activity, PageCallback pageCallback) {
        super(activity, pageCallback);
    }

    public String getPageKey() {
        return PAGE_KEY;
    }

    View createView() {
        ListView listView = new ListView(activity);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new DeductItemClickListener(this));
        listView.post(new DeductActionRunnable(this));
        return listView;
    }

    /** The frame's "deducts" array becomes the agreements; their callback refreshes this list. */
    public void updateFrame(FlybirdWindowFrame frame) {
        DeductListInfo.setDeductList(frame.getData().optJSONArray("deducts"));
    }

    public void refreshDeductList() {
        new CardHideTask(this).run();
    }

    /** An agreement's own action and params, as {"action":{...},"params":{...}}; none, nothing. */
    void onDeductItemClick(int position) {
        JSONObject deduct = listData.get(position);
        if (deduct.optJSONObject("action") == null)
            return;
        FlybirdActionType actionType = new FlybirdActionType();
        actionType.parse(deduct);
        dispatchAction(actionType);
    }

    static final class DeductListAdapter extends BaseAdapter {
        private List<JSONObject> data = new ArrayList<JSONObject>();

        void setData(List<JSONObject> data) {
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : new TextView(parent.getContext());
            JSONObject deduct = data.get(position);
            view.setText(deduct.optString("title") + "\n" + deduct.optString("desc"));
            return view;
        }
    }
}
