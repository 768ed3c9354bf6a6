package top.valnora.jdcbase.base.vo.auth;

/**
 * 登录结果
 */
public class LoginResult {
}
