/*
 * Drives sensor collection for one business. The constructor picks a strategy, a repository and a
 * map from sensor type to SensorEntity: four sensors for MOBILE_CASHIER, otherwise the
 * accelerometer and gyroscope. startSensors registers a SensorDataListener per sensor at the rate
 * in config.frequency, and each event then flows into repository.addSensorItem; stopSensors
 * unregisters the listeners and tells the strategy. One ReentrantLock guards these steps, and it
 * must be reentrant because stopSensors calls stopSensor while holding it.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.data.impl.KCartSensorRepository;
import com.alipay.apmobilesecuritysdk.sensors.data.impl.MobileCashierSensorRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy.SensorStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.impl.KCartCollectStrategy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.impl.MobileCashierCollectStrategy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 传感器核心引擎（针对某一业务 相关业务构造对应的 配置参数，传感器 配置，采集策略，仓库）
 *
 */
public class SensorCollectEngine {

	SensorDataRepository repository;      // 数据仓库
	SensorCollectStratrgy strategy;        // 采集策略

	/**
	 * Keyed by the boxed Sensor.TYPE_* constant and filled only in the constructor, so the key set
	 * iterated by the methods below stays fixed.
	 */
	private Map entities;

	private SensorConfigBase config;   //当前配置
	private SensorManager sensorManager;       // 系统sensor监听器
	AtomicBoolean started;                 //是否已启动采集
	private SensorCollectBiz biz = null; //当前配置是针对哪个业务的

	ReentrantLock lock;

	public SensorCollectEngine(SensorCollectBiz collectBiz, SensorConfigBase config){
		entities = new HashMap();
		started = new AtomicBoolean(false);
		biz = null;
		this.lock = new ReentrantLock();
		this.lock.lock();

		this.biz = collectBiz;
		this.config=config;
		this.sensorManager = (SensorManager) LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		//构建相应业务对应的策略，仓库，引擎
		if(collectBiz==SensorCollectBiz.MOBILE_CASHIER){//采集移动收银台数据
			config=this.config;
			entities.clear();
			strategy=new MobileCashierCollectStrategy(config);
			repository=new MobileCashierSensorRepository();
			//采集传感器数据
			entities.put(Sensor.TYPE_ACCELEROMETER, new SensorEntity(this.sensorManager, Sensor.TYPE_ACCELEROMETER));
			entities.put(Sensor.TYPE_GYROSCOPE, new SensorEntity(this.sensorManager, Sensor.TYPE_GYROSCOPE));
			entities.put(Sensor.TYPE_PRESSURE, new SensorEntity(this.sensorManager, Sensor.TYPE_PRESSURE));
			entities.put(Sensor.TYPE_LIGHT, new SensorEntity(this.sensorManager, Sensor.TYPE_LIGHT));
		}else{
			config=this.config;
			entities.clear();
			strategy=new KCartCollectStrategy(config);
			repository=new KCartSensorRepository();
			//采集传感器数据
			entities.put(Sensor.TYPE_ACCELEROMETER, new SensorEntity(this.sensorManager, Sensor.TYPE_ACCELEROMETER));
			entities.put(Sensor.TYPE_GYROSCOPE, new SensorEntity(this.sensorManager, Sensor.TYPE_GYROSCOPE));
		}
		this.lock.unlock();
	}


    /**
     * 数据保存自定义监听
     */
    private class SensorDataListener implements SensorEventListener {
        public void onSensorChanged(SensorEvent event) {
            // Each event is wrapped in a one-element array, turned into a SensorItem and stored by
            // sensor type; the repository decides which types it keeps.
            SensorEvent[] values = new SensorEvent[]{event};
			SensorCollectEngine.this.repository.addSensorItem(event.sensor.getType(), new SensorItem(values));
        }
        public void onAccuracyChanged(Sensor sensor, int i) { }
    }

