/*
 * Gson type token for deserializing JSON into MyBuyerListInfoResult.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.MyBuyerListInfoResult;

final class MyBuyerListInfoToken extends TypeToken<MyBuyerListInfoResult>{}
