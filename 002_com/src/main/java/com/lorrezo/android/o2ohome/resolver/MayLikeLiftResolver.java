/*
 * Shows a guide popup built from the template's "popup_layout" JSON, but only for data not flagged
 * as coming from cache. Any popup already shown is first dismissed through the shared
 * MayLikeLiftManager. The new layout is built on the thread pool, then rendered and added to the
 * manager's container on the Mist UI thread. A delayed runnable, also handed to the manager,
 * slides and fades the popup out after DISMISS_TIMEOUT and dismisses it when the animation ends.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.MistTemplateModelImpl;
import com.lorrezo.android.mist.util.ThreadPoolUtil;
import com.lorrezo.android.o2ohome.util.MayLikeLiftManager;

/**
 * 
 * "你可能喜欢 ut" - 引导浮层
 * 
 */
public class MayLikeLiftResolver implements IResolver {
    @Override
    public ResolverHolder prepare(View view, Object data) {
        return null;
    }

    @Override
    public boolean resolve(final TemplateContext context, ResolverHolder h) {
        // Data replayed from cache carries _fromCache true, so the popup is built only for data
        // without that flag.
        if (context.data instanceof JSONObject && Boolean.TRUE.equals(((JSONObject) context.data).getBoolean("_fromCache"))) {
            // do nothing
        } else {
            MayLikeLiftManager.getInstance().dismiss();

            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup container = MayLikeLiftManager.getInstance().getContainer();
                    String mistTpl = context.model.getTemplateConfig().getString("popup_layout");
                    final JSONObject jsonObject = JSON.parseObject(mistTpl);
                    // The popup layout string is parsed and wrapped in its own template model
                    // named home_quick_guide_popup, and the current data is bound to it.
                    final MistTemplateModelImpl model = MistTemplateModelImpl.createFromContent(context.env, "home_quick_guide_popup", "{}", jsonObject);
                    final MistItem item = new MistItem(context.rootView.getContext(), context.env, model, context.data);

                    // A single timestamp is taken once so the build here and the render on the UI
                    // thread get the same flags value.
                    final long flags = System.nanoTime();
                    // Sizes go from pixels to density-independent units; a 1080-pixel-wide
                    // container at density 3 is laid out 360 wide. The container must already have
                    // been measured, or both sizes are zero.
                    item.buildDisplayNode(container.getWidth() / MistContext.density, container.getHeight() / MistContext.density, flags);
                    MayLikeLiftManager.getInstance().setMistItem(item);

                    MistContext mistContext = item.getMistContext();
                    mistContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            View view = item.renderConvertView(container.getContext(), container, null, flags);
                            // Copies the rendered view's layout params into FrameLayout params for
                            // the container.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
                            container.addView(view, params);

                            final Runnable r = new Runnable() {

                                @Override
                                public void run() {
                                    // Animates whatever is the container's first child when the
                                    // timeout fires, not the view captured above.
                                    View view = container.getChildAt(0);
                                    AnimatorSet set = new AnimatorSet();
                                    // The view slides down by the container's height over one
                                    // second while fading out over 800 ms; dismiss runs only from
                                    // onAnimationEnd.
                                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), container.getHeight()).setDuration(1000);
                                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0).setDuration(800);
                                    set.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            MayLikeLiftManager.getInstance().dismiss();
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });

                                    set.playTogether(anim1, anim2);
                                    set.start();
                                }
                            };

                            // The callback is handed to the manager, then posted on the Mist UI
                            // handler to fire after DISMISS_TIMEOUT.
                            MayLikeLiftManager.getInstance().setCallback(r);
                            item.getMistContext().getUiHandler().postDelayed(r, DISMISS_TIMEOUT);
                        }
                    });
                }
            });
        }

        // Returns false, unlike the ad resolver, so the call is not reported as consumed.
        return false;
    }

    /**
     * Ten seconds, in milliseconds, before the popup's exit animation starts.
     */
    private static final long DISMISS_TIMEOUT = 10 * 1000;
}
