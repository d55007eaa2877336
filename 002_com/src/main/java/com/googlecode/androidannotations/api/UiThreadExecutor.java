package com.googlecode.androidannotations.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs work of the generated @UiThread methods on the main thread, after an optional delay.
 * Work given with an id can be withdrawn with cancelAll(id) until it runs.
 */
public class UiThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            Runnable callback = msg.getCallback();
            if (callback != null) {
                callback.run();
                if (msg.obj instanceof Token) {
                    decrementToken((Token) msg.obj);
                }
            } else {
                super.dispatchMessage(msg);
            }
        }
    };

    private static final Map<String, Token> TOKENS = new HashMap<String, Token>();

    public static void runTask(String id, Runnable task, long delay) {
        if ("".equals(id)) {
            HANDLER.postDelayed(task, delay);
            return;
        }
        long time = SystemClock.uptimeMillis() + delay;
        HANDLER.postAtTime(task, nextToken(id), time);
    }

    private static Token nextToken(String id) {
        synchronized (TOKENS) {
            Token token = TOKENS.get(id);
            if (token == null) {
                token = new Token(id);
                TOKENS.put(id, token);
            }
            token.runnablesCount++;
            return token;
        }
    }

    private static void decrementToken(Token token) {
        synchronized (TOKENS) {
            if (--token.runnablesCount == 0) {
                String id = token.id;
                Token old = TOKENS.remove(id);
                if (old != token) {
                    // a new token was created since: put it back
                    TOKENS.put(id, old);
                }
            }
        }
    }

    public static void cancelAll(String id) {
        Token token;
        synchronized (TOKENS) {
            token = TOKENS.remove(id);
        }
        if (token == null) {
            return;
        }
        HANDLER.removeCallbacksAndMessages(token);
    }

    private static final class Token {
        int runnablesCount = 0;
        final String id;

        Token(String id) {
            this.id = id;
        }
    }
}
