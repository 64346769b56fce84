/*
 * Gson fills the field by reflection, so a reply without status leaves it at 0.
 */
package com.ym.sdk.vivo.bean;

/**
 * The server's answer to a report: {"status": <int>}.
 */
public class ReturnBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
