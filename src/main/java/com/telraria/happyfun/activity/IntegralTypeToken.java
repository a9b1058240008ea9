/*
 * Gson TypeToken capturing List<Integral> for parsing a JSON array; the constructor ignores its
 * activity argument.
 */
package com.telraria.happyfun.activity;

import com.google.gson.reflect.TypeToken;
import com.telraria.happyfun.model.Integral;

import java.util.List;

final class IntegralTypeToken extends TypeToken<List<Integral>>{

	IntegralTypeToken(IntegralActivity activity) {
	}

}
