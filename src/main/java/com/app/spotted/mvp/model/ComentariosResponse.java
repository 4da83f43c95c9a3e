/*
 * Wraps a ComentariosResponseData, the two comment arrays, together with an errors flag, as a
 * Serializable object with a fixed serialVersionUID.
 */
package com.app.spotted.mvp.model;

import java.io.Serializable;

public class ComentariosResponse implements Serializable {
    private static final long serialVersionUID = -5409129343037635746L;

    private ComentariosResponseData data;
    private boolean errors;

    public ComentariosResponseData getData() {
        return data;
    }

    public void setData(ComentariosResponseData data) {
        this.data = data;
    }

    public boolean getErrors() {
        return errors;
    }

    public void setErrors(boolean errors) {
        this.errors = errors;
    }
}
