package com.app.spotted.mvp.model;

import java.io.Serializable;

/**
 * The spotted on the event's big screen. foto may be null.
 */
public class TelaoResponseDataSpotted implements Serializable {
    private static final long serialVersionUID = -6387106645296093357L;

    private int id;
    private String descricao;
    private String foto;
    private int num_likes;
    private int num_comentarios;

    public int getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getFoto() {
        return foto;
    }

    public int getNum_likes() {
        return num_likes;
    }

    public int getNum_comentarios() {
        return num_comentarios;
    }
}
