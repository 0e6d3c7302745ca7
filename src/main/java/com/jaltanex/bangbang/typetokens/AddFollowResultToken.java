/*
 * Gson type token that lets replies parse into ResultEntity.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

final class AddFollowResultToken extends TypeToken<ResultEntity>{}
