/*
 * Holds a set of integer settings, the five named fields defaulting to 100 and vodeiType,
 * backCream and czType defaulting to 0, plus a list of TDDto entries that each pair an open value
 * with a close value. It is a plain mutable holder: setters store values unchecked, and nothing
 * here ties one field to another.
 */
package com.garvarel.sj.ui.driving.utils;

import java.util.ArrayList;

public class CarDetailBean {
    /**
     * A freshly built bean reports these defaults until a setter overwrites them, so a caller
     * cannot tell a default 100 from a stored 100.
     */
    private int ZWWT = 100;
    private int YMZW = 100;
    private int FXLD = 100;
    private int YMLD = 100;
    private int LBYL = 100;
    private int vodeiType = 0;
    private int backCream = 0;
    private int czType = 0;

    /**
     * Package-private and starts as an empty list, not null; setList swaps the reference, so a
     * bean given null afterwards returns null from getList.
     */
    ArrayList<TDDto> list = new ArrayList<>();


    public ArrayList<TDDto> getList() {
        return list;
    }

    public void setList(ArrayList<TDDto> list) {
        this.list = list;
    }

    /**
     * One open/close pair; the no-argument constructor leaves both values at 750.
     */
    public static class TDDto {
        private int openValue = 750;
        private int closeValue = 750;

        public TDDto() {
        }

        /**
         * Arguments are open then close; the fields are assigned in the other order, which makes
         * no difference.
         */
        public TDDto(int openValue, int closeValue) {
            this.closeValue = closeValue;
            this.openValue = openValue;
        }

        public int getOpenValue() {
            return openValue;
        }

        public void setOpenValue(int openValue) {
            this.openValue = openValue;
        }

        public int getCloseValue() {
            return closeValue;
        }

        public void setCloseValue(int closeValue) {
            this.closeValue = closeValue;
        }
    }

    public int getBackCream() {
        return backCream;
    }

    public void setBackCream(int backCream) {
        this.backCream = backCream;
    }

    public int getCzType() {
        return czType;
    }

    public void setCzType(int czType) {
        this.czType = czType;
    }

    public int getVodeiType() {
        return vodeiType;
    }

    public void setVodeiType(int vodeiType) {
        this.vodeiType = vodeiType;
    }

    public int getYMLD() {
        return YMLD;
    }

    public void setYMLD(int YMLD) {
        this.YMLD = YMLD;
    }

    public int getLBYL() {
        return LBYL;
    }

    public void setLBYL(int LBYL) {
        this.LBYL = LBYL;
    }

    public int getFXLD() {
        return FXLD;
    }

    public void setFXLD(int FXLD) {
        this.FXLD = FXLD;
    }

    public int getYMZW() {
        return YMZW;
    }

    public void setYMZW(int YMZW) {
        this.YMZW = YMZW;
    }

    public int getZWWT() {
        return ZWWT;
    }

    public void setZWWT(int ZWWT) {
        this.ZWWT = ZWWT;
    }
}
