/*
 * Carries two arrays, one of SpottedsResponseDataSpotteds and one of SpottedsResponseDataDeiLike,
 * across a Parcel. writeToParcel writes spotteds and then deiLike, each as a typed array with its
 * length first. CREATOR rebuilds them with createTypedArray in that same order, so swapping either
 * side would make each array read the other's bytes.
 */
package com.app.spotted.mvp.model.Spotteds;

import android.os.Parcel;
import android.os.Parcelable;

public class SpottedsResponseData implements Parcelable {
    public static final Creator<SpottedsResponseData> CREATOR = new Creator<SpottedsResponseData>() {
        @Override
        public SpottedsResponseData createFromParcel(Parcel source) {
            SpottedsResponseData spottedsResponseData = new SpottedsResponseData();
            spottedsResponseData.spotteds = source.createTypedArray(SpottedsResponseDataSpotteds.CREATOR);
            // Each deiLike element is rebuilt through its own CREATOR, which reads a single int,
            // so these elements carry only their spotted_id values.
            spottedsResponseData.deiLike = source.createTypedArray(SpottedsResponseDataDeiLike.CREATOR);
            return spottedsResponseData;
        }

        @Override
        public SpottedsResponseData[] newArray(int size) {
            return new SpottedsResponseData[size];
        }
    };
    private SpottedsResponseDataSpotteds[] spotteds;
    private SpottedsResponseDataDeiLike[] deiLike;

    public SpottedsResponseDataSpotteds[] getSpotteds() {
        return spotteds;
    }

    public void setSpotteds(SpottedsResponseDataSpotteds[] spotteds) {
        this.spotteds = spotteds;
    }

    public SpottedsResponseDataDeiLike[] getDeiLike() {
        return deiLike;
    }

    public void setDeiLike(SpottedsResponseDataDeiLike[] deiLike) {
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
}
