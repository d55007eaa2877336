package com.ant.multimedia.encode;

/**
 * One sample of a recording's counters, handed to VideoRecordListener.onGetCount together with the
 * time, the state and the flag that the encoder reports beside it.
 */
public class LiveCounter {
}
