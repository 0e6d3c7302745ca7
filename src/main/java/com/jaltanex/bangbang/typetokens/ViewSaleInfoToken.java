/*
 * Subclassing TypeToken hands Gson the SaleInfoResult type to deserialize.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.SaleInfoResult;

final class ViewSaleInfoToken extends TypeToken<SaleInfoResult>{}
