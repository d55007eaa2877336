/*
 * Location status panel that changeStyleType switches between three states: loading with moving
 * icons, failure with a message and retry button, and hidden. Both animations are loaded once in
 * the constructor, then started or cleared on the icon views at each state change. setBtnAction
 * supplies what the retry button does.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;

public class LocationView extends RelativeLayout {
    private final TextView failureText;
    private final Button retryButton;
    private final Animation locateAnimation;
    private final Animation earthAnimation;

    public LocationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_location_failure, this, true);
        failureText = (TextView) findViewById(R.id.text_failure);
        retryButton = (Button) findViewById(R.id.btn_retry);
        setBackgroundResource(R.color.color_location_bg);
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching views behind it.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
        locateAnimation = AnimationUtils.loadAnimation(context, R.anim.locate_icon_translate);
        // Both earth images are started with this same Animation object.
        earthAnimation = AnimationUtils.loadAnimation(context, R.anim.locate_earch_translate);
    }

    /**
     * Clears any running animation on each of the three icon views; ids missing from the inflated
     * layout are skipped.
     */
    private void stopAnimations() {
        for (int id : new int[]{R.id.locate_icon, R.id.img_locate_earth_1, R.id.img_locate_earth_2}) {
            View view = findViewById(id);
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    public void changeStyleType(emStyleType type) {
        if (type == emStyleType.EM_STYLE_LOADING) {
            View locateImg = findViewById(R.id.locate_icon);
            if (locateImg != null) {
                locateImg.startAnimation(locateAnimation);
            }
            View earth1 = findViewById(R.id.img_locate_earth_1);
            if (earth1 != null) {
                earth1.startAnimation(earthAnimation);
            }
            View earth2 = findViewById(R.id.img_locate_earth_2);
            if (earth2 != null) {
                earth2.startAnimation(earthAnimation);
            }
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between loading and failure.
            retryButton.setVisibility(View.INVISIBLE);
            failureText.setText(getContext().getString(R.string.location_locating));
        } else if (type == emStyleType.EM_STYLE_FAILURE) {
            stopAnimations();
            retryButton.setVisibility(View.VISIBLE);
            failureText.setText(TinyAssistant.getLocationFailText(getContext()));
        } else {
            stopAnimations();
        }

        // Only EM_STYLE_HIDE hides the panel; every other type, null included, makes it visible.
        if (type == emStyleType.EM_STYLE_HIDE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void setBtnAction(OnClickListener clickListener) {
        retryButton.setOnClickListener(clickListener);
    }

    /**
     * What the location bar shows: loading, a failure, or nothing.
     */
    public enum emStyleType {
        EM_STYLE_LOADING,
        EM_STYLE_FAILURE,
        EM_STYLE_HIDE
    }
}
