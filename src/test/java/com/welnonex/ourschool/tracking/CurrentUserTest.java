/*
 * Writes a CurrentUser holding a GPSOperator and a login result to bytes with Java object
 * serialization, reads it back, and checks that the operator is present and the result is
 * unchanged.
 */
package com.welnonex.ourschool.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welnonex.ourschool.tracking.Enums.LoginResult;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A CurrentUser with its GPSOperator survives serialization. */
public class CurrentUserTest {

    @Test
    public void serializesWithItsOperator() throws Exception {
        CurrentUser user = new CurrentUser();
        user.setGpsOperator(new GPSOperator());
        user.setLoginResult(LoginResult.SUCCESS);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException if anything reachable from user is not
        // Serializable. Closing the stream flushes it before toByteArray copies the bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(user);
        }
        CurrentUser read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (CurrentUser) in.readObject();
        }

        assertNotNull(read.getGpsOperator());
        assertEquals(LoginResult.SUCCESS, read.getLoginResult());
    }
}
