package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.listener.ScrollTitleChangeListener;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Derivative of {@link APTitleBar} designed for immersive pages (page with layer below
 * navigation drawn on top of it), with the following features:
 * <ul>
 * <li>supports displaying series of {@link Button}s associated with theirs
 * corresponding {@link Drawable}s or resource ID's</li>
 * <li>supports changing icons of theirs associated buttons according to current
 * "reverse" state</li>
 * <li>supports changing alpha value of the title text along with scrolling offset</li>
 * <li>supports automatically showing or hiding the view which is used in compliance with
 * the reverse state</li>
 * <li>supports modifying title text after specified waiting time</li>
 * </ul>
 *
 * @see APTitleBar
 * @see ScrollTitleChangeListener
 */
public class ImmersiveTitleBar extends APTitleBar {
    /** Title text have 0% opacity. */
    private static final float TITLE_ALPHA_MIN = 0;

    /** Title text have 100% opacity. */
    private static final float TITLE_ALPHA_MAX = 1;

    /** Title text is fully transparent by default. */
    private static final float DEFAULT_TITLE_OFFSET = 0;

    /** Title bar is scrolled by the maximum distance by default. */
    private static final float DEFAULT_OFFSET = 1;

    /**
     * Specifies a set of buttons supported by {@link ImmersiveTitleBar#setIcons(Button, int, int)}
     * or {@link ImmersiveTitleBar#setIcons(Button, Drawable, Drawable)}
     *
     * @see ImmersiveTitleBar#setIcons(Button, int, int)
     * @see ImmersiveTitleBar#setIcons(Button, Drawable, Drawable)
     */
    public enum Button {
        /**
         * Specifies icons of the button which exists in the left of the immersive title bar.
         */
        LEFT {
            @Override
            void setIcon(ImmersiveTitleBar titleBar, @DrawableRes int iconRes) {
                // The left button takes a drawable, so the resource is resolved here. The right
                // button accepts the resource ID directly.
                titleBar.setLeftButtonIcon(titleBar.getResources().getDrawable(iconRes));
            }

            @Override
            void setIcon(ImmersiveTitleBar titleBar, Drawable icon) {
                titleBar.setLeftButtonIcon(icon);
            }
        },

        /**
         * Specifies icons of the button which exists in the right of the immersive title bar.
         */
        RIGHT {
            @Override
            void setIcon(ImmersiveTitleBar titleBar, @DrawableRes int iconRes) {
                titleBar.setGenericButtonIconResource(iconRes);
            }

            @Override
            void setIcon(ImmersiveTitleBar titleBar, Drawable icon) {
                titleBar.setGenericButtonIcon(icon);
            }
        };

        abstract void setIcon(ImmersiveTitleBar titleBar, @DrawableRes int iconRes);

        abstract void setIcon(ImmersiveTitleBar titleBar, Drawable icon);
    }

    /**
     * Value object representing the icons with the specified {@link Button}, used to update
     * the icons of corresponding buttons.
     */
    static class Icons {
        Drawable icon;
        Drawable iconReversed;
        int iconRes;
        int iconResReversed;

        /**
         * Chooses which pair is used; the other pair keeps its default values.
         */
        final boolean resMode;

        Icons(@DrawableRes int iconRes, @DrawableRes int iconResReversed) {
            resMode = true;
            this.iconRes = iconRes;
            this.iconResReversed = iconResReversed;
        }

        Icons(Drawable icon, Drawable iconReversed) {
            resMode = false;
            this.icon = icon;
            this.iconReversed = iconReversed;
        }
    }

    private final ScrollTitleChangeListener mScrollTitleChangeListener;
    /**
     * Reads mTitle when it runs, so the most recent title set before it runs is the one shown.
     */
    private final Runnable mSetTitleRunnable = new Runnable() {
        @Override
        public void run() {
            setTitleText(mTitle);
        }
    };
    String mTitle;
    /**
     * Null until the listener first reports a state. Until then, setIcons only stores icons and
     * does not apply them.
     */
    Boolean mReversed;
    private Map<Button, Icons> mButtonIcons;

