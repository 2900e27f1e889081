package com.welnonex.ourschool.stubs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for Google Play services' sign-in under Robolectric: shadows that report Play services
 * present and hand out OAuth tokens for Google accounts that the device holds (AccountManager),
 * and the device's part, adding such an account. Use the shadows through
 * {@code @Config(shadows = {PlayServicesSignIn.Availability.class, PlayServicesSignIn.AuthUtil.class})}.
 */
public class PlayServicesSignIn {
    /** The account type of Google accounts on a device. */
    public static final String ACCOUNT_TYPE = "com.google";

    /** Adds a Google account with this name to the device, as its owner would in Settings. */
    public static void addAccount(Context context, String name) {
        shadowOf(AccountManager.get(context)).addAccount(new Account(name, ACCOUNT_TYPE));
    }

    /** GoogleApiAvailability: Play services are on the device and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** GoogleAuthUtil: a new token for each request by an account on the device, refused for any other. */
    @Implements(GoogleAuthUtil.class)
    public static class AuthUtil {
        private static final SecureRandom RANDOM = new SecureRandom();

        @Implementation
        protected static String getToken(Context context, String accountName, String scope)
                throws GoogleAuthException {
            for (Account account : AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)) {
                if (account.name.equals(accountName)) {
                    return "token-" + Long.toHexString(RANDOM.nextLong());
                }
            }
            throw new GoogleAuthException("BadUsername: no account " + accountName + " on this device");
        }
    }
}
