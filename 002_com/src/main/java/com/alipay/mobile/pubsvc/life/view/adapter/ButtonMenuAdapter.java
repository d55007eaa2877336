/*
 * Base list adapter that shows a list of ButtonObject entries as rows of an icon and a name, and
 * leaves only the row layout to subclasses through getLayoutId. The constructor keeps an inflater,
 * the image service found by interface and a default icon. getView inflates a new row or reuses a
 * recycled one, caches the row's two views in a SimpleItemHolder, and fills them from the button
 * at that position.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.holder.SimpleItemHolder;
import com.alipay.publiccore.client.pb.ButtonObject;

import java.util.List;

public abstract class ButtonMenuAdapter extends BaseAdapter
{
    protected final LayoutInflater inflater;
    private final Drawable defaultIcon;
    private List buttons;
    private MultimediaImageService imageService;

    ButtonMenuAdapter(Context context, List buttons)
    {
        inflater = LayoutInflater.from(context);
        this.buttons = buttons;
        imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface( com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService.class);
        defaultIcon = context.getResources().getDrawable(R.drawable.default_menu_icon);
    }

    /**
     * Casts the raw list element, so the list must hold only ButtonObject instances and position
     * must be in range, or this throws.
     */
    private ButtonObject getButton(int position)
    {
        return (ButtonObject)buttons.get(position);
    }

    /**
     * Row layout to inflate; it must contain views with ids menu_icon and menu_name, which getView
     * casts to APImageView and APTextView.
     */
    abstract int getLayoutId();

    @Override
    public int getCount()
    {
        return buttons.size();
    }

    @Override
    public Object getItem( int position )
    {
        return getButton( position );
    }

    public long getItemId( int position )
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SimpleItemHolder userHolder;
        // A new row stores its holder as the view tag, so a recycled row skips findViewById and
        // reads the holder back.
        if (convertView == null)
        {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            userHolder = new SimpleItemHolder();
            userHolder.icon = (APImageView)convertView.findViewById(R.id.menu_icon);
            userHolder.title = (APTextView)convertView.findViewById(R.id.menu_name);
            convertView.setTag(userHolder);
        }
        else
        {
            userHolder = (SimpleItemHolder)convertView.getTag();
        }
        ButtonObject button = getButton(position);
        // A button whose icon field equals the MORE_MENU_TAG marker gets the bundled more-menus
        // drawable instead of a remote load.
        if (StringUtils.equals("MORE_MENU_TAG", button.icon) )
        {
            userHolder.icon.setImageResource(R.drawable.more_menus_icon);
        }
        else
        {
            // Clears the image left on a recycled row before the load starts, so the row does not
            // keep the previous button's icon while the load runs.
            userHolder.icon.setImageResource(0);
            imageService.loadImage(button.icon, userHolder.icon, defaultIcon, "public_platform");
        }
        userHolder.title.setText(button.name);
        return convertView;
    }

}
