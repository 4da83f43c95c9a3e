/*
 * Carries a single comentario_id value, which is 0 until it is set.
 */
package com.app.spotted.mvp.model;

import java.io.Serializable;

public class ComentariosResponseDataDeiLike implements Serializable {
    private static final long serialVersionUID = 9107783920092737704L;

    private int comentario_id;

    public int getComentario_id() {
        return comentario_id;
    }

    public void setComentario_id(int comentario_id) {
        this.comentario_id = comentario_id;
    }
}
