/*
 * Builds a horizontal bar of menu buttons from a list of ButtonObject and drives a pop-up list of
 * sub-buttons shown inside a RelativeLayout the caller supplies. init must run first: it wires up
 * the pop layout, fills the bar, and records each button by index in buttons and menuViews. A tap
 * on a button reports it as a leaf, reports a chat switch, or opens the pop-up through
 * showPopupWindow. A tap on a pop-up row reaches the host through onItemClick and a
 * PopMenuItemClickListener stored as the list view's tag. The shared fields locked and popPosition
 * are set by clicks, animations and hidePopMenu; they gate further taps and mark which button owns
 * the open pop-up.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.common.R;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.util.ArrayList;
import java.util.List;

public class PPChatMenuBar extends LinearLayout implements OnItemClickListener {
    /**
     * Callbacks to the host. onMenuItemClick gets isMainMenu true for a bar button without
     * sub-buttons and false for a pop-up row. onPopMenu fires after a pop-up opens. onSwitchChat
     * fires for the chat-switch button, after which the bar stays locked.
     */
    public interface OnMenuClickListener {
        void onMenuItemClick(ButtonObject menu, boolean isMainMenu);

        void onPopMenu(ButtonObject mainMenu);

        void onSwitchChat();
    }

    /**
     * hidePopMenu calls this only while the pop layout is visible; the instance set when a pop-up
     * opens resets popPosition and unlocks the bar.
     */
    interface OnPopwinDismissListener {
        void onPopwinDismiss();
    }

    /**
     * Bridges a pop-up row click to the host; item is the main button whose subButton list backs
     * the current pop-up.
     */
    class PopMenuItemClickListener implements PopMenu.OnMenuItemClikListener {
        ButtonObject item;

        @Override
        public void onMenuClicked(int position) {
            // With no item set nothing happens; an out-of-range position reports nothing but still
            // closes the pop-up.
            if (item != null) {
                List<ButtonObject> list = item.subButton;
                if (list != null && position < list.size()) {
                    ButtonObject menu = list.get(position);
                    if (PPChatMenuBar.this.menuClickListener != null) {
                        PPChatMenuBar.this.menuClickListener.onMenuItemClick(menu, false);
                    }
                }
                hidePopMenu();
            }
        }
    }

    /**
     * Adapter for the pop-up list; each row is cast straight to TextView, so pub_popmenu_list_item
     * must have a TextView as its root.
     */
    final class MyAdapter extends BaseAdapter {
        private final List<ButtonObject> items;
        private final LayoutInflater inflater;

        public MyAdapter(List<ButtonObject> list) {
            items = list;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public final int getCount() {
            // A null list counts as empty, so the pop-up shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public final Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int pos, View view, ViewGroup parent) {
            // Reuses the recycled row when the list view supplies one and only inflates otherwise.
            if (view == null) {
                view = inflater.inflate(R.layout.pub_popmenu_list_item, parent, false);
            }
            ButtonObject object = (ButtonObject) getItem(pos);
            TextView textView = (TextView) view;
            textView.setText(object.name);
            return view;
        }
    }

    /**
     * Action type that marks the chat-switch button; both addMenuItem and the click handler
     * compare it case-insensitively.
     */
    static String actionChatSwitch = "action_chat_switch";
    /**
     * Handles a tap on a bar button, whether it comes from the view's own click or is forwarded by
     * the pop layout's touch listener.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        public void onClick(View v) {
            if (buttons == null) {
                return;
            }

            // Goes on only when the bar is not locked and the view carries the Integer position
            // tag set in addMenuItem.
            if (!(locked || !(v.getTag(R.id.position_tag) instanceof Integer))) {
                int i = ((Integer) v.getTag(R.id.position_tag)).intValue();
                ButtonObject menu = buttons.get(i);
                if (menu != null) {
                    // hidePopMenu clears locked, so locked is set after it; it then stays true
                    // until setMenuEnable, a pop-up dismissal callback, hidePopMenu or init clears
                    // it.
                    if (actionChatSwitch.equalsIgnoreCase(menu.actionType)) {
                        hidePopMenu();
                        locked = true;
                        if (menuClickListener != null) {
                            menuClickListener.onSwitchChat();
                        }
                        return;
                    }

                    // A button without sub-buttons is a leaf: any pop-up is closed and the button
                    // is reported as a main-menu click. Tapping the button whose pop-up is already
                    // open closes it with the out animation instead of reopening it.
                    if (menu.subButton == null || menu.subButton.size() == 0) {
                        hidePopMenu();
                        if (menuClickListener != null) {
                            menuClickListener.onMenuItemClick(menu, true);
                        }
                        return;
                    } else if (i == popPosition) {
                        dismissPopMenu();
                        return;
                    }

                    // Another button's pop-up, if any, is hidden at once before this one opens.
                    // popPosition is recorded afterwards because hidePopMenu resets it to -1.
                    hidePopMenu();
                    PopMenuItemClickListener popMenuItemClickListener = new PopMenuItemClickListener();
                    popMenuItemClickListener.item = menu;
                    List<ButtonObject> subMenus = menu.subButton;
                    showPopupWindow(v, subMenus, popMenuItemClickListener);
                    popPosition = i;
                    if (menuClickListener != null) {
                        menuClickListener.onPopMenu(menu);
                    }
                    // Installed after the earlier hidePopMenu call has run the previous pop-up's
                    // listener, so this one answers only when this pop-up closes.
                    popDismissListener = new OnPopwinDismissListener() {
                        @Override
                        public void onPopwinDismiss() {
                            popPosition = -1;
                            locked = false;
                        }
                    };
                }
            }
        }
    };
    /**
     * Maps each position tag to its ButtonObject; index 0 is the chat-switch button when init adds
     * one.
     */
    SparseArray<ButtonObject> buttons = null;
    Animation inAnimation;
    /**
     * Blocks taps while the pop-up zooms in and unlocks once the animation has finished.
     */
    private final AnimationListener inAnimationListener = new AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            locked = false;
            popListView.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            locked = true;
        }
    };
    /**
     * Closes the pop-up on key code 4 with action 0 and consumes that event; any other key passes
     * through.
     */
    private final OnKeyListener keyListener = new OnKeyListener() {
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (keyEvent.getAction() == 0 && i == 4) {
                dismissPopMenu();
                return true;
            }
            return false;
        }
    };
    /**
     * While true, the click handler ignores bar taps.
     */
    boolean locked = false;

    /**
     * Bar button views in the same order as their position tags; the touch listener hit-tests
     * against them.
     */
    List<View> menuViews;

    OnMenuClickListener menuClickListener;

    private Animation outAnimation;

    /**
     * The pop layout is only really hidden once the zoom-out ends, which also fires
     * popDismissListener and unlocks the bar.
     */
    private final AnimationListener outAnimationListener = new AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            hidePopMenu();
            popListView.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            locked = true;
        }
    };

    OnPopwinDismissListener popDismissListener;
    /**
     * Index of the button whose pop-up is open, or -1 when none is.
     */
    int popPosition = -1;
    RelativeLayout popLayout;
    ListView popListView;
    /**
     * Set on the whole pop layout. While a pop-up covers the screen, a tap on a bar button still
     * acts on that button, and a tap anywhere else closes the pop-up.
     */
    private final OnTouchListener touchListener = new OnTouchListener() {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float eventX;
            float eventY;
            int[] coord;
            boolean isInRange;

            // Turns the event's view-local coordinates into screen coordinates so they can be
            // compared with each button's screen rectangle.
            coord = new int[2];
            view.getLocationOnScreen(coord);
            eventX = motionEvent.getX() + coord[0];
            eventY = motionEvent.getY() + coord[1];

            // locate target
            View target = null;
            // The first button whose measured bounds strictly contain the point wins. target is
            // reset after each miss, so it ends null when nothing matched. Example: for a button
            // spanning x 0 to 240, a touch at screen x 240 misses because the edges are excluded.
            for (int i = 0; i < menuViews.size(); i++) {
                coord[0] = 0;
                coord[1] = 0;
                target = menuViews.get(i);
                target.getLocationOnScreen(coord);
                int x0 = coord[0];
                int y0 = coord[1];
                int x1 = x0 + target.getMeasuredWidth();
                int y1 = y0 + target.getMeasuredHeight();

                isInRange = eventX > x0 && eventX < x1 && eventY > y0 && eventY < y1;
                if (isInRange) {
                    break;
                }
                target = null;
            }

            switch (motionEvent.getAction()) {
                // Returning true for the down event keeps the layout receiving the rest of the
                // gesture, so the up event arrives here.
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP: {
                    if (target != null) {
                        clickListener.onClick(target);
                    } else {
                        dismissPopMenu();
                    }
                    return false;
                }
                default:
                    return false;
            }
        }
    };

    /**
     * Both constructors inflate the bar layout into this view and load the animations; init must
     * still be called before any buttons appear.
     */
    public PPChatMenuBar(Context context) {
        super(context);

        inflate(getContext(), R.layout.pub_menu_bar, this);
        loadAnimations(context);
    }

    public PPChatMenuBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(getContext(), R.layout.pub_menu_bar, this);
        loadAnimations(context);
    }

    /**
     * Hides the pop layout at once, with no animation. The dismiss callback runs only if the
     * layout was visible, but popPosition and locked are reset in every case.
     */
    final void hidePopMenu() {
        if (isPopMenuShowing()) {
            popLayout.setVisibility(View.GONE);
            if (popDismissListener != null) {
                popDismissListener.onPopwinDismiss();
            }
        }

        popPosition = -1;
        locked = false;
    }

    /**
     * The listeners tie the in and out animations to locked and to the final hide.
     */
    private void loadAnimations(Context context) {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_in_zoom);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_out_zoom);
        inAnimation.setAnimationListener(inAnimationListener);
        outAnimation.setAnimationListener(outAnimationListener);
    }

    /**
     * Inflates one bar button and adds it, plus an optional break line, to root. It then registers
     * the button's tag, ButtonObject and view so clicks and hit-testing can find it by menuIndex.
     */
    private void addMenuItem(ButtonObject menu, boolean lineBreak, LinearLayout root, int menuIndex) {
        View view = inflate(getContext(), R.layout.pub_menu_item, null);
        TextView text = (TextView) view.findViewById(R.id.menu_item_text);
        ImageView icon = (ImageView) view.findViewById(R.id.menu_item_icon);

        LayoutParams viewLayout;
        // The chat-switch button shows only a centred keyboard icon. It keeps its own wrap-content
        // width with 10dp side padding and takes no weight.
        if (actionChatSwitch.equalsIgnoreCase(menu.actionType)) {
            text.setText(null);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.pub_chat_keyboard);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            iconParams.gravity = Gravity.CENTER;
            icon.setLayoutParams(iconParams);

            view.setBackgroundResource(R.drawable.pub_normal_default);
            view.setPadding(dp2px(10), 0, dp2px(10), 0);

            viewLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            // Ordinary buttons share the remaining width equally through weight 1; the icon shows
            // only when there are sub-buttons to pop up.
            text.setText(menu.name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            viewLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);

            if (menu.subButton != null && menu.subButton.size() > 0) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        root.addView(view, viewLayout);
        // The break line is inflated into root after the button, so it sits to the button's right.
        if (lineBreak)
            inflate(getContext(), R.layout.pub_menu_breakline, root);
        view.setTag(R.id.position_tag, Integer.valueOf(menuIndex));
        buttons.put(menuIndex, menu);
        view.setOnClickListener(clickListener);
        menuViews.add(view);
    }

    /**
     * Rounds to the nearest pixel using the application's display density. Example: 10dp at
     * density 3.0 gives 30.5, cast to 30; at density 1.5 it gives 15.5, cast to 15.
     */
    public static int dp2px(float dp) {
        float scale;
        scale = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (scale * dp + 0.5);
    }

    /**
     * Starts the zoom-out on the pop-up list; the real hide happens when that animation ends. If
     * init has not set a list view, only the lock is cleared.
     */
    public void dismissPopMenu() {
        if (popListView != null) {
            popPosition = -1;
            popListView.clearAnimation();
            popListView.startAnimation(outAnimation);
        }

        locked = false;
    }

    /**
     * A null or empty list hides the bar and leaves all other state untouched. Otherwise popLayout
     * must contain a ListView with id list, or IllegalArgumentException is thrown. Calling init
     * again clears the button views and maps and rebuilds them.
     */
    @SuppressLint("NewApi")
    public void init(List<ButtonObject> data, boolean chatSwitch, RelativeLayout popLayout) {
        if (data == null || data.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        // init pop layout and list view
        this.popLayout = popLayout;
        popListView = (ListView) this.popLayout.findViewById(R.id.list);
        if (popListView == null) {
            throw new IllegalArgumentException("cannot find list view in give layout " + popLayout);
        }
        // Touch and key handling sit on the pop layout so that taps outside the list, and key code
        // 4, can close it.
        popLayout.setOnTouchListener(touchListener);
        popLayout.setOnKeyListener(keyListener);
        popListView.clearAnimation();
        popListView.setOnItemClickListener(this);
        popListView.setDivider(new ColorDrawable(getResources().getColor(R.color.popup_menu_divider)));
        popListView.setDividerHeight(1);

        locked = false;
        if (menuViews == null)
            menuViews = new ArrayList<View>();
        menuViews.clear();
        if (buttons == null)
            buttons = new SparseArray<ButtonObject>();
        buttons.clear();

        LinearLayout root = (LinearLayout) findViewById(R.id.menu_item_container);
        root.removeAllViews();
        // setMotionEventSplittingEnabled exists from API 11. Turning splitting off stops two
        // fingers from pressing two buttons at once.
        if (Build.VERSION.SDK_INT > 10)
            root.setMotionEventSplittingEnabled(false);

        // Position tags run on across the optional chat-switch button and data. Example:
        // chatSwitch true with three items gives tags 0 to 3, with break lines after tags 0, 1 and
        // 2 but not after 3.
        int menuIndex = 0;
        int menuSize = data.size();
        if (chatSwitch) {
            ButtonObject chatSwitchMenu = new ButtonObject();
            chatSwitchMenu.actionType = actionChatSwitch;
            // data is non-empty here, so the chat-switch button always gets a break line.
            addMenuItem(chatSwitchMenu, !data.isEmpty(), root, menuIndex++);
        }
        for (int i = 0; i < menuSize; i++) {
            boolean lineBreak = i < menuSize - 1;
            ButtonObject menu = data.get(i);
            addMenuItem(menu, lineBreak, root, menuIndex++);
        }
    }

    public boolean isPopMenuShowing() {
        return popLayout != null && popLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Pop-up row clicks land here; the tag set by showPopupWindow decides which main button's
     * sub-button is reported.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent instanceof ListView) {
            Object obj = parent.getTag();
            if (obj != null) {
                PopMenu.OnMenuItemClikListener listener = (PopMenu.OnMenuItemClikListener) obj;
                listener.onMenuClicked(position);
            }
        }
    }

    /**
     * Clears locked, which a chat-switch tap leaves set.
     */
    public void setMenuEnable() {
        this.locked = false;
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Shows the pop-up for the tapped button. It sizes the list to its widest row, places it by
     * padding the pop layout, binds the rows and the click bridge, then plays the zoom-in.
     */
    private void showPopupWindow(View anchor, List<ButtonObject> subList, PopMenuItemClickListener popMenuItemClickListener) {
        if (anchor == null || subList == null || subList.isEmpty()) {
            return;
        }

        Context context = getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int minWidth = 0;
        if (popListView != null && subList != null && !subList.isEmpty()) {
            // Each label is set on one scratch row and measured unconstrained; the widest label
            // plus the list's side padding becomes the list width.
            List<ButtonObject> subCopy = new ArrayList<ButtonObject>(subList);
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.pub_popmenu_list_item, popListView, false);
            int maxWidth = -1;
            for (ButtonObject item : subCopy) {
                textView.setText(item.name);
                textView.measure(0, 0);
                int width = textView.getMeasuredWidth();
                if (maxWidth < width) {
                    maxWidth = width;
                }
            }

            minWidth = popListView.getPaddingLeft() + maxWidth + popListView.getPaddingRight();
            ViewGroup.LayoutParams lp = popListView.getLayoutParams();
            lp.width = minWidth;
        }
        int paddingBottom = popListView.getPaddingBottom();
        int anchorWidth = anchor.getMeasuredWidth();
        int anchorHeight = anchor.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Centres the pop-up on the anchor, then clamps it to the screen. Example: an anchor at x
        // 100 that is 200 wide, with a 300-pixel list, gives left = 100 - (150 - 100) = 50. On a
        // 720-pixel screen, a left of 500 is clamped to 420.
        int left = location[0] - (minWidth / 2 - anchorWidth / 2);
        if (left < 0) {
            left = 0;
        } else if (left + minWidth > screenWidth) {
            left = screenWidth - minWidth;
        }
        int top = 0;
        int right = 0;
        // The bottom padding is the anchor's height minus the list's own bottom padding.
        int bottom = anchorHeight - paddingBottom;
        popLayout.setVisibility(VISIBLE);
        popLayout.setPadding(left, top, right, bottom);
        MyAdapter adapter = new MyAdapter(subList);
        popListView.setAdapter(adapter);
        // The tag carries the click bridge to onItemClick.
        popListView.setTag(popMenuItemClickListener);
        popListView.clearAnimation();
        popListView.startAnimation(inAnimation);
    }
}
