package com.alipay.mobile.nebulabiz.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.nebulabiz.R;

/**
 * The dialog that asks the user to let an app read account information: a title, the list of
 * what is asked for, the protocol line, and confirm and reject buttons; the banner's close button
 * cancels it.
 */
public class H5OpenAuthDialog extends Dialog {
    private final TextView authContentTitle;
    private final LinearLayout authContentContainer;
    private final TextView authContentProtocol;
    private final View confirmButton;
    private final View rejectButton;

    public H5OpenAuthDialog(Context context) {
        super(context);
        setContentView(R.layout.h5_auth_dialog);
        authContentTitle = (TextView) findViewById(R.id.h5_audialog_content_auth_title);
        authContentContainer = (LinearLayout) findViewById(R.id.h5_audialog_content_auth_realcontent);
        authContentProtocol = (TextView) findViewById(R.id.h5_audialog_content_auth_protocol);
        confirmButton = findViewById(R.id.h5_audialog_footer_confirm);
        rejectButton = findViewById(R.id.h5_audialog_footer_reject);
        View close = findViewById(R.id.h5_audialog_banner_close);
        if (close != null) {
            close.setOnClickListener(new OpenAuthCancelListener(this));
        }
    }

    public TextView getAuthContentTitle() {
        return authContentTitle;
    }

    public LinearLayout getAuthContentContainer() {
        return authContentContainer;
    }

    public TextView getAuthContentProtocol() {
        return authContentProtocol;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        rejectButton.setOnClickListener(listener);
    }
}
