package com.telralia.remote;

import stub.server.MeetServer;

/** The server stand-in shared by the tests, on a free loopback port that the app is pointed at. */
public class TestServer {
    /** Seeded accounts (password abc123): the demo account, one for the password pages, one with no calls, one that asks questions. */
    public static final String DEMO = "13800138000";
    public static final String PASSWORDS = "13900139000";
    public static final String NO_CALLS = "13700137000";
    /** Seeded for the security centre (password abc123): cancelled, refused cancelling (50.00 left), password changed. */
    public static final String CANCEL = "13500135001";
    public static final String MONEY_LEFT = "13500135002";
    public static final String CHANGE_PASSWORD = "13500135003";
    public static final String QUESTIONS = "13500135000";
    /** Seeded account with money lines (balance 180.00), for the money screens. */
    public static final String MONEY = "13300133000";
    /** An account with one approved prisoner and no companions, whose lists the relations tests change. */
    public static final String RELATIONS = "13500135009";
    /** One with three entered one-minute visits (orders 11-13, visits v11-v13). */
    public static final String VISITS = "13511112222";
    /** An account without charging (isAbutmentCharge "0"). */
    public static final String NO_CHARGING = "13522223333";
    /** For the tests that cancel and delete bookings. */
    public static final String BOOKINGS = "13100131000";
    /** One with three approved visits to come (orders 21-23), that the incoming-call tests answer or cancel. */
    public static final String CALLS = "13622224444";
    private static MeetServer server;

    public static synchronized MeetServer get() {
        if (server == null) {
            try {
                server = new MeetServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(unnamed.ApiManager.HOST_PROPERTY, server.baseUrl());
        }
        return server;
    }
}
