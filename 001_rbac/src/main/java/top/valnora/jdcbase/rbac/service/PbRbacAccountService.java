/*
 * Password login and password change for any AccountInfo subclass, chosen by the class argument.
 * Both paths share pwdRight, which salts and hashes the client's md5 password with Funs.pwdEncry
 * and compares it with the stored hash. Login then asks the permission service for the account's
 * menus and starts a Sa-Token session only when at least one menu is granted.
 */
package top.valnora.jdcbase.rbac.service;

import cn.dev33.satoken.stp.StpUtil;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.nutz.lang.Strings;
import org.nutz.lang.random.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.valnora.jdcbase.base.common.Funs;
import top.valnora.jdcbase.base.core.Resp;
import top.valnora.jdcbase.base.entity.base.AccountInfo;
import top.valnora.jdcbase.base.vo.auth.PwdLoginVo;
import top.valnora.jdcbase.rbac.vo.MenuLoginResult;
import top.valnora.jdcbase.rbac.vo.PermVo;

/**
 * 账号登录与密码
 */
@Service
public class PbRbacAccountService {

    @Autowired
    private Dao dao;
    @Autowired
    private PbRbacPermissionService permissionService;

    /**
     * 账号密码登录: 校验账号密码，获取菜单，有菜单时以 "类型首位数字 + 账号id" 登录
     */
    public MenuLoginResult pwdLogin2(int type, Class<? extends AccountInfo> clazz, HttpServletRequest request, PwdLoginVo dto) {
        // Soft-deleted accounts are excluded, so they fail with the same message as a wrong
        // password.
        AccountInfo account = dao.fetch(clazz, Cnd.where("account", "=", dto.getAccount()).and("isdelete", "=", 0));
        if (account == null || !pwdRight(account, dto.getPassword())) {
            throw new RuntimeException("账号或密码不正确");
        }
        List<PermVo> menus = permissionService.getAdminMenus(account.getId());
        MenuLoginResult result = new MenuLoginResult();
        result.setMenus(menus);
        if (!menus.isEmpty()) {
            // The login id is the first digit of type followed by the account id, e.g. type 1 and
            // id abc give 1abc, which the logout test expects.
            StpUtil.login(String.valueOf(type).substring(0, 1) + account.getId());
        }
        return result;
    }

    /**
     * 修改密码: 旧密码正确时以新的盐保存新密码
     */
    public Resp setPwd(Class<? extends AccountInfo> clazz, String oldPwd, String newPwd, String id) {
        AccountInfo account = dao.fetch(clazz, id);
        if (account == null || !pwdRight(account, oldPwd)) {
            return Resp.ERROR("旧密码不正确");
        }
        // A fresh six-character salt on each change, so the new hash differs even when a password
        // is reused.
        account.setSalt(R.captchaChar(6));
        account.setPassword(Funs.pwdEncry(newPwd, account.getSalt()));
        account.setUpdatetime(new Date());
        dao.update(account, "^password|salt|updatetime$");
        return Resp.OK("密码修改成功");
    }

    /**
     * 前端传入的 md5 密码加盐散列后是否与账号的密码一致
     */
    private boolean pwdRight(AccountInfo account, String pwd) {
        return Strings.equals(Funs.pwdEncry(pwd, account.getSalt()), account.getPassword());
    }
}
