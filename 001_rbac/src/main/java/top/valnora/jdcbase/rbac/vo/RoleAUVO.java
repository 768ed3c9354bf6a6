/*
 * Input holder for creating or updating a role. It pairs the role record with the chosen menus,
 * each kept as a loosely typed NutMap rather than a permission object, and both fields start null.
 */
package top.valnora.jdcbase.rbac.vo;

import java.util.List;

import org.nutz.lang.util.NutMap;

import top.valnora.jdcbase.rbac.entity.Role;

/**
 * 添加或者修改角色vo
 */
public class RoleAUVO {

    /**
     * 角色基础信息
     */
    private Role roleInfo;

    /**
     * 选中的菜单信息
     */
    private List<NutMap> selectMenus;

    public Role getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(Role roleInfo) {
        this.roleInfo = roleInfo;
    }

    public List<NutMap> getSelectMenus() {
        return selectMenus;
    }

    public void setSelectMenus(List<NutMap> selectMenus) {
        this.selectMenus = selectMenus;
    }
}
