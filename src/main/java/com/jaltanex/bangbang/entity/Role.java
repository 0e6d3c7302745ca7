/*
 * Only static int constants live here, so an instance carries no data.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * The constants are 0xF0F1, 0xF0F2 and 0xF0F3, three distinct consecutive ints, and callers
 * comparing against them must use these exact values.
 */
public class Role implements Serializable {

    /**
     * 角色Entity ：常量信息
     */
    private static final long serialVersionUID = -3475200903943817197L;

    /**
     * 页面角色1
     */
    public static final int ROLE_OF_FIRST_VIEW = 0xF0F1;

    /**
     * 页面角色2
     */
    public static final int ROLE_OF_SECOND_PARTY_VIEW = 0xF0F2;

    /**
     * 页面角色3
     */
    public static final int ROLE_OF_THIRD_PARTY_VIEW = 0xF0F3;
}
