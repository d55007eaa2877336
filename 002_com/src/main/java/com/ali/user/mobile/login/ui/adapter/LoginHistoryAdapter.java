/*
 * Supplies list rows for a list of past login accounts. Each row shows one LoginHistory's account
 * after it passes through StringUtil.hideAccount with the adapter's hideMask. Rows are inflated
 * once and then reused through a HistoryViews holder kept in the row's tag. The name TextView's
 * tag carries its LoginHistory, and the row click and long-click handlers forward that TextView to
 * the caller's listeners, so callers read the chosen entry from its tag. resetList swaps the data,
 * and setLeftMargin sets the indent used when new rows are built.
 */
package com.ali.user.mobile.login.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class LoginHistoryAdapter extends BaseAdapter {
    
    /**
     * Left margin for the name view, read only when a row is first inflated, so rows already built
     * keep the value they were made with.
     */
    private int leftMargin;
    private List historyList;
    private LayoutInflater inflater;
    
    View.OnLongClickListener longClickListener;
    View.OnClickListener clickListener;
    
    private String hideMask;
    
    
    public LoginHistoryAdapter(Context context, View.OnLongClickListener longClickListener, View.OnClickListener clickListener, List list, String hideMask) {
        this.longClickListener = longClickListener;
        this.clickListener = clickListener;
        initialize(context, list, hideMask);
    }
    
    /**
     * Arrays.asList makes the list a fixed-size view of the array; both listeners stay null here,
     * so rows from this adapter get no click or long-click handling.
     */
    public LoginHistoryAdapter(Context context, Object[] list, String hideMask) {
        initialize(context, Arrays.asList(list), hideMask);
    }
    
    private void initialize(Context context, List list, String hideMask){
        this.historyList = list;
        this.hideMask = hideMask;
        this.inflater = LayoutInflater.from(context);
    }
    
    public int getCount() {
        return historyList == null ? 0 : historyList.size();
    }
    
    public List getHistoryList() {
        return historyList;
    }
    
    public Object getItem(int position) {
        return historyList == null ? null : historyList.get(position);
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	HistoryViews views = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.security_recent_filter_item, parent,
                false);
            views = new HistoryViews();
            views.nameView = (TextView) convertView
            .findViewById(R.id.name);
            
            // Pins the name to the parent's left edge and applies leftMargin; this runs only for
            // newly inflated rows, never for recycled ones.
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)views.nameView.getLayoutParams();
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutparams.setMargins(leftMargin, 0, 0, 0);
            views.nameView.setLayoutParams(layoutparams);
            
            convertView.setTag(views);
        } else {
            views = (HistoryViews) convertView.getTag();
        }
        
        // Every list entry must be a LoginHistory, or this cast fails.
        LoginHistory recentLoginItem = (LoginHistory) getItem(position);
        String account = StringUtil.hideAccount(recentLoginItem.loginAccount, hideMask);
        views.nameView.setText(account);
        // Tagging the text view with its entry lets the outer listeners, which receive this view,
        // find out which account was picked.
        views.nameView.setTag(recentLoginItem);
        if (clickListener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // v is the row itself, whose tag is the holder, so the forwarded view is that
                    // row's name TextView.
                    HistoryViews tempViews =  (HistoryViews) v.getTag();
                    clickListener.onClick(tempViews.nameView);
                    
                }
            });
        }
        if (longClickListener != null) {
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                
                @Override
                public boolean onLongClick(View v) {
                    HistoryViews tempViews =  (HistoryViews) v.getTag();
                    return longClickListener.onLongClick(tempViews.nameView);
                    
                }
            });
         
        }
        
        return convertView;
    }
    
    /**
     * Only replaces the reference; nothing here asks the list view to refresh.
     */
    public void resetList(List list) {
        this.historyList = list;
        
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }   
    
    // Holds the views of one list row
    class HistoryViews {
        TextView nameView;
    }
    
}
