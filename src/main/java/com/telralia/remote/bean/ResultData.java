/*
 * Flat, read-only holder of many optional fields, mostly Strings and a few ints, each exposed by
 * its own getter with no setters or logic. Because nothing here fills the fields, a String field
 * that was never given a value reads null. An int field in the same situation reads 0, so for the
 * ints a missing value and a real zero look the same.
 */
package com.telralia.remote.bean;

public class ResultData {
    private String accountId;
    private String userId;
    private String token;
    private String balance;
    private String birthday;
    private String charge;
    private String checkFlag;
    private String createTime;
    private String escortVisitorIds;
    /**
     * flag, checkFlag and meetFlag are three independent strings; setting one says nothing about
     * the others.
     */
    private String flag;
    private String idNo;
    /**
     * An int, so an absent value reads 0, the same as a real 0; a caller cannot tell the two cases
     * apart.
     */
    private int ifExpired;
    private String isAbutmentCharge;
    private String isCheck;
    /**
     * meetDuration is a String, while meetTime and totalTime below are separate int fields; none
     * of them is derived from another.
     */
    private String meetDuration;
    private String meetFlag;
    private String message;
    private String mobilephone;
    private String money;
    /**
     * msg and message are distinct fields with separate getters, so a value in one does not fill
     * the other.
     */
    private String msg;
    private String name;
    private String no;
    private String orderId;
    private String orderTime;
    private String orderType;
    private String prisonerId;
    private String prisonerIsin;
    private String prisonerName;
    /**
     * Also an int, so it reads 0 when absent rather than null.
     */
    private int ptId;
    private String rause;
    private String regeSterId;
    private String relate;
    private String state;
    private String time;
    private String type;
    private String visitorsName;
    private String vrId;
    private String orderInfo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, not a number, so it comes back exactly as stored, for example with its
     * leading zeros intact.
     */
    private String timestamp;
    private String sign;
    private String status;
    /**
     * totalTime and meetTime are ints that default to 0; no check here keeps them in any range or
     * in order relative to each other.
     */
    private int totalTime;
    private int meetTime;
    private String visitingId;
    private String meetId;

    public String getAccountId() {
        return accountId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getBalance() {
        return balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCharge() {
        return charge;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEscortVisitorIds() {
        return escortVisitorIds;
    }

    public String getFlag() {
        return flag;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * Returns 0 when no value was set, the default for an int field.
     */
    public int getIfExpired() {
        return ifExpired;
    }

    public String getIsAbutmentCharge() {
        return isAbutmentCharge;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getMeetDuration() {
        return meetDuration;
    }

    public String getMeetFlag() {
        return meetFlag;
    }

    public String getMessage() {
        return message;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrisonerId() {
        return prisonerId;
    }

    public String getPrisonerIsin() {
        return prisonerIsin;
    }

    public String getPrisonerName() {
        return prisonerName;
    }

    public int getPtId() {
        return ptId;
    }

    public String getRause() {
        return rause;
    }

    public String getRegeSterId() {
        return regeSterId;
    }

    public String getRelate() {
        return relate;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVisitorsName() {
        return visitorsName;
    }

    public String getVrId() {
        return vrId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getMeetTime() {
        return meetTime;
    }

    public String getVisitingId() {
        return visitingId;
    }

    public String getMeetId() {
        return meetId;
    }
}
