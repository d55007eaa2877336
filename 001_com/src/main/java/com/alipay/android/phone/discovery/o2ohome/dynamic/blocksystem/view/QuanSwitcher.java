/*
 * Rotates through a list of items, each inflated from a sub-template and bound with MIST.
 * setSwitchView must come first to supply the template text, model and click actor. onBind then
 * loads subList from the bound map, resets to the first item and installs this view as its
 * factory, and makeView builds and binds the item at the current index whenever a view is
 * requested. Auto switching with slide-and-fade animations runs only for two or more items.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.common.view.viewswitch.TemplateSwitcher;
import android.widget.ViewSwitcher;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.List;
import java.util.Map;

/**
 *
 * 模板化QuanSwitcher
 *
 */
public class QuanSwitcher extends TemplateSwitcher implements ViewSwitcher.ViewFactory,
    IPutiBind {

    public static final float PI = 3.1415927f;
    public static float HALF_PI = PI / 2;
    private String subTemplateContent;
    protected VipDiscountView parent;
    private TemplateModel model;

    public QuanSwitcher(Context context) {
        this(context, null);
    }

    public QuanSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The incoming view slides up from one own height below while fading in, and the outgoing view
     * slides up by its own height while fading out; both take 500 ms.
     */
    private void initAnimation() {
        AnimationSet in = new AnimationSet(true);
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        in.addAnimation(translateAnimation);
        in.addAnimation(alphaAnimation);
        in.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                // 1 - cos(HALF_PI * v) starts slow and speeds up: at v = 0.5 it gives about 0.29.
                return (float) (-1 * (Math.cos(HALF_PI * v)) + 1);
            }
        });

        in.setDuration(500);

        AnimationSet out = new AnimationSet(true);

        Animation lAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        Animation mAnimation = new AlphaAnimation(1.0f, 0.0f);
        out.addAnimation(lAnimation);
        out.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                // sin(HALF_PI * v) starts fast and slows down: at v = 0.5 it gives about 0.71.
                return (float)Math.sin(HALF_PI * v);
            }
        });
        out.addAnimation(mAnimation);
        out.setDuration(500);

        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * The flip interval in milliseconds comes from attribute index 0 and defaults to 3500 without
     * attributes or when it is unset.
     */
    protected void init(Context context, AttributeSet attrs) {
        int intervalTime = 3500;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuanSwitcher);
            intervalTime = array.getInt(0, intervalTime);
            array.recycle();
        }
        setFlipInterval(intervalTime);
    }

    /**
     * Must follow setSwitchView, since model and subTemplateContent are read here.
     */
    @Override public View makeView() {
        PutiInflater pInflater = PutiInflater.from(getContext());
        View view = pInflater.inflate(subTemplateContent, QuanSwitcher.this, false, model.getName(), model.getInfo());
        //绑定数据
        if (view != null && mSwitchList != null) {
            MistViewBinder.from().bind(view, mSwitchList.get(mStartIndex), mActor);
            // The tag suffix is the 1-based position, so mStartIndex 2 gives a13.b42.c76.3.
            SpmMonitorWrap.setViewSpmTag("a13.b42.c76." + (mStartIndex + 1), view);
        }
        return view;
    }

    @Override public void onBind(Map<String, Object> map) {
        stopSwitch();
        // Switching is stopped first, so an early return for a missing template, a null map or an
        // empty list keeps the previous views with no auto switching.
        if (TextUtils.isEmpty(subTemplateContent) || null == map) {
            return;
        }
        Object o = map.get("subList");
        if (null != o && o instanceof List) {
            List list = (List) map.get("subList");
            if (list == null || list.size() <= 0) {
                return;
            }
            mSwitchList = list;
            mListCount = mSwitchList.size();
            mActor.setTemplate(model);
            removeAllViews();
            mStartIndex = 0;
            setFactory(this);
            // With two or more items the animations are set up and switching starts; otherwise
            // control falls through to disable auto start.
            if (mListCount > 1) {
                initAnimation();
                setAutoStart(true);
                startSwitch();
                return;
            }
        }
        setAutoStart(false);
        stopSwitch();
    }

    /**
     * Must run before onBind and makeView; the click actor reports mStartIndex, the index current
     * at click time, to the parent.
     */
    public void setSwitchView(String v, TemplateModel model, final VipDiscountView parent) {
        this.subTemplateContent = v;
        this.model = model;
        this.parent = parent;

        mActor = new Actor(model) {
            @Override
            public void onClick(Env env, ViewDelegate view, Object o) {
                super.onClick(env, view, o);
                parent.onVipDiscountViewClick(mStartIndex);
            }
        };
    }

    /**
     * Starts switching with argument false, then stops again for zero or one item, so a single
     * item stays still.
     */
    public void showAndSwitch() {
        startSwitch(false);
        if (mListCount <= 1) {
            stopSwitch();
        }
    }

}
