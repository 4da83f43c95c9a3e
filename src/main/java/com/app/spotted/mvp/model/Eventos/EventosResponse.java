/*
 * Holds an array of EventosResponseData and an errors flag, and lets Android pass them through a
 * Parcel. writeToParcel writes the array first and then the flag as one byte.
 * CREATOR.createFromParcel reads them back in that same order into a fresh instance, so the two
 * methods must change together.
 */
package com.app.spotted.mvp.model.Eventos;

import android.os.Parcel;
import android.os.Parcelable;

public class EventosResponse implements Parcelable {
    public static final Creator<EventosResponse> CREATOR = new Creator<EventosResponse>() {
        @Override
        public EventosResponse createFromParcel(Parcel source) {
            EventosResponse eventosResponse = new EventosResponse();
            eventosResponse.data = source.createTypedArray(EventosResponseData.CREATOR);
            // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
            // non-zero byte reads back as true.
            eventosResponse.errors = source.readByte() != 0;
            return eventosResponse;
        }

        @Override
        public EventosResponse[] newArray(int size) {
            return new EventosResponse[size];
        }
    };
    private EventosResponseData[] data;
    private boolean errors;

    public EventosResponseData[] getData() {
        return data;
    }

    public void setData(EventosResponseData[] data) {
        this.data = data;
    }
    public boolean getErrors() {
        return errors;
    }

    public void setErrors(boolean errors) {
        this.errors = errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.data, flags);
        dest.writeByte(this.errors ? (byte) 1 : (byte) 0);
    }
}
