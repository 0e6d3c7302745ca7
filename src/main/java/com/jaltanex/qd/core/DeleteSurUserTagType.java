/*
 * Gson type token with which deleteSurUserTag reads its reply as ResultEntity.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

final class DeleteSurUserTagType extends TypeToken<ResultEntity>
{

}
