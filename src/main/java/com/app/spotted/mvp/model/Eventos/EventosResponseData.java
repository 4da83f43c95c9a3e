package com.app.spotted.mvp.model.Eventos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event. hora_ini and hora_fim come as "yyyy-MM-dd HH:mm:ss", raio is in metres.
 */
public class EventosResponseData implements Parcelable {
    public static final Creator<EventosResponseData> CREATOR = new Creator<EventosResponseData>() {
        @Override
        public EventosResponseData createFromParcel(Parcel source) {
            EventosResponseData evento = new EventosResponseData();
            evento.id = source.readInt();
            evento.nome = source.readString();
            evento.local = source.readString();
            evento.hora_ini = source.readString();
            evento.hora_fim = source.readString();
            evento.foto_evento = source.readString();
            evento.latitude = source.readDouble();
            evento.longitude = source.readDouble();
            evento.raio = source.readInt();
            return evento;
        }

        @Override
        public EventosResponseData[] newArray(int size) {
            return new EventosResponseData[size];
        }
    };
    private int id;
    private String nome;
    private String local;
    private String hora_ini;
    private String hora_fim;
    private String foto_evento;
    private double latitude;
    private double longitude;
    private int raio;

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getLocal() {
        return local;
    }

    public String getHora_ini() {
        return hora_ini;
    }

    public String getHora_fim() {
        return hora_fim;
    }

    public String getFoto_evento() {
        return foto_evento;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRaio() {
        return raio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nome);
        dest.writeString(this.local);
        dest.writeString(this.hora_ini);
        dest.writeString(this.hora_fim);
        dest.writeString(this.foto_evento);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.raio);
    }
}
