/*
 * Binds a block of up to five hot-shop cards from JSON and keeps the block animating. Each slot is
 * a ViewSwitcher whose children, built by CardFactory, are an image page and an info page. prepare
 * adapts the layout to narrow screens. resolve then rebuilds the slots for each data set and opens
 * one random slot's info page. While the view is attached, a Flipper on the main-thread handler
 * flips a slot every interval ms, and local broadcasts pause or resume it. imagePool and infoPool
 * record which page each slot shows.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.view.View.OnAttachStateChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.animation.HotEyeUtils;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;
import java.util.LinkedList;

public class HotSightResolver implements OnAttachStateChangeListener, IResolver {
    /**
     * A key's position is the select value that indexes the VISIBILITY arrays and getFlag.
     */
    static final String[] INFO_KEYS;
    static final int TAG_CONTENT;
    static final int TAG_ACTOR;
    static final int[] VISIBILITY_ICON;
    static final int[] VISIBILITY_FLOW;
    static final int[] VISIBILITY_COMMENT;
    static final int[] VISIBILITY_COUPON;
    static final int[] VISIBILITY_COUPON_MARGIN;
    static final int[] BGCOLOR;
    static final int[] FGCOLOR;
    static final String ACTION_PAUSE = "O2oWidgetGroup.onPause";
    static final String ACTION_RESUME = "O2oWidgetGroup.onResume";

    static {
        INFO_KEYS = new String[]{"displayGoodsNames", "tags", "perfectComment", "itemInfo"};
        // Keys for View.setTag(int, Object): TAG_CONTENT holds a page's "img" marker or its key
        // list, and TAG_ACTOR holds the card's Actor.
        TAG_CONTENT = 1 << 26;
        TAG_ACTOR = 1 + TAG_CONTENT;
        // Visibility of the big card's parts by select: 0 and 1 show the icon and tag flow, 2
        // shows the icon and comment, and 3 shows only the coupon and its margin.
        VISIBILITY_ICON = new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        VISIBILITY_FLOW = new int[]{View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        VISIBILITY_COMMENT = new int[]{View.GONE, View.GONE, View.VISIBLE, View.GONE};
        VISIBILITY_COUPON = new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE};
        VISIBILITY_COUPON_MARGIN = new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE};
        // Indexed by slot 0 to 4: BGCOLOR fills each card, and FGCOLOR fills the goods-name tags
        // on that card.
        BGCOLOR = new int[]{0xffef3a3a, 0xffff6b25, 0xffff9800, 0xffffc21f, 0xffd3d21f};
        FGCOLOR = new int[]{0xffe51c23, 0xffff5505, 0xffff8900, 0xffffb200, 0xffb8c225};
    }

    /**
     * Outlined rounded background for info tags other than goods names; showView passes tagRadius
     * as the corner radius.
     */
    GradientDrawable createBackground(int i, float f) {
        GradientDrawable bg = new GradientDrawable();
        bg.mutate();
        bg.setStroke(CommonUtils.dp2Px(1), 0x66ffffff);
        bg.setColor(BGCOLOR[0]);
        bg.setCornerRadius(f);
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.mutate();
        return bg;
    }

    /**
     * Template names from _config, where index 0 is the image page and 1 the info page; layout
     * serves the big card and layout_s the small ones.
     */
    String[] layout = new String[2], layout_s = new String[2];
    String layout_tag;
    /**
     * Slots, as strings, that have an info page and so can flip.
     */
    ArrayList<String> pagablePos = new ArrayList<String>();
    int tagRadius;
    Typeface font;
    Resources res;
    private BroadcastReceiver mReceiver;

    /**
     * Set after a full bind; together with lastData it lets resolve skip an identical data set.
     */
    boolean binded = false;

    public HotSightResolver() {
        this.mReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Actions match by suffix, so the package-prefixed names registered on attach are
                // caught. Pause cancels the pending flip, and resume reschedules it one interval
                // from now.
                if (intent.getAction().endsWith(ACTION_PAUSE)) {
                    PutiLog.e("flip receive PAUSE!");
                    if (flipper != null) {
                        handler.removeCallbacks(flipper, HotSightResolver.this);
                    }
                } else if (intent.getAction().endsWith(ACTION_RESUME)) {
                    PutiLog.e("flip receive RESUME!");
                    if (flipper != null) {
                        handler.removeCallbacks(flipper, HotSightResolver.this);
                        handler.postAtTime(flipper, HotSightResolver.this, SystemClock
                                .uptimeMillis() + interval);
                    }
                }
            }
        };
        tagRadius = CommonUtils.dp2Px(15);
        res = LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-o2ocommon");
        if (res != null) {
            font = Typeface.createFromAsset(res.getAssets(), "fonts/FjallaOneRegular.ttf");
        }
        // The value is in seconds, so "5" gives 5000 ms. Zero or a negative value keeps the
        // current interval, and a parse failure sets 3000 ms.
        String itv = GlobalConfigHelper.getConfigValue("O2O_POPEYE_CARD_INTERVAL");
        if (!TextUtils.isEmpty(itv)) {
            try {
                if (Integer.parseInt(itv) > 0) {
                    interval = Integer.parseInt(itv) * 1000;
                }
                PutiLog.e("O2O_POPEYE_CARD_INTERVAL = " + itv + ", interval = " + interval);
            } catch (Throwable e) {
                interval = 3 * 1000;
            }
        }
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View view, Object config) {
        // Removing first stops a repeated prepare from registering this listener twice.
        view.removeOnAttachStateChangeListener(this);
        view.addOnAttachStateChangeListener(this);
        // Screens at most 720 px wide show three cards. s0 and col1 are weighted 4:3, g1 stacks
        // vertically with a 3dp spacer, and g2 is hidden.
        if (view.getResources().getDisplayMetrics().widthPixels <= 720) {
            limit = 3;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.findViewWithTag("s0")
                    .getLayoutParams();
            lp.weight = 4;
            lp = (LinearLayout.LayoutParams) view.findViewWithTag("col1").getLayoutParams();
            lp.weight = 3;
            ((LinearLayout) view.findViewWithTag("g1")).setOrientation(LinearLayout.VERTICAL);
            lp = (LinearLayout.LayoutParams) view.findViewWithTag("space1").getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = CommonUtils.dp2Px(3);
            view.findViewWithTag("space").setVisibility(View.GONE);
            view.findViewWithTag("g2").setVisibility(View.GONE);
        }
        // No holder is kept; resolve finds everything through the view's tags.
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder ResolverHolder) {
        return resolve(context.rootView, ResolverHolder, context.data);
    }

    Object lastData = null;

    int[] iconFlow = new int[]{R.drawable.hot_recommend, R.drawable.hot_comment};

    @SuppressWarnings("deprecation")
    public boolean resolve(View view, ResolverHolder holder, Object data) {
        if (data == null) {
            return true;
        }
        // Equal data that is already bound is skipped, so the slots are not rebuilt and the pools
        // are not reset.
        if (data.equals(lastData) && binded) {
            return true;
        } else {
            lastData = data;
        }
        JSONObject json = (JSONObject) data;
        JSONArray shops = json.getJSONArray("shopList");
        // With fewer than five shops, the whole block is hidden.
        if (shops.size() < 5) {
            view.setVisibility(View.GONE);
            return true;
        }
        view.setVisibility(View.VISIBLE);
        JSONObject config = json.getJSONObject("_config");
        // The pools are refilled below, because each CardFactory adds its index to imagePool.
        pagablePos.clear();
        imagePool.clear();
        infoPool.clear();
        // Without _config, the template names from the previous data set stay in use.
        if (config != null) {
            layout[0] = config.getString("card_img");
            layout[1] = config.getString("card_txt_m");
            layout_s[0] = layout[0];
            layout_s[1] = config.getString("card_txt_s");
            layout_tag = config.getString("flow_tag");
        }
        // limit is 5, or 3 after prepare on a narrow screen.
        int count = Math.min(limit, shops.size());
        ViewSwitcher[] slaves = new ViewSwitcher[count];
        for (int i = 0; i < count; i++) {
            ViewSwitcher holder_s = (ViewSwitcher) view.findViewWithTag("s" + i);
            slaves[i] = holder_s;
            // Animations are cleared so the first pages and the first switch below appear without
            // sliding.
            holder_s.setInAnimation(null);
            holder_s.setOutAnimation(null);
            // setFactory adds two new children through makeView, so the old ones go first.
            if (holder_s.getChildCount() > 0) {
                holder_s.removeAllViews();
            }
            // Each card gets a clone, because CardFactory writes the "big" flag into its data.
            data = shops.getJSONObject(i).clone();
            CardFactory fac = new CardFactory(this, holder_s, (JSONObject) data, i);
            // A two-page stack means the shop has info keys.
            if (fac.pageStack.size() > 1) {
                pagablePos.add(String.valueOf(i));
            }
            holder_s.setFactory(fac);
        }
        // With pagablePos ["0","2","3"] and sel 1, slot 2 opens on its info page, and "2" moves
        // from imagePool to infoPool.
        if (!pagablePos.isEmpty()) {
            int sel = (int) (Math.random() * pagablePos.size());
            String index = pagablePos.get(sel);
            ViewSwitcher target = (ViewSwitcher) view.findViewWithTag("s" + index);
            target.setDisplayedChild(1 - target.getDisplayedChild());
            imagePool.remove(index);
            infoPool.addLast(index);

            // Later switches slide the new page up from below while the old page leaves through
            // the top, over 800 ms.
            for (int i = 0; i < count; i++) {
                ViewSwitcher holder_s = slaves[i];
                Animation an = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                an.setDuration(800);
                holder_s.setInAnimation(an);
                an = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1f);
                an.setDuration(800);
                holder_s.setOutAnimation(an);
            }
            // Nothing is posted here; the first flip comes from onViewAttachedToWindow or a resume
            // broadcast. An existing flipper is pointed at the new view and list.
            if (flipper == null) {
                flipper = new Flipper(this, view, shops);
            } else {
                flipper.host = view;
                flipper.list = shops;
            }
        } else {
            // No slot can flip, so any pending flip is cancelled and the receiver is unregistered.
            if (flipper != null) {
                handler.removeCallbacks(flipper, this);
                LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(mReceiver);
            }
            flipper = null;
        }
        binded = true;
        return true;
    }

    /**
     * Header of the big card's info page: a fixed label for selects 0 to 2, and for 3 the coupon's
     * itemName, or empty when there is no coupon.
     */
    String getFlag(int select, Object value) {
        if (select == 0) {
            return "口碑推荐";
        } else if (select == 1) {
            return "热评精选";
        } else if (select == 2) {
            return "顾客说";
        } else if (value == null) {
            return "";
        } else {
            return ((JSONObject) value).getString("itemName");
        }
    }

    /**
     * attached decides whether Flipper runs and reschedules.
     */
    boolean attached = false;
    LinkedList<String> imagePool = new LinkedList<String>();
    LinkedList<String> infoPool = new LinkedList<String>();
    int limit = 5;
    Flipper flipper;
    long interval = 3 * 1000;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Schedules the first flip one interval after attach, using this resolver as the token, and
     * starts listening for the prefixed pause and resume actions.
     */
    public void onViewAttachedToWindow(View v) {
        attached = true;
        PutiLog.e("attachState : attached filpper=" + flipper);
        if (flipper != null) {
            handler.removeCallbacks(flipper, this);
            handler.postAtTime(flipper, this, SystemClock.uptimeMillis() + interval);
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(v.getContext());
            IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome." +
                    ACTION_PAUSE);
            filter.addAction("com.alipay.android.phone.discovery.o2ohome." + ACTION_RESUME);
            instance.registerReceiver(mReceiver, filter);
        }
    }

    /**
     * Stops flipping and listening; a Flipper run that is already posted also sees attached false
     * and returns.
     */
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        PutiLog.e("attachState : detached");
        if (flipper != null) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(v.getContext());
            instance.unregisterReceiver(mReceiver);
            handler.removeCallbacks(flipper, this);
        }
    }

    /**
     * Only info pages hold a LinkedList under TAG_CONTENT, so image pages are left as they are.
     * sync is true on the first build, when even a single key is drawn; on a later flip a single
     * key is not redrawn.
     */
    void showView(View view, JSONObject shop, int idx, boolean sync) {
        Object info;
        Object obj = view.getTag(TAG_CONTENT);
        if (obj instanceof LinkedList) {
            LinkedList<Integer> infoKeySet = (LinkedList<Integer>) obj;
            if (!infoKeySet.isEmpty() && (infoKeySet.size() >= 2 || sync)) {
                // The shown key moves from the front to the end, then a random key among the
                // others moves to the front. For [0,1,2] this gives [1,2,0], then index 0 or 1
                // picks 1 or 2, never 0.
                int select = infoKeySet.removeFirst();
                int current = select;
                infoKeySet.addLast(select);
                if (infoKeySet.size() > 1) {
                    int refresh = infoKeySet.remove((int) (Math.random() * (infoKeySet.size() - 1)));
                    infoKeySet.addFirst(refresh);
                    select = refresh;
                }
                // select equals current only for a one-key list, which is drawn only when sync is
                // true.
                if (select != current || sync) {
                    info = shop.get(INFO_KEYS[select]);
                    O2OFlowLayout flow = (O2OFlowLayout) view.findViewWithTag("flow");
                    flow.setFlowAlign(idx == 0 ? 0 : 1);
                    int m = CommonUtils.dp2Px(3);
                    // Only the big card has the header, icon, comment and coupon parts; small
                    // cards only fill the tag flow.
                    if (idx == 0) {
                        View coupon = view.findViewWithTag("coupon");
                        View comment_block = view.findViewWithTag("comment_block");
                        TextView comment = (TextView) view.findViewWithTag("comment");
                        View margin = view.findViewWithTag("margin");

                        ImageView icon = (ImageView) view.findViewWithTag("icon");
                        TextView flag = (TextView) view.findViewWithTag("flag");
                        flag.setText(getFlag(select, info));
                        icon.setVisibility(VISIBILITY_ICON[select]);
                        flow.setVisibility(VISIBILITY_FLOW[select]);
                        flow.setChildrenMargin(0, 0, m, m);
                        comment_block.setVisibility(VISIBILITY_COMMENT[select]);
                        coupon.setVisibility(VISIBILITY_COUPON[select]);
                        margin.setVisibility(VISIBILITY_COUPON_MARGIN[select]);
                        // Selects 0 and 1 take icons from the bundle's resources and are skipped
                        // if those failed to load. Select 2 shows the comment text, and select 3
                        // binds the coupon with the card's actor.
                        if (select < 2) {
                            if (res != null) {
                                icon.setImageDrawable(res.getDrawable(iconFlow[select]));
                            }
                        } else if (select == 2) {
                            comment.setText((String) info);
                            icon.setImageResource(HotEyeUtils.getHotEyeAvatar());
                        } else if (select == 3) {
                            margin.setVisibility(View.VISIBLE);
                            PutiBinder.from().bind(coupon, info, (Actor) view.getTag(TAG_ACTOR));
                        }
                    } else {
                        flow.setChildrenMargin(m, 0, 0, m);
                    }
                    // Each list entry becomes one inflated tag view, replacing the old tags. Goods
                    // names take the card's FGCOLOR, and other lists take the outlined background.
                    if (info instanceof JSONArray) {
                        flow.removeAllViews();
                        for (Object obj2 : (JSONArray) info) {
                            TextView tag = (TextView) PutiInflater.from(view.getContext()).inflate(layout_tag,
                                    null, "hot_sight", "");
                            tag.setText((String) obj2);
                            if (select == 0) {
                                tag.setBackgroundColor(FGCOLOR[idx]);
                            } else {
                                tag.setBackgroundDrawable(createBackground(idx, tagRadius));
                            }
                            flow.addView(tag);
                        }
                    }
                }
            }
        }
    }
}
