/*
 * Builds a title bar by inflating a fixed layout into itself, with setters for the title, an
 * optional subtitle and the visibility of the back and more buttons. All three constructors funnel
 * into one that inflates the layout and looks up the child views, so every setter relies on those
 * lookups having found their ids. Tapping back forwards to the host Activity's onBackPressed.
 */
package com.lorrezo.android.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrezo.android.mist.core.ui.R;

public class MistTitleBar extends LinearLayout implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleText;
    private TextView subTitleText;
    private ProgressBar progressBar;
    private ImageButton moreButton;

    public MistTitleBar(Context context) {
        this(context, null, 0);
    }

    public MistTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this bar before
     * findViewById runs; a missing id would leave a field null, and the listener calls below would
     * throw.
     */
    public MistTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this, true);
        backButton = (ImageButton) findViewById(R.id.title_bar_back_button);
        moreButton = (ImageButton) findViewById(R.id.title_bar_more_button);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        subTitleText = (TextView) findViewById(R.id.title_bar_sub_title);
        progressBar = (ProgressBar) findViewById(R.id.title_bar_progress);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is acted on, and only when the context is an Activity; otherwise
        // the tap does nothing.
        int id = v.getId();
        if (id == R.id.title_bar_back_button) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        }
    }

    /**
     * Null or empty text hides the subtitle so it takes no space; any other text shows it.
     */
    public void setSubTitle(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            subTitleText.setVisibility(GONE);
        } else {
            subTitleText.setVisibility(VISIBLE);
            subTitleText.setText(text);
        }
    }

    public void setTitle(CharSequence text) {
        titleText.setText(text);
    }

    /**
     * Toggles the button's parent view rather than the button, so the whole wrapping container is
     * shown or removed from layout.
     */
    public void showBackButton(boolean show) {
        ((View) backButton.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * As in showBackButton, the more button's parent container is what gets toggled.
     */
    public void showMoreButton(boolean show) {
        ((View) moreButton.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
