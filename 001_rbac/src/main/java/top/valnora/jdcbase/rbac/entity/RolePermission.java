/*
 * Join row granting one permission to one role; the menu query keeps undeleted rows whose roleid
 * is among the admin's enabled roles and collects their permid values.
 */
package top.valnora.jdcbase.rbac.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Table;

import top.valnora.jdcbase.base.entity.base.BaseEntity;

@Table("pb_role_permission")
@ApiModel(value = "角色权限关联")
@Comment("角色权限关联表")
public class RolePermission extends BaseEntity {
    /**
     * A Role id; rows whose role is deleted or disabled are not used.
     */
    @Column("roleid")
    @ColDefine(type= ColType.VARCHAR, width=32)
    @Comment(value = "角色id")
    @ApiModelProperty(value = "角色id")
    private String roleid;

    /**
     * A Permission id; the referenced permission must itself be undeleted to appear.
     */
    @Column("permid")
    @ColDefine(type= ColType.VARCHAR, width=32)
    @Comment(value = "权限id")
    @ApiModelProperty(value = "权限id")
    private String permid;

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getPermid() {
		return permid;
	}

	public void setPermid(String permid) {
		this.permid = permid;
	}
}
