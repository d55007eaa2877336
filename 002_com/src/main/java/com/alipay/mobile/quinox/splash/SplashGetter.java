/*
 * Picks the splash entry to show at startup from records in a local database. getSplasher drives
 * the flow through prepareSplasher, which first checks a preferences flag. It then loads records
 * on a worker thread with a three-second wait, wraps each record in a Splasher and scores it by
 * its time window and show caps. Invalid entries are removed, the highest-priority remaining one
 * wins, and its count for today is incremented. Show counts live in a SharedPreferences file named
 * after the widget id, keyed by yyyy-MM-dd date. hoverTime is shared state, overwritten during
 * scoring and selection and read afterwards through getHoverTime.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.splash.SpaceObjectInfoModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SplashGetter {

    private static final String TAG = "SplashGetter";

    /**
     * Preferences file and boolean key that must be true before the database is queried at all.
     */
    public final static String DB_SP_TAG = "welcome_DB_exist";
    public final static String DB_SP_EXIST_KEY = "exist";
    /**
     * Weights are only ever compared with RESULT_INVALID, so RESULT_VALID acts as a pass flag
     * rather than a rank.
     */
    private static final int RESULT_VALID = 2;
    private static final int RESULT_INVALID = 0;
    
    /**
     * The formatted current date is the per-day key in each widget's preferences file.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    Activity mContext;

    private int hoverTime;

    public SplashGetter(Activity context) {
        mContext = context;
    }

    /**
     * Pairs one record with its weight, which is computed once in prepareSplasher.
     */
    public static class Splasher {
        SpaceObjectInfoModel spaceObjectInfo;
        final SplashGetter owner;
        int weight;

        public Splasher(SplashGetter owner) {
            this.owner = owner;
        }

        public void setSpaceObjectInfo(SpaceObjectInfoModel spaceObjectInfo) {
            this.spaceObjectInfo = spaceObjectInfo;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public SpaceObjectInfoModel getSpaceObjectInfo() {
            return spaceObjectInfo;
        }

        public int getWeight() {
            return weight;
        }

    }

    /**
     * Written both by the worker callable and by getSpaceObjectInfos after the wait. When the wait
     * times out or fails, the method returns whatever this field holds at that moment.
     */
    List dbList;

    private List getSpaceObjectInfos() {
        // A new single-thread executor is created for each call. The shutdown below accepts no new
        // tasks but lets the running worker finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<List> task = executor.submit(new Callable<List>() {
            @Override
            public List call() {
            	try {
	                SplashSqlDbHelper helper = new SplashSqlDbHelper();
	                dbList = helper.findSpaceObjectInfoBySql(mContext);
	                return dbList;
            	} catch (Exception e) {
            	    LoggerFactory.getTraceLogger().error("welcome", e);
            	}
            	return dbList;
            }

        });
        long getTime = System.currentTimeMillis();
        try {
            // Waits at most 3000 ms. Timeouts and other failures are swallowed, so startup is
            // never held longer than that by this step.
            dbList = task.get(3000, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
        } catch (Exception e) {
        }
        executor.shutdown();
        LoggerFactory.getTraceLogger().debug("welcome", "return list " + (System.currentTimeMillis() - getTime));
        return dbList;
    }

    /**
     * Sums every stored value in the widget's preferences, which gives the shows across all
     * recorded days; for example, day counts of 2 and 3 give 5. The cast expects each value to be
     * an Integer.
     */
    private int totalShowCount(SharedPreferences sp) {
        int totalShowCount = 0;
        Iterator iterator = sp.getAll().values().iterator();
        while(iterator.hasNext()) {
            totalShowCount += (Integer)iterator.next();
        }
        return totalShowCount;
    }

    /**
     * Returns RESULT_VALID unless a nonzero cap is reached, and a cap of zero means no limit.
     * Example: showTimesEveryday 3 with 3 shows today gives RESULT_INVALID. Example:
     * showTimesEveryday 0 and showTimesAfter 5 with 4 total shows gives RESULT_VALID.
     */
    private int hasTimesToShow(SpaceObjectInfoModel spaceObjectInfo) {

        int weight = RESULT_VALID;
        SharedPreferences sp = mContext.getSharedPreferences(spaceObjectInfo.widgetId, Context.MODE_PRIVATE);
        Date currentTime = new Date(System.currentTimeMillis());
        int showTimes = sp.getInt(dateFormat.format(currentTime), 0);
        int totalShowCount = totalShowCount(sp);

        LoggerFactory.getTraceLogger().info("welcome", "hasTimesToShow showTimes = " + showTimes + " widgetId = " + spaceObjectInfo.widgetId);
        // Side effect: after scoring, hoverTime holds the value of the last record scored, until
        // getSplasher overwrites it with the chosen one.
        hoverTime = spaceObjectInfo.hoverTime;
        LoggerFactory.getTraceLogger().debug("welcome", "hoverTime=spaceObjectInfo.hoverTime=" + hoverTime);
        if (spaceObjectInfo.showTimesEveryday != 0 || spaceObjectInfo.showTimesAfter != 0) {
            if (showTimes >= spaceObjectInfo.showTimesEveryday && spaceObjectInfo.showTimesEveryday != 0) {
                weight = RESULT_INVALID;
                LoggerFactory.getTraceLogger().debug("welcome", "weight is RESULT_INVALID showTimes is " + showTimes);
            } else if (totalShowCount >= spaceObjectInfo.showTimesAfter && spaceObjectInfo.showTimesAfter != 0) {
                weight = RESULT_INVALID;
                LoggerFactory.getTraceLogger().debug("welcome", "weight is RESULT_INVALID totalTimes is " + totalShowCount);
            } else {
                weight = RESULT_VALID;
            }
            LoggerFactory.getTraceLogger().debug("welcome", "spaceObjectInfo.showTimesEveryday is " + spaceObjectInfo.showTimesEveryday);
            LoggerFactory.getTraceLogger().debug("welcome", "spaceObjectInfo.showTimesAfter is " + spaceObjectInfo.showTimesAfter);
        }
        return weight;
    }

    private int getSpaceWeight(Splasher splasher) {
        int weight = RESULT_INVALID;
        long curTime = System.currentTimeMillis();
        long startTime = splasher.spaceObjectInfo.gmtStart;
        long endTime = splasher.spaceObjectInfo.gmtEnd;
        LoggerFactory.getTraceLogger().debug("welcome", "curTime = " + curTime);
        LoggerFactory.getTraceLogger().debug("welcome", "getSpaceWeight startTime = " + startTime + " endTime = "
                + endTime);
        // The window is half-open, from gmtStart inclusive to gmtEnd exclusive. Example: start 100
        // and end 200 accept a time of 100 and reject a time of 200.
        if (startTime > curTime||endTime <= curTime) {
            LoggerFactory.getTraceLogger().debug("welcome", "is out of date!");
            return RESULT_INVALID;
        } else {
            LoggerFactory.getTraceLogger().debug("welcome", "getSpaceWeight curTime = " + curTime);
            weight = hasTimesToShow(splasher.spaceObjectInfo);
        }
        return weight;
    }

    private boolean needGetSplasherFromDb() {
        boolean result = mContext.getSharedPreferences(DB_SP_TAG, Context.MODE_PRIVATE).getBoolean(DB_SP_EXIST_KEY,
                false);
        return result;
    }

    /**
     * Returns null rather than an empty list when the flag is off or no records load; getSplasher
     * treats both cases alike.
     */
    private List prepareSplasher() {
        List<SpaceObjectInfoModel> infos = null;
        List<Splasher> splashers = null;
        if (!needGetSplasherFromDb()) {
            LoggerFactory.getTraceLogger().debug("welcome", "!needGetSplasherFromDb");
            return splashers;
        }
        infos = getSpaceObjectInfos();
        if (infos == null || infos.size() <= 0) {
            LoggerFactory.getTraceLogger().debug("welcome", "welcome num is null");
            return splashers;
        }
        Splasher splasher = null;
        splashers = new ArrayList<Splasher>();
        for (int i = 0; i < infos.size(); i++) {
            splasher = new Splasher(this);
            splasher.setSpaceObjectInfo(infos.get(i));
            splasher.setWeight(getSpaceWeight(splasher));
            splashers.add(splasher);
        }
        return splashers;
    }

    /**
     * A linear scan keeps the first entry with the strictly greatest priority, so ties go to the
     * earliest entry in list order. An empty list gives null.
     */
    private Splasher checkPriority(List<Splasher> splashers) {

        if (splashers.size() <= 0) {
            return null;
        }

        Splasher maxPrioritySplasher = splashers.get(0);

        for (int i = 0; i < splashers.size(); i++) {
            if (splashers.get(i).spaceObjectInfo.priority > maxPrioritySplasher.spaceObjectInfo.priority) {
                maxPrioritySplasher = splashers.get(i);
            }
        }

        LoggerFactory.getTraceLogger().debug("welcome", "maxPrioritySplasher= " + (maxPrioritySplasher == null));
        return maxPrioritySplasher;

    }

    public Splasher getSplasher() {
        Splasher splasher = null;

        List<Splasher> splashers = prepareSplasher();

        if (splashers == null || splashers.size() <= 0) {
            LoggerFactory.getTraceLogger().debug("welcome", "splashers size is null");
            return splasher;
        }

        // Invalid entries are removed before priority is checked, so a higher-priority record that
        // is outside its window or over its caps cannot win.
        Iterator iterator = splashers.iterator();
        while (iterator.hasNext()) {
            if (((Splasher)iterator.next()).weight == RESULT_INVALID) {
                iterator.remove();
            }
        }


        LoggerFactory.getTraceLogger().debug("welcome", "splashers size is " + splashers.size());
        splasher = checkPriority(splashers);
		if (splasher!=null)
			hoverTime = splasher.getSpaceObjectInfo().hoverTime;
        // Errors while recording the show are logged, and the method still returns whatever
        // splasher holds.
        try {
	        if (splasher.getSpaceObjectInfo().showTimesAfter != 0 || splasher.getSpaceObjectInfo().showTimesEveryday != 0) {
	            Date currentTime = new Date(System.currentTimeMillis());
	            SharedPreferences sp = mContext.getSharedPreferences(splasher.getSpaceObjectInfo().widgetId,
	                Context.MODE_PRIVATE);
	            int showTimes = sp.getInt(dateFormat.format(currentTime), 0);
	            // Incrementing today's key feeds both limits: hasTimesToShow reads it for the
	            // daily cap and sums it for the total cap. commit writes synchronously.
	            sp.edit().putInt(dateFormat.format(currentTime), ++showTimes).commit();
	        }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("welcome", e);
        }

        return splasher;
    }

    /**
     * Builds files/welcome/<widgetId>_<last segment of hrefUrl>. Example: widgetId w1 and hrefUrl
     * x/y/c.png give files/welcome/w1_c.png. split drops trailing empty strings, so an hrefUrl
     * that ends in / still yields its last non-empty segment.
     */
    public String getPath(Splasher splasher) {
        String[] stringArray = splasher.spaceObjectInfo.hrefUrl.split("/");

        return mContext.getFilesDir().getAbsolutePath() + "/welcome/" + splasher.spaceObjectInfo.widgetId+ "_" + stringArray[stringArray.length-1];
    }

    public int getHoverTime() {
        return hoverTime;
    }

    public void setHoverTime(int hoverTime) {
        this.hoverTime = hoverTime;
    }
}
