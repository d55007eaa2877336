/*
 * Chooses and drives one of two fingerprint dialog styles from the integer "type" in a JSON
 * config. A missing, empty or unparsable config, or a missing key, gives -1 and builds an
 * AUImageDialog with a single cancel button. Type 0 builds a FullScreenDialog from the same
 * config. Any other value builds neither, and dismiss, setMessage and showActionButton then do
 * nothing. Fields left package-private are read by DialogItemClickListener and
 * ShowOnlineVerifyTask.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.gesturebiz.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FingerprintDialogController {
    AUImageDialog imageDialog;
    int type;
    View.OnClickListener cancelListener;
    String extraLabel;
    View.OnClickListener extraListener;
    FullScreenDialog fullScreenDialog;
    /**
     * Button labels of the image dialog in display order; used only when type is -1.
     */
    List buttonLabels;
    private String configJson;
    private Context context;
    private String subTitle;
    private AUImageDialog.OnItemClickListener itemListener;
    private final int zeroFlag = 0;
    private final int invalidType = -1;

    public FingerprintDialogController(Context context, String config, String subTitle, String extraLabel, View.OnClickListener cancelListener, View.OnClickListener extraListener) {
        this.context = context;
        this.configJson = config;
        this.subTitle = subTitle;
        this.extraLabel = extraLabel;
        this.cancelListener = cancelListener;
        this.extraListener = extraListener;
        if (!TextUtils.isEmpty(this.configJson)) {
            try {
                // optInt returns -1 when the key is absent, so a valid config without "type" also
                // selects the image dialog.
                this.type = new JSONObject(this.configJson).optInt("type", -1);
            } catch (JSONException e) {
                e.printStackTrace();
                this.type = -1;
            }
        } else {
            this.type = -1;
        }
        if (this.type == -1) {
            this.imageDialog = AUImageDialog.getInstance(this.context);
            // The title is hidden rather than left blank.
            this.imageDialog.setTitleTextVisibility(View.GONE);
            this.imageDialog.setSubTitle(this.subTitle);
            this.imageDialog.setLogoBackgroundResource(R.drawable.fingerprint_icon);
            this.imageDialog.setImageSmallType();
            this.imageDialog.setCloseButtonVisibility(8);
            // Not cancelable, so the back key does not close it; only a button tap does.
            this.imageDialog.setCancelable(false);
            this.buttonLabels = new ArrayList();
            this.buttonLabels.add(this.context.getString(R.string.gesture_Cancle));
            // The listener keeps a reference to this controller and reads buttonLabels and
            // extraLabel at tap time, so later changes to the list are seen.
            this.itemListener = new DialogItemClickListener(this);
            this.imageDialog.setButtonListInfo(this.buttonLabels, this.itemListener);
        } else if (this.type == 0) {
            // The whole config string is handed on; FullScreenDialog reads its own "fullView"
            // section from it.
            FullScreenDialog fullScreenDialog = new FullScreenDialog(this.context, this.configJson, this.subTitle, this.extraLabel, this.cancelListener, this.extraListener);
            this.fullScreenDialog = fullScreenDialog;
        }
    }

    public final void dismiss() {
        if (this.type == -1) {
            this.imageDialog.dismiss();
        } else if (this.type == 0) {
            this.fullScreenDialog.dismiss();
        }
    }

    public final void setMessage(String message) {
        if (this.type == -1) {
            this.imageDialog.setSubTitle(message);
        } else if (this.type == 0) {
            this.fullScreenDialog.messageView.setText(message);
        }
    }

    /**
     * For the image dialog, inserts extraLabel at the front once and rebinds the list. The insert
     * is skipped when the label is empty or already present, so repeated calls add no duplicates.
     * For the full-screen dialog, it only reveals the action view, whose text was set at
     * construction.
     */
    public final void showActionButton() {
        if (this.type == -1) {
            if (!TextUtils.isEmpty(this.extraLabel) && !this.buttonLabels.contains(this.extraLabel)) {
                this.buttonLabels.add(0, this.extraLabel);
                this.imageDialog.setButtonListInfo(this.buttonLabels, this.itemListener);
                return;
            }
            return;
        }
        if (this.type == 0) {
            this.fullScreenDialog.actionView.setVisibility(View.VISIBLE);
        }
    }
}
