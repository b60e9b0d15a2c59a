/*
 * Supplies the Retrofit converter factory for JSON bodies and hands all conversion to Gson's
 * default factory.
 */
package com.zennerel.client.netwrok.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Json 转换：交给 Gson 处理
 */
public class JsonConverterFactory {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
