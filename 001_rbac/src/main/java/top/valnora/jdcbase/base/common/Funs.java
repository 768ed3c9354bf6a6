package top.valnora.jdcbase.base.common;

import org.nutz.lang.Lang;
import org.nutz.lang.random.R;

/**
 * 公共工具方法
 */
public class Funs {

    /**
     * 生成新的唯一id
     */
    public static String getId() {
        return R.UU32();
    }

    /**
     * 密码加密: 前端传入的 md5 密码加盐后做 sha256 单向散列
     */
    public static String pwdEncry(String pwd, String salt) {
        // The salt is appended after the password, so changing the order invalidates every stored
        // hash.
        return Lang.sha256(pwd + salt);
    }
}
