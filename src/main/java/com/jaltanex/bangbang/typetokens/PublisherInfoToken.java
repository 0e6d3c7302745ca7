/*
 * Gson type token for deserializing JSON into InformationOfPublisher.
 */
package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.InformationOfPublisher;

final class PublisherInfoToken extends TypeToken<InformationOfPublisher>{}
