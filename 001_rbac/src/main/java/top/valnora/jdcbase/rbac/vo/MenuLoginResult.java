/*
 * Login result that also carries a list of permission view objects, each able to nest children.
 */
package top.valnora.jdcbase.rbac.vo;

import java.util.List;

import top.valnora.jdcbase.base.vo.auth.LoginResult;

public class MenuLoginResult extends LoginResult {

    List<PermVo> menus;

    public List<PermVo> getMenus() {
        return menus;
    }

    public void setMenus(List<PermVo> menus) {
        this.menus = menus;
    }
}
