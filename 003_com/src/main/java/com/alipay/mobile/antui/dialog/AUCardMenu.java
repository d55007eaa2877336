/*
 * Shows a popup list of message cards, each row with an optional icon, a title, optional content
 * text, optional left and right images taken from extInfo, and rows of option buttons laid out two
 * per row. PopListAdapter turns each MessagePopItem in mPopItemList into a PopListItemView,
 * reusing recycled rows and rebuilding every part of them in setPopItem. Row taps go through
 * setOnClickListener to OnMessageItemClickListener.onItemClick, and button taps go from the
 * button's tag through OptionBtnClick to onItemOptionsClick. The image listener must be set before
 * rows are created, because each row hands it to its right container only when the row is built.
 */
package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.api.OnLoadImageListener;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AURightIconContainerView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * 消息卡片弹出层菜单
 */
public class AUCardMenu extends AUAbsMenu {

    static final String TAG = AUCardMenu.class.getSimpleName();
    /**
     * Read when a row is built, to pass it to the row's right icon container, and read again on
     * every type 1 icon load, so rows built before it was set keep a null listener in their right
     * container.
     */
    OnLoadImageListener mOnLoadImageListener;
    /**
     * Read at click time, so a later call to setOnClickListener takes effect for rows that already
     * exist.
     */
    OnMessageItemClickListener mListener;

    /**
     * 弹出层菜单Item点击监听接口，包括popitem的点击以及按钮的点击
     */
    public interface OnMessageItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        public void onItemClick(int position);

