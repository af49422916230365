/*
 * Holds temporary storage credentials: access key, secret key, session token, expiry text and
 * bucket name. getS3Credentials gets its JSON from getTempCredentialsfromServer, while
 * parseS3Credentials takes JSON the caller already has. Both copy the same four keys and swallow
 * every exception, so callers always get an object back and must check its fields for null.
 * Neither parser sets bucketName, which changes only through its setter.
 */
package com.tallavia.sudlife.lite.more.models;

import android.content.Context;
import android.text.TextUtils;

import com.tallavia.sudlife.lite.dto.UserObjectDto;

import org.json.JSONObject;

public class S3Credentials {

    public static final String JSON_ACCESS_KEY = "AccessKeyId";
    public static final String JSON_SECRETACCESS_KEY = "SecretAccessKey";
    public static final String JSON_SESSION_TOKEN = "SessionToken";
    public static final String JSON_EXPIRYTIME = "Expiration";
    public static final String JSON_BUCKETNAME = "bucketname";

    /**
     * Fields stay null until filled. The expiry is kept as the raw text from the JSON and is never
     * parsed into a time.
     */
    private String SessionToken;
    private String SecretKey;
    private String AccessKey;
    private String ExpiryTime;
    private String bucketName;

    public S3Credentials() {

    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public String getAccessKey() {
        return AccessKey;
    }

    public void setAccessKey(String accessKey) {
        AccessKey = accessKey;
    }

    public String getExpiryTime() {
        return ExpiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        ExpiryTime = expiryTime;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * context and loginUser are only passed on to getTempCredentialsfromServer. A missing
     * "AccessKeyId" makes getString throw, the exception is caught, and the object is returned
     * with its fields unset.
     */
    public static S3Credentials getS3Credentials(Context context, UserObjectDto loginUser) {

        S3Credentials s3Credentials = new S3Credentials();
        JSONObject response = getTempCredentialsfromServer(context, loginUser);
        try {
            // The access key is set before the other three keys are read. If it is present but a
            // later key is missing, the exception leaves the object partly filled, for example
            // with the access key set and the rest null.
            if (!TextUtils.isEmpty(response.getString(JSON_ACCESS_KEY))) {
                s3Credentials.setAccessKey(response.getString(JSON_ACCESS_KEY));
                s3Credentials.setSecretKey(response.getString(JSON_SECRETACCESS_KEY));
                s3Credentials.setSessionToken(response.getString(JSON_SESSION_TOKEN));
                s3Credentials.setExpiryTime(response.getString(JSON_EXPIRYTIME));
            }
        } catch (Exception e) {
        }

        return s3Credentials;

    }

    // Always yields an empty object, so no credentials are filled in.
    private static JSONObject getTempCredentialsfromServer(Context context, UserObjectDto loginUser) {
        JSONObject object = new JSONObject();
        return object;
    }


    /**
     * Same copy as getS3Credentials, but from JSON the caller supplies. Any failure, including a
     * null feedObject, is caught, and the object as built so far is returned.
     */
    public static S3Credentials parseS3Credentials(JSONObject feedObject) {
        S3Credentials s3Credentials = new S3Credentials();

        try {
            if (!TextUtils.isEmpty(feedObject.getString(JSON_ACCESS_KEY))) {
                s3Credentials.setAccessKey(feedObject.getString(JSON_ACCESS_KEY));
                s3Credentials.setSecretKey(feedObject.getString(JSON_SECRETACCESS_KEY));
                s3Credentials.setSessionToken(feedObject.getString(JSON_SESSION_TOKEN));
                s3Credentials.setExpiryTime(feedObject.getString(JSON_EXPIRYTIME));
            }
        } catch (Exception e) {
        }
        return s3Credentials;

    }
}
