/*
 * Gives PhotoModel the same parsing and Parcel support as PhotoDto: photo JSON and album JSON are
 * mapped onto a name, an id and three URL fields, singly or as ArrayLists. Keys are read only when
 * present and not JSON null, so absent keys leave fields null rather than throwing. The two
 * parsers differ in where url comes from: photo entries copy it from the thumbnail key, and album
 * entries take it from "ImageUrl" and copy it on to thumburl. The Parcel constructor and
 * writeToParcel must keep one field order.
 */
package com.tallavia.sudlife.lite.more.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoModel implements Parcelable {

    /**
     * Both "Title" and "title" are checked because lookups are case-sensitive; the lower-case key
     * is applied second and wins.
     */
    public static final String JSON_TITLE = "Title";
    public static final String JSON_ALBUM_IMAGE = "ImageUrl";
    public static final String JSON_ID = "Id";
    public static final String JSON_FILEID = "fileID";
    public static final String JSON_PHOTOTITLE = "title";

    public static final String JSON_THUMBURL = "storageurl";
    public static final String JSON_MAINURL = "altstorageurl";
    /**
     * Used by Android to recreate PhotoModel objects and arrays when unparcelling, as the
     * Parcelable contract requires.
     */
    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
    String id;

    String name;
    String url;
    String thumburl;
    String mainurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PhotoModel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainurl() {
        return mainurl;
    }

    public void setMainurl(String mainurl) {
        this.mainurl = mainurl;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    /**
     * Fills name, URLs and id in a fixed order, and later checks overwrite earlier ones. With both
     * "Id":"7" and "fileID":"9" present, the id ends as "9".
     */
    public static PhotoModel parsePhotoJSON(JSONObject photoJsonObject) throws JSONException {
        PhotoModel photoModel = new PhotoModel();
        if (photoJsonObject.has(JSON_TITLE) && !photoJsonObject.isNull(JSON_TITLE))
            photoModel.setName(photoJsonObject.getString(JSON_TITLE));
        if (photoJsonObject.has(JSON_PHOTOTITLE) && !photoJsonObject.isNull(JSON_PHOTOTITLE))
            photoModel.setName(photoJsonObject.getString(JSON_PHOTOTITLE));
        if (photoJsonObject.has(JSON_THUMBURL) && !photoJsonObject.isNull(JSON_THUMBURL))
            photoModel.setThumburl(photoJsonObject.getString(JSON_THUMBURL));
        if (photoJsonObject.has(JSON_MAINURL) && !photoJsonObject.isNull(JSON_MAINURL))
            photoModel.setMainurl(photoJsonObject.getString(JSON_MAINURL));
        // Must follow the storageurl read; moved above it, this line would copy null into url.
        photoModel.setUrl(photoModel.getThumburl());
        if (photoJsonObject.has(JSON_ID) && !photoJsonObject.isNull(JSON_ID))
            photoModel.setId(photoJsonObject.getString(JSON_ID));
        if (photoJsonObject.has(JSON_FILEID) && !photoJsonObject.isNull(JSON_FILEID))
            photoModel.setId(photoJsonObject.getString(JSON_FILEID));

        return photoModel;
    }

    /**
     * url comes from "ImageUrl" and thumburl then copies it, so both hold the same value or are
     * both null. mainurl is always the empty string here, never null.
     */
    public static PhotoModel parseAlbumJSON(JSONObject photoJsonObject) throws JSONException {
        PhotoModel photoModel = new PhotoModel();

        if (photoJsonObject.has(JSON_TITLE) && !photoJsonObject.isNull(JSON_TITLE))
            photoModel.setName(photoJsonObject.getString(JSON_TITLE));
        if (photoJsonObject.has(JSON_PHOTOTITLE) && !photoJsonObject.isNull(JSON_PHOTOTITLE))
            photoModel.setName(photoJsonObject.getString(JSON_PHOTOTITLE));
        if (photoJsonObject.has(JSON_ALBUM_IMAGE) && !photoJsonObject.isNull(JSON_ALBUM_IMAGE)) {
            photoModel.setUrl(photoJsonObject.getString(JSON_ALBUM_IMAGE));
        }
        if (photoJsonObject.has(JSON_ID) && !photoJsonObject.isNull(JSON_ID))
            photoModel.setId(photoJsonObject.getString(JSON_ID));
        if (photoJsonObject.has(JSON_FILEID) && !photoJsonObject.isNull(JSON_FILEID))
            photoModel.setId(photoJsonObject.getString(JSON_FILEID));

        photoModel.setThumburl(photoModel.getUrl());
        photoModel.setMainurl("");

        return photoModel;
    }

    /**
     * Creates one PhotoModel per element in array order via parsePhotoJSON; any element that is
     * not a JSON object throws JSONException and discards the list.
     */
    public static ArrayList<PhotoModel> getPhotolist(JSONArray messages) throws JSONException {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();

        if (messages.length() == 0) {
            return photoModels;
        }

        for (int i = 0; i < messages.length(); i++) {
            JSONObject messageObj = messages.getJSONObject(i);
            photoModels.add(parsePhotoJSON(messageObj));
        }

        return photoModels;
    }


    /**
     * Like getPhotolist, but each element is parsed with parseAlbumJSON.
     */
    public static ArrayList<PhotoModel> getAlbumList(JSONArray messages) throws JSONException {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();

        if (messages.length() == 0) {
            return photoModels;
        }

        for (int i = 0; i < messages.length(); i++) {
            JSONObject messageObj = messages.getJSONObject(i);
            photoModels.add(parseAlbumJSON(messageObj));
        }

        return photoModels;
    }

    /**
     * The read order must match writeToParcel exactly: name, url, thumburl, mainurl, id.
     */
    protected PhotoModel(Parcel in) {
        name = in.readString();
        url = in.readString();
        thumburl = in.readString();
        mainurl = in.readString();
        id = in.readString();
    }

    /**
     * Writes five strings in the order the Parcel constructor reads them back; null fields are
     * written as null strings and come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(thumburl);
        dest.writeString(mainurl);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
