package com.app.spotted.mvp.model;

import java.io.Serializable;

/**
 * Pairs one spotted with a like flag. spotted stays null until set, and like defaults to false.
 */
public class TelaoResponseData implements Serializable {
    private static final long serialVersionUID = 5834023481005356771L;

    private boolean like;
    private TelaoResponseDataSpotted spotted;

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public TelaoResponseDataSpotted getSpotted() {
        return spotted;
    }

    public void setSpotted(TelaoResponseDataSpotted spotted) {
        this.spotted = spotted;
    }
}
