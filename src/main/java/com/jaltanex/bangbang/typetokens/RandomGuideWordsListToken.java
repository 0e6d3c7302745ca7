/*
 * Gson type token that keeps the generic type List<RandomGuideWords> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.RandomGuideWords;

import java.util.List;

final class RandomGuideWordsListToken extends TypeToken<List<RandomGuideWords>>{}
