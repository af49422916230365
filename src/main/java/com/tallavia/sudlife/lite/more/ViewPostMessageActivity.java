/*
 * Fetches a single posted message from the server by the object id in the launch intent and
 * renders it on screen: subject, sender, date, an HTML body in a WebView, attachment rows, an
 * image strip, optional To/CC details and an optional comment thread. onCreate reads the extras,
 * builds the toolbar and base views, then getEmailMessages enqueues a Retrofit call. Its callback
 * parses a MailDto into the mailDto field and runs initial(), which fills every view and, only
 * when comments are enabled, wires the send button and starts GetComments. Every method from
 * initial() onward reads mailDto, so they must only run after a successful parse. The comment
 * fields are assigned only on that enabled path. Posting a comment disables the send button until
 * the post callback enables it again.
 */
package com.tallavia.sudlife.lite.more;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.more.models.Attachment;
import com.tallavia.sudlife.lite.more.models.Comment;
import com.tallavia.sudlife.lite.more.models.CommentDto;
import com.tallavia.sudlife.lite.more.models.Email;
import com.tallavia.sudlife.lite.more.models.MailDto;
import com.tallavia.sudlife.lite.more.models.PhotoDto;
import com.tallavia.sudlife.lite.more.models.S3Credentials;
import com.tallavia.sudlife.lite.more.service.AdminService;
import com.tallavia.sudlife.lite.more.service.MemberPostService;
import com.tallavia.sudlife.lite.restinterfaces.GeneralService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most of its work runs inside Retrofit callbacks, which Retrofit 2 on Android delivers on the
 * main thread, so the callbacks touch views directly.
 */
public class ViewPostMessageActivity extends BaseActivity {

    private TextView mailSubject;
    private WebView mailDescription;
    private ProgressBar progressBar;
    private TextView mailDate;
    private String formattedDate;
    private ScrollView sv;
    private TextView fromUser, fromUseremail;
    private ImageView share;
    private TextView viewDetailsLink;
    private ImageView userTile;
    private View separator3;
    /**
     * Assigned only after the message JSON parses successfully; it stays null if the fetch fails
     * or parsing throws.
     */
    private MailDto mailDto;
    /**
     * Reused for two things: the most recently parsed comment in displayCommentList and the
     * comment being composed in postComment.
     */
    private CommentDto commentDto;
    private LinearLayout imageLayout;
    private List<Email> toEmailList;