    public ImmersiveTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollTitleChangeListener = new ScrollTitleChangeListener() {
            @Override
            public void onChange(boolean reverse) {
                // Acts on the first report and on every flip, and ignores repeats of the same
                // state.
                if (mReversed == null || mReversed != reverse) {
                    mReversed = reverse;
                    onReverseStateChanged(reverse);
                }
            }
        };
    }

    // Replaces the alpha channel of the color with the given fraction of full opacity.
    private static int applyAlpha(int color, float alpha) {
        // For alpha 0.5, round(127.5) = 128 = 0x80, so 0xFF336699 becomes 0x80336699.
        return (Math.round(255 * alpha) << 24) | (0x00ffffff & color);
    }

    private void invalidateIcon(Button button, Icons icons, boolean reverse) {
        if (button == null || icons == null) {
            return;
        }
        if (icons.resMode) {
            button.setIcon(this, !reverse ? icons.iconRes : icons.iconResReversed);
        } else {
            button.setIcon(this, !reverse ? icons.icon : icons.iconReversed);
        }
    }

    /**
     * The reversed state shows the left line and the normal state hides it.
     */
    final void onReverseStateChanged(boolean reverse) {
        if (mButtonIcons != null) {
            for (Map.Entry<Button, Icons> item : mButtonIcons.entrySet()) {
                invalidateIcon(item.getKey(), item.getValue(), reverse);
            }
        }
        View v;

        v = getLeftLine();
        if (v != null) {
            v.setVisibility(reverse ? VISIBLE : GONE);
        }
    }

    private void setIcons(Button button, Icons icons) {
        if (mButtonIcons == null) {
            mButtonIcons = new HashMap<>(2);
        }
        // A second call for the same button replaces its earlier icon pair.
        mButtonIcons.put(button, icons);
        if (mReversed != null) {
            invalidateIcon(button, icons, mReversed);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After inflation, the bar starts scrolled by the full distance and the title starts fully
        // transparent.
        setOffsets(DEFAULT_OFFSET, DEFAULT_TITLE_OFFSET);
    }

    /**
     * Specifies icons for the specified button.
     *
     * @param button    the specified button belonging to {@link Button}
     * @param resNormal the drawable resource ID of which used for non-reversed state
     * @param resHalo   the drawable resource ID of which used for reversed state
     */
    public void setIcons(Button button,
                         @DrawableRes int resNormal,
                         @DrawableRes int resHalo) {
        if (button == null) {
            return;
        }
        setIcons(button, new Icons(resNormal, resHalo));
    }

    /**
     * Specifies icons for the specified button.
     *
     * @param button the specified button belonging to {@link Button}
     * @param normal the drawable of which used for non-reversed state
     * @param halo   the drawable of which used for reversed state
     */
    public void setIcons(Button button, Drawable normal, Drawable halo) {
        if (button == null) {
            return;
        }
        setIcons(button, new Icons(normal, halo));
    }

    public void setOffsets(float titleBarOffset, float titleAlphaOffset) {
        int scrollY;
        // The offset is clamped to 0..1 and scaled. With mDefaultScrollHeight 100, an offset of
        // 0.25 gives scrollY 25.
        if (titleBarOffset <= 0) {
            scrollY = 0;
        } else if (titleBarOffset >= 1.0f) {
            scrollY = mDefaultScrollHeight;
        } else {
            scrollY = Math.round(mDefaultScrollHeight * titleBarOffset);
        }
        // The listener passed here is the path by which reverse-state changes reach the icons and
        // the left line.
        handleScrollChange(scrollY, mScrollTitleChangeListener);

        float alpha;
        if (titleAlphaOffset <= 0.0f) {
            alpha = TITLE_ALPHA_MIN;
        } else if (titleAlphaOffset >= 1.0f) {
            alpha = TITLE_ALPHA_MAX;
        } else {
            // Linear between the bounds; an offset of 0.4 gives alpha 0.4.
            alpha = TITLE_ALPHA_MIN + (TITLE_ALPHA_MAX - TITLE_ALPHA_MIN) * titleAlphaOffset;
        }
        final TextView title = getTitleTextView();
        if (title != null) {
            // Only the alpha byte of the current color is replaced, so the RGB is kept and
            // repeated calls do not compound.
            title.setTextColor(applyAlpha(title.getCurrentTextColor(), alpha));
        }
    }

    /**
     * Modifies the title of the titlebar with the specified delayed time which is specified
     * with milliseconds.
     *
     * @param title  modified title
     * @param millis time to wait before setting title
     */
    public void setTitleDelayed(String title, long millis) {
        mTitle = title;
        // Drops any pending update so only the latest call takes effect. A zero or negative delay
        // still posts the update rather than applying it right away.
        removeCallbacks(mSetTitleRunnable);
        if (millis > 0) {
            postDelayed(mSetTitleRunnable, millis);
        } else {
            post(mSetTitleRunnable);
        }
    }

}
