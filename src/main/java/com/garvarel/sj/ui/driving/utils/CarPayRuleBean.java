/*
 * Carries three lists of billing rules, play, turn and time, and moves them through Android
 * Parcels. writeToParcel writes the lists in the order play, turn, time, and the Parcel
 * constructor reads them back in that same order; changing one order without the other would load
 * rules into the wrong list. Each CarBillingRule likewise flattens its eight fields in a fixed
 * sequence that its own Parcel constructor mirrors, with the selected flag travelling as a byte.
 * The CREATOR fields let the platform rebuild either type from a Parcel.
 */
package com.garvarel.sj.ui.driving.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarPayRuleBean implements Parcelable {

    /**
     * All three lists are null after the no-argument constructor; writeTypedList records a null
     * list as a null marker, and createTypedArrayList reads it back as null, so null survives a
     * round trip.
     */
    private List<CarBillingRule> play;
    private List<CarBillingRule> turn;
    private List<CarBillingRule> time;


    public CarPayRuleBean() {
    }

    public CarPayRuleBean(Parcel in) {
        play = in.createTypedArrayList(CarBillingRule.CREATOR);
        turn = in.createTypedArrayList(CarBillingRule.CREATOR);
        time = in.createTypedArrayList(CarBillingRule.CREATOR);
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<CarPayRuleBean> CREATOR = new Creator<CarPayRuleBean>() {
        @Override
        public CarPayRuleBean createFromParcel(Parcel in) {
            return new CarPayRuleBean(in);
        }

        @Override
        public CarPayRuleBean[] newArray(int size) {
            return new CarPayRuleBean[size];
        }
    };

    public List<CarBillingRule> getPlay() {
        return play;
    }

    public void setPlay(List<CarBillingRule> play) {
        this.play = play;
    }

    public List<CarBillingRule> getTurn() {
        return turn;
    }

    public void setTurn(List<CarBillingRule> turn) {
        this.turn = turn;
    }

    public List<CarBillingRule> getTime() {
        return time;
    }

    public void setTime(List<CarBillingRule> time) {
        this.time = time;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(play);
        dest.writeTypedList(turn);
        dest.writeTypedList(time);
    }

    /**
     * One billing rule: two string ids, an integer billingType, start and end times kept as
     * strings, a string cell, an integer isStarting and a selected flag for the list it appears
     * in.
     */
    public static class CarBillingRule implements Parcelable {

        private String id;
        private String shareId;
        private int billingType;
        private String startTime;
        private String endTime;
        private String cell;
        private int isStarting;
        /**
         * Included in the parcel, so a selection made on one side is still set after the rule is
         * passed on.
         */
        private boolean selected;


        public CarBillingRule() {

        }

        /**
         * Reads strictly in write order: string, string, int, string, string, string, int, byte;
         * any new field must go at the same position here and in writeToParcel.
         */
        public CarBillingRule(Parcel in) {
            id = in.readString();
            shareId = in.readString();
            billingType = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            cell = in.readString();
            isStarting = in.readInt();
            // Any nonzero byte counts as selected, matching the 1 or 0 that writeToParcel writes.
            selected = in.readByte() != 0;
        }

        public static final Creator<CarBillingRule> CREATOR = new Creator<CarBillingRule>() {
            @Override
            public CarBillingRule createFromParcel(Parcel in) {
                return new CarBillingRule(in);
            }

            @Override
            public CarBillingRule[] newArray(int size) {
                return new CarBillingRule[size];
            }
        };

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public int getBillingType() {
            return billingType;
        }

        public void setBillingType(int billingType) {
            this.billingType = billingType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public int getIsStarting() {
            return isStarting;
        }

        public void setIsStarting(int isStarting) {
            this.isStarting = isStarting;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(shareId);
            dest.writeInt(billingType);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(cell);
            dest.writeInt(isStarting);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }

}
