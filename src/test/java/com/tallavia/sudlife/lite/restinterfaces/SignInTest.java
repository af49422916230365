/*
 * Signs in through the user REST interface against the test server, checking the user data
 * returned on success and the refusal message for a wrong password.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tallavia.sudlife.lite.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private RestResponse signIn(String login, String password) throws Exception {
        // The fixed leading arguments describe the calling device; only the login and password
        // change between calls.
        Response<RestResponse> r = RestService.createService(UserRestInterface.class)
                .signIn("1", "1.0", "1", "35", "robolectric", "Android", "test", login, password).execute();
        // HTTP 200 is required even for a refused sign-in, since the refusal comes as a Failure
        // status in the body.
        assertEquals(200, r.code());
        return r.body();
    }

    @Test
    public void knownUserSignsInAndAWrongPasswordIsRefused() throws Exception {
        RestResponse ok = signIn("so1@sud.example", "Sud@12345");
        assertEquals("Success", ok.getStatus());
        // The data field is itself a JSON string, so it is parsed again to read the user's fields.
        JSONObject user = new JSONObject(ok.getData());
        assertEquals("u500", user.getString("userid"));
        assertEquals(6, user.getInt("userlevel"));
        assertFalse(user.getString("token").isEmpty());
        assertEquals("SUD01", user.getJSONArray("usergroups").getJSONObject(0).getString("groupcode"));

        RestResponse refused = signIn("so1@sud.example", "wrong");
        assertEquals("Failure", refused.getStatus());
        assertEquals("Invalid login id or password", refused.getMessage());
    }
}
