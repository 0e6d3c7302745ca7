/*
 * Declares a single no-argument operation for reloading list data.
 */
package com.jaltanex.bangbang.ui.personalcenter;

/**
 * 重新加载列表数据
 */
public interface Reloadable {
    public void reload();
}
