/*
 * Base callback that turns an HTTP body into the entity type named by a subclass's type argument,
 * parsing JSON with fastjson. If the entity is a RequestWrapEntity, the envelope is read first.
 * The full typed parse runs only when error_code is 0. Otherwise the common fields are copied onto
 * an empty instance.
 */
package com.misara.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.misara.entity.RequestWrapEntity;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 网络请求回调
 */
public abstract class MRequestCallback<T> extends Callback<T> {

    private Type entityType;
    private Class<?> entityClass;

    {
        // Reads T from the subclass's generic superclass. The subclass must extend this class
        // directly with a concrete class argument, as in new MRequestCallback<Foo>(){}, or the
        // casts fail.
        entityType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        entityClass = (Class) entityType;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        T entity = null;

        // The body can be read only once; an empty body makes the method return null.
        String responseStr = response.body().string();
        if (!TextUtils.isEmpty(responseStr)) {

            // A throwaway instance made with the no-arg constructor decides the branch; T must
            // have an accessible one.
            entity = (T) entityClass.newInstance();
            if (entity instanceof RequestWrapEntity) {
                final RequestWrapEntity entityTemp = JSON.parseObject(responseStr, RequestWrapEntity.class);

                // error_code 0 means success. Any other value skips the payload, which may not
                // match T's fields.
                if (entityTemp.getError_code() == 0) {
                    entity = JSON.parseObject(responseStr, entityType);
                } else {
                    //复制基本共用属性
                    ((RequestWrapEntity) entity).setCode(entityTemp.getCode());
                    ((RequestWrapEntity) entity).setError_code(entityTemp.getError_code());

                    ((RequestWrapEntity) entity).setMessage(entityTemp.getMessage());
                    ((RequestWrapEntity) entity).setError_message(entityTemp.getError_message());

                    ((RequestWrapEntity) entity).setTime(entityTemp.getTime());
                }
            } else {

                //直接封装数据实体
                entity = JSON.parseObject(responseStr, entityType);
            }
        }

        return entity;
    }
}
