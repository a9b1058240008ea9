/*
 * Gson type token whose subclass captures List<Bannar>, so getType returns the parameterized list
 * type needed to deserialize.
 */
package com.telraria.happyfun.widget;

import com.google.gson.reflect.TypeToken;
import com.telraria.happyfun.model.Bannar;

import java.util.List;

/**
 * 封装广告信息列表类型.
 * 
 *
 */
final class BannerListTypeToken extends TypeToken<List<Bannar>> {
	BannerListTypeToken(BannerResponseCallback bannerResponseCallback) {
		super();
	}
}
