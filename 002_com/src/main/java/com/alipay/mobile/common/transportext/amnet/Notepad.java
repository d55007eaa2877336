package com.alipay.mobile.common.transportext.amnet;

/**
 * Where the long-link core writes its log lines. AmnetObj$DftNotepad, which drops them, is used
 * until the upper layer registers its own.
 */
public interface Notepad {

    /**
     * level is the level's name (DEBUG, INFO, WARN, ERROR or FATAL), tag the category of the line.
     */
    void print(String level, String tag, String message);
}
