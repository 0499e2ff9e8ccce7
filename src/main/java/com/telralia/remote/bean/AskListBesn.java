package com.telralia.remote.bean;

public class AskListBesn {
}
