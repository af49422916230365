/*
 * Turns photo and album JSON into Parcelable PhotoDto records, singly or as ArrayLists, and lets
 * them be passed through an Android Parcel. parsePhotoJSON and parseAlbumJSON read different URL
 * keys but fill the same three URL fields, so screens can read url whatever the source. Each key
 * is read only when present and not JSON null, so a missing key leaves its field null instead of
 * throwing. The Parcel constructor and writeToParcel share one field order that must stay in step.
 */
package com.tallavia.sudlife.lite.more.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoDto implements Parcelable {

    public static final String JSON_TITLE = "Title";
    public static final String JSON_ALBUM_IMAGE = "ImageUrl";
    public static final String JSON_ID = "Id";
    public static final String JSON_FILEID = "fileID";
    public static final String JSON_PHOTOTITLE = "title";

    public static final String JSON_THUMBURL = "storageurl";
    public static final String JSON_MAINURL = "altstorageurl";
    /**
     * Required by the Parcelable contract; Android uses it to rebuild PhotoDto instances and
     * arrays from a Parcel.
     */
    public static final Creator<PhotoDto> CREATOR = new Creator<PhotoDto>() {
        @Override
        public PhotoDto createFromParcel(Parcel in) {
            return new PhotoDto(in);
        }

        @Override
        public PhotoDto[] newArray(int size) {
            return new PhotoDto[size];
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

    public PhotoDto() {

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
     * The order of the checks decides which key wins: "title" is read after "Title" and "fileID"
     * after "Id", so when both are present the later one is kept. For {"Title":"A","title":"B"}
     * the name ends as "B".
     */
    public static PhotoDto parsePhotoJSON(JSONObject photoJsonObject) throws JSONException {
        PhotoDto photoDto = new PhotoDto();
        if (photoJsonObject.has(JSON_TITLE) && !photoJsonObject.isNull(JSON_TITLE))
            photoDto.setName(photoJsonObject.getString(JSON_TITLE));
        if (photoJsonObject.has(JSON_PHOTOTITLE) && !photoJsonObject.isNull(JSON_PHOTOTITLE))
            photoDto.setName(photoJsonObject.getString(JSON_PHOTOTITLE));
        if (photoJsonObject.has(JSON_THUMBURL) && !photoJsonObject.isNull(JSON_THUMBURL))
            photoDto.setThumburl(photoJsonObject.getString(JSON_THUMBURL));
        if (photoJsonObject.has(JSON_MAINURL) && !photoJsonObject.isNull(JSON_MAINURL))
            photoDto.setMainurl(photoJsonObject.getString(JSON_MAINURL));
        // Runs after storageurl is read, so url mirrors the thumbnail; if storageurl was absent,
        // both stay null. altstorageurl only reaches mainurl.
        photoDto.setUrl(photoDto.getThumburl());
        if (photoJsonObject.has(JSON_ID) && !photoJsonObject.isNull(JSON_ID))
            photoDto.setId(photoJsonObject.getString(JSON_ID));
        if (photoJsonObject.has(JSON_FILEID) && !photoJsonObject.isNull(JSON_FILEID))
            photoDto.setId(photoJsonObject.getString(JSON_FILEID));

        return photoDto;
    }

    /**
     * Album entries carry one image under "ImageUrl". It goes to url and is then copied to
     * thumburl, while mainurl is set to the empty string rather than left null. Name and id follow
     * the same later-key-wins order as parsePhotoJSON.
     */
    public static PhotoDto parseAlbumJSON(JSONObject photoJsonObject) throws JSONException {
        PhotoDto photoDto = new PhotoDto();

        if (photoJsonObject.has(JSON_TITLE) && !photoJsonObject.isNull(JSON_TITLE))
            photoDto.setName(photoJsonObject.getString(JSON_TITLE));
        if (photoJsonObject.has(JSON_PHOTOTITLE) && !photoJsonObject.isNull(JSON_PHOTOTITLE))
            photoDto.setName(photoJsonObject.getString(JSON_PHOTOTITLE));
        if (photoJsonObject.has(JSON_ALBUM_IMAGE) && !photoJsonObject.isNull(JSON_ALBUM_IMAGE)) {
            photoDto.setUrl(photoJsonObject.getString(JSON_ALBUM_IMAGE));
        }
        if (photoJsonObject.has(JSON_ID) && !photoJsonObject.isNull(JSON_ID))
            photoDto.setId(photoJsonObject.getString(JSON_ID));
        if (photoJsonObject.has(JSON_FILEID) && !photoJsonObject.isNull(JSON_FILEID))
            photoDto.setId(photoJsonObject.getString(JSON_FILEID));

        photoDto.setThumburl(photoDto.getUrl());
        photoDto.setMainurl("");

        return photoDto;
    }

    /**
     * Parses each element with parsePhotoJSON in array order; an element that is not a JSON object
     * throws JSONException and no partial list is returned. The early return for an empty array
     * gives the same empty list the loop would.
     */
    public static ArrayList<PhotoDto> getPhotolist(JSONArray messages) throws JSONException {
        ArrayList<PhotoDto> dtoList = new ArrayList<>();

        if (messages.length() == 0) {
            return dtoList;
        }

        for (int i = 0; i < messages.length(); i++) {
            JSONObject messageObj = messages.getJSONObject(i);
            dtoList.add(parsePhotoJSON(messageObj));
        }

        return dtoList;
    }


    /**
     * Same as getPhotolist, but each element goes through parseAlbumJSON.
     */
    public static ArrayList<PhotoDto> getAlbumList(JSONArray messages) throws JSONException {
        ArrayList<PhotoDto> dtoList = new ArrayList<>();

        if (messages.length() == 0) {
            return dtoList;
        }

        for (int i = 0; i < messages.length(); i++) {
            JSONObject messageObj = messages.getJSONObject(i);
            dtoList.add(parseAlbumJSON(messageObj));
        }

        return dtoList;
    }

    /**
     * Reads strings in the order writeToParcel wrote them: name, url, thumburl, mainurl, id.
     * Reordering either side swaps field values without any error.
     */
    protected PhotoDto(Parcel in) {
        name = in.readString();
        url = in.readString();
        thumburl = in.readString();
        mainurl = in.readString();
        id = in.readString();
    }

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
        // Zero signals that the written contents hold no file descriptors.
        return 0;
    }
}
