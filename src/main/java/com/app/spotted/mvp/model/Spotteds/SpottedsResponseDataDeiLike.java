/*
 * Holds one int, spotted_id, and makes it Parcelable: writeToParcel writes that int alone and
 * CREATOR reads exactly that int back into a new object.
 */
package com.app.spotted.mvp.model.Spotteds;

import android.os.Parcel;
import android.os.Parcelable;

public class SpottedsResponseDataDeiLike implements Parcelable {
    public static final Creator<SpottedsResponseDataDeiLike> CREATOR = new Creator<SpottedsResponseDataDeiLike>() {
        @Override
        public SpottedsResponseDataDeiLike createFromParcel(Parcel source) {
            SpottedsResponseDataDeiLike deiLike = new SpottedsResponseDataDeiLike();
            deiLike.spotted_id = source.readInt();
            return deiLike;
        }

        @Override
        public SpottedsResponseDataDeiLike[] newArray(int size) {
            return new SpottedsResponseDataDeiLike[size];
        }
    };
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
        // Only the id is written, so any field added to this class needs a matching write here and
        // a matching read in createFromParcel, in the same order.
        dest.writeInt(this.spotted_id);
    }
}
