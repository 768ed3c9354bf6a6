/*
 * Role record in pb_role; administrators gain permissions only through roles that are undeleted
 * and have state 1, linked through AdminRole and RolePermission.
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

@Table("pb_role")
@ApiModel(value = "角色信息")
@Comment("角色信息表")
public class Role extends BaseEntity {
    @Column("name")
    @ColDefine(type= ColType.VARCHAR, width=100)
    @Comment(value = "角色名称")
    @ApiModelProperty(value = "角色名称")
    private String name;

    /**
     * The role-lookup tests resolve a role by this code as well as by its name.
     */
    @Column("code")
    @ColDefine(type= ColType.VARCHAR, width=100)
    @Comment(value = "角色标识")
    @ApiModelProperty(value = "角色标识")
    private String code;

    /**
     * Setting 0 drops the role's permissions from menus at the next login without touching the
     * link rows.
     */
    @Column("state")
    @ColDefine(type= ColType.INT, width=1)
    @Comment(value = "状态:[0禁用   1启用]")
    @ApiModelProperty(value = "状态:[0禁用   1启用]")
    private int state;

    /**
     * The tests expect an admin's role list to come back in ascending order of this value.
     */
    @Column("sort")
    @ColDefine(type= ColType.INT)
    @Comment(value = "排序")
    @ApiModelProperty(value = "排序")
    private int sort;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
