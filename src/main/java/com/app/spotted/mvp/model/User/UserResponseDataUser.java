package com.app.spotted.mvp.model.User;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged user. avatar may be null.
 */
public class UserResponseDataUser implements Parcelable {
    public static final Creator<UserResponseDataUser> CREATOR = new Creator<UserResponseDataUser>() {
        @Override
        public UserResponseDataUser createFromParcel(Parcel source) {
            UserResponseDataUser user = new UserResponseDataUser();
            user.avatar = source.readString();
            return user;
        }

        @Override
        public UserResponseDataUser[] newArray(int size) {
            return new UserResponseDataUser[size];
        }
    };
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
    }
}
