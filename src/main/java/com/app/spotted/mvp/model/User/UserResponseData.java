package com.app.spotted.mvp.model.User;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's token for the logged user, and the user. Parcel order: token, then user.
 */
public class UserResponseData implements Parcelable {
    public static final Creator<UserResponseData> CREATOR = new Creator<UserResponseData>() {
        @Override
        public UserResponseData createFromParcel(Parcel source) {
            UserResponseData userResponseData = new UserResponseData();
            userResponseData.token = source.readString();
            userResponseData.user = source.readParcelable(UserResponseDataUser.class.getClassLoader());
            return userResponseData;
        }

        @Override
        public UserResponseData[] newArray(int size) {
            return new UserResponseData[size];
        }
    };
    private String token;
    private UserResponseDataUser user;

    public String getToken() {
        return token;
    }

    public UserResponseDataUser getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeParcelable(this.user, flags);
    }
}
