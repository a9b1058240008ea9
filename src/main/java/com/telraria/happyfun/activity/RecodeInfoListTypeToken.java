/*
 * Gson TypeToken capturing List<RecodeInfo> for parsing a JSON array; the constructor ignores its
 * activity argument.
 */
package com.telraria.happyfun.activity;

import com.google.gson.reflect.TypeToken;
import com.telraria.happyfun.model.RecodeInfo;

import java.util.List;

final class RecodeInfoListTypeToken extends TypeToken<List<RecodeInfo>>{

	RecodeInfoListTypeToken(BalanceRecordActivity activity) {
	}

}
