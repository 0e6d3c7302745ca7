/*
 * Gson type token that keeps the generic type List<AppendQuestionsReply> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.AppendQuestionsReply;

import java.util.List;

final class AppendQuestionsReplyListToken extends TypeToken<List<AppendQuestionsReply>>{}
