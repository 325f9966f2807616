/*
 * Serializable holder for one dictionary entry: id, name and picture path, all strings with plain
 * getters and setters.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * Dictionary entry (product types, home pictures): dictId, name and a relative picture path.
 */
public class DictBean implements Serializable {
    private String dictId;
    private String name;
    /**
     * Stored exactly as received; callers must join it to a base address before loading the
     * picture.
     */
    private String dictPicPath;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDictPicPath() {
        return dictPicPath;
    }

    public void setDictPicPath(String dictPicPath) {
        this.dictPicPath = dictPicPath;
    }
}
