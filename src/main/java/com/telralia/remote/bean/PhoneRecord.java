/*
 * Read-only call record: prisoner name, account, an int type and two time strings, exposed only
 * through getters.
 */
package com.telralia.remote.bean;

public class PhoneRecord {
    private String prisonerName;
    private String account;
    private int type;
    private String time;
    private String startTime;

    public String getPrisonerName() {
        return prisonerName;
    }

    public String getAccount() {
        return account;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }
}
