package com.alipay.mobile.beehive.template.view;

/**
 * Receives the adapter position of the tapped menu row.
 */
public interface MessagePopMenu$OnMessageItemClickListener {
    public void onItemClick(int position);
    public void onItemOptionsClick(int position, int index);
}
