/*
 * Captures List<SaleOrRewardInfoItem> as a full generic type, which a plain Class cannot express.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;

import java.util.List;

final class CatalogSaleOrRewardListToken extends TypeToken<List<SaleOrRewardInfoItem>>{}
