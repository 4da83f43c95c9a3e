/*
 * Wraps a TelaoResponseData and an errors flag as a Serializable object with a fixed
 * serialVersionUID.
 */
package com.app.spotted.mvp.model;

import java.io.Serializable;

public class TelaoResponse implements Serializable {
    private static final long serialVersionUID = -2448732688816296179L;

    private TelaoResponseData data;
    private boolean errors;

    public TelaoResponseData getData() {
        return data;
    }

    public void setData(TelaoResponseData data) {
        this.data = data;
    }

    public boolean getErrors() {
        return errors;
    }

    public void setErrors(boolean errors) {
        this.errors = errors;
    }
}
