/*
 * Adapter for the list of followed accounts, which mixes row kinds by FollowItemShowModel.type: 1
 * is a section header, 2 a fixed row from follow_list_entrance, 3 an "unfold to view more" row,
 * and any other value an account row. updateItems rebuilds displayItems from the given list. When
 * the list is folded, it moves every frequent account after the first three into frequentItems
 * behind a single type-3 row, and it records in sectionIndexMap where each initial letter's run,
 * or the '#' run, starts. getView draws headers, letter subtitles and avatars from displayItems,
 * and getSectionPosition uses the map to turn an index key into a list position.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FollowListAdapter extends BaseAdapter
{
    public Context context;
    /**
     * The rows actually shown; getCount, getItem and the header and subtitle logic all read this
     * list.
     */
    public List displayItems = new ArrayList();

    /**
     * This class never assigns it; the parameter of the same name in updateItems shadows it, and
     * getView only passes its value to ChannelTracker.
     */
    public boolean frequentUnfolded = false;

    // 折叠后未直接显示的常用生活号
    public List frequentItems = new ArrayList();
    public String logPageName;
    private MultimediaImageService imageService;
    /**
     * Maps an uppercase initial, or "#", to the displayItems index where that run of account rows
     * starts; rebuilt on every updateItems call.
     */
    private Map sectionIndexMap = new HashMap();
    /**
     * Avatar decode size in pixels from pplist_default_icon_image_height, used for both width and
     * height.
     */
    private int iconSize;

    public FollowListAdapter( Context context1 )
    {
        context = context1;
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface( com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService.class.getName() );
        iconSize = context1.getResources().getDimensionPixelSize( R.dimen.pplist_default_icon_image_height );
    }

    @Override
    public int getCount()
    {
        return displayItems.size();
    }

    @Override
    public Object getItem( int position )
    {
        return getModel( position );
    }

    public long getItemId( int position )
    {
        return (long)position;
    }

    @Override
    public int getItemViewType( int position )
    {
        // getModel returns null past the end, so a position beyond displayItems throws here;
        // inside getView that is caught and logged.
        return getModel( position ).type;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        // Any failure while binding is logged, and convertView, which may be null, is returned as
        // it stands.
        try
        {
            int type = getItemViewType( position );
            if ( type == 1 )
            {
                TagHolder holder;
                if(convertView == null)
                {
                    LayoutInflater inflater = LayoutInflater.from(this.context);
                    convertView = inflater.inflate(R.layout.follow_list_section, parent, false);
                    holder = new TagHolder();
                    holder.label = (TextView)convertView.findViewById(R.id.section_name);
                    convertView.setTag(holder);
                } else
                {
                    holder = (TagHolder)convertView.getTag();
                }
                // A header reads "frequently used" only when the next row is a frequent account;
                // otherwise it reads "all my follows", including at the end of the list, where
                // getItem returns null.
                int toShowResId = R.string.all_my_follows;
                FollowItemShowModel next = (FollowItemShowModel)getItem(position + 1);
                if(next != null && next.accountInfo != null && next.isFrequently)
                    toShowResId = R.string.frequently_use;
                holder.label.setText(this.context.getText(toShowResId));
                return convertView;
            }
            if ( type != 3 )
            {
                if ( type == 2 )
                {
                    if ( convertView == null )
                    {
                        LayoutInflater inflater = LayoutInflater.from( context );
                        // The entrance row has no data for its position, so a recycled view is
                        // returned unchanged.
                        convertView = inflater.inflate( R.layout.follow_list_entrance, parent, false );
                    }
                    return convertView;
                }
                MenuItemHolder holder;

                if ( convertView == null )
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    convertView = inflater.inflate(R.layout.follow_list_item, parent, false);
                    holder = new MenuItemHolder();
                    holder.icon = (ImageView)convertView.findViewById(R.id.publicIcon);
                    holder.title = (TextView)convertView.findViewById(R.id.publicName);
                    holder.subtitle = (TextView)convertView.findViewById(R.id.pinyinHeader);
                    convertView.setTag(holder);
                }
                else
                    holder = (MenuItemHolder)convertView.getTag();
                FollowItemShowModel model = (FollowItemShowModel)getItem(position);
                if(model.accountInfo != null)
                {
                    FollowAccountBaseInfo accountInfo = model.accountInfo;
                    Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.public_platform_default_icon);
                    imageService.loadImage(accountInfo.avatar, holder.icon, defaultIcon, iconSize, iconSize, "public_platform");
                    holder.title.setText(accountInfo.name);
                    boolean isFrequently = model.isFrequently;
                    // Frequent accounts never show a letter subtitle. Other accounts show their
                    // letter only on the first row of each initial, compared with the row before,
                    // e.g. initials A, A, B show "A", nothing, "B". A non-letter initial shows "#"
                    // when the row before had a letter or no account, such as the first row or a
                    // header.
                    if(!isFrequently)
                    {
                        char curChar = FollowAccountUtil.getInitial(accountInfo);
                        FollowAccountBaseInfo preAccountInfo = position != 0 ? ((FollowItemShowModel)displayItems.get(position - 1)).accountInfo : null;
                        char preChar = FollowAccountUtil.getInitial(preAccountInfo);
                        if(FollowAccountUtil.isUpperLetter(curChar) && curChar != preChar)
                        {
                            holder.subtitle.setText(String.valueOf(curChar));
                            holder.subtitle.setVisibility(View.VISIBLE);
                        } else
                        if(!FollowAccountUtil.isUpperLetter(curChar) && (FollowAccountUtil.isUpperLetter(preChar) || preAccountInfo == null))
                        {
                            holder.subtitle.setText("#");
                            holder.subtitle.setVisibility(View.VISIBLE);
                        } else
                        {
                            holder.subtitle.setVisibility(View.GONE);
                        }
                    } else
                    {
                        holder.subtitle.setVisibility(View.GONE);
                    }
                    // Passes the page name, the account id and the frequentUnfolded flag as text
                    // to ChannelTracker every time the row is bound, rebinds during scrolling
                    // included.
                    ChannelTracker.cacheBoxEntry(logPageName, accountInfo.followObjectId, Boolean.toString(frequentUnfolded));
                }
                return convertView;
            }
            // The load-more row is built in code and holds nothing for its position, so a recycled
            // one is returned as it is.
            if ( convertView != null )
            {
                return convertView;
            }
            AUTextView mTVLoadMore = new AUTextView(this.context);
            // Full width (-1 is MATCH_PARENT) and 44dp tall.
            mTVLoadMore.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dip2px(this.context, 44)));
            mTVLoadMore.setGravity(Gravity.CENTER);
            mTVLoadMore.setText(this.context.getString(R.string.unfold_to_view_more));
            mTVLoadMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            mTVLoadMore.setTextColor(Color.rgb(16, 142, 233));
            mTVLoadMore.setBackgroundColor(Color.WHITE);
            // Set only when a new load-more view is built, not when one is reused.
            ChannelTracker.pendingExpose = true;
            convertView = mTVLoadMore;
        } catch (Throwable e)
        {
            LogCatUtil.error("PP_FollowListAdapter", e);
        }
        return convertView;
    }

    /**
     * @param items display items
     * @param frequentUnfolded 是否展开
     */
    public final void updateItems( List items, boolean frequentUnfolded )
    {
        // All three collections are cleared first, so when ListUtil reports the input empty the
        // adapter is left empty after the notify.
        displayItems.clear();
        frequentItems.clear();
        sectionIndexMap.clear();
        if ( ListUtil.isEmpty( items ) )
        {
            notifyDataSetChanged();
        } else
        {
            // Unfolded: every item is shown in the given order, and frequentItems stays empty.
            if ( frequentUnfolded )    /* all my follows */
            {
                displayItems.addAll( items );
            }
            else
            {
                // 只有常用生活号超过3个才分组显示
                int c = 0;
                boolean isLoad;
                isLoad = false;
                // Folded: the first three frequent items keep their place, one type-3 row goes
                // where the fourth would have been, and the fourth onward move to frequentItems;
                // other items pass through. Example: F1 to F5 then N1 gives F1, F2, F3, the
                // load-more row, N1, with F4 and F5 in frequentItems.
                for ( Iterator i = items.iterator(); i.hasNext(); )
                {
                    FollowItemShowModel item = (FollowItemShowModel)i.next();
                    if ( item.isFrequently )
                    {
                        if ( c < 3 )
                        {
                            c++;
                            displayItems.add( item );
                        } else
                        {
                            if ( !isLoad )
                            {
                                displayItems.add( new FollowItemShowModel( 3, null ) );
                                isLoad = true;
                            }
                            frequentItems.add( item );
                        }
                    } else
                    {
                        displayItems.add( item );
                    }
                }
            }

            // Follows getView's subtitle rule, so each stored index is the row that shows that
            // letter or "#"; only type-0 account rows that are not frequent and have accountInfo
            // are checked.
            for ( int i = 0; i < displayItems.size(); i++ )
            {
                FollowItemShowModel item = (FollowItemShowModel)displayItems.get( i );
                if ( item.type == 0 && !item.isFrequently && item.accountInfo != null )
                {
                    char curChar = FollowAccountUtil.getInitial( item.accountInfo );
                    FollowAccountBaseInfo preAccountInfo = i != 0 ? ( (FollowItemShowModel)displayItems.get( i - 1 ) ).accountInfo : null;
                    char preChar = FollowAccountUtil.getInitial( preAccountInfo );
                    if ( !FollowAccountUtil.isUpperLetter( curChar ) || curChar == preChar )
                    {
                        if ( !FollowAccountUtil.isUpperLetter( curChar ) && ( FollowAccountUtil.isUpperLetter( preChar ) || preAccountInfo == null ) )
                        {
                            // put replaces earlier entries, so if the same key starts more than
                            // one run, the last run's index is kept.
                            sectionIndexMap.put( "#", i );
                        }
                    } else
                    {
                        sectionIndexMap.put( String.valueOf( curChar ), i );
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public final FollowItemShowModel getModel( int i )
    {
        // Returns null for an index at or past the end; a negative index still throws from
        // List.get.
        return i >= displayItems.size() ? null : (FollowItemShowModel)displayItems.get( i );
    }

    @Override
    public int getViewTypeCount()
    {
        // Four view types; getItemViewType returns the model's type field, which the list widget
        // requires to lie between 0 and 3.
        return 4;
    }

    /**
     * @param str section
     * @param index offset
     * @return global
     */
    public final int getSectionPosition( String str, int index )
    {
        int selectedIndex = -1;
        // The special key compared here always maps to position 0. A key in the map gives its run
        // start plus the caller's offset, e.g. "B" stored at 7 with offset 2 gives 9, and any
        // other key gives -1.
        if ( StringUtils.equals( "\u2191", str ) )
        {
            selectedIndex = 0;
        }
        else if ( sectionIndexMap.containsKey( str ) )
        {
            selectedIndex = index + ( (Integer)sectionIndexMap.get( str ) ).intValue();
        }

        return selectedIndex;
    }
}
