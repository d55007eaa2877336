/*
 * Popup dialog that renders a sub-template: show builds a MistItem's display node on a pool
 * thread, then posts a RenderViewRunnable to the UI thread, which renders the view and reaches the
 * real Dialog.show through showDialog. Dismissal clears the item.
 */
package com.lorrezo.android.mist.flex.action;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.ThreadPoolUtil;
import com.lorrezo.android.mist.util.WindowUtil;

class MistPopupDialog extends Dialog implements DialogInterface.OnDismissListener {
    MistContext mMistContext;
    TemplateModel mTemplateModel;
    Object mData;
    MistItem mMistItem;
    LambdaExpressionNode mCallback;
    final ShowPopupAction action;

    public MistPopupDialog(ShowPopupAction action, MistContext mistContext,
                           TemplateModel subTemplate, Object obj, LambdaExpressionNode callback) {
        // The number is passed as the dialog's theme resource id.
        super(mistContext.context, 16973840);
        this.action = action;
        mMistContext = mistContext;
        mTemplateModel = subTemplate;
        mData = obj;
        mCallback = callback;
        // The dialog listens to its own dismissal so the rendered item is cleared.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mMistItem is still null when the dialog is dismissed before the background build
        // finishes.
        if (mMistItem != null) {
            mMistItem.clear();
        }

    }

    @Override
    public void show() {
        // One token ties buildDisplayNode and renderConvertView to the same build.
        final long token = System.nanoTime();
        // build the display node off the UI thread, then render and show on the UI thread
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                MistItem item = new MistItem(getContext(), mTemplateModel.getEnv(), mTemplateModel, mData);
                item.setDialogInterface(MistPopupDialog.this);
                // Window size is converted from pixels by density, so 1080 px at density 3.0 gives
                // 360.
                item.buildDisplayNode(
                        WindowUtil.getWindowWidth(getContext()) / metrics.density,
                        WindowUtil.getWindowHeight(getContext()) / metrics.density,
                        token);
                mMistItem = item;
                mMistContext.runOnUiThread(new RenderViewRunnable(action, MistPopupDialog.this, item, token));
            }
        });
    }

    /**
     * show is overridden to start the async build, so Dialog.show is reached only through this
     * method.
     */
    public void showDialog() {
        super.show();
    }
}
