package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.video.views.StreamPlayCon;

/**
 * 看图时的一页：图片用可缩放的PhotoView显示，视频用流播放控制器播放
 */
public class PhotoPreview extends FrameLayout {
    private PhotoView photoView;
    private StreamPlayCon videoCon;
    private PhotoItem photoItem;

    public PhotoPreview(Context context) {
        super(context);
        this.photoView = new PhotoView(context);
        addView(this.photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示一项；复用的页面先释放上一项的播放器
     */
    public void setPhotoItem(PhotoItem item, int width, int height) {
        destroy();
        this.photoItem = item;
        if (item.isVideo()) {
            this.photoView.setVisibility(View.GONE);
            View streamView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_stream_play, this, false);
            addView(streamView);
            SightVideoPlayView playView = (SightVideoPlayView) streamView.findViewById(R.id.v_sight_play);
            VideoPlayParams params = new VideoPlayParams();
            params.mVideoId = item.getPhotoPath();
            playView.setVideoParams(params);
            this.videoCon = new StreamPlayCon(getContext(), streamView, item.getVideoDuration());
        } else {
            this.photoView.setVisibility(View.VISIBLE);
            ImageHelper.load(this.photoView, item.getPhotoPath(), null, width, height, new Size(item.getPhotoWidth(), item.getPhotoHeight()));
        }
    }

    public PhotoItem getPhotoItem() {
        return this.photoItem;
    }

    public PhotoView getPhotoView() {
        return this.photoView;
    }

    /**
     * 是否显示的是图片（不是视频）
     */
    public boolean isPhotoType() {
        return this.photoItem == null || !this.photoItem.isVideo();
    }

    /**
     * 成为当前页
     *
     * @param autoPlay 视频是否开始播放
     */
    public void onFocus(boolean autoPlay) {
        if (this.videoCon != null) {
            this.videoCon.onFocus();
            if (autoPlay) {
                this.videoCon.playVideo();
            }
        }
    }

    public void onLoseFocus() {
        if (this.videoCon != null) {
            this.videoCon.onLoseFocus();
        }
    }

    /**
     * 页面移出时释放播放器，移除视频视图
     */
    public void destroy() {
        if (this.videoCon != null) {
            this.videoCon.destroy();
            this.videoCon = null;
            while (getChildCount() > 1) {
                removeViewAt(1);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.photoView.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        this.photoView.setOnLongClickListener(l);
    }
}
