/*
 * Holds three boolean flags and an action string. The flags have setters only, so through this
 * class only action can be read back.
 */
package com.telralia.remote.bean;

public class HomeBackRecBean {
    private boolean homeKey;
    private boolean homeCheck;
    private boolean play;
    private String action;

    public void setHomeKey(boolean homeKey) {
        this.homeKey = homeKey;
    }

    public void setHomeCheck(boolean homeCheck) {
        this.homeCheck = homeCheck;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
