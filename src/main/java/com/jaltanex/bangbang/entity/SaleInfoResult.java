/*
 * Serializable wrapper holding a result string, an Error string and one SaleOrRewardInfomation in
 * data. data defaults to null, so readers need to check it before use.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class SaleInfoResult implements Serializable {

    private static final long serialVersionUID = -3396188533044140304L;
    public String result;
    /**
     * Serializing this wrapper also serializes the whole object that data refers to.
     */
    public SaleOrRewardInfomation data;
    public String Error;

    public SaleOrRewardInfomation getData() {
        return data;
    }

    public String getError() {
        return Error;
    }

    public String getResult() {
        return result;
    }

    public void setData(SaleOrRewardInfomation data) {
        this.data = data;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
