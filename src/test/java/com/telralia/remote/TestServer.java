package com.telralia.remote;

import stub.server.MeetServer;

/** The server stand-in shared by the tests, on a free loopback port that the app is pointed at. */
public class TestServer {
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
