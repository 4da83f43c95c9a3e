package com.app.spotted.mvp.model;

import java.io.Serializable;

/**
 * The author of a comment. avatar may be null.
 */
public class ComentariosResponseDataComentariosUsuario implements Serializable {
    private static final long serialVersionUID = -4022431876532795401L;

    private String nome;
    private String avatar;

    public String getNome() {
        return nome;
    }

    public String getAvatar() {
        return avatar;
    }
}
