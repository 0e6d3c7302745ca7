/*
 * Gson type token that keeps List<MyAnswer> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.MyAnswer;

import java.util.List;

final class MyAnswerListToken extends TypeToken<List<MyAnswer>>{}
