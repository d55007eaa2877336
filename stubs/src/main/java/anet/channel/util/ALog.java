// Stand-in for the network SDK's logger (outside SDK, not served by any public registry). Only the
// members the project calls: a message, the request's sequence number and key-value pairs.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static void i(String tag, String msg, String seq, Object... kvs) {
        Log.i(tag, format(msg, seq, kvs));
    }

    public static void e(String tag, String msg, String seq, Object... kvs) {
        Log.e(tag, format(msg, seq, kvs));
    }

    private static String format(String msg, String seq, Object[] kvs) {
        StringBuilder builder = new StringBuilder();
        if (seq != null) {
            builder.append('[').append(seq).append("] ");
        }
        builder.append(msg);
        if (kvs != null) {
            for (int i = 0; i + 1 < kvs.length; i += 2) {
                builder.append(' ').append(kvs[i]).append('=').append(kvs[i + 1]);
            }
        }
        return builder.toString();
    }
}
