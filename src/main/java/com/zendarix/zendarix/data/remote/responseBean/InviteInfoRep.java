/*
 * Carries the user's invitation figures as a Parcelable bean: invite count, invite link, an elite
 * flag and reward totals. Only totalReward and willReward go through writeToParcel and the Parcel
 * constructor, in that same order. A copy rebuilt by CREATOR therefore keeps just those two values
 * and leaves inviteNum, inviteUrl and isGoldenManager null.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteInfoRep implements Parcelable {
    private String inviteNum;
    private String inviteUrl;
    /**
     * This is a boxed Boolean, so it can stay null when no value was set instead of defaulting to
     * false; unboxing a null here throws NullPointerException.
     */
    private Boolean isGoldenManager;//是不是精英

    private String totalReward;
    private String willReward;

    public String getTotalReward() {
        return totalReward;
    }



    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public Boolean getGoldenManager() {
        return isGoldenManager;
    }

    public void setGoldenManager(Boolean goldenManager) {
        isGoldenManager = goldenManager;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getWillReward() {
        return willReward;
    }

    public void setWillReward(String willReward) {
        this.willReward = willReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: totalReward first,
        // then willReward.
        dest.writeString(this.totalReward);
        dest.writeString(this.willReward);
    }

    public InviteInfoRep() {
    }

    protected InviteInfoRep(Parcel in) {
        this.totalReward = in.readString();
        this.willReward = in.readString();
    }

    public static final Parcelable.Creator<InviteInfoRep> CREATOR = new Parcelable.Creator<InviteInfoRep>() {
        @Override
        public InviteInfoRep createFromParcel(Parcel source) {
            return new InviteInfoRep(source);
        }

        @Override
        public InviteInfoRep[] newArray(int size) {
            return new InviteInfoRep[size];
        }
    };
}
