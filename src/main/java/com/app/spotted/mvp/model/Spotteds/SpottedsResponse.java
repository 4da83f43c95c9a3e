/*
 * Wraps one SpottedsResponseData object and an errors flag so they can cross a Parcel.
 * writeToParcel writes the nested object, which records its class, and then the flag as a byte.
 * CREATOR reads them back in that order, so both methods must stay in step.
 */
package com.app.spotted.mvp.model.Spotteds;

import android.os.Parcel;
import android.os.Parcelable;

public class SpottedsResponse implements Parcelable {
    public static final Creator<SpottedsResponse> CREATOR = new Creator<SpottedsResponse>() {
        @Override
        public SpottedsResponse createFromParcel(Parcel source) {
            SpottedsResponse spottedsResponse = new SpottedsResponse();
            // The class loader of SpottedsResponseData is used to find the class named in the
            // parcel, and a null data written by writeToParcel reads back as null.
            spottedsResponse.data = source.readParcelable(SpottedsResponseData.class.getClassLoader());
            spottedsResponse.errors = source.readByte() != 0;
            return spottedsResponse;
        }

        @Override
        public SpottedsResponse[] newArray(int size) {
            return new SpottedsResponse[size];
        }
    };
    private SpottedsResponseData data;
    private boolean errors;

    public SpottedsResponseData getData() {
        return data;
    }

    public void setData(SpottedsResponseData data) {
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
        dest.writeParcelable(this.data, flags);
        dest.writeByte(this.errors ? (byte) 1 : (byte) 0);
    }
}
