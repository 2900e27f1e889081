package com.welnonex.ourschool.tracking;

import java.io.Serializable;

/** The tracking operator that CurrentUser keeps; serialized with it. */
public class GPSOperator implements Serializable {
    private static final long serialVersionUID = 1L;
}
