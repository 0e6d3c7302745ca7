/*
 * Serializable profile record holding a result string, an int uid and sex, and the strings uName,
 * CorpName, diqu, zhiwei, touxiang and age. It is filled by the nine-argument constructor or by
 * setters and read back through getters. toString prints only three of these fields.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    private String result;
    private int uid;
    private String uName;
    private String CorpName;
    private String diqu;
    private String zhiwei;
    private String touxiang;
    private int sex;
    /**
     * age is held as a String, so no numeric range is checked here.
     */
    private String age;
    private static final long serialVersionUID = 6212341623601632544L;

    public PersonalInfo() {
        super();
    }

    /**
     * corpName comes before uName here, although the fields are declared the other way round. Both
     * are Strings, so swapping the two arguments still compiles and silently stores each value in
     * the other field.
     */
    public PersonalInfo(String result, int uid, String corpName, String uName, String diqu,
                        String zhiwei, String touxiang, int sex, String age) {
        super();
        this.result = result;
        this.uid = uid;
        this.CorpName = corpName;
        this.uName = uName;
        this.diqu = diqu;
        this.zhiwei = zhiwei;
        this.touxiang = touxiang;
        this.sex = sex;
        this.age = age;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAge() {
        return age;
    }

    public String getCorpName() {
        return CorpName;
    }

    public String getDiqu() {
        return diqu;
    }

    public String getResult() {
        return result;
    }

    public int getSex() {
        return sex;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public int getUid() {
        return uid;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public String getuName() {
        return uName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCorpName(String corpName) {
        this.CorpName = corpName;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    @Override
    public String toString() {
        // Only result, uid and uName appear: result "ok", uid 3 and a null uName give
        // "-----result--->ok-----uid---->3------uName------->null".
        return "-----result--->" + this.result + "-----uid---->" + this.uid + "------uName------->" + this.uName;
    }
}
