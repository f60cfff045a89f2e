/*
 * Records the upload outcome of one record: the module it came from, a description of the record,
 * and a state string. The fields are public and also have accessors, and toString prints all three
 * in quotes.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * upload status
 */
public class UploadStatus implements Serializable {
    public UploadStatus() {
    }

    /**
     * Sets all three fields at once, while the no-arg constructor leaves them null for setters to
     * fill.
     */
    public UploadStatus(String module, String recordInfo, String state) {
        this.module = module;
        this.recordInfo = recordInfo;
        this.state = state;
    }

    public String module;
    public String recordInfo;
    public String state;

    @Override
    public String toString() {
        return "UploadStatus{" +
                "module='" + module + '\'' +
                ", recordInfo='" + recordInfo + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(String recordInfo) {
        this.recordInfo = recordInfo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
