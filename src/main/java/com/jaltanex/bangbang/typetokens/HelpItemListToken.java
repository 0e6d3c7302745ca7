/*
 * Gson type token that keeps List<HelpItem> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.HelpItem;

import java.util.List;

final class HelpItemListToken extends TypeToken<List<HelpItem>>{}
