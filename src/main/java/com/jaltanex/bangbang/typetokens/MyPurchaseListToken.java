/*
 * Gson type token that keeps List<MyPhurchase> for deserialization.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.MyPhurchase;

import java.util.List;

final class MyPurchaseListToken extends TypeToken<List<MyPhurchase>>{}
