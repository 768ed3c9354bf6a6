/*
 * Builds an administrator's menu tree from four chained queries: admin-role links, enabled
 * undeleted roles, role-permission links, then the permissions sorted by sort. Each step feeds its
 * id list into the next IN condition, and the final flat list is grouped into nested menus with
 * button codes attached.
 */
package top.valnora.jdcbase.rbac.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.valnora.jdcbase.rbac.entity.AdminRole;
import top.valnora.jdcbase.rbac.entity.Role;
import top.valnora.jdcbase.rbac.entity.RolePermission;
import top.valnora.jdcbase.rbac.vo.PermVo;

/**
 * 权限菜单
 */
@Service
public class PbRbacPermissionService {

    @Autowired
    private Dao dao;

    /**
     * 管理员的菜单树: 角色(未删除且启用)关联的权限，菜单(type=1)按 pid 挂到父级下，
     * 按钮(type=2)的标识放入所属菜单的 hasBtns
     */
    public List<PermVo> getAdminMenus(String adminid) {
        List<String> roleids = ids(dao.query(AdminRole.class,
                Cnd.where("isdelete", "=", 0).and("adminid", "=", adminid)), AdminRole::getRoleid);
        // Role ids from the link rows are checked again here, so deleted or disabled roles drop
        // out.
        List<String> okRoleids = ids(dao.query(Role.class, Cnd.where("isdelete", "=", 0).and("state", "=", 1)
                .and(Cnd.cri().where().andInStrList("id", roleids))), Role::getId);
        List<String> permids = ids(dao.query(RolePermission.class, Cnd.where("isdelete", "=", 0)
                .and(Cnd.cri().where().andInStrList("roleid", okRoleids))), RolePermission::getPermid);

        List<PermVo> perms = dao.query(PermVo.class, Cnd.where("isdelete", "=", 0)
                .and(Cnd.cri().where().andInStrList("id", permids)).asc("sort"));

        Map<String, PermVo> menus = new HashMap<String, PermVo>();
        // First pass registers every menu by id before any nesting, so a child can attach to a
        // parent that comes later in sort order.
        perms.stream().filter(p -> p.getType() == 1).forEach(p -> {
            p.setChildren(new ArrayList<PermVo>());
            p.setHasBtns(new ArrayList<String>());
            menus.put(p.getId(), p);
        });
        List<PermVo> tree = new ArrayList<PermVo>();
        // Second pass: buttons go into the parent's hasBtns and are dropped when the parent menu
        // isn't granted, menus with a granted parent become its children, and the rest become
        // roots. E.g. a root menu and one of its buttons yield one root whose hasBtns holds the
        // button code.
        for (PermVo p : perms) {
            PermVo parent = menus.get(p.getPid());
            if (p.getType() == 2) {
                if (parent != null) {
                    parent.getHasBtns().add(p.getCode());
                }
            } else if (parent != null) {
                parent.getChildren().add(p);
            } else {
                tree.add(p);
            }
        }
        return tree;
    }

    /**
     * 取出一组 id; 先放一个空串, 保证 IN 条件不为空
     */
    private static <T> List<String> ids(List<T> list, Function<T, String> id) {
        List<String> ids = new ArrayList<String>();
        // The returned list is therefore one longer than the input list.
        ids.add("");
        list.forEach(item -> ids.add(id.apply(item)));
        return ids;
    }
}
