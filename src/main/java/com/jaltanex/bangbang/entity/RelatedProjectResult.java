/*
 * Serializable record with a result string, an Error string and one pid/ptitle pair. It has only
 * the default constructor, and its public fields are set either directly or through the setters.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class RelatedProjectResult implements Serializable {

    private static final long serialVersionUID = 3610690665695773415L;
    public String result;
    /**
     * Error and result both default to null, so readers must cope with an instance where neither
     * was set.
     */
    public String Error;
    public int pid;
    public String ptitle;

    public String getError() {
        return Error;
    }

    public int getPid() {
        return pid;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getResult() {
        return result;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
