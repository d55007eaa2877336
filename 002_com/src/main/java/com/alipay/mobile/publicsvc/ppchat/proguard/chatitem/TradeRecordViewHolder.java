/*
 * Extends the to-do holder with trade-record views. TradeRecordRenderer fills statusView,
 * rightHeaderView, contentLayout and inOut, while the other fields declared here start null and
 * are not set by that renderer. getView returns the inherited itemView.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class TradeRecordViewHolder extends TodoViewHolder
{
	public ImageView leftHeaderIcon = null;
	public String inOut = null;
	public TextView statusView= null;
	public ImageView rightHeaderView = null;
	public ImageView headerIcon = null;
	public View contentLayout;
	public View footerView = null;
	public TextView noteView= null;
	public ProgressBar progressBar = null;
	public View noteLayout= null;
	public View extraLayout= null;
	public View bottomLayout= null;

	@Override
	public final View getView()
	{
		return itemView;
	}
}
