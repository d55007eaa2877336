/*
 * A share-picker dialog set up either by a bitwise OR of share-type codes or by a list of share
 * items, together with one of two listener kinds. The constructors only store this state, and the
 * panel is built in onCreate. onCreate wires background touches and the cancel button to dismiss,
 * passes the alert listener straight to the panel, and wraps the plain listener so a plain
 * selection also dismisses. The static alert and filter sources are shared by every dialog and are
 * read when a panel is built, so they must be set before a dialog is shown.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alipay.mobile.common.share.ShareAlert;
import com.alipay.mobile.common.share.ShareFilter;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

public class APShareSelectDialog extends APDialog{
	
	public final static String TAG = "APShareSelectDialog";
	
	public static final  int INIT_BY_SHARETYPE = 0;  //根据分享目标类型初始化
	
	public static final int INIT_BY_LIST = 1;  //根据ArrayList<ShareItem>`初始化
	
	public static final int INIT_BY_BIZ = 2;   //根据业务方定制接口初始化
	
	/**
	 * Shared by all dialogs and read each time a panel is built; when it is null, no alert marking
	 * happens.
	 */
	static ShareAlert shareAlert;
	
	/**
	 * Shared by all dialogs and read each time a panel is built; when it is null, no filtering
	 * happens.
	 */
	static ShareFilter shareFilter;
	
	APShareSelectDialog$OnShareSelectListener shareSelectListener;
	
	private APShareSelectDialog$OnAlertShareSelectListener alertSelectListener;
	
	private int initMode = 0;// 分享目标类型,多个类型按位组合
	
	private ArrayList shareItems = null;
	
	private APShareSelectDialog$OnTouchBackgroundListener touchBackgroundListener;
	
	private int dataSource = 0;// 初始化方式: INIT_BY_SHARETYPE 或 INIT_BY_LIST
	
	/**
     * 分享弹窗初始化(根据分享目标类型初始化)
     *
     * @param context
     * @param ft              分享目标类型,多个类型用“|”运算符组合连接起来
     * @param alertSelectListener 对话框监听事件
     */
    public APShareSelectDialog(Context context, int ft, APShareSelectDialog$OnAlertShareSelectListener alertSelectListener) {
        super(context, R.style.share_select_dialog);
        this.alertSelectListener = alertSelectListener;
        initMode = ft;
        dataSource = INIT_BY_SHARETYPE;
    }
    
    /**
     * 分享弹窗初始化(根据分享目标类型初始化)
     *
     * @param context
     * @param ft              分享目标类型,多个类型用“|”运算符组合连接起来
     * @param shareSelectListener 对话框监听事件
     */
    public APShareSelectDialog(Context context, int ft, APShareSelectDialog$OnShareSelectListener shareSelectListener) {
        super(context, R.style.share_select_dialog);
        this.shareSelectListener = shareSelectListener;
        initMode = ft;
        dataSource = INIT_BY_SHARETYPE;
    }
	
	/**
	 * 分享弹窗初始化(根据ArrayList<ShareItem>`初始化)
	 * @param context
	 * @param shareItems ArrayList<ShareItem>`
	 * @param alertSelectListener 对话框监听事件
	 */
    public APShareSelectDialog(Context context, ArrayList shareItems, APShareSelectDialog$OnAlertShareSelectListener alertSelectListener) {
        super(context, R.style.share_select_dialog);
        this.alertSelectListener = alertSelectListener;
        this.shareItems = shareItems;
        dataSource = INIT_BY_LIST;
    }

    /**
     * 分享弹窗初始化(根据ArrayList<ShareItem>`初始化)
     * @param context
     * @param shareItems ArrayList<ShareItem>`
     * @param shareSelectListener 对话框监听事件
     */
    public APShareSelectDialog(Context context, ArrayList shareItems, APShareSelectDialog$OnShareSelectListener shareSelectListener) {
        super(context, R.style.share_select_dialog);
        this.shareSelectListener = shareSelectListener;
        this.shareItems = shareItems;
        dataSource = INIT_BY_LIST;
    }
    
    // 设置过滤器
    public static void setShareFilter(ShareFilter filter)
    {
    	shareFilter = filter;
    }
    
    public static ShareFilter getShareFilter()
    {
    	return shareFilter;
    }
    
    public static void setShareAlert(ShareAlert alert)
    {
    	shareAlert = alert;
    }
    
    public static ShareAlert getShareAlert()
    {
    	return shareAlert;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touches outside the window cancel the dialog, while touches on the panel's upper
		// background dismiss it through touchBackgroundListener.
		setCanceledOnTouchOutside(true);
		touchBackgroundListener = new APShareSelectDialog$1(this);
		// The panel is built here from the stored constructor state, so static filter or alert
		// changes made after this point do not affect this dialog.
		APShareSelectDialog$ShareSelectView view = new APShareSelectDialog$ShareSelectView(getContext(), dataSource, initMode, shareItems, touchBackgroundListener);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		view.setOnAlertShareSelectListener(alertSelectListener);
		// The panel always gets this wrapper. A plain selection therefore reports to the caller's
		// listener, if any, and then dismisses, while an alert selection goes straight to the
		// caller and is not dismissed here.
		view.setOnShareSelectListener(new APShareSelectDialog$2(this));
		Button cancel = (Button) view.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new APShareSelectDialog$3(this));
		setContentView(view);
	}
	
	/**
	 * Kept as a float so the page count rounds up through Math.ceil; the click handlers use the
	 * same eight per page as a literal.
	 */
	public static final float ITEM_PAGE_SIZE = 8f;  // 每页最大item数量
}
