/*
 * Turns a list of login-history entries into list rows, each showing one account masked by
 * StringUtil.hideAccount with the given mask. Rows are inflated once and recycled through a
 * HistoryViews holder stored as the row's tag, while the entry itself is stored as the name view's
 * tag. The optional click and long-click listeners receive that name view, so callers read the
 * chosen entry from its tag.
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

public class LoginHistoryAdapter<T> extends BaseAdapter {

  private LayoutInflater inflater;

  private List<T> historyList;

  private String accountMask;

  /**
   * Package-private and left null by the array constructor, so rows built that way get no click
   * handlers.
   */
  View.OnLongClickListener longClickListener;

  View.OnClickListener clickListener;

  private int leftMargin;

  public LoginHistoryAdapter(Context context, View.OnLongClickListener longClickListener,
                             View.OnClickListener clickListener, List<T> historyList, String accountMask) {
    this.longClickListener = longClickListener;
    this.clickListener = clickListener;
    init(context, historyList, accountMask);
  }

  /**
   * Arrays.asList gives a fixed-size list backed by the array, and no listeners are set, so rows
   * never react to clicks or long clicks.
   */
  public LoginHistoryAdapter(Context context, T[] historyList, String accountMask) {
    init(context, Arrays.asList(historyList), accountMask);
  }

  private void init(Context context, List<T> historyList, String accountMask) {
    this.historyList = historyList;
    this.accountMask = accountMask;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list counts as zero rows, so the list view never asks getView or getItem for a
    // position.
    return historyList == null ? 0 : historyList.size();
  }

  public List<T> getHistoryList() {
    return historyList;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T getItem(int position) {
    // Callers must stay within getCount; the backing list's get throws for an out-of-range
    // position.
    return historyList == null ? null : historyList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HistoryViews holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.security_recent_filter_item, parent, false);
      holder = new HistoryViews();
      holder.nameView = (TextView) convertView.findViewById(R.id.name);
      TextView textView = holder.nameView;
      // The margin is applied only when a row is first inflated; recycled rows keep the margin
      // they were built with, so setLeftMargin must be called before rows exist to reach all of
      // them.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      params.setMargins(leftMargin, 0, 0, 0);
      textView.setLayoutParams(params);
      convertView.setTag(holder);
    } else {
      holder = (HistoryViews) convertView.getTag();
    }

    // The cast assumes every item is a LoginHistory whatever T is; any other element type throws
    // ClassCastException here.
    LoginHistory loginAccountHistory = (LoginHistory) getItem(position);
    String account = StringUtil.hideAccount(loginAccountHistory.loginAccount, accountMask);
    holder.nameView.setText(account);
    // Tagging the name view with the entry is how the listeners below hand the selected account to
    // the caller.
    holder.nameView.setTag(loginAccountHistory);

    if (clickListener != null) {
      // A fresh listener is attached on every bind; v is the row, whose tag is the holder, so the
      // caller gets the name view rather than the row.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          HistoryViews views = (HistoryViews) v.getTag();
          clickListener.onClick(views.nameView);
        }
      });
    }
    if (longClickListener != null) {
      convertView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          HistoryViews views = (HistoryViews) v.getTag();
          // The caller's return value is passed through, so it decides whether the long press is
          // consumed.
          return longClickListener.onLongClick(views.nameView);
        }
      });
    }
    return convertView;
  }

  /**
   * The list left after an entry was deleted; as with resetList, the caller notifies the adapter.
   */
  public void afterDeleteHistory(List<T> historyList) {
    resetList(historyList);
  }

  public void resetList(List<T> historyList) {
    // Only replaces the reference; passing null makes getCount return 0.
    this.historyList = historyList;

  }

  /**
   * setMargins takes pixels, so the value is a pixel offset.
   */
  public void setLeftMargin(int widthDistance) {
    this.leftMargin = widthDistance;
  }

  final class HistoryViews {

    public TextView nameView;
  }

}
