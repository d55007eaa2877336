/*
 * Binds a block of up to five shop cards from a JSON model and, while the block is attached, keeps
 * flipping cards between an image page and an info page. prepare adapts the layout to narrow
 * screens and sets mLimit. resolve builds a HotSightCardFactory per card, shows one random card's
 * info page and readies a HotSightFlipper. Card positions are tracked as strings in mImagePool and
 * mInfoPool, which the factories, the flipper and resolve all update. Attaching and resume
 * broadcasts start the flip loop on the main-thread handler, with this resolver as callback token;
 * pause stops it, and detaching makes its next run end.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnAttachStateChangeListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class HotSightResolver implements OnAttachStateChangeListener, IResolver {
    /**
     * Card background colour per position, indexed 0 to 4. Cards never exceed mLimit, which is at
     * most 5.
     */
    static final int BG_COLOR[] = {-1164998, -36096, -26624, -12403391, -15841};
    private static final int FLIP_INTERVAL = 3000;
    /**
     * The info kinds an info page can show. Their indexes select entries in the VISIBILITY arrays,
     * in mIconFlow and in getFlag.
     */
    static final String[] INFO_KEYS = {"tags", "displayGoodsNames", "promotion"};
    /**
     * View tag keys for the info page's Actor and for a page's content, which is either "img" or
     * the card's info key list.
     */
    static final int TAG_ACTOR = "Actor".hashCode();
    static final int TAG_CONTENT = "Content".hashCode();
    private static final int TAG_VIEW_REUSE = "ViewReuse".hashCode();
    /**
     * Tag background colour per card position.
     */
    private static final int[] TAG_BG_COLOR = {-1762269, -43771, -30464, -13914325, -24314};
    /**
     * Visibility per info key. Tags and goods names show the icon and
     * flow; the promotion shows the promotion view.
     */
    private static final int VISIBILITY_ICON[] = {View.VISIBLE, View.VISIBLE, View.GONE};
    private static final int VISIBILITY_FLOW[] = {View.VISIBLE, View.VISIBLE, View.GONE};
    private static final int VISIBILITY_PROMOTION[] = {View.GONE, View.GONE, View.VISIBLE};
    /**
     * The spacer beside the promotion, shown together with the promotion only.
     */
    private static final int VISIBILITY_PROMOTION_MARGIN[] = {View.GONE, View.GONE, View.VISIBLE};
    /**
     * Together with mLastData, this lets resolve skip work when the same model arrives again after
     * a bind.
     */
    private boolean mBinded = false;
    private Object mLastData;
    boolean mAttached;
    String[] mBigCardLayout = new String[2];
    Typeface mFont;
    HotSightFlipper mFlipper;
    Handler mHandler = new Handler(Looper.getMainLooper());
    private int[] mIconFlow = {R.drawable.hot_recommend, R.drawable.hot_comment};
    /**
     * Positions, as strings, of cards now showing their image page. mInfoPool holds the positions
     * showing their info page.
     */
    LinkedList<String> mImagePool = new LinkedList<String>();
    LinkedList<String> mInfoPool = new LinkedList<String>();
    /**
     * Number of cards shown: 5, or 3 on screens 720 px wide or less (set in prepare). resolve
     * hides the block if fewer shops are given.
     */
    int mLimit = 5;
    /**
     * Positions whose card has an info page and so can flip.
     */
    ArrayList<String> mPageablePos = new ArrayList<String>();
    private BroadcastReceiver mReceiver = new HotSightReceiver(this);
    String[] mSmallCardLayout = new String[2];
    private String mTagLayout;
    private int mTagRadius = CommonUtils.dp2Px(15.0f);

    public Object getConfig() {
        return null;
    }

    public HotSightResolver() {
        // The number font comes from another bundle's assets. If those resources are missing,
        // mFont stays null and makeView keeps the default typeface.
        Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon");
        if (resources != null) {
            this.mFont = Typeface.createFromAsset(resources.getAssets(), "fonts/FjallaOneRegular.ttf");
        }
    }

    /**
     * Returns false when resolve found no pageable card. Otherwise it replaces any pending run
     * with one due 3000 ms from now.
     */
    final boolean startFlipper() {
        if (this.mFlipper == null) {
            return false;
        }
        this.mHandler.removeCallbacks(this.mFlipper, this);
        this.mHandler.postAtTime(this.mFlipper, this, SystemClock.uptimeMillis() + 3000);
        return true;
    }

    final boolean stopFlipper() {
        if (this.mFlipper == null) {
            return false;
        }
        this.mHandler.removeCallbacks(this.mFlipper, this);
        return true;
    }

    public void onViewAttachedToWindow(View v) {
        this.mAttached = true;
        PutiLog.e("attachState : mAttached flipper=" + this.mFlipper);
        // The broadcast receiver is registered only when a flip loop exists.
        if (startFlipper()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause");
            intentFilter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume");
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(this.mReceiver, intentFilter);
        }
    }

    /**
     * Pending runs are not removed here; the next run sees mAttached false and ends without
     * reposting.
     */
    public void onViewDetachedFromWindow(View v) {
        this.mAttached = false;
        PutiLog.e("attachState : detached");
        LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(this.mReceiver);
    }

    public ResolverHolder prepare(View view, Object model) {
            // Removing the listener first keeps it registered only once across repeated prepare
            // calls.
            view.removeOnAttachStateChangeListener(this);
            view.addOnAttachStateChangeListener(this);
            // Screens 720 px wide or less show three cards. s0 and col1 get weights 4 and 3, g1
            // stacks vertically, space1 becomes a full-width (-1 is MATCH_PARENT) 3 dp spacer, and
            // space and g2 are hidden.
            if (view.getResources().getDisplayMetrics().widthPixels <= 720) {
                this.mLimit = 3;
                ((LayoutParams) view.findViewWithTag("s0").getLayoutParams()).weight = 4.0f;
                ((LayoutParams) view.findViewWithTag("col1").getLayoutParams()).weight = 3.0f;
                ((LinearLayout) view.findViewWithTag("g1")).setOrientation(LinearLayout.VERTICAL);
                LayoutParams lps = (LayoutParams) view.findViewWithTag("space1").getLayoutParams();
                lps.width = -1;
                lps.height = CommonUtils.dp2Px(3.0f);
                view.findViewWithTag("space").setVisibility(View.GONE);
                view.findViewWithTag("g2").setVisibility(View.GONE);
            }
            return null;
    }

    public boolean resolve(View view, ResolverHolder holder, Object model) {
        if (model == null) {
            return true;
        }
        int i;
        // A repeat of the last bound model, compared with equals, is skipped.
        if (this.mBinded && model.equals(this.mLastData)) {
            return true;
        }
        this.mLastData = model;
        JSONObject json = (JSONObject) model;
        // 商品列表
        JSONArray shops = json.getJSONArray(HotSightAttrs.shopList);
        // Fewer shops than mLimit hides the whole block, so size below always equals mLimit.
        if (shops == null || shops.size() < this.mLimit) {
            view.setVisibility(View.GONE);
            return true;
        }
        final Context context = view.getContext();

        // spm
        View rootContaienr = view.findViewWithTag("root_container");
        String spm =  "a108.b553.c1401";
        BehaviourBuilder.setViewSpmTag(rootContaienr, spm);
        BehaviourBuilder.newInstance(spm).exposure(context);

        // 自定义配置
        JSONObject config = json.getJSONObject("_config");
        // The pools are cleared before the new factories refill them.
        this.mPageablePos.clear();
        this.mImagePool.clear();
        this.mInfoPool.clear();
        // Without _config, the layout names from the previous bind stay in place. Small cards
        // reuse the big card's image layout.
        if (config != null) {
            this.mTagLayout = config.getString(HotSightAttrsConfig.flowTag);
            this.mBigCardLayout[0] = config.getString(HotSightAttrsConfig.cardImage);
            this.mBigCardLayout[1] = config.getString(HotSightAttrsConfig.cardTextBig);
            this.mSmallCardLayout[0] = this.mBigCardLayout[0];
            this.mSmallCardLayout[1] = config.getString(HotSightAttrsConfig.cardTextSmall);
        }
        // 点击事件
        View click = view.findViewWithTag("hot_sight_container");
        spm = "a108.b553.c1401.d2265";
        BehaviourBuilder.setViewSpmTag(click, spm);
        // The tap target opens the model's jumpUrl, not a card's.
        click.setOnClickListener( new HotSightClickListener(this, context, json));

        int containerWidth = view.getResources().getDisplayMetrics().widthPixels;
        view.setVisibility(View.VISIBLE);
        // Measures at full screen width with free height so that each switcher has a measured size
        // when makeView loads images.
        view.measure(MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int size = Math.min(this.mLimit, shops.size());
        // 商品列表
        ViewSwitcher[] switchers = new ViewSwitcher[size];
        for (i = 0; i < size; i++) {
            ViewSwitcher switcher = (ViewSwitcher) view.findViewWithTag("s" + i);
            switchers[i] = switcher;
            // Animations stay off while the first pages are added and while the first card is
            // flipped below, so that flip shows at once.
            switcher.setInAnimation(null);
            switcher.setOutAnimation(null);
            if (switcher.getChildCount() > 0) {
                switcher.removeAllViews();
            }
            // Each factory gets a clone because it writes "big" into its card. The page stack must
            // be checked before setFactory, which makes both child views and empties the stack.
            HotSightCardFactory factory = new HotSightCardFactory(this, switcher, shops.getJSONObject(i).clone(), i);
            if (factory.mPageStack.size() > 1) {
                this.mPageablePos.add(String.valueOf(i));
            }
            switcher.setFactory(factory);
        }
        // No pageable card means no flip loop, and startFlipper then returns false.
        if (this.mPageablePos.isEmpty()) {
            this.mFlipper = null;
        } else {
            // One random pageable card starts on its info page. For example, with pageable [0,2]
            // and random 0.7, index 1 picks "2", which moves from the image pool to the info pool.
            int index = (int) (Math.random() * ((double) this.mPageablePos.size()));
            String pos = this.mPageablePos.get(index);
            ViewSwitcher switcher2 = (ViewSwitcher) view.findViewWithTag("s" + pos);
            switcher2.setDisplayedChild(1 - switcher2.getDisplayedChild());
            this.mImagePool.remove(pos);
            this.mInfoPool.addLast(pos);
            for (i = 0; i < size; i++) {
                ViewSwitcher s = switchers[i];
                // New pages slide up from one parent height below (type 2 is relative to parent)
                // and old ones slide out upward, over 800 ms.
                TranslateAnimation in = new TranslateAnimation(0, 0.0f, 0, 0.0f, 2, 1.0f, 2, 0.0f);
                in.setDuration(800);
                s.setInAnimation(in);
                TranslateAnimation out = new TranslateAnimation(0, 0.0f, 0, 0.0f, 2, 0.0f, 2, -1.0f);
                out.setDuration(800);
                s.setOutAnimation(out);
            }
            // An existing flipper is pointed at the new view and list. resolve does not post it;
            // attach or resume does.
            if (this.mFlipper == null) {
                this.mFlipper = new HotSightFlipper(this, view, shops);
            } else {
                this.mFlipper.mHostView = view;
                this.mFlipper.mList = shops;
            }
        }
        this.mBinded = true;
        return true;
    }

    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    /**
     * Fills parent with one image per iconList URL, reusing views through a holder kept in the
     * parent's tag. The creator's orientation is fixed when the holder is first made. A card with
     * a missing or empty iconList hides parent.
     */
    final void showIconList(LinearLayout parent, boolean horizontal, JSONObject card) {
        IntlMultipleViewReuse intlMultipleViewReuse;
        if (parent != null) {
            Object holder = parent.getTag(TAG_VIEW_REUSE);
            if (holder != null) {
                intlMultipleViewReuse = (IntlMultipleViewReuse) holder;
            } else {
                intlMultipleViewReuse = new IntlMultipleViewReuse(parent, new HotSightViewCreator(this, horizontal));
                parent.setTag(TAG_VIEW_REUSE, intlMultipleViewReuse);
            }
            JSONArray icons = card.getJSONArray(HotSightAttrs.iconList);
            int n = 0;
            if (icons != null) {
                n = icons.size();
            }
            intlMultipleViewReuse.ensureViewCount(n);
            parent.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < n; i++) {
                ImageBrowserHelper.getInstance().bindOriginalImage((ImageView) intlMultipleViewReuse.getViewByIndex(i), icons.getString(i), com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R.drawable.promotion_default, "O2OIntl_home");
            }
        }
    }

    /**
     * Renders the next info key on an info page. Pages whose TAG_CONTENT is not a key list, such
     * as image pages, are left untouched.
     */
    final void showView(View v, JSONObject data, int position, boolean noAnimation) {
        Object object = v.getTag(TAG_CONTENT);
        if (object instanceof LinkedList) {
            LinkedList<Integer> pool = (LinkedList) object;
            if (!pool.isEmpty() || noAnimation) {
                // The shown key moves to the back; then, with more than one key, a random key is
                // drawn from all but the last slot and put in front. E.g. [0,1,2]: pop 0 gives
                // [1,2,0], drawing slot 0 or 1 gives key 1 or 2, so a different key always
                // follows. With a single key the same key comes back, and it renders only when
                // noAnimation is true.
                Integer poped = pool.removeFirst();
                pool.addLast(poped);
                int index = poped.intValue();
                if (pool.size() > 1) {
                    index = pool.remove((int) (Math.random() * ((double) (pool.size() - 1)))).intValue();
                    pool.addFirst(Integer.valueOf(index));
                }
                if (index != poped.intValue() || noAnimation) {
                    Object info = data.get(INFO_KEYS[index]);
                    O2OFlowLayout flow = (O2OFlowLayout) v.findViewWithTag("flow");
                    if (position == 0) {
                        flow.setFlowAlign(0);
                    } else {
                        flow.setFlowAlign(1);
                    }
                    int space = CommonUtils.dp2Px(3.0f);
                    // Only the big card shows the flag label, icon and promotion; other cards only
                    // set flow margins.
                    if (position == 0) {
                        View promotion = v.findViewWithTag("promotion");
                        View promotionSpace = v.findViewWithTag("margin");
                        ImageView icon = (ImageView) v.findViewWithTag("icon");
                        TextView pos_str = (TextView) v.findViewWithTag("flag");
                        View flagContainer = v.findViewWithTag("icon_flag_container");
                        String position_str = getFlag(index);
                        pos_str.setText(position_str);
                        // The promotion key has an empty flag, so its label is hidden; the tags
                        // key hides the whole flag container.
                        pos_str.setVisibility(TextUtils.isEmpty(position_str) ? View.GONE : View.VISIBLE);
                        flagContainer.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                        icon.setVisibility(VISIBILITY_ICON[index]);
                        flow.setVisibility(VISIBILITY_FLOW[index]);
                        flow.setChildrenMargin(0, 0, space, space);
                        promotion.setVisibility(VISIBILITY_PROMOTION[index]);
                        promotionSpace.setVisibility(VISIBILITY_PROMOTION_MARGIN[index]);
                        // Keys 0 and 1 take their icon from mIconFlow; the promotion key binds its
                        // data into the promotion view with the page's Actor.
                        if (index < 2) {
                            icon.setImageDrawable(v.getResources().getDrawable(this.mIconFlow[index]));
                        } else if (index == 2) {
                            promotionSpace.setVisibility(View.VISIBLE);
                            PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", promotion, info, (Actor) v.getTag(TAG_ACTOR));
                        }
                    } else {
                        flow.setChildrenMargin(space, 0, 0, space);
                    }
                    // Array values rebuild the flow with one tag view per item, inflated from the
                    // _config tag layout, and each item is cast to String. Tags get a rounded
                    // background and other arrays a flat one, both coloured by card position.
                    if (info instanceof JSONArray) {
                        flow.removeAllViews();
                        Iterator iterator = ((JSONArray) info).iterator();
                        while (iterator.hasNext()) {
                            Object tag = iterator.next();
                            Context context = v.getContext();
                            TextView textView = (TextView) PutiInflater.from(context).inflate(this.mTagLayout, null, "hot_sight", "");
                            textView.setText((String) tag);
                            if (index == 0) {
                                textView.setBackgroundDrawable(createBackground(position, (float) this.mTagRadius));
                            } else {
                                textView.setBackgroundColor(TAG_BG_COLOR[position]);
                            }
                            flow.addView(textView);
                        }
                    }
                }
            }
        }
    }

    /**
     * A rounded rectangle filled with the position's tag colour.
     */
    private GradientDrawable createBackground(int tagIndex, float r) {
        GradientDrawable gd = new GradientDrawable();
        gd.mutate();
        gd.setColor(TAG_BG_COLOR[tagIndex]);
        gd.setCornerRadius(r);
        gd.setShape(GradientDrawable.RECTANGLE);
        return (GradientDrawable) gd.mutate();
    }

    /**
     * Returns a fixed label for key 0 and for key 1; any other key gets an empty string, which
     * hides the label.
     */
    private String getFlag(int flagType) {
        if (flagType == 0) {
            return "店铺标签";
        }
        if (flagType == 1) {
            return "商家推荐";
        }
        if (flagType == 2) {
            return "";
        }
        return "";
    }
}
