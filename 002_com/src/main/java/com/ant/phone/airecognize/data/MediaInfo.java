package com.ant.phone.airecognize.data;

import java.io.Serializable;

/**
 * The picture the AI capture screen took, handed to its preview screen as an intent extra: the
 * path of the saved file.
 */
public class MediaInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
}
