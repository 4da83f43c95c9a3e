/*
 * Holds the fields of one spotted: counts, id, status, photo, update time and text. writeToParcel
 * and createFromParcel must use the same order, because the Parcel stores only the values, with no
 * names. Each position must also use a matching type, since an int read where a String was written
 * gives wrong values for every field after it.
 */
package com.app.spotted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeusSpottedsResponseDataSpotteds implements Parcelable {
    private int num_comentarios;
    private String foto;
    private String updated_at;
    private int id;
    private int num_likes;
    private int status;
    private String descricao;

    public int getNum_comentarios() {
        return num_comentarios;
    }

    public void setNum_comentarios(int num_comentarios) {
        this.num_comentarios = num_comentarios;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum_likes() {
        return num_likes;
    }

    public void setNum_likes(int num_likes) {
        this.num_likes = num_likes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: num_comentarios, foto, updated_at, id, num_likes, status, descricao.
        // createFromParcel reads in exactly this order.
        dest.writeInt(this.num_comentarios);
        dest.writeString(this.foto);
        dest.writeString(this.updated_at);
        dest.writeInt(this.id);
        dest.writeInt(this.num_likes);
        dest.writeInt(this.status);
        dest.writeString(this.descricao);
    }

    public static final Creator<MeusSpottedsResponseDataSpotteds> CREATOR = new Creator<MeusSpottedsResponseDataSpotteds>() {
        @Override
        public MeusSpottedsResponseDataSpotteds createFromParcel(Parcel source) {
            // Sets fields directly on a fresh instance, in write order; null Strings round-trip as
            // null through writeString and readString.
            MeusSpottedsResponseDataSpotteds spotted = new MeusSpottedsResponseDataSpotteds();
            spotted.num_comentarios = source.readInt();
            spotted.foto = source.readString();
            spotted.updated_at = source.readString();
            spotted.id = source.readInt();
            spotted.num_likes = source.readInt();
            spotted.status = source.readInt();
            spotted.descricao = source.readString();
            return spotted;
        }

        @Override
        public MeusSpottedsResponseDataSpotteds[] newArray(int size) {
            return new MeusSpottedsResponseDataSpotteds[size];
        }
    };
}
