/*
 * Subclassing TypeToken hands Gson the AnswerContent type to deserialize.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.AnswerContent;

final class PaidAnswerContentToken extends TypeToken<AnswerContent>{}