	/**
	 * 保证函数可原子性操作。单个方法互斥。
	 */
	final void stopSensor(int sensorType){
		// Unregisters only when the entity's registered flag is set, so a second stop does not
		// call the SensorManager again, but strategy.onSensorStop still runs for every known type.
		// Types absent from entities are ignored.
		try {
			lock.lock();
			SensorEntity entity=(SensorEntity)entities.get(sensorType);
			if(entity!=null){
				// 已注册监听时注销
				if (entity.sensor != null && entity.sensorManager != null && entity.registered.get()) {
					LoggerFactory.getTraceLogger().info("SensorEntity", "SensorEntity::stop() " + entity.sensor.getName());
					entity.sensorManager.unregisterListener(entity.listener, entity.sensor);
					entity.registered.set(false);
				}
				strategy.onSensorStop(sensorType);
			}
		} finally {
			lock.unlock();
		}


	}

	/**
	 * 保证函数可原子性操作。单个方法互斥。
	 */
	public final void startSensors() {


		try {
			lock.lock();
			// 获取 所有SensorEntity，转化为Entry集合
			Iterator i = entities.keySet().iterator();
			while (i.hasNext()) {

				int sensorType = (Integer) i.next();

				SensorEntity sensorEntity = (SensorEntity) entities.get(sensorType);

				// A fresh listener is made for each sensor on each call but kept only when
				// registration succeeds, so stopSensor can later unregister that same object.
				SensorDataListener listener = new SensorDataListener();

				long frequency = config.frequency;

				boolean success = false;
				// 传感器可用且尚未注册监听时注册
				if (sensorEntity.sensor != null && sensorEntity.sensorManager != null && !sensorEntity.registered.get()) {
					// registerListener takes a sampling period in microseconds: frequency 50 gives
					// 1000000 / 50 = 20000 µs. Sensors that are unavailable or already registered
					// are skipped, and success stays false for them.
					success = sensorEntity.sensorManager.registerListener(listener, sensorEntity.sensor, (int) (1000000L / frequency));
					LoggerFactory.getTraceLogger().info("SensorEntity", "SensorEntity::start() " + sensorEntity.sensor.getName() + ", success = " + success);
					if (success) {
						sensorEntity.listener = listener;
						sensorEntity.registered.set(true);
					}
				}

				if(success){

					// Only a NOT_START status moves to STARTED, with its start and last times set
					// to now, so restarting an already started sensor keeps its original
					// startTime.
					SensorStatus sensorStatus = (SensorStatus) strategy.sensorStatusMap.get(sensorType);
					if (sensorStatus != null) {
						boolean startHappend = (sensorStatus.status == SensorCollectStatus.NOT_START);
						if (startHappend) {
							sensorStatus.status = SensorCollectStatus.STARTED;
							sensorStatus.startTime = System.currentTimeMillis();
							sensorStatus.lastTime = sensorStatus.startTime;
						}
					}
				}
			}
			// Set even when no sensor registered successfully.
			started.set(true);
		}finally {
			lock.unlock();
		}
	}

	/**
	 * 保证函数可原子性操作。单个方法互斥。
	 */
	public final void stopSensors(){

		try {
			lock.lock();
			Iterator i = entities.keySet().iterator();  //获得所有SensorEntity，转化为Set
			while(i.hasNext()){
				int sensorType=(Integer) i.next();
				// 结束监听操作
				stopSensor(sensorType);
				strategy.onSensorStop(sensorType);//停止采集
			}
		}finally {
			lock.unlock();
		}
	}

	/**
	 * 保证函数可原子性操作。单个方法互斥。
	 */
	public final List getSensorData(){
		// Returns the repository's own list, so callers see later additions after the lock is
		// released.
		try {
			lock.lock();
			return repository.getSensorData();
		}finally {
			lock.unlock();
		}

	}
	
	/**
	 * 没有任何传感器处于采集中状态时返回true
	 */
	public final boolean isCollecting(){
		// Returns false as soon as any sensor's strategy status is STARTED and true otherwise,
		// including when entities is empty; so true means nothing is collecting.
		try {
			lock.lock();
			// 获取 所有SensorEntity，转化为Entry集合
			Iterator i = entities.keySet().iterator();
			while (i.hasNext()) {
				int sensorType = (Integer) i.next();

				SensorCollectStatus sensorStatus=strategy.getCollectStatus(sensorType);

				if(sensorStatus==SensorCollectStatus.STARTED){
					return false;
				}
			}
		} finally {
			lock.unlock();
		}

		return true;
	}
}
