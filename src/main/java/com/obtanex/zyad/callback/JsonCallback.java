/*
 * Turns an OkGo response body into T with Gson. T is found at run time from the generic superclass
 * of the concrete callback class. This works only when that class's direct superclass names T as a
 * concrete type, as an anonymous subclass does.
 */
package com.obtanex.zyad.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * <p>描述：用 Gson 把响应体转成调用处匿名子类的泛型参数类型，
 * 如 new JsonCallback&lt;UserInfo&gt;() {...} 转成 UserInfo
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            // Raised when the concrete class extends a raw JsonCallback, so no type argument can
            // be read.
            throw new IllegalStateException(getClass().getName() + " must give the type argument of JsonCallback");
        }
        // Takes the first type argument of the direct superclass; for example, new
        // DialogCallback<UserInfo>(activity) {...} gives UserInfo.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body yields null instead of an error.
            return null;
        }
        try {
            return new Gson().fromJson(body.charStream(), type);
        } finally {
            // Closing in finally releases the response whether parsing succeeds or throws.
            response.close();
        }
    }
}
