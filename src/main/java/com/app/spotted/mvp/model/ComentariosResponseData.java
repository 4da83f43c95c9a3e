/*
 * Holds two separate arrays, deiLike and comentarios, with no link between their indices. The
 * getters return the stored arrays themselves, so changes a caller makes to an array change this
 * object.
 */
package com.app.spotted.mvp.model;

import java.io.Serializable;

public class ComentariosResponseData implements Serializable {
    private static final long serialVersionUID = -1702065871553857789L;

    private ComentariosResponseDataDeiLike[] deiLike;
    private ComentariosResponseDataComentarios[] comentarios;

    public ComentariosResponseDataDeiLike[] getDeiLike() {
        return deiLike;
    }

    public void setDeiLike(ComentariosResponseDataDeiLike[] deiLike) {
        this.deiLike = deiLike;
    }

    public ComentariosResponseDataComentarios[] getComentarios() {
        return comentarios;
    }

    public void setComentarios(ComentariosResponseDataComentarios[] comentarios) {
        this.comentarios = comentarios;
    }
}
