/*
 * Mutable holder for one user-action report. The presenter fills it, and the model sends it as the
 * JSON body of a POST. It has no validation and no defaults beyond Java's zero and null, so a
 * field the presenter does not set goes out as 0 or null.
 */
package com.ym.sdk.vivo.bean;

public class ReportBean {

    /**
     * The presenter always sets this to 0.
     */
    private long adId;
    //App推广填写1
    private int srcType;

    /**
     * The presenter always sets this to 1.
     */
    private int channelType;
    private String pkgName;
    //Imei 填写1      OAID 填写3        其他 填写4
    private int userIdType;
    /**
     * Holds the identifier the presenter picked; its kind is given by userIdType.
     */
    private String userId;
    /**
     * Sent separately even when userId already holds this same value.
     */
    private String androidId;
    /**
     * Event kind; the presenter defines 1, 2 and 6 and passes the caller's value through.
     */
    private int cvType;

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getSrcType() {
        return srcType;
    }

    public void setSrcType(int srcType) {
        this.srcType = srcType;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getUserIdType() {
        return userIdType;
    }

    public void setUserIdType(int userIdType) {
        this.userIdType = userIdType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public int getCvType() {
        return cvType;
    }

    public void setCvType(int cvType) {
        this.cvType = cvType;
    }

    @Override
    public String toString() {
        return "ReportBean{" +
                "srcType=" + srcType +
                ", pkgName='" + pkgName + '\'' +
                ", userIdType=" + userIdType +
                ", userId='" + userId + '\'' +
                ", androidID='" + androidId + '\'' +
                ", cvType=" + cvType +
                '}';
    }
}