        /**
         * The second argument is the zero-based index of the tapped button within the item's
         * optionBtn list, taken from the button's tag.
         */
        public void onItemOptionsClick(int position, int btnCount);
    }

    public AUCardMenu(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter initAdapter(Context context) {
        return new PopListAdapter();
    }

    /**
     * 设置listview的item点击监听事件
     */
    public void setOnClickListener(OnMessageItemClickListener listener) {
        this.mListener = listener;
        // Wraps the message listener in an AdapterView listener stored in mItemClickListener,
        // forwarding only the position and dropping the view and id.
        mItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String.format("OnItemClick: position = %d", position);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        };
    }

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.mOnLoadImageListener = onLoadImageListener;
    }

    /**
     * listview的adapter
     */
    class PopListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPopItemList.size();
        }

        @Override
        public MessagePopItem getItem(int position) {
            return mPopItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so only the position tells rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is built only when there is no recycled view, and setPopItem below
                // resets every part of the row, so leftover state from another item does not show.
                convertView = new PopListItemView(mContext);
            }
            ((PopListItemView) convertView).setPopItem(mPopItemList.get(position));
            ((PopListItemView) convertView).setOptionBtnClick(new OptionBtnClick() {
                @Override
                public void onClick(int btnCount) {
                    String.format("OptionBtnClick: position = %d, btnCount = %d ", position, btnCount);
                    if (mListener != null) {
                        mListener.onItemOptionsClick(position, btnCount);
                    }
                }
            });
            return convertView;
        }
    }

    class PopListItemView extends RelativeLayout implements View.OnClickListener {

        private Context context;

        private OptionBtnClick optionBtnClick;

        private AUIconView mIconView;
        private AUTextView mTitleView;
        private AUTextView mContentView;
        private AULinearLayout mBtnContainer;
        private AURightIconContainerView mRightContainer;

        public PopListItemView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_pop_list_item, this, true);
            this.context = context;
            mIconView = (AUIconView) findViewById(R.id.icon);
            mTitleView = (AUTextView) findViewById(R.id.title);
            mContentView = (AUTextView) findViewById(R.id.content);
            mBtnContainer = (AULinearLayout) findViewById(R.id.btn_container);
            mRightContainer = (AURightIconContainerView) findViewById(R.id.right_container);
            // Copies the listener's value at build time, so a listener set later does not reach
            // this container.
            mRightContainer.setOnLoadImageListener(mOnLoadImageListener);
        }

        // type: 1 = url image, 3 = drawable, 2 = iconfont
        private void setIconView(AUIconView iconView, IconInfo icon) {
            if (icon == null) {
                return;
            }
            // For type 1 the loading error drawable is passed with the URL, and nothing is loaded
            // when no image listener is set, though the view is still made visible.
            if (icon.type == 1) {
                iconView.setVisibility(View.VISIBLE);
                Drawable d = AUCardMenu.this.mContext.getResources().getDrawable(R.drawable.loading_error_icon);
                if (mOnLoadImageListener != null) {
                    mOnLoadImageListener.loadImage(icon.icon, iconView.getImageView(), d);
                }
            } else if (icon.type == 3) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.drawable);
            } else if (icon.type == 2) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setIconfontUnicode(icon.icon);
            } else {
                // Any other type hides the icon with INVISIBLE, which keeps its space in the
                // layout, unlike the GONE used when the item has no icon.
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 响应按钮的点击事件
         */
        @Override
        public void onClick(View v) {
            // The tag is the button's index in optionBtn, set by setPopItem. Only buttons given
            // this row as listener are set up that way, so the cast holds for them.
            int index = (Integer) v.getTag();
            optionBtnClick.onClick(index);
        }

        public void setOptionBtnClick(OptionBtnClick optionBtnClick) {
            this.optionBtnClick = optionBtnClick;
        }

        /**
         * 设置消息卡片弹出层的内容
         */
        public void setPopItem(MessagePopItem item) {
            // A null item or an item with an empty title clears the row's views.
            if (item != null && !TextUtils.isEmpty(item.title)) {
                //根据item内容设置对应view的状态
                if (item.icon != null) {
                    mIconView.setVisibility(View.VISIBLE);
                    setIconView(mIconView, item.icon);
                } else {
                    mIconView.setVisibility(View.GONE);
                }

                //title
                mTitleView.setText(item.title);

                // The right container is shown when extInfo has either key. A missing side gets
                // null, for example only "leftIcon" gives a left image and a null right image.
                if (item.extInfo != null && item.extInfo.size() > 0) {
                    boolean hasLeft = item.extInfo.containsKey("leftIcon");
                    boolean hasRight = item.extInfo.containsKey("rightIcon");
                    if (hasLeft || hasRight) {
                        mRightContainer.setVisibility(View.VISIBLE);
                        mRightContainer.setLeftIconImage(hasLeft ? item.extInfo.get("leftIcon") : null);
                        mRightContainer.setRightIconImage(hasRight ? item.extInfo.get("rightIcon") : null);
                    } else {
                        mRightContainer.setVisibility(View.GONE);
                    }
                } else {
                    mRightContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.content)) {
                    mContentView.setText(item.content);
                    mContentView.setVisibility(View.VISIBLE);

                } else {
                    mContentView.setVisibility(View.GONE);
                }

                // Buttons are rebuilt from scratch on each bind, since a recycled row would
                // otherwise keep the previous item's buttons along with the new ones.
                mBtnContainer.removeAllViews();
                ArrayList<String> list = item.optionBtn;
                if(list != null && list.size()>0){
                    int btnCount = list.size();
                    mBtnContainer.setVisibility(View.VISIBLE);
                    // The loop steps by two while a pair remains, then by one for a last odd
                    // button. With three titles, i=0 builds a row for buttons 0 and 1, i=2 builds
                    // a row with button 2 and an empty right slot, and the loop ends at i=3.
                    for (int i = 0; i < btnCount; ) {
                        OptionsBtnCombinedView btnView = new OptionsBtnCombinedView(context);
                        ViewHolder viewHolder = btnView.getViewHolder();
                        if (i + 1 < btnCount) {
                            btnView.setButtonTitle(list.get(i), list.get(i + 1));
                            viewHolder.leftBtnView.setTag(i);
                            viewHolder.leftBtnView.setOnClickListener(this);
                            viewHolder.rightBtnView.setTag(i + 1);
                            viewHolder.rightBtnView.setOnClickListener(this);
                            i += 2;
                        } else {
                            // The right button gets no tag and no listener here and is hidden by
                            // the null title, so tapping it cannot reach onClick.
                            btnView.setButtonTitle(list.get(i), null);
                            viewHolder.leftBtnView.setTag(i);
                            viewHolder.leftBtnView.setOnClickListener(this);
                            i += 1;
                        }
                        mBtnContainer.addView(btnView);
                    }
                }else{
                    mBtnContainer.setVisibility(View.GONE);
                }
            } else {
                // Clears every part of a recycled row so that no text, icon or buttons from a
                // previous item stay visible.
                mIconView.setVisibility(View.GONE);
                mTitleView.setText("");
                mRightContainer.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                mBtnContainer.removeAllViews();
                mBtnContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the two buttons of one OptionsBtnCombinedView so setPopItem can tag them and attach
     * listeners without looking them up again.
     */
    class ViewHolder {
        public AUTextView leftBtnView;
        public AUTextView rightBtnView;
    }

    /**
     * 消息卡片弹出层item中按钮容器view
     */
    class OptionsBtnCombinedView extends AULinearLayout {

        private ViewHolder viewHolder;

        public OptionsBtnCombinedView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is attached to this view, and the buttons are found once here and kept in
            // the holder.
            View view = inflater.inflate(R.layout.view_btn_combined, this, true);
            viewHolder = new ViewHolder();
            viewHolder.leftBtnView = (AUTextView) view.findViewById(R.id.left_btn);
            viewHolder.rightBtnView = (AUTextView) view.findViewById(R.id.right_btn);
        }

        public ViewHolder getViewHolder() {
            return viewHolder;
        }

        /**
         * 设置按钮文本
         */
        public void setButtonTitle(String leftBtnTitle, String rightBtnTitle) {
            // An empty or null title hides the button with INVISIBLE, keeping its space, so a lone
            // left button keeps the same position as in a full pair.
            if (!TextUtils.isEmpty(leftBtnTitle)) {
                viewHolder.leftBtnView.setText(leftBtnTitle);
                viewHolder.leftBtnView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leftBtnView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(rightBtnTitle)) {
                viewHolder.rightBtnView.setText(rightBtnTitle);
                viewHolder.rightBtnView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rightBtnView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 弹出层item按钮点击回调
     */
    interface OptionBtnClick {
        /**
         * Called with the tapped button's index in optionBtn, which PopListAdapter forwards
         * together with the row position.
         */
        public void onClick(int optionBtnCount);
    }
}
