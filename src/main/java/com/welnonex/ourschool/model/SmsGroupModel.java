package com.welnonex.ourschool.model;

/**
 * An SMS group that a video can be sent to.
 */
public class SmsGroupModel {
    private String smsgrp_id;
    private String smsgrp_name;

    public String getSmsgrp_id() {
        return smsgrp_id;
    }

    public String getSmsgrp_name() {
        return smsgrp_name;
    }
}
