/*
 * Declares one operation with no arguments and no result, which a caller runs through perform.
 */
package com.jaltanex.bangbang.contract;

public interface Action {
    public void perform();
}
