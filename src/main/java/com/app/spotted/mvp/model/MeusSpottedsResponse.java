/*
 * Wraps a MeusSpottedsResponseData and an errors flag, and sends both through a Parcel. The data
 * object is written as a nested Parcelable and then the flag as a byte. createFromParcel reads
 * them back in that order.
 */
package com.app.spotted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeusSpottedsResponse implements Parcelable {
    private MeusSpottedsResponseData data;
    private boolean errors;

    public MeusSpottedsResponseData getData() {
        return data;
    }

    public void setData(MeusSpottedsResponseData data) {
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
        // writeParcelable records the object's class name before its contents, and a null data is
        // written as a null marker.
        dest.writeParcelable(this.data, flags);
        dest.writeByte(this.errors ? (byte) 1 : (byte) 0);
    }

    public static final Creator<MeusSpottedsResponse> CREATOR = new Creator<MeusSpottedsResponse>() {
        @Override
        public MeusSpottedsResponse createFromParcel(Parcel source) {
            MeusSpottedsResponse meusSpottedsResponse = new MeusSpottedsResponse();
            // Uses MeusSpottedsResponseData's class loader to resolve the recorded class name; a
            // null marker restores data as null.
            meusSpottedsResponse.data = source.readParcelable(MeusSpottedsResponseData.class.getClassLoader());
            meusSpottedsResponse.errors = source.readByte() != 0;
            return meusSpottedsResponse;
        }

        @Override
        public MeusSpottedsResponse[] newArray(int size) {
            return new MeusSpottedsResponse[size];
        }
    };
}
