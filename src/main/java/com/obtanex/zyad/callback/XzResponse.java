/*
 * Minimal outer wrapper that reads only the status field; no member uses its type parameter.
 */
package com.obtanex.zyad.callback;

/**
 * <p>描述：接口返回的外层，status 为 "000" 表示成功
 */
public class XzResponse<T> {
    private String status;

    public String getStatus() {
        return status;
    }
}
