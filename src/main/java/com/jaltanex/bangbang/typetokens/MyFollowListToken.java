/*
 * Gson type token that keeps List<MyFollow> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.MyFollow;

import java.util.List;

final class MyFollowListToken extends TypeToken<List<MyFollow>>{}
