/*
 * One display name string, exposed read-only through getDspName.
 */
package com.telralia.remote.bean;

public class VisitorRelation {
    private String dspName;

    public String getDspName() {
        return dspName;
    }
}
