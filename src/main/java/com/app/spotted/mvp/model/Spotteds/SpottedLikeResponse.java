package com.app.spotted.mvp.model.Spotteds;

/**
 * The counts after a like or unlike: data[0] is the likes, data[1] the comments.
 */
public class SpottedLikeResponse {
    private int[] data;

    public int[] getData() {
        return data;
    }
}
