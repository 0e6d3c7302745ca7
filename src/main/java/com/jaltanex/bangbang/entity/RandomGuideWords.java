/*
 * Serializable record with an int id and leibie and the strings yindaoming, jiekouming and paixu.
 * The only constructor takes yindaoming, so every other field starts at 0 or null until a setter
 * or a direct field write sets it.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class RandomGuideWords implements Serializable {
    /**
     * 引导词 Entity
     */
    private static final long serialVersionUID = 6163698950113514756L;
    public int id;
    public int leibie;
    public String yindaoming;
    public String jiekouming;
    public String paixu;

    /**
     * There is no no-argument constructor, so anything that creates instances must pass
     * yindaoming, which is stored unchecked and may be null.
     */
    public RandomGuideWords(String yindaoming) {
        super();
        this.yindaoming = yindaoming;
    }

    public int getId() {
        return id;
    }

    public String getJiekouming() {
        return jiekouming;
    }

    public int getLeibie() {
        return leibie;
    }

    public String getPaixu() {
        return paixu;
    }

    public String getYindaoming() {
        return yindaoming;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJiekouming(String jiekouming) {
        this.jiekouming = jiekouming;
    }

    public void setLeibie(int leibie) {
        this.leibie = leibie;
    }

    public void setPaixu(String paixu) {
        this.paixu = paixu;
    }

    public void setYindaoming(String yindaoming) {
        this.yindaoming = yindaoming;
    }

}
