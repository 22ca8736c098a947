/*
 * Gson model of a JSON response: top-level strings for the overall result, ddh, an error code,
 * error text and an exception message, plus a nested keyValues object. KeyValuesDTO holds the
 * parameters carried inside keyValues, all as strings, and binds several of them to either of two
 * JSON spellings. The getters and setters only read and write the fields.
 */
package com.garvarel.sj.ui.driving.utils;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    private String allResult;
    private String ddh;
    private String errorCode;
    private String errorString;
    private String exceptionString;
    /**
     * Left null when the JSON has no keyValues object.
     */
    private KeyValuesDTO keyValues;

    public String getAllResult() {
        return allResult;
    }

    public String getDdh() {
        return ddh;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getExceptionString() {
        return exceptionString;
    }

    public KeyValuesDTO getKeyValues() {
        return keyValues;
    }

    public void setAllResult(String allResult) {
        this.allResult = allResult;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setExceptionString(String exceptionString) {
        this.exceptionString = exceptionString;
    }

    public void setKeyValues(KeyValuesDTO keyValues) {
        this.keyValues = keyValues;
    }

    /**
     * Static nested class, so Gson can create it without an outer WxPayBean instance.
     */
    public static class KeyValuesDTO {
        private String appid;
        private String extdata;
        /**
         * Reads either noncestr or nonce_str from JSON; when serialised, Gson writes noncestr.
         */
        @SerializedName(value = "noncestr", alternate = {"nonce_str"})
        private String noncestr;
        /**
         * No annotation, so only the exact key out_trade_no fills this field.
         */
        private String out_trade_no;
        /**
         * package is a Java keyword, so the field is named packageX and the annotation binds it to
         * the JSON key package in both directions.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Accepts partnerid or partner_id on input; output always uses partnerid.
         */
        @SerializedName(value = "partnerid", alternate = {"partner_id"})
        private String partnerid;
        private String paySign;
        /**
         * Accepts prepayid or prepay_id on input; output always uses prepayid.
         */
        @SerializedName(value = "prepayid", alternate = {"prepay_id"})
        private String prepayid;
        private String sign;
        /**
         * Kept as a string, so no numeric parsing or range check happens here.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getExtdata() {
            return extdata;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setExtdata(String extdata) {
            this.extdata = extdata;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
