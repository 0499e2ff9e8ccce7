/*
 * Mutable user profile and booking-time holder. Most fields have a matching getter and setter, all
 * as Strings, and any value never set reads null. Two fields differ from that pattern, as the
 * comments on their setters explain.
 */
package com.telralia.remote.bean;

public class UserInfo {
    private String idNo;
    private String regeSterId;
    private String telephone;
    private String accountId;
    private String userName;
    private String textTime;
    private String orderTime;
    private String orderTypeTime;
    private String prisonerNo;
    private String escortVisiters;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * regeSterId has a setter but no getter, so it is only written through this class.
     */
    public void setRegeSterId(String regeSterId) {
        this.regeSterId = regeSterId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * accountId is written through setAccoundId and read through getAccountId; callers must use
     * these two names as they stand.
     */
    public void setAccoundId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTextTime() {
        return textTime;
    }

    public void setTextTime(String textTime) {
        this.textTime = textTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTypeTime() {
        return orderTypeTime;
    }

    public void setOrderTypeTime(String orderTypeTime) {
        this.orderTypeTime = orderTypeTime;
    }

    public String getPrisonerNo() {
        return prisonerNo;
    }

    public void setPrisonerNo(String prisonerNo) {
        this.prisonerNo = prisonerNo;
    }

    public String getEscortVisiters() {
        return escortVisiters;
    }

    public void setEscortVisiters(String escortVisiters) {
        this.escortVisiters = escortVisiters;
    }
}
