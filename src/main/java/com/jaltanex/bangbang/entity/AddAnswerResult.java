/*
 * Holds the outcome of adding an answer as four public String fields, with a getter and setter for
 * each. Callers may read a field directly or through its accessor, and both give the same value.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class AddAnswerResult implements Serializable {
    /**
     * 添加回答结果
     */
    private static final long serialVersionUID = -3691134571446605155L;
    /**
     * The field names start with a capital letter while the setter parameters are lowercase, so
     * each setter assigns through this.
     */
    public String Error;
    public String Msg;
    public String huiyingid;
    public String result;
    
    public String getError() {
        return Error;
    }
    
    public String getHuiyingid() {
        return huiyingid;
    }
    
    public String getMsg() {
        return Msg;
    }
    
    public String getResult() {
        return result;
    }
    
    public void setError(String error) {
        this.Error = error;
    }
    
    public void setHuiyingid(String huiyingid) {
        this.huiyingid = huiyingid;
    }
    
    public void setMsg(String msg) {
        this.Msg = msg;
    }
    
    public void setResult(String result) {
        this.result = result;
    }
    
}
