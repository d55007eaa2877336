/*
 * Builds a media thumbnail from an inflated layout with a background image, a video play icon and
 * a count label. Callers get the image view to load pictures into, toggle the video icon, and set
 * a count of extra items. A nonzero count shows as a "+ N" label on a cover colour; zero hides the
 * label.
 */
package com.alipay.mobile.socialcardwidget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.R;

/**
 * 图片消息的imageview
 */
public class MediaImageView extends FrameLayout {


    private ImageView imageView;
    private ImageView videoIcon;//视频的播放按钮图片
    private TextView titleText;
    private int coverColor;


    public MediaImageView(Context context) {
        super(context);
        initViews(context);
    }

    public MediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout with this view as the attached parent, then caches the child views and
     * the cover colour once, so the setters below never search the view tree.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.media_image_view_layout, this ,true);
        imageView = (ImageView) findViewById(R.id.img_bk);
        videoIcon = (ImageView) findViewById(R.id.icon_video);
        titleText = (TextView) findViewById(R.id.txt_title);
        coverColor = context.getResources().getColor(R.color.cover_color);
    }


    public final void setVideoIconVisible(boolean isShow){
        if(isShow){
            videoIcon.setVisibility(VISIBLE);
        }else{
            videoIcon.setVisibility(GONE);
        }
    }

    public ImageView getImageView(){
        return imageView;
    }

    /**
     * Zero also clears the text and background, so a label reused at zero keeps no old count or
     * colour. For example, setNum(3) shows "+ 3" on the cover colour, and setNum(0) hides it
     * again.
     */
    public void setNum(int num){
        if (num == 0){
            titleText.setText("");
            titleText.setVisibility(GONE);
            titleText.setBackgroundColor(Color.TRANSPARENT);
        } else{
            titleText.setText("+ " + String.valueOf(num));
            titleText.setVisibility(VISIBLE);
            titleText.setBackgroundColor(coverColor);
        }
    }

}
