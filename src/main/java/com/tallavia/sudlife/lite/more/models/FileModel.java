package com.tallavia.sudlife.lite.more.models;

/**
 * The file of a resource row.
 */
public class FileModel {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
