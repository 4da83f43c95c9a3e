/*
 * Holds two parallel-purpose arrays, spotteds and deiLike, and sends them through a Parcel in that
 * order. writeTypedArray writes each array's length followed by each element through its own
 * writeToParcel. createTypedArray rebuilds the array with the element type's CREATOR. A null array
 * is written as length -1 and reads back as null, so null survives the round trip.
 */
package com.app.spotted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeusSpottedsResponseData implements Parcelable {
    private MeusSpottedsResponseDataSpotteds[] spotteds;
    private MeusSpottedsResponseDataDeiLike[] deiLike;

    public MeusSpottedsResponseDataSpotteds[] getSpotteds() {
        return spotteds;
    }

    public void setSpotteds(MeusSpottedsResponseDataSpotteds[] spotteds) {
        this.spotteds = spotteds;
    }

    public MeusSpottedsResponseDataDeiLike[] getDeiLike() {
        return deiLike;
    }

    public void setDeiLike(MeusSpottedsResponseDataDeiLike[] deiLike) {
        this.deiLike = deiLike;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.spotteds, flags);
        dest.writeTypedArray(this.deiLike, flags);
    }

    public static final Creator<MeusSpottedsResponseData> CREATOR = new Creator<MeusSpottedsResponseData>() {
        @Override
        public MeusSpottedsResponseData createFromParcel(Parcel source) {
            MeusSpottedsResponseData meusSpottedsResponseData = new MeusSpottedsResponseData();
            meusSpottedsResponseData.spotteds = source.createTypedArray(MeusSpottedsResponseDataSpotteds.CREATOR);
            // Must read deiLike after spotteds to match writeToParcel; swapping the order would
            // decode one array's bytes as the other type.
            meusSpottedsResponseData.deiLike = source.createTypedArray(MeusSpottedsResponseDataDeiLike.CREATOR);
            return meusSpottedsResponseData;
        }

        @Override
        public MeusSpottedsResponseData[] newArray(int size) {
            return new MeusSpottedsResponseData[size];
        }
    };
}
