/*
 * Holds the signed-in user's state: a GPSOperator and the LoginResult of the login attempt, set
 * and read through plain accessors with no checks.
 */
package com.welnonex.ourschool.tracking;

import java.io.Serializable;

import com.welnonex.ourschool.tracking.Enums.LoginResult;

public class CurrentUser implements Serializable {
	
	/**
	 * A fixed stream version; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -2898658639375681077L;
	private GPSOperator gpsOperator ;
	private LoginResult loginResult;
	public GPSOperator getGpsOperator() {
		return gpsOperator;
	}
	public void setGpsOperator(GPSOperator gpsOperator) {
		this.gpsOperator = gpsOperator;
	}
	public LoginResult getLoginResult() {
		return loginResult;
	}
	public void setLoginResult(LoginResult loginResult) {
		this.loginResult = loginResult;
	}
	
}
