/*
 * Gson type token that carries the ResultEntity type for parsing.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

final class AcceptAnswerResultToken extends TypeToken<ResultEntity>{}
