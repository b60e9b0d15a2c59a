/*
 * Maps any request failure to an Exception whose message is a readable Chinese hint, and keeps the
 * original throwable as its cause. The Func1 shape is what Rx onErrorResumeNext takes.
 */
package com.zennerel.client.netwrok.handler;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * 请求出错时转为带可读提示的错误
 */
public class ErrorResumeHandler<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        String message;
        if (throwable instanceof HttpException) {
            message = "服务器错误(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException) {
            message = "数据解析失败";
        } else if (throwable instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            message = "请求失败：" + throwable.getMessage();
        }
        return Observable.error(new Exception(message, throwable));
    }
}
