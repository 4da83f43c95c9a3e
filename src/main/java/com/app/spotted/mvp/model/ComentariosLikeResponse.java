package com.app.spotted.mvp.model;

import java.io.Serializable;

public class ComentariosLikeResponse implements Serializable{
    private static final long serialVersionUID = 7556406607915311444L;

    /**
     * A plain int, so it reads 0 if never set.
     */
    private int data;
    private boolean errors;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public boolean getErrors() {
        return errors;
    }

    public void setErrors(boolean errors) {
        this.errors = errors;
    }
}
