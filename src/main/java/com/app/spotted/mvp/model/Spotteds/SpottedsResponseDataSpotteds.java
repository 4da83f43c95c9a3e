package com.app.spotted.mvp.model.Spotteds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One spotted of the list. Two entries with the same id are equal, so a page that repeats a
 * spotted already held can be told apart.
 */
public class SpottedsResponseDataSpotteds implements Parcelable {
    public static final Creator<SpottedsResponseDataSpotteds> CREATOR = new Creator<SpottedsResponseDataSpotteds>() {
        @Override
        public SpottedsResponseDataSpotteds createFromParcel(Parcel source) {
            SpottedsResponseDataSpotteds spotted = new SpottedsResponseDataSpotteds();
            spotted.id = source.readInt();
            spotted.descricao = source.readString();
            spotted.foto = source.readString();
            spotted.num_likes = (Integer) source.readValue(Integer.class.getClassLoader());
            spotted.num_comentarios = (Integer) source.readValue(Integer.class.getClassLoader());
            return spotted;
        }

        @Override
        public SpottedsResponseDataSpotteds[] newArray(int size) {
            return new SpottedsResponseDataSpotteds[size];
        }
    };
    private int id;
    private String descricao;
    private String foto;
    private Integer num_likes;
    private Integer num_comentarios;

    public int getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getFoto() {
        return foto;
    }

    public Integer getNum_likes() {
        return num_likes;
    }

    public void setNum_likes(Integer num_likes) {
        this.num_likes = num_likes;
    }

    public Integer getNum_comentarios() {
        return num_comentarios;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpottedsResponseDataSpotteds && ((SpottedsResponseDataSpotteds) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.descricao);
        dest.writeString(this.foto);
        dest.writeValue(this.num_likes);
        dest.writeValue(this.num_comentarios);
    }
}
