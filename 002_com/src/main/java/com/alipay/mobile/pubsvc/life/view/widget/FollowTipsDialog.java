package com.alipay.mobile.pubsvc.life.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.DensityUtil;

/**
 * The force-follow notice of a life account's home page: the account's logo, name (with a
 * certified mark), organisation name when it is shown, the description the server sent, a follow
 * button and a close button. Either button dismisses the dialog after calling its listener; the
 * back key closes it like the close button.
 */
public class FollowTipsDialog extends Dialog {
    private final View.OnClickListener followListener;
    private final View.OnClickListener closeListener;

    public FollowTipsDialog(Context context, String logoUrl, String publicName, String orgName, boolean certified,
                            String desc, View.OnClickListener followListener, View.OnClickListener closeListener) {
        super(context);
        this.followListener = followListener;
        this.closeListener = closeListener;
        setCanceledOnTouchOutside(false);

        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dip2px(context, 20);
        content.setPadding(padding, padding, padding, padding);

        ImageView logo = new ImageView(context);
        int logoSize = DensityUtil.dip2px(context, 60);
        content.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));
        MultimediaImageService imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        if (imageService != null && !TextUtils.isEmpty(logoUrl)) {
            imageService.loadImage(logoUrl, logo, new ColorDrawable(0xFFE5E5E9), "public_platform");
        }

        TextView nameView = new TextView(context);
        nameView.setTextColor(Color.BLACK);
        nameView.setTextSize(17);
        nameView.setText(publicName);
        if (certified) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.checkbox_on_background, 0);
        }
        content.addView(nameView);

        if (!TextUtils.isEmpty(orgName)) {
            TextView orgView = new TextView(context);
            orgView.setTextColor(Color.GRAY);
            orgView.setTextSize(12);
            orgView.setText(orgName);
            content.addView(orgView);
        }

        if (!TextUtils.isEmpty(desc)) {
            TextView descView = new TextView(context);
            descView.setTextColor(Color.DKGRAY);
            descView.setTextSize(14);
            descView.setGravity(Gravity.CENTER);
            descView.setText(desc);
            content.addView(descView);
        }

        Button followButton = new Button(context);
        followButton.setText("关注");
        followButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (FollowTipsDialog.this.followListener != null) {
                    FollowTipsDialog.this.followListener.onClick(v);
                }
            }
        });
        content.addView(followButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextSize(20);
        closeButton.setPadding(padding / 2, 0, padding / 2, 0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close(v);
            }
        });
        root.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        close(null);
    }

    private void close(View v) {
        dismiss();
        if (closeListener != null) {
            closeListener.onClick(v);
        }
    }
}
