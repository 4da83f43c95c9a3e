/*
 * Holds one spotted_id and sends it through a Parcel as a single int. This class's CREATOR is what
 * MeusSpottedsResponseData.createFromParcel uses to rebuild each deiLike element.
 */
package com.app.spotted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeusSpottedsResponseDataDeiLike implements Parcelable {
    private int spotted_id;

    public int getSpotted_id() {
        return spotted_id;
    }

    public void setSpotted_id(int spotted_id) {
        this.spotted_id = spotted_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entire parcel form is this one int; any field added to the class must be written
        // here and read in createFromParcel in the same position.
        dest.writeInt(this.spotted_id);
    }

    public static final Creator<MeusSpottedsResponseDataDeiLike> CREATOR = new Creator<MeusSpottedsResponseDataDeiLike>() {
        @Override
        public MeusSpottedsResponseDataDeiLike createFromParcel(Parcel source) {
            MeusSpottedsResponseDataDeiLike deiLike = new MeusSpottedsResponseDataDeiLike();
            deiLike.spotted_id = source.readInt();
            return deiLike;
        }

        @Override
        public MeusSpottedsResponseDataDeiLike[] newArray(int size) {
            return new MeusSpottedsResponseDataDeiLike[size];
        }
    };
}
