/*
 * Shows a list of MenuItems in an AUListDialog and reports the chosen item's mItemId, not its row
 * index, to an ItemChoiceSelectListener through MenuItemClickHandler. Cancel and dismiss listeners
 * can be set before or after showDialog: they are stored, applied at once to an existing dialog,
 * and given to each new one. The title is only logged, never shown.
 */
package com.alipay.mobile.personalbase.view;

import android.app.Activity;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SingleChoiceContextMenu {
    private Activity activity;
    private AUListDialog dialog;
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;
    /**
     * Caller data kept with the menu; this class only stores and returns it.
     */
    private String mBindData;

    public SingleChoiceContextMenu(Activity paramActivity) {
        this.activity = paramActivity;
    }

    /**
     * Does nothing before the first showDialog; only the latest dialog is dismissed.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public String getmBindData() {
        return this.mBindData;
    }

    public boolean isShowing() {
        return (this.dialog != null) && (this.dialog.isShowing());
    }

    public void setOnCancelListener(OnCancelListener paramOnCancelListener) {
        if (this.dialog != null) {
            this.dialog.setOnCancelListener(paramOnCancelListener);
        }
        this.cancelListener = paramOnCancelListener;
    }

    public void setOnDismissListener(OnDismissListener paramOnDismissListener) {
        if (this.dialog != null) {
            this.dialog.setOnDismissListener(paramOnDismissListener);
        }
        this.dismissListener = paramOnDismissListener;
    }

    public void setmBindData(String paramString) {
        this.mBindData = paramString;
    }

    /**
     * Builds one PopMenuItem per MenuItem in list order, so a dialog row index equals the index
     * MenuItemClickHandler reads from paramList. Each call replaces the dialog field, so dismiss
     * and isShowing then refer to the new dialog; a null list throws on iterator().
     */
    public void showDialog(String paramString, List<SingleChoiceContextMenu.MenuItem> paramList, ItemChoiceSelectListener paramitemChoiceSelectListener) {
        SocialLogger.debug("pb", "singleMenu title " + paramString);
        ArrayList localArrayList = new ArrayList();
        SingleChoiceContextMenu.MenuItem localMenuItem;
        PopMenuItem localPopMenuItem;
        for (Iterator localIterator = paramList.iterator(); localIterator.hasNext(); localArrayList.add(localPopMenuItem)) {
            localMenuItem = (SingleChoiceContextMenu.MenuItem) localIterator.next();
            localPopMenuItem = new PopMenuItem(localMenuItem.mItemText, null);
        }
        this.dialog = new AUListDialog(localArrayList, this.activity);
        this.dialog.setOnItemClickListener(new MenuItemClickHandler(this, paramitemChoiceSelectListener, paramList));
        if (this.cancelListener != null) {
            this.dialog.setOnCancelListener(this.cancelListener);
        }
        if (this.dismissListener != null) {
            this.dialog.setOnDismissListener(this.dismissListener);
        }
        this.dialog.show();
    }

    public static abstract interface ItemChoiceSelectListener {
        public abstract void onItemClick(int paramInt);
    }

    /**
     * mItemId is the value the listener receives; mItemText labels the row.
     */
    public static final class MenuItem {
        public int mItemId;
        public String mItemText;
    }
}
