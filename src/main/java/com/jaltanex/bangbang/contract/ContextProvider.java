/*
 * Lets a caller obtain an Android Context from any object that implements getContext.
 */
package com.jaltanex.bangbang.contract;

import android.content.Context;

public interface ContextProvider {
    public Context getContext();
}
