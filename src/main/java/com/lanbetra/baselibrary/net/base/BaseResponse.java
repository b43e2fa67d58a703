/*
 * A plain data holder with a getter and setter per field, the shape FastJson fills when a body is
 * parsed as BaseResponse<T>. T is the type of the result payload.
 */
package com.lanbetra.baselibrary.net.base;

/**
 * The server's envelope: code 200 means success, msg explains any other code, result holds the data.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
