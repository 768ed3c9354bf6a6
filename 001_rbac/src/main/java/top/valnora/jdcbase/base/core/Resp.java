/*
 * Uniform API response envelope: the static factories create an instance and chain the fluent ok,
 * error and data setters, each of which returns this. OBJ_Q and OBJ_O turn a raw query result or
 * write count into success or failure, so callers can pass a DAO return value straight through.
 */
package top.valnora.jdcbase.base.core;

import java.util.Collection;

/**
 * 统一的接口返回结构
 */
public class Resp<T> {
    public static final int SUCCESS = 200;
    public static final int FAIL = 500;

    /** 状态码: 200 成功, 500 失败 */
    private int code = SUCCESS;
    private String msg;
    private T data;

    public static <T> Resp<T> OK(String msg) {
        return new Resp<T>().ok(msg);
    }

    public static <T> Resp<T> OK(String msg, T data) {
        return new Resp<T>().ok(msg).data(data);
    }

    public static <T> Resp<T> ERROR(String msg) {
        return new Resp<T>().error(msg);
    }

    /**
     * 查询结果: 没有查到数据时返回失败
     */
    public static <T> Resp<T> OBJ_Q(T obj) {
        // A null result and an empty collection both count as no data; an empty map or an array is
        // not a Collection and so passes as found.
        if (obj == null || (obj instanceof Collection && ((Collection<?>) obj).isEmpty())) {
            return ERROR("暂无数据");
        }
        return OK("查询成功", obj);
    }

    /**
     * 操作结果: 对象为空或影响条数为 0 时返回失败
     */
    public static <T> Resp<T> OBJ_O(T obj) {
        // A write count of 0, e.g. an update that touched no rows, fails; any other number passes
        // as success.
        if (obj == null || (obj instanceof Number && ((Number) obj).intValue() == 0)) {
            return ERROR("操作失败");
        }
        return OK("操作成功", obj);
    }

    public Resp<T> ok(String msg) {
        this.code = SUCCESS;
        this.msg = msg;
        return this;
    }

    public Resp<T> error(String msg) {
        this.code = FAIL;
        this.msg = msg;
        return this;
    }

    public Resp<T> data(T data) {
        this.data = data;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
