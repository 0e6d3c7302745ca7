package com.jaltanex.bangbang.typetokens;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

final class ResultEntityToken1 extends TypeToken<ResultEntity>{}