    private View spaceView;
    /**
     * Replaced by the parsed message's list in initial(); updateAttachmentLayout splits it into
     * image and non-image entries.
     */
    private List<Attachment> attachmentList = new ArrayList<>();
    /**
     * Appended to by updateAttachmentLayout and never cleared, so it only holds complete data
     * after one pass over attachmentList.
     */
    private List<Attachment> imageList = new ArrayList<>();
    private ArrayList<PhotoDto> photoList = new ArrayList<PhotoDto>();
    private LinearLayout viewdetails;
    private LinearLayout toEmailLayout, ccEmailLayout;
    private List<Email> ccEmailList;
    private String userToken;
    /**
     * Taken from the "OBJECTID" extra and sent as the last argument of getAdminMessage.
     */
    private String objectId;
    private String messageType;
    private ImageView cancel;
    private String userName;
    /**
     * Local copy of the application's cached storage credentials; getAmazonS3Credentials replaces
     * it with a fresh copy or the parsed server response.
     */
    private S3Credentials credentials = new S3Credentials();
    private String bucketName;
    private IvokoApplication application;
    private LinearLayout commentLayout;
    private TextView commentsHeader;
    private EditText comment;
    private ImageButton sendComment;
    /**
     * Created only when comments are enabled, and cleared at the start of each displayCommentList
     * call.
     */
    private List<CommentDto> commentDtoList;
    /**
     * Stays false unless the launch intent carries the "commentflag" extra set to true.
     */
    private boolean isCommentEnabled;
    private String messageSubType;
    private LinearLayout attachmentsLayout;
    /**
     * Built by ShareContent as the message title, followed by the share URL on a new line when one
     * exists.
     */
    private StringBuilder plaintext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_admin_message);
        // Falls back to an empty string when no token is stored; this value is the auth token
        // passed to every service call in this class.
        userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        objectId = getIntent().getStringExtra("OBJECTID");
        // Each extra is read only when a bundle exists and holds the key. Otherwise messageType
        // and messageSubType stay null and isCommentEnabled stays false.
        if (null != getIntent().getExtras()) {
            if (getIntent().getExtras().containsKey("MessageType"))
                messageType = getIntent().getStringExtra("MessageType");
        }
        if (null != getIntent().getExtras()) {
            if (getIntent().getExtras().containsKey("MessageSubType"))
                messageSubType = getIntent().getStringExtra("MessageSubType");
        }
        if (null != getIntent().getExtras()) {
            if (getIntent().getExtras().containsKey("commentflag"))
                isCommentEnabled = getIntent().getBooleanExtra("commentflag", false);
        }

        // The extras must already be read at this point, because initViews calls equalsIgnoreCase
        // on messageType.
        initializeToolBar();

        // Views are bound before the fetch starts, since getEmailMessages immediately toggles
        // progressBar and sv.
        initViews();
        if (isNetworkAvailable()) {
            getEmailMessages();
        } else {
            // When offline, no request is sent. The scroll view is shown with whatever its layout
            // provides, and a toast reports the problem.
            progressBar.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            showToast("Oops....!No Internet");
        }

    }

    private void initViews() {
        mailSubject = (TextView) findViewById(R.id.vMailTitle);
        sv = (ScrollView) findViewById(R.id.mscrollView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mailDate = (TextView) findViewById(R.id.vMailDate);
        mailDescription = (WebView) findViewById(R.id.vMailDescription);
        fromUser = (TextView) findViewById(R.id.fromuser);
        fromUseremail = (TextView) findViewById(R.id.fromusermail);

        viewDetailsLink = (TextView) findViewById(R.id.vViewdetails);
        viewdetails = (LinearLayout) findViewById(R.id.viewdetails);
        spaceView = findViewById(R.id.commentspace);
        userTile = (ImageView) findViewById(R.id.mUserTile);
        // Keeps the keyboard closed when the screen opens, even though a comment EditText may be
        // focusable later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The To/CC details panel starts collapsed; only the View Details link in initial()
        // toggles it.
        viewdetails.setVisibility(View.GONE);
        // The details link only applies when the intent's message type is "email", compared
        // without regard to case.
        if (!messageType.equalsIgnoreCase("email"))
            viewDetailsLink.setVisibility(View.GONE);

    }

    /**
     * Must run after updateAttachmentLayout, because it draws a thumbnail for each entry that pass
     * put into imageList.
     */
    private void updateImageLayout() {


        // Clearing first keeps repeated calls from stacking multiple scrollers in the container.
        imageLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The row sits inside a horizontal scroller, so a strip of thumbnails wider than the
        // screen scrolls sideways instead of being clipped.
        HorizontalScrollView horizontalView = new HorizontalScrollView(this);

        LinearLayout innerLayout = new LinearLayout(this);
        ViewGroup.LayoutParams lpInner = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        innerLayout.setLayoutParams(lpInner);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (Attachment attachmentDto : imageList
        ) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.image_view, innerLayout, false);
            // Each thumbnail's URL is stored under a tag keyed by the layout resource id, so it
            // can be read back from the view later.
            imageView.setTag(R.layout.image_view, attachmentDto.getUrl());
            // Depends on the ImageLoader singleton having been initialised in initial(), which
            // happens before this method is called.
            ImageLoader.getInstance().displayImage(attachmentDto.getUrl(), imageView);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Thumbnails are fixed at 200 by 200 raw pixels, not density-independent units, so
            // their physical size varies by screen.
            layoutParams.width = 200;
            layoutParams.height = 200;
            imageView.setLayoutParams(layoutParams);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            innerLayout.addView(imageView);
        }
        horizontalView.addView(innerLayout);
        imageLayout.addView(horizontalView);


    }

    /**
     * Classifies each attachment. Images go to imageList and photoList and get no row here; every
     * other file gets a tappable row in attachmentsLayout.
     */
    private void updateAttachmentLayout(boolean b) {
        attachmentsLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        for (final Attachment attachmentDto : attachmentList
        ) {
            // An attachment counts as an image when Utils.getFileExtn on its URL returns "image",
            // or when its own extension maps to "image" through getExtensionType. For example, an
            // extension of "PNG" lowercases to "png" and matches.
            if (Utils.getFileExtn(attachmentDto.getUrl()).equalsIgnoreCase("image") ||
                    getExtensionType(attachmentDto.getExtn()).equalsIgnoreCase("image")) {
                imageList.add(attachmentDto);
                final PhotoDto photoDto = new PhotoDto();
                photoDto.setUrl(attachmentDto.getUrl());
                photoDto.setName("");
                photoList.add(photoDto);


            } else {
                // Inflated with a null parent, so the explicit LayoutParams set just below are
                // what size the row.
                View attachmentView = inflater.inflate(R.layout.attachment_view_copy, null);
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels: 8 on top and 24 on the right.
                lp.setMargins(0, 8, 24, 0);
                attachmentView.setLayoutParams(lp);
                final TextView attachment_file_name_tv = (TextView) attachmentView.findViewById(R.id.filename);
                ImageView imageView = (ImageView) attachmentView.findViewById(R.id.fileImage);


                // The icon and the file name both open the file through viewFile, giving the row
                // two touch targets with the same action.
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewFile(attachmentDto.getFileId(), attachmentDto.getExtn(), attachmentDto.getFileName());
                    }
                });

                attachment_file_name_tv.setText(attachmentDto.getFileName());
                attachment_file_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewFile(attachmentDto.getFileId(), attachmentDto.getExtn(), attachmentDto.getFileName());
                    }
                });


                attachmentsLayout.addView(attachmentView);
            }
        }
    }

    /**
     * Looks for the file by name alone under the IvokoImages folder on external storage. It opens
     * the file only when the file is already there; otherwise the tap has no visible effect.
     */
    private void viewFile(final String fileId, String extn, final String fileName) {
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + "/IvokoImages/" + fileName;


        File file = new File(path);

        if (file.exists()) {
            openFile(fileName);
        }


    }

    /**
     * Opens the named file from the IvokoImages folder with whichever installed app handles its
     * MIME type.
     */
    protected void openFile(String fileName) {

        Intent install = new Intent(Intent.ACTION_VIEW);

        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + "/IvokoImages/" + fileName;
        Uri uri = Uri.fromFile(new File(path));


        try {

            // The MIME type is derived from the extension at the end of the URI. For example,
            // "report.pdf" yields "pdf", which maps to "application/pdf". An unknown extension
            // gives a null type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            install.setDataAndType(uri, mimeType);
            startActivity(install);
        } catch (ActivityNotFoundException anfe) {
            new AlertDialog.Builder(ViewPostMessageActivity.this)
                    .setTitle("Failed to display " + fileName)
                    .setMessage("Please install the application which can open " + fileName)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

    }

    /**
     * Returns the cached credentials when they are unexpired and complete. Otherwise it starts an
     * asynchronous refresh and returns the field's value as it stands when the call is queued. The
     * refreshed credentials reach the field and the application only when the callback runs.
     */
    private S3Credentials getAmazonS3Credentials() {

        // The application object holds the shared credential cache that this method reads and
        // writes.
        credentials = application.getS3Credentials();
        DateTime expiryTime = null;
        //check credentials expired
        if (TextUtils.isEmpty(credentials.getExpiryTime())) {
            //call service to get credentials
        } else {
            String expiryTimeStr = credentials.getExpiryTime();

            expiryTime = new DateTime(expiryTimeStr);
            // The current local time is converted to UTC before comparing. The cache is reused
            // only while that moment is before the expiry and the access key, secret key, session
            // token and bucket name are all non-empty.
            if (new LocalDateTime().toDateTime(DateTimeZone.UTC).isBefore(expiryTime)) {
                if (TextUtils.isEmpty(credentials.getAccessKey())
                        || TextUtils.isEmpty(credentials.getSecretKey())
                        || TextUtils.isEmpty(credentials.getSessionToken())
                        || TextUtils.isEmpty(credentials.getBucketName())) {


                } else {
                    return credentials;
                }


            }
        }

        // if credentials are expired call service to S3 credentials
        GeneralService service = RestService.createService(GeneralService.class);
        // Reached when the expiry is empty, already passed, or any of the four fields is blank.
        Call<RestResponse> s3CredentialsCall = service.getS3Credentials(userToken);
        s3CredentialsCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();
                    try {
                        // The data string holds a JSON object. Its "credentials" member is itself
                        // a JSON string that is parsed a second time, while "bucketName" sits at
                        // the top level and is attached to the parsed credentials.
                        JSONObject jsonObject = new JSONObject(restResponse.getData());
                        JSONObject jsonObject2 = new JSONObject(jsonObject.getString("credentials"));

                        bucketName = jsonObject.getString("bucketName");
                        credentials = S3Credentials.parseS3Credentials(jsonObject2);
                        credentials.setBucketName(bucketName);
                        // Writing back to the application makes the refreshed credentials visible
                        // to the next caller.
                        application.writeS3Credentials(credentials);

                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {

            }
        });
        return credentials;


    }


    /**
     * No item is handled here; every selection goes to the superclass. Back navigation is handled
     * by the toolbar listener instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private void setWebViewContent() {
        {
            // A wide viewport combined with overview mode makes the page start zoomed out to fit
            // the screen width.
            mailDescription.getSettings().setUseWideViewPort(true);
            mailDescription.getSettings().setLoadWithOverviewMode(true);
            mailDescription.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            // Clearing the cache makes the body render from this content rather than from
            // resources left by an earlier page.
            mailDescription.clearCache(true);

            mailDescription.getSettings().setJavaScriptEnabled(true);
            mailDescription.getSettings().setBlockNetworkImage(false);
            mailDescription.getSettings().setDomStorageEnabled(true);

            mailDescription.getSettings().setBuiltInZoomControls(true);
            mailDescription.getSettings().setSupportZoom(true);

            // Pinch zoom is available, but the on-screen zoom buttons are hidden.
            mailDescription.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            mailDescription.getSettings().setDisplayZoomControls(false);

            // TEXT_AUTOSIZING exists only from KitKat (API 19) onward; older devices fall back to
            // the NORMAL layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mailDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                mailDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            // The stylesheet forces a white background and grey text on every element, colours
            // links, and scales images down to the page width while keeping their aspect ratio.
            String Head = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>" +
                    "<style type=\"text/css\">* { background: #FFFFFF ! important; color: #4D4D4D !important; " +
                    "font-family:'Helvetica', 'Arial', sans-serif;word-break:break-word;}" +
                    "p { text-align: justify;}:link, :link * { color: #2196F3 !important }:visited, :visited * { color: #551A8B !important } img {" +
                    " max-width:100% !important;height:auto !important;width:auto !important;}</style> ";


            String newContent;
            String description = "", description1;
            // For a non-empty body, description1 turns the HTML into plain text and escapes it
            // again. For example, "<b>Hi</b> & bye" becomes "Hi & bye" and then "Hi &amp; bye".
            // The branch below uses the parsed message's own type, not the intent extra.
            if (!TextUtils.isEmpty(mailDto.getDescription())) {
                description = mailDto.getDescription().toString();
                description1 = TextUtils.htmlEncode(Html.fromHtml(description).toString());
            } else
                description1 = "";
            // e-mails are shown as plain text, other messages as HTML
            if (mailDto.getMessageType().equalsIgnoreCase("email"))
                newContent = Head + "</head><body>" +
                        description1 + "</body></html>";
            else
                newContent = Head + "</head><body>" +
                        description + "</body></html>";
            mailDescription.loadDataWithBaseURL("http://", newContent, "text/html", "UTF-8", "");
        }
    }

    /**
     * Draws a round badge with the sender's first character, upper-cased. The colour comes from
     * the Material palette keyed on that character, so the same initial always gets the same
     * colour. It requires a non-empty userName, which initial() checks before calling.
     */
    public void setUserTile() {


        getResources();

        int color = ColorGenerator.MATERIAL.getColor(userName.substring(0, 1));
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(userName.substring(0, 1).toUpperCase(), color);
        if (drawable != null) {
            userTile.setImageDrawable(drawable);

        }

    }

    /**
     * Shows the spinner, requests the message, and always swaps back to the content view once the
     * call ends, whether it succeeds or fails.
     */
    private void getEmailMessages() {

        progressBar.setVisibility(View.VISIBLE);
        sv.setVisibility(View.GONE);
        AdminService service = RestService.createService(AdminService.class);
        // The message subtype may be null when the intent did not carry it.
        Call<RestResponse> messageCall = service.getAdminMessage(userToken, messageType, messageSubType, objectId);
        messageCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(restResponse.getData());
                        // Parsing must finish before initial() runs, since initial() reads mailDto
                        // throughout.
                        mailDto = MailDto.parse(jsonObject);
                        ViewPostMessageActivity.this.initial();
                        progressBar.setVisibility(View.GONE);
                        sv.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {

                        progressBar.setVisibility(View.GONE);
                        sv.setVisibility(View.VISIBLE);

                        e.printStackTrace();
                    }

                } else {
                    // A non-success HTTP response and a transport failure both end the same way:
                    // the spinner is hidden and the content is shown, with no message to the user.
                    progressBar.setVisibility(View.GONE);
                    sv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);

            }
        });
    }

    private void initial() {

        // Opening the panel rebuilds the To and CC rows each time through setEmailLayout; closing
        // it only hides the panel. The link text flips between "View Details" and "Hide Details".
        viewDetailsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewdetails.getVisibility() == View.VISIBLE) {
                    viewDetailsLink.setText("View Details");
                    viewdetails.setVisibility(View.GONE);
                } else {

                    viewDetailsLink.setText("Hide Details");
                    setEmailLayout();
                    viewdetails.setVisibility(View.VISIBLE);
                }

            }
        });

        attachmentList = mailDto.getAttachmentList();

        mailSubject.setText(mailDto.getTitle());
        // The sender's display name is preferred, with the email address as a fallback. If both
        // are empty, userName keeps its earlier value, which is null on first load, and no tile is
        // drawn.
        if (!TextUtils.isEmpty(mailDto.getUserName())) {
            fromUser.setText(mailDto.getUserName());
            userName = mailDto.getUserName();
        } else if (!TextUtils.isEmpty(mailDto.getUserEmail())) {
            fromUser.setText(mailDto.getUserEmail());
            userName = mailDto.getUserEmail();
        }

        if (!TextUtils.isEmpty(userName))
            setUserTile();


        if (!TextUtils.isEmpty(mailDto.getUserEmail()))
            fromUseremail.setText(mailDto.getUserEmail());


        // When no posted date is present, the label reads "Today" instead of a formatted date.
        if (!TextUtils.isEmpty(mailDto.getPostedDate())) {
            formattedDate = Utils.getFormattedDate(mailDto.getPostedDate(), true, 2);
            mailDate.setText(formattedDate);
        } else {
            mailDate.setText("Today");
        }


        // Images are cached on disk and in memory, scaled exactly to the target size, and faded in
        // over 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();


        // The disk cache is capped at 100 * 1024 * 1024 bytes (100 MB). Memory caching uses weak
        // references, so cached bitmaps can be reclaimed under memory pressure.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .discCacheSize(100 * 1024 * 1024).build();

        // Universal Image Loader keeps its first configuration if the singleton was already
        // initialised, so this call only takes effect once per process.
        ImageLoader.getInstance().init(config);

        // These containers are bound here rather than in initViews, and they must be bound before
        // the two update methods below run.
        attachmentsLayout = (LinearLayout) findViewById(R.id.mattachments);
        imageLayout = (LinearLayout) findViewById(R.id.mImages);
        separator3 = findViewById(R.id.separator3);

        // Attachments are split first so that imageList is filled before the image strip is drawn.
        if (attachmentList.size() > 0) {
            updateAttachmentLayout(true);
            updateImageLayout();
        }

        setWebViewContent();

        // The comment header, list, layout, input and send button are only assigned inside this
        // block. Every comment method relies on having been reached through here.
        if (isCommentEnabled) {
            commentsHeader = (TextView) findViewById(R.id.commentsheader);
            setSendComment();
            commentDtoList = new ArrayList<>();
            // commentLayout has to be bound before GetComments, because the response callback adds
            // rows into it.
            commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
            GetComments();
        }
    }

    /**
     * Fills the expanded details panel with the sender's address and one row per To and CC
     * recipient. It reads the lists fresh from mailDto on every call.
     */
    private void setEmailLayout() {

        LinearLayout toemailLayout = (LinearLayout) findViewById(R.id.toemailLayout);
        LinearLayout ccemailLayout = (LinearLayout) findViewById(R.id.ccemailLayout);
        TextView fromemail = (TextView) findViewById(R.id.fromUserEmail);

        fromemail.setText(mailDto.getUserEmail());

        // Both containers are emptied first, because this runs each time the panel opens.
        toemailLayout.removeAllViews();
        ccemailLayout.removeAllViews();
        toEmailList = mailDto.getToemailList();
        ccEmailList = mailDto.getccemailList();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        if (toEmailList != null && toEmailList.size() > 0) {

            for (Email email : toEmailList
            ) {
                // To rows are inflated with a null parent, so the root layout params from the XML
                // are dropped. CC rows below pass the container and keep them.
                View emailView = inflater.inflate(R.layout.list_item_email, null);
                TextView email_tv = (TextView) emailView.findViewById(R.id.emailId);
                email_tv.setText(email.getEmail());
                toemailLayout.addView(emailView);
            }

        }

        if (ccEmailList != null && ccEmailList.size() > 0) {

            for (Email email : ccEmailList
            ) {
                View emailView = inflater.inflate(R.layout.list_item_email, ccemailLayout, false);
                TextView email_tv = (TextView) emailView.findViewById(R.id.emailId);
                email_tv.setText(email.getEmail());
                ccemailLayout.addView(emailView);
            }


        } else {
            TextView otheremails = (TextView) findViewById(R.id.ccemail);
            otheremails.setVisibility(View.GONE);
        }


    }

    private void initializeToolBar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.vadminToolBar);
        final TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        // The title text is blanked and the action bar title is turned off, so the toolbar shows
        // only navigation.
        toolbarTitle.setText("");

        setSupportActionBar(toolbar);

        // The navigation arrow closes this screen and returns to whatever launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewPostMessageActivity.this.finish();
            }
        });

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) {
            // Show the Up button in the action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Replaces the default up indicator with the app's own back arrow.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);


        }


    }

    /**
     * Maps an extension, with or without a leading dot and in any case, to "image" for jpg, jpeg,
     * png and gif, and to "noimage" for anything else. For example, ".JPEG" gives "image" and
     * "pdf" gives "noimage". The argument must be non-null.
     */
    private String getExtensionType(String extn) {

        String extnType = "";
        switch (extn.toLowerCase()) {
            case ".jpg":
            case "jpg":
            case ".jpeg":
            case "jpeg":
            case ".png":
            case "png":
            case ".gif":
            case "gif":
                extnType = "image";
                break;
            default:
                extnType = "noimage";
                break;
        }


        return extnType;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No fields are saved. After recreation, onCreate fetches the message again from the
        // intent extras.
        super.onSaveInstanceState(outState);

    }

    /**
     * Opens a share chooser whose base target is email apps. It adds explicit entries for
     * installed text/plain handlers whose package names contain the listed substrings; apps that
     * match none of them get no entry.
     */
    private void ShareContent() {
        // For a title T with share URL U, the text is T, a newline, then U. Without a URL it is
        // just T.
        plaintext = new StringBuilder(mailDto.getTitle());
        if (!TextUtils.isEmpty(mailDto.getShareUrl())) {
            plaintext.append("\n");
            plaintext.append(mailDto.getShareUrl());
        }

        String contentTitle = mailDto.getTitle();
        getResources();
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, plaintext.toString());
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, contentTitle);
        // The message/rfc822 type makes the chooser's base intent target email-capable apps.
        emailIntent.setType("message/rfc822");

        // This intent is never started; it only queries which activities accept text/plain.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");

        String title = "Share Via";
        Intent chooser = Intent.createChooser(emailIntent, title);

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(textIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        for (int i = 0; i < resInfo.size(); i++) {
            // Extract the label, append it, and repackage it in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;


            // A package whose name contains "android.email" restricts the base email intent to
            // that package instead of adding a separate entry.
            if (packageName.contains("android.email")) {
                emailIntent.setPackage(packageName);
            } else if (packageName.contains("mms") || packageName.contains("android.gm")|| packageName.contains("whatsapp")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The "mms" and "whatsapp" matches get text only. The "android.gm" match also gets
                // the subject and switches to the rfc822 type.
                if (packageName.contains("mms") || packageName.contains("whatsapp")) {
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, plaintext.toString());
                } else if (packageName.contains("android.gm")) {
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, plaintext.toString());
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, contentTitle);
                    intent.setType("message/rfc822");
                }


                // Each entry keeps the target app's own label and icon, so it looks like a normal
                // chooser row.
                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
            }

        }

        // convert intentList to array
        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

        // EXTRA_INITIAL_INTENTS adds the labelled entries to the chooser next to the apps that
        // match the base email intent.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(chooser);

    }

    /**
     * Requests the comments on this message in ascending order and renders them. Empty data leaves
     * the list untouched, and failures are silent.
     */
    private void GetComments() {
        MemberPostService service = RestService.createService(MemberPostService.class);


        // The message id serves as the subject id. The empty strings and "asc" fill the remaining
        // query arguments in the order the service declares them.
        Call<RestResponse> getComments = service.getComments(userToken, mailDto.getMessageId(), "", "asc", "", "");

        getComments.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, retrofit2.Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();
                    try {
                        if (!TextUtils.isEmpty(restResponse.getData())) {
                            JSONArray jsonArray = new JSONArray(restResponse.getData());
                            displayCommentList(jsonArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Rebuilds commentDtoList from the server array and appends one row per comment in server
     * order, so with ascending order the oldest comment sits at the top.
     */
    private void displayCommentList(JSONArray jsonArray) {

        // Only the list is cleared here; existing rows in commentLayout are left in place.
        commentDtoList.clear();
        try {


            for (int index = 0; index < jsonArray.length(); index++) {
                commentDto = null;
                commentDto = CommentDto.parseServerRequest(jsonArray.getJSONObject(index));
                commentDtoList.add(commentDto);
                addCommentView(commentDto, false);

            }
            // The header and spacer are revealed once, the first time at least one comment exists.
            if (commentDtoList.size() > 0 && commentsHeader.getVisibility() == View.GONE) {
                spaceView.setVisibility(View.VISIBLE);
                commentsHeader.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one comment row. With addTop set to true the row goes above all others, which is how
     * a just-posted comment appears first; fetched comments are appended at the bottom.
     */
    private void addCommentView(CommentDto cDto, boolean addTop) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with the parent and false keeps the XML layout params without attaching the
        // row yet; it is attached below at the chosen position.
        View commentView = inflater.inflate(R.layout.list_item_comment_copy, commentLayout, false);
        TextView title = (TextView) commentView.findViewById(R.id.cTitle);
        TextView description = (TextView) commentView.findViewById(R.id.cDescription);
        TextView postedDate = (TextView) commentView.findViewById(R.id.cPostedDate);
        // This local tile belongs to the comment row and hides the sender tile field of the same
        // name inside this method.
        ImageView userTile = (ImageView) commentView.findViewById(R.id.commentUserTile);

        description.setText(cDto.getDescription());
        // A locally posted comment carries a null date, so it shows "Now" until the list is
        // fetched again.
        if (cDto.getCommentDate() != null) {
            postedDate.setText(Utils.getFormattedDate(cDto.getCommentDate(), false, 2));
        } else {
            postedDate.setText("Now");
        }

        if (!TextUtils.isEmpty(cDto.getUserName())) {
            title.setText(cDto.getUserName());
            setUserTile(userTile, cDto.getUserName());
        }
        if (addTop)
            commentLayout.addView(commentView, 0);
        else
            commentLayout.addView(commentView);
    }

    /**
     * The scroll is posted to the main thread's queue rather than run directly in the callback. It
     * scrolls to commentLayout's top position, the head of the thread, where new comments are
     * inserted.
     */
    private final void focusOnView() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sv.smoothScrollTo(0, commentLayout.getTop());

            }
        });
    }

    /**
     * Sends only the subject id and the text. Only after the server accepts them is the local DTO
     * shown at the top of the thread.
     */
    private void postCommenttoServer(final CommentDto cDto) {
        Comment comment1 = new Comment();
        comment1.setSubjectid(cDto.getSubjectId());
        comment1.setDescription(cDto.getDescription());
        MemberPostService memberPostService = RestService.createService(MemberPostService.class);
        Call<RestResponse> postCommentCall = memberPostService.postComment(userToken, comment1);
        postCommentCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, retrofit2.Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();

                    // The header may still be hidden if this is the first comment, since
                    // displayCommentList only reveals it when comments already exist.
                    if (commentsHeader.getVisibility() == View.GONE) {
                        spaceView.setVisibility(View.VISIBLE);
                        commentsHeader.setVisibility(View.VISIBLE);
                    }
                    // The row is built from the local DTO, so its name comes from the stored first
                    // and last name and its date shows "Now".
                    addCommentView(cDto, true);
                    comment.setText("");
                    focusOnView();
                    sendComment.setEnabled(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), 0);
                } else {
                    // On a rejected or failed post, the typed text is kept and the button is
                    // enabled again, so the user can retry.
                    sendComment.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                sendComment.setEnabled(true);
            }
        });
    }

    /**
     * Reveals the comment footer and binds its input and send button; called only when comments
     * are enabled.
     */
    private void setSendComment() {
        final LinearLayout chatfooter = (LinearLayout) findViewById(R.id.chatfooter);
        chatfooter.setVisibility(View.VISIBLE);
        sendComment = (ImageButton) findViewById(R.id.listChatSend);
        comment = (EditText) findViewById(R.id.listChatEdit);
        sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment1 = comment.getText().toString();
                // Empty input is ignored. Otherwise the button is disabled until the post callback
                // enables it again, which blocks duplicate posts while one is in flight.
                if (!TextUtils.isEmpty(comment1)) {
                    sendComment.setEnabled(false);
                    postComment(comment1, mailDto.getMessageId(), "msg");
                }

            }
        });
    }

    /**
     * Builds the DTO for a new comment from the stored user id and name, with a null date to mark
     * it as just posted.
     */
    private void postComment(String cText, String cSubjectid, String cSubjectIdType) {
        commentDto = new CommentDto();
        commentDto.setDescription(cText);
        commentDto.setSubjectId(cSubjectid);
        commentDto.setUserId(SharedPreferenceManager.getInstance().getString("user_id", ""));
        commentDto.setCommentDate(null);
        // The display name is the first name, a space, then the last name. With both names empty
        // it is a single space, which still counts as non-empty when the row is built.
        commentDto.setUserName(SharedPreferenceManager.getInstance().getString("firstname", "") + " " + SharedPreferenceManager.getInstance().getString("lastname", ""));

        postCommenttoServer(commentDto);
    }

    /**
     * Same badge as the sender tile, but drawn into a given view from a given name. The name must
     * be non-empty, which addCommentView checks first.
     */
    public void setUserTile(ImageView userTile, String userName) {


        getResources();

        int color = ColorGenerator.MATERIAL.getColor(userName.substring(0, 1));
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(userName.substring(0, 1).toUpperCase(), color);
        if (drawable != null) {
            userTile.setImageDrawable(drawable);

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true enables the options menu, but no items are inflated into it.
        return true;
    }


}
