package com.tallavia.sudlife.lite.restinterfaces;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The envelope of every server reply: {"status", "code", "message", "data"}. data is JSON text in a
 * string; should it come as a raw JSON array or object, its text is kept all the same.
 */
public class RestResponse {
    private String status;
    private String code;
    private String message;
    @JsonAdapter(JsonTextAdapter.class)
    private String data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    /** Reads a JSON string as it is and any other JSON value as its text. */
    public static class JsonTextAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {
                return token == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString();
            }
            JsonElement element = JsonParser.parseReader(in);
            return element.toString();
        }
    }
}
