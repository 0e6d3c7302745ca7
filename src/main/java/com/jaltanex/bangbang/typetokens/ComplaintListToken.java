/*
 * Subclassing TypeToken keeps the List<SimpleNotice> element type for Gson.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.SimpleNotice;

import java.util.List;

final class ComplaintListToken extends TypeToken<List<SimpleNotice>>{}
