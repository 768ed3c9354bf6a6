/*
 * Join row linking one administrator to one role; the permission service reads the roleid values
 * of an admin's undeleted rows as the first step of building the menu tree.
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

@Table("pb_admin_role")
@ApiModel(value = "管理员角色关联")
@Comment("管理员角色关联表")
public class AdminRole extends BaseEntity {
    /**
     * Holds the 32-character id of the administrator record.
     */
    @Column("adminid")
    @ColDefine(type= ColType.VARCHAR, width=32)
    @Comment(value = "管理员id")
    @ApiModelProperty(value = "管理员id")
    private String adminid;

    /**
     * Points at a Role id; the role only counts if it is undeleted and enabled.
     */
    @Column("roleid")
    @ColDefine(type= ColType.VARCHAR, width=32)
    @Comment(value = "角色id")
    @ApiModelProperty(value = "角色id")
    private String roleid;

	public String getAdminid() {
		return adminid;
	}

	public void setAdminid(String adminid) {
		this.adminid = adminid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
}
