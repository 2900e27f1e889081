/*
 * Nested enums for login outcomes and vehicle service actions.
 */
package com.welnonex.ourschool.tracking;

public class Enums {
	
	public enum LoginResult
	{
		SUCCESS(0x01),
		INVALID_USER(0x02),
		INVALID_PASSWORD(0x03),
		INVALID_USER_PASSWORD(0x04),
		FAILURE(0x05);
		/**
		 * The argument is discarded, so codes 0x01 to 0x05 are not kept on the constants.
		 */
		private LoginResult(int value) {
			
		}
	
	};
	public enum VehicleSeviceActions
	{
		LIVE_TRACK(0X01),
		HISTORY(0X02);
		private VehicleSeviceActions(int value) {
			
		}
	
	};
}
