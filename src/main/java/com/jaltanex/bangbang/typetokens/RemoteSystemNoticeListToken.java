/*
 * Gson type token that keeps the generic type List<RemoteSystemNotice> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.RemoteSystemNotice;

import java.util.List;

final class RemoteSystemNoticeListToken extends TypeToken<List<RemoteSystemNotice>>{}
