/*
 * Turns server JSON objects into ChannelDto records holding an id, name, title and type, either
 * one at a time through parse or as lists through parseChannelArray and parseFormArray. The key
 * names live in the public constants so callers and parsers share them. The list parsers fill only
 * id and name. parseFormArray stores form ids and names in those same two fields, so lists of
 * forms and lists of channels look alike to the code that reads them.
 */
package com.tallavia.sudlife.lite.more.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDto {

    /**
     * Keys expected in the server JSON; lookups are case-sensitive, so "Title" must match with its
     * capital letter while the others are lower case.
     */
    public static final String JSON_CHANNEL_ID = "channelid";
    public static final String JSON_CHANNELNAME = "channelname";
    public static final String JSON_CHANNELTYPE = "type";
    public static final String JSON_CHANNELTITLE = "Title";
    public static final String JSON_FORM_ID = "formid";
    public static final String JSON_FORMNAME = "formname";

    private String channelId;
    private String channelName;
    private String channelTitle;
    private String channelType;
    /**
     * Has a getter and setter, but none of the parsers here write it, so it stays null unless a
     * caller sets it.
     */
    private String channelCode;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * All four keys must be present, because getString throws JSONException for a missing key and
     * that exception reaches the caller. An empty value leaves its field null. A JSON null comes
     * back from getString as the text "null" and is stored as is, since this method, unlike the
     * list parsers, does not test for it.
     */
    public static ChannelDto parse(JSONObject feedObject) throws JSONException {
        ChannelDto channelDto = new ChannelDto();

        if (!TextUtils.isEmpty(feedObject.getString(JSON_CHANNEL_ID))) {
            channelDto.setChannelId(feedObject.getString(JSON_CHANNEL_ID));
        }

        if (!TextUtils.isEmpty(feedObject.getString(JSON_CHANNELTITLE))) {
            channelDto.setChannelTitle(feedObject.getString(JSON_CHANNELTITLE));
        }

        if (!TextUtils.isEmpty(feedObject.getString(JSON_CHANNELNAME))) {
            channelDto.setChannelName(feedObject.getString(JSON_CHANNELNAME));
        }

        if (!TextUtils.isEmpty(feedObject.getString(JSON_CHANNELTYPE))) {
            channelDto.setChannelType(feedObject.getString(JSON_CHANNELTYPE));
        }

        return channelDto;
    }

    /**
     * Builds one ChannelDto per array element in order, so the list length equals the array
     * length, even for elements whose id and name were both skipped. Each element must be a JSON
     * object with both "channelid" and "channelname" keys; otherwise JSONException ends the whole
     * parse.
     */
    public static List<ChannelDto> parseChannelArray(JSONArray channelJsonArray) throws JSONException {
        List<ChannelDto> channelList = new ArrayList<>();

        for (int i = 0; i < channelJsonArray.length(); i++) {
            ChannelDto channelDto = new ChannelDto();
            JSONObject jsonObject = channelJsonArray.getJSONObject(i);
            // Skips empty values and the text "null" in any letter case, which is what getString
            // yields for a JSON null; for example, {"channelid": null} leaves channelId null.
            if (!TextUtils.isEmpty(jsonObject.getString(ChannelDto.JSON_CHANNEL_ID)) && !jsonObject.getString(ChannelDto.JSON_CHANNEL_ID).equalsIgnoreCase("null")) {
                channelDto.setChannelId(jsonObject.getString(ChannelDto.JSON_CHANNEL_ID));
            }

            if (!TextUtils.isEmpty(jsonObject.getString(ChannelDto.JSON_CHANNELNAME)) && !jsonObject.getString(ChannelDto.JSON_CHANNELNAME).equalsIgnoreCase("null")) {
                channelDto.setChannelName(jsonObject.getString(ChannelDto.JSON_CHANNELNAME));
            }

            channelList.add(channelDto);
        }
        return channelList;
    }

    /**
     * Same walk as parseChannelArray, but it reads "formid" and "formname" and writes them into
     * channelId and channelName.
     */
    public static List<ChannelDto> parseFormArray(JSONArray channelJsonArray) throws JSONException {
        List<ChannelDto> channelList = new ArrayList<>();

        for (int i = 0; i < channelJsonArray.length(); i++) {
            ChannelDto channelDto = new ChannelDto();
            JSONObject jsonObject = channelJsonArray.getJSONObject(i);
            if (!TextUtils.isEmpty(jsonObject.getString(ChannelDto.JSON_FORM_ID)) && !jsonObject.getString(ChannelDto.JSON_FORM_ID).equalsIgnoreCase("null")) {
                channelDto.setChannelId(jsonObject.getString(ChannelDto.JSON_FORM_ID));
            }

            if (!TextUtils.isEmpty(jsonObject.getString(ChannelDto.JSON_FORMNAME)) && !jsonObject.getString(ChannelDto.JSON_FORMNAME).equalsIgnoreCase("null")) {
                channelDto.setChannelName(jsonObject.getString(ChannelDto.JSON_FORMNAME));
            }

            channelList.add(channelDto);
        }
        return channelList;
    }
}
