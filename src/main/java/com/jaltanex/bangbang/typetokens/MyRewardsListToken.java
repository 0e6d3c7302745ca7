/*
 * Gson type token that lets replies parse into MySalesListResult.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.MySalesListResult;

final class MyRewardsListToken extends TypeToken<MySalesListResult>{}
