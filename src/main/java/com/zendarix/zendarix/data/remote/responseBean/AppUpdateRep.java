/*
 * Describes an available app update: a version string, a list of instruction lines and a
 * must-update flag. CREATOR and the protected constructor restore it from a Parcel, reading in the
 * order that writeToParcel writes.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppUpdateRep implements Parcelable {

    public static final Creator<AppUpdateRep> CREATOR = new Creator<AppUpdateRep>() {
        @Override
        public AppUpdateRep createFromParcel(Parcel source) {
            return new AppUpdateRep(source);
        }

        @Override
        public AppUpdateRep[] newArray(int size) {
            return new AppUpdateRep[size];
        }
    };
    private String version;
    private ArrayList<String> updatedInstructions;
    private boolean isMust;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<String> getUpdatedInstructions() {
        return updatedInstructions;
    }

    public void setUpdatedInstructions(ArrayList<String> updatedInstructions) {
        this.updatedInstructions = updatedInstructions;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public AppUpdateRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeStringList(this.updatedInstructions);
        // The flag takes one byte, 1 for true and 0 for false; when reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.isMust ? (byte) 1 : (byte) 0);
    }

    protected AppUpdateRep(Parcel in) {
        this.version = in.readString();
        // Yields null when a null list was written, so callers of getUpdatedInstructions must
        // handle null.
        this.updatedInstructions = in.createStringArrayList();
        this.isMust = in.readByte() != 0;
    }
}
