/*
 * Wraps one ComentariosResponseDataComentarios as data, together with an errors flag. It is
 * Serializable with a fixed serialVersionUID, so changing the fields breaks compatibility with
 * earlier serialized forms only if that UID also changes.
 */
package com.app.spotted.mvp.model;

import java.io.Serializable;

public class ComentarioAddedResponse implements Serializable {
    private static final long serialVersionUID = 6132997541377097626L;

    private ComentariosResponseDataComentarios data;
    private boolean errors;

    public ComentariosResponseDataComentarios getData() {
        return data;
    }

    public void setData(ComentariosResponseDataComentarios data) {
        this.data = data;
    }

    public boolean getErrors() {
        return errors;
    }

    public void setErrors(boolean errors) {
        this.errors = errors;
    }
}
