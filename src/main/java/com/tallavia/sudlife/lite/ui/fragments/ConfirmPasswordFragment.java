/*
 * Lets a user set a password for a new account and completes sign-up with it. The fragment reads
 * the login id and group code from its arguments, checks the entered password when Confirm is
 * tapped, and sends it with both values through UserRestInterface.signUp. A "Success" status with
 * user JSON stores the credentials and a parsed UserObjectDto in IvokoApplication, then opens
 * GuildBaseActivity. A user with no groups, or data that is not a JSON object, is sent back to
 * SignInActvity. Any other outcome shows a toast and restores the Confirm button through
 * setPasswordConfirmText.
 */
package com.tallavia.sudlife.lite.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.dto.UserDetailsDto;
import com.tallavia.sudlife.lite.dto.UserObjectDto;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.restinterfaces.UserRestInterface;
import com.tallavia.sudlife.lite.ui.activities.SignInActvity;
import com.tallavia.sudlife.lite.ui.base.GuildBaseActivity;
import com.tallavia.sudlife.lite.utilities.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmPasswordFragment extends Fragment {
    private IvokoApplication application;
    private EditText passwordField;
    private TextView confirmButton, errorText;
    private ProgressBar mProgressBar;
    private String groupCode;
    private String loginId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing keys fall back to the given defaults, but getArguments itself must be non-null
        // or this line throws.
        groupCode = arguments.getString("groupcode", "10000");
        loginId = arguments.getString("loginid", "10000");
        application = (IvokoApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_signup_password, container, false);
        passwordField = (EditText) rootView.findViewById(R.id.passwordField);
        confirmButton = (TextView) rootView.findViewById(R.id.confirm);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.passwordProgress);
        errorText = (TextView) rootView.findViewById(R.id.errorText);

        // The field always starts empty, so the error hint appears as soon as the view is built.
        if (passwordField.getText().toString().length() == 0) {
            passwordField.setError("Please enter password");
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then fewer than 8 characters, then submit. For
                // example, 7 characters gives the minimum-length message and 8 passes. Length is
                // measured before trimming, but the trimmed text is what gets sent.
                if (passwordField.getText().toString().length() == 0) {
                    passwordField.setError("Please enter password");
                } else if (passwordField.getText().toString().length() < 8) {
                    passwordField.setError("Please re-enter your password. Min no of characters is 8.");
                } else {
                    UserDetailsDto userDetail = new UserDetailsDto();
                    userDetail.setUserName(loginId);
                    userDetail.setPassword(passwordField.getText().toString().trim());
                    userDetail.setGroupCode(groupCode);
                    // The white spinner and blank button text mark the request as running;
                    // setPasswordConfirmText undoes both on every failure path.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                    confirmButton.setText("");
                    signUpServiceCall(getActivity(), userDetail);
                }
            }
        });
        return rootView;
    }

    private void nextStep(final UserObjectDto user) {
    }

    private void signUpServiceCall(final Context context, final UserDetailsDto userDetail) {
        UserRestInterface userRestInterface = RestService.createService(UserRestInterface.class);
        Call<RestResponse> signUpResponse = userRestInterface.signUp(userDetail.getUserName(), userDetail.getPassword(), userDetail.getGroupCode());

        signUpResponse.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // The response can arrive after the fragment is detached, when getActivity is
                // null, so nothing is touched then.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();
                    String status = restResponse.getStatus();
                    // The status is compared case-insensitively, so "success" and "SUCCESS" also
                    // count.
                    if ("Success".equalsIgnoreCase(status)) {
                        JSONObject userObject = null;
                        try {
                            userObject = new JSONObject(restResponse.getData());
                            processResponse(userObject, userDetail);
                        } catch (JSONException e) {
                            Utils.displayToast(getActivity(), "Your account has been setup. Please login");
                            Intent in = new Intent(getActivity(), SignInActvity.class);
                            startActivity(in);
                            getActivity().finish();
                        }


                    } else {
                        Utils.displayToast(getActivity(), "Unable to set your password. Please try again");
                        setPasswordConfirmText();
                    }
                } else {
                    Utils.displayToast(getActivity(), "Unable to set your password. Please try again");
                    setPasswordConfirmText();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Utils.displayToast(getActivity(), "Please check your network connection and try again");
                setPasswordConfirmText();
            }
        });
    }

    /**
     * Saves the credentials, then builds the user object and routes on its group list: no groups
     * sends the user to sign-in, otherwise the main flow starts.
     */
    private void processResponse(JSONObject userObject, UserDetailsDto userDetail) {

        application.writePreference(userDetail.getUserName(), userDetail.getPassword());

        // The new object is registered on the application before parsing and read back, so parse
        // fills the same instance the application holds.
        UserObjectDto user = new UserObjectDto(getActivity());
        application.setUserObject(user);
        UserObjectDto UserObject = application.getUserObject();
        try {
            UserObject.parse(userObject, getActivity());

        } catch (JSONException e) {
            Utils.displayToast(getActivity(), "Please check your network connection and try again");
        }
        // An empty group list means the account cannot proceed, so the user is told to contact an
        // administrator.
        if (UserObject.getUserGroups().size() == 0) {
            Toast.makeText(getActivity(), "Please contact your administrator ", Toast.LENGTH_LONG).show();
            Intent i = new Intent(getActivity(), SignInActvity.class);
            startActivity(i);
            getActivity().finish();
        } else {
            application.setUserObject(UserObject);
            application.writePreference(userDetail.getUserName(), userDetail.getPassword());
            startMainActivity();
        }
    }

    /**
     * Finishing the host activity keeps the password screen off the back stack.
     */
    private void startMainActivity() {
        startActivity(new Intent(getActivity(), GuildBaseActivity.class));
        getActivity().finish();
    }

    /**
     * Returns the button to its idle state so the user can retry.
     */
    private void setPasswordConfirmText() {
        mProgressBar.setVisibility(View.INVISIBLE);
        confirmButton.setText("Confirm Password");
    }

}
