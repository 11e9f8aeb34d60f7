/*
 * Callback that receives either a response string or an exception.
 */
package com.obtanex.zyad.http;

public interface HttpCallBackListener {
    void onFinish(String response);
 
    void onError(Exception e);
}
