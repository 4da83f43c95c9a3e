package com.app.spotted.mvp.model;

import java.io.Serializable;

/**
 * One comment with its author. num_likes may be null when the server leaves it out.
 */
public class ComentariosResponseDataComentarios implements Serializable {
    private static final long serialVersionUID = 3121420987153226645L;

    private int id;
    private int spotted_id;
    private String descricao;
    private Integer num_likes;
    private ComentariosResponseDataComentariosUsuario usuario;

    public int getId() {
        return id;
    }

    public int getSpotted_id() {
        return spotted_id;
    }

    public String getDescricao() {
        return descricao;
    }

    public Integer getNum_likes() {
        return num_likes;
    }

    public void setNum_likes(Integer num_likes) {
        this.num_likes = num_likes;
    }

    public ComentariosResponseDataComentariosUsuario getUsuario() {
        return usuario;
    }
}
