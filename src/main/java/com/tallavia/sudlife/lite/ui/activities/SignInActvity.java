/*
 * Sign-in screen holding two forms in one layout, a sign-in form and a sign-up check, switched by
 * showSignUp. signIn checks the fields locally, then sends the credentials with device and app
 * version details through UserRestInterface asynchronously. On a "Success" status, signedIn parses
 * the user, stores it in the application and moves on to GenericWaitActivity. The sign-up path
 * asks the server to validate the login id and group code, and on success swaps in
 * ConfirmPasswordFragment carrying both values. setBusy locks both buttons while a request is
 * running, and showError chooses between the body message, the error-body message and a fallback.
 */
package com.tallavia.sudlife.lite.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.dto.UserObjectDto;
import com.tallavia.sudlife.lite.notifications.firebase.PlayServicesHelper;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.restinterfaces.UserRestInterface;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.base.GenericWaitActivity;
import com.tallavia.sudlife.lite.ui.fragments.ConfirmPasswordFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActvity extends BaseActivity {

    private EditText loginIdField, passwordField, signUpLoginIdField, groupCodeField;
    private TextView errorText, signUpErrorText;
    private View signInForm, signUpForm, progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        loginIdField = (EditText) findViewById(R.id.signin_loginid);
        passwordField = (EditText) findViewById(R.id.signin_password);
        errorText = (TextView) findViewById(R.id.signin_error);
        signUpLoginIdField = (EditText) findViewById(R.id.signup_loginid);
        groupCodeField = (EditText) findViewById(R.id.signup_groupcode);
        signUpErrorText = (TextView) findViewById(R.id.signup_error);
        signInForm = findViewById(R.id.signin_form);
        signUpForm = findViewById(R.id.signup_form);
        progress = findViewById(R.id.signin_progress);

        findViewById(R.id.signin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        findViewById(R.id.signin_signup_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignUp(true);
            }
        });
        findViewById(R.id.signup_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignUp(false);
            }
        });
        findViewById(R.id.signup_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSignUp();
            }
        });
    }

    /**
     * Only one form is visible at a time; signup_back returns to the sign-in form.
     */
    private void showSignUp(boolean signUp) {
        signInForm.setVisibility(signUp ? View.GONE : View.VISIBLE);
        signUpForm.setVisibility(signUp ? View.VISIBLE : View.GONE);
    }

    private void signIn() {
        // The login id is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        final String loginId = loginIdField.getText().toString().trim();
        final String password = passwordField.getText().toString();
        // Clearing the previous message first means a failed check never leaves a stale error on
        // screen.
        errorText.setText("");
        // The checks stop at the first problem and mark the field itself; no request is made and
        // the screen never turns busy.
        if (loginId.isEmpty()) {
            loginIdField.setError(getString(R.string.start_enter_login_id));
            return;
        }
        if (password.isEmpty()) {
            passwordField.setError(getString(R.string.start_enter_password));
            return;
        }
        if (!isNetworkAvailable()) {
            errorText.setText(R.string.start_no_network);
            return;
        }
        // Every callback path below calls setBusy(false), so the buttons come back whatever the
        // outcome.
        setBusy(true);
        UserRestInterface service = RestService.createService(UserRestInterface.class);
        // Argument order as the interface expects: version name, version code, "1", OS release,
        // model, "android", manufacturer, login id, password.
        service.signIn(appRelease(), appVersion(), "1", Build.VERSION.RELEASE, Build.MODEL, "android",
                Build.MANUFACTURER, loginId, password).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                setBusy(false);
                RestResponse body = response.body();
                // Success needs a 2xx status, a body and a status of "Success" in any case; a 2xx
                // with any other status shows the body's message.
                if (response.isSuccessful() && body != null && "Success".equalsIgnoreCase(body.getStatus())) {
                    signedIn(body.getData(), loginId, password);
                } else {
                    // Without a body the message comes from the error body's JSON; if that is also
                    // null, showError falls back to the no-network text.
                    showError(errorText, body != null ? body.getMessage() : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                setBusy(false);
                showError(errorText, getString(R.string.start_no_network));
            }
        });
    }

    /**
     * A user with no groups is refused before anything is stored, so a rejected sign-in leaves no
     * user object or saved credentials. finish() keeps Back from returning to this screen.
     */
    private void signedIn(String data, String loginId, String password) {
        IvokoApplication application = (IvokoApplication) getApplication();
        UserObjectDto user = new UserObjectDto(this);
        try {
            user.parse(new JSONObject(data), this);
        } catch (JSONException e) {
            showError(errorText, getString(R.string.start_no_network));
            return;
        }
        if (user.getUserGroups().size() == 0) {
            showError(errorText, getString(R.string.start_contact_admin));
            return;
        }
        application.setUserObject(user);
        application.writePreference(loginId, password);
        // Only the constructor's effects are wanted; the instance is not kept.
        new PlayServicesHelper(this);
        startActivity(new Intent(this, GenericWaitActivity.class));
        finish();
    }

    private void validateSignUp() {
        final String loginId = signUpLoginIdField.getText().toString().trim();
        final String groupCode = groupCodeField.getText().toString().trim();
        signUpErrorText.setText("");
        if (loginId.isEmpty()) {
            signUpLoginIdField.setError(getString(R.string.start_enter_login_id));
            return;
        }
        if (groupCode.isEmpty()) {
            groupCodeField.setError(getString(R.string.start_enter_group_code));
            return;
        }
        setBusy(true);
        UserRestInterface service = RestService.createService(UserRestInterface.class);
        service.signUpValidate(loginId, groupCode).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                setBusy(false);
                RestResponse body = response.body();
                if (response.isSuccessful() && body != null && "Success".equalsIgnoreCase(body.getStatus())) {
                    // loginId and groupCode are the trimmed values captured when the request
                    // started, not whatever the fields hold now.
                    showPasswordStep(loginId, groupCode);
                } else {
                    showError(signUpErrorText, body != null ? body.getMessage() : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                setBusy(false);
                showError(signUpErrorText, getString(R.string.start_no_network));
            }
        });
    }

    private void showPasswordStep(String loginId, String groupCode) {
        // The callback can arrive after the activity started finishing; a fragment transaction
        // then has nothing to show on.
        if (isFinishing()) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("loginid", loginId);
        arguments.putString("groupcode", groupCode);
        ConfirmPasswordFragment fragment = new ConfirmPasswordFragment();
        fragment.setArguments(arguments);
        signUpForm.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.signin_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void showError(TextView view, String message) {
        // A null or empty server message is replaced by the no-network text; the message then
        // appears both under the form and as a toast.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.start_no_network);
        }
        view.setText(message);
        showToast(message);
    }

    private static String errorMessage(Response<RestResponse> response) {
        try {
            // The error body is read once and must be JSON with a "message" field; a read or parse
            // failure returns null.
            String text = response.errorBody() == null ? null : response.errorBody().string();
            return text == null ? null : new JSONObject(text).optString("message", null);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Disabling both buttons stops a second request from starting while one is running.
     */
    private void setBusy(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        findViewById(R.id.signin_button).setEnabled(!busy);
        findViewById(R.id.signup_next).setEnabled(!busy);
    }

    private String appVersion() {
        PackageInfo info = packageInfo();
        // Version code as text, or "1" when package info can't be read; appRelease falls back to
        // "1.0" the same way.
        return info == null ? "1" : String.valueOf(info.versionCode);
    }

    private String appRelease() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "1.0" : info.versionName;
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
