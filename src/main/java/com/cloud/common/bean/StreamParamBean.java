/*
 * Carries the stream screen's connection values between components as a Parcelable. The
 * constructor that reads a Parcel and writeToParcel must handle the three strings in the same
 * order, or the fields come back swapped.
 */
package com.cloud.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** What the stream screen connects with: the user's name, the Base64 password and the client id. */
public class StreamParamBean implements Parcelable {
    /**
     * Any of the three may be null; writeString and readString carry null through the parcel.
     */
    private String name;
    private String password;
    private String clientID;

    public StreamParamBean() {
    }

    /**
     * Reads in the order writeToParcel writes: name, password, clientID.
     */
    protected StreamParamBean(Parcel in) {
        name = in.readString();
        password = in.readString();
        clientID = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor.
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(clientID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamParamBean> CREATOR = new Creator<StreamParamBean>() {
        @Override
        public StreamParamBean createFromParcel(Parcel in) {
            return new StreamParamBean(in);
        }

        @Override
        public StreamParamBean[] newArray(int size) {
            return new StreamParamBean[size];
        }
    };
}
