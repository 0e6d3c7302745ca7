/*
 * Holds two message Strings, Msg and Error, with plain accessors; unlike the Serializable entities
 * beside it, it does not implement Serializable.
 */
package com.jaltanex.qd.entity;

public class ResetPwdResult {
    String Msg;// 验证失败以后的消息
    String Error;// 验证失败以后的消息

    public String getError() {
        return Error;
    }

    public String getMsg() {
        return Msg;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
