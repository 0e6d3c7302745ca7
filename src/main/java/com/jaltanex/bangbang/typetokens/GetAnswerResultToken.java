/*
 * Gson type token for deserializing JSON into GetAnswerResult.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.GetAnswerResult;

final class GetAnswerResultToken extends TypeToken<GetAnswerResult>{}
