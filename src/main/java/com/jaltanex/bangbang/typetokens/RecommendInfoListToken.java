/*
 * Gson type token that keeps the generic type List<RecommendInfo> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.RecommendInfo;

import java.util.List;

final class RecommendInfoListToken extends TypeToken<List<RecommendInfo>>{}
