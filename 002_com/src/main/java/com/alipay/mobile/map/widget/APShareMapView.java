package com.alipay.mobile.map.widget;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.APOnMapLoadedListener;
import com.alipay.mobile.framework.service.OnCameraChangeListener;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;

import java.util.List;

/**
 * 支付宝共享地图组件
 * e.g.
 *  1.实现OnLocateListener接口
 *  public void onLocated(Location loc) {
 *		addPoint(new LatLonPoint(loc.getLatitude(),loc.getLongitude()));
 *		moveToLatLng(new LatLonPoint(loc.getLatitude(),loc.getLongitude()), 13);
 *		startAnimTips();
 *	}
 *	2.设置listener
 *	mShareMapView.setOnLocateListener(this);
 *
 */
public interface APShareMapView {

    /**
     * Class verifier injector; always resolves to String.class at runtime.
     */
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * view创建，必须在Activity和Fragment的对应的callback中调用
     * @param savedInstanceState
     */
    void onCreateView(Bundle savedInstanceState);

    /**
     * view销毁
     */
    void onDestroyView();

    /**
     * view pause
     */
    void onPauseView();

    /**
     * view resume
     */
    void onResumeView();

    /**
     * view 保存状态
     */
    void onSaveInstance(Bundle savedInstanceState);

    /**
     * 移动锚点到指定经纬度
     * @param point 目标点
     * @param zoom 1 到20
     */
    void moveToLatLng(LatLonPoint point, int zoom);

    /**
     * 将锚点移动到指定的经纬度
     * @param center center
     */
    void moveToLatLng(LatLonPoint center);

    /**
     * 设置client app key
     */
    void setAppKey(String appKey);

    /**
     * AP馈上显示的点
     * 此点即为地图移动时紧盯的点
     * @param list LatLonPoint to show
     */
    void showPoints(List<LatLonPoint> list);

    /**
     * 引导到自己得icon，优先使用setMyAvatar
     * @param file 路径名，支持fileId
     */
	void setMyAvatar(String file);

    /**
     * @param myAvator 像素 ARGB_8888，w＝h＝58
     */
    void setMyAvatar(Bitmap myAvator);

    /**
     * 地图加载完毕后通知,若定位未给出，则默认地点需要在在onAPMapLoaded中调用moveToLatLng(点)来move
     * setAPOnMapLoadedListener
     *
     * @param apOnMapLoadedListener
     */
    void setAPOnMapLoadedListener(APOnMapLoadedListener apOnMapLoadedListener);

    /**
     * 当地图指示的锚点改变的时候回调监听器
     *
     * @param onCameraChangeListener
     */
    void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener);

    /**
     * 地图点击事件
     *
     * @param onMapClickListener
     */
    void setOnMapClickListener(OnMapClickListener onMapClickListener);

    /**
     * OnLocateListener地图定位监听器,设置后定位自己有，
     * 若未设置则根据设置addPoints以后的点设置默认位置和默认缩放。
     *
     * @param onLocateListener 定位监听器
     */
    void setOnLocateListener(OnLocateListener onLocateListener);

    /**
     * 开始定位
     */
    void startLocate();

    /**
     * 停止定位
     */
    void stopLocate();
        
    /**
     * 点击回调
     * 
     */
    public interface OnMapClickListener {
    	/**
    	 * Receives the tapped position as a LatLonPoint, in the same type that moveToLatLng and
    	 * showPoints take, so it can be passed straight back to them. This listener is registered
    	 * through setOnMapClickListener.
    	 */
    	public void onClick(LatLonPoint latLonPoint);
    }
}
