/*
 * Order summary with get and set access to times, names, message, order type and status, all held
 * as Strings. Because it implements Serializable it can be put into an Intent extra or a Bundle.
 * The fields have no defaults, so any value never set reads null.
 */
package com.telralia.remote.bean;

import java.io.Serializable;

public class ResultBeanEvent implements Serializable {
    private String createTime;
    /**
     * Set-only: there is no getter, so this value can be written through this class but not read
     * back from it.
     */
    private String escortVisitorIds;
    private String msg;
    private String orderTime;
    private String prisonerName;
    private String visitorsName;
    private String orderType;
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEscortVisitorIds(String escortVisitorIds) {
        this.escortVisitorIds = escortVisitorIds;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPrisonerName() {
        return prisonerName;
    }

    public void setPrisonerName(String prisonerName) {
        this.prisonerName = prisonerName;
    }

    public String getVisitorsName() {
        return visitorsName;
    }

    public void setVisitorsName(String visitorsName) {
        this.visitorsName = visitorsName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
