/*
 * Wraps one UserResponseData and an errors flag for passing through a Parcel. writeToParcel writes
 * the nested object and then the flag as one byte, and CREATOR reads both back in that order into
 * a new instance.
 */
package com.app.spotted.mvp.model.User;

import android.os.Parcel;
import android.os.Parcelable;

public class UserResponse implements Parcelable {
    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        @Override
        public UserResponse createFromParcel(Parcel source) {
            UserResponse userResponse = new UserResponse();
            userResponse.data = source.readParcelable(UserResponseData.class.getClassLoader());
            // Any non-zero byte becomes true, while writeToParcel only ever writes 1 for true and
            // 0 for false.
            userResponse.errors = source.readByte() != 0;
            return userResponse;
        }

        @Override
        public UserResponse[] newArray(int size) {
            return new UserResponse[size];
        }
    };
    private UserResponseData data;
    private boolean errors;

    public UserResponseData getData() {
        return data;
    }

    public void setData(UserResponseData data) {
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
