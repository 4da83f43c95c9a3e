/*
 * Holds two boolean flags and sends them through a Parcel. Each flag is written as one byte, 1 for
 * true and 0 for false, and any nonzero byte reads back as true. Reads must follow the write
 * order, data and then errors; for example, data=true and errors=false write the bytes 1, 0 and
 * restore the same values.
 */
package com.app.spotted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultResponse implements Parcelable {
    private boolean data;
    private boolean errors;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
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
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
        dest.writeByte(this.errors ? (byte) 1 : (byte) 0);
    }

    /**
     * The public static CREATOR that Parcelable requires. It rebuilds an object through the
     * no-argument constructor and sets the private fields directly.
     */
    public static final Creator<DefaultResponse> CREATOR = new Creator<DefaultResponse>() {
        @Override
        public DefaultResponse createFromParcel(Parcel source) {
            DefaultResponse defaultResponse = new DefaultResponse();
            defaultResponse.data = source.readByte() != 0;
            defaultResponse.errors = source.readByte() != 0;
            return defaultResponse;
        }

        @Override
        public DefaultResponse[] newArray(int size) {
            return new DefaultResponse[size];
        }
    };
}
