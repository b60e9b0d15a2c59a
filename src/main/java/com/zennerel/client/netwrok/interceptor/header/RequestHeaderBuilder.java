/*
 * Collects common headers and query parameters, then builds an OkHttp interceptor that adds them
 * to every outgoing request before passing it down the chain. The interceptor reads the builder's
 * own maps rather than copies, so entries added after build() still reach later requests.
 */
package com.zennerel.client.netwrok.interceptor.header;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 构建为每个请求加上公共 Header 和公共参数（query）的拦截器
 */
public class RequestHeaderBuilder {
    /**
     * LinkedHashMap keeps the order in which entries were added; adding the same name twice keeps
     * only the last value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestHeaderBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestHeaderBuilder addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public Interceptor build() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl.Builder url = request.url().newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
                Request.Builder builder = request.newBuilder().url(url.build());
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header() replaces any header of the same name the request already had,
                    // unlike the query parameters above, which are appended next to existing ones.
                    builder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
