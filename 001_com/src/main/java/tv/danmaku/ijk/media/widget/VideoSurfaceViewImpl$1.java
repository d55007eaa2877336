/*
 * Logs a thread's uncaught exception, first the thread name, id and message, then the full stack
 * trace with one frame per line, and after that releases the outer view's GL resources.
 */
package tv.danmaku.ijk.media.widget;

import com.alipay.alipaylogger.Log;

class VideoSurfaceViewImpl$1 implements Thread.UncaughtExceptionHandler
{

    final VideoSurfaceViewImpl mOuter;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        Log.e("VideoSurfaceViewImpl", (new StringBuilder()).append("uncaughtException###, thread name:").append(thread.getName()).append(", thread id:").append(thread.getId()).append(",ex:").append(throwable.getMessage()).toString());
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        StringBuilder stringbuilder = new StringBuilder();
        // Frames are joined into one string so the whole trace goes out as a single error log
        // entry.
        for (int i = 0; i < stackTrace.length; i++)
        {
            stringbuilder.append(stackTrace[i].toString());
            stringbuilder.append("\n");
        }

        Log.e("VideoSurfaceViewImpl", (new StringBuilder()).append("exception stack:\n").append(stringbuilder.toString()).toString());
        // GL release comes after both log calls, so the failure is recorded before any cleanup
        // runs.
        mOuter.releaseGl();
    }

    VideoSurfaceViewImpl$1(VideoSurfaceViewImpl videosurfaceviewimpl)
    {
        mOuter = videosurfaceviewimpl;
    }
}
