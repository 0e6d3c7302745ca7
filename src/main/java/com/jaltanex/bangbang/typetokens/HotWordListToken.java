/*
 * Gson type token that keeps List<HotWord> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.HotWord;

import java.util.List;

final class HotWordListToken extends TypeToken<List<HotWord>>{}
