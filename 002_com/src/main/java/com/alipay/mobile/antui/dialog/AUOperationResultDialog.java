package com.alipay.mobile.antui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;

import java.util.List;

/**
 * Dialog that reports the result of an operation: an icon on top, the result text, and one button
 * per item below, in the order given. Tapping a button tells the item listener its index; the
 * listener decides whether to dismiss. The children are built in code.
 */
public class AUOperationResultDialog extends Dialog {

    /**
     * Hears the index of the item button tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final Context mContext;
    private ImageView mIconView;
    private TextView mTitle;
    private LinearLayout mButtonContainer;
    OnItemClickListener itemListener;

    public AUOperationResultDialog(Context context, String title, List<String> items) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(createContentView(context));
        mTitle.setText(title);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                addItemButton(context, items.get(i), i);
            }
        }
    }

    private int dp(int value) {
        return DensityUtil.dip2px(mContext, value);
    }

    private View createContentView(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        content.setBackgroundDrawable(background);
        content.setPadding(0, dp(24), 0, dp(8));

        mIconView = new ImageView(context);
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(mIconView, new LinearLayout.LayoutParams(dp(60), dp(60)));
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF333333);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(dp(16), dp(16), dp(16), dp(16));
        content.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mButtonContainer = new LinearLayout(context);
        mButtonContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(mButtonContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    private void addItemButton(Context context, String text, final int index) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(0xFF108EE9);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no item listener is set, taps are ignored.
                if (itemListener != null) {
                    itemListener.onItemClick(index);
                }
            }
        });
        mButtonContainer.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
    }

    /**
     * The icon on top; callers set its picture.
     */
    public ImageView getIconView() {
        return mIconView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }
}
