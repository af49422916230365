package com.tallavia.sudlife.lite.more.models;

/**
 * A resource row: a file (with its file object) or a folder.
 */
public class ResourceModel {
    private String type;
    private String title;
    private FileModel fileobject;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public FileModel getFileobject() {
        return fileobject;
    }
}
