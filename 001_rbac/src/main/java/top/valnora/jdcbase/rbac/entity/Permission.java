/*
 * Node of the permission tree in pb_permission: menus (type 1) nest under parents through pid and
 * buttons (type 2) hang under a menu. Roles reach these rows through RolePermission, and the
 * permission service turns the granted rows into a menu tree.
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

@Table("pb_permission")
@ApiModel(value = "权限信息")
@Comment("权限信息表")
public class Permission extends BaseEntity {
    /**
     * Id of the parent menu; a menu whose parent is not among the granted rows becomes a root of
     * the built tree, and such a button is dropped.
     */
    @Column("pid")
    @ColDefine(type= ColType.VARCHAR, width=32)
    @Comment(value = "父级id")
    @ApiModelProperty(value = "父级id")
    private String pid;

    @Column("name")
    @ColDefine(type= ColType.VARCHAR, width=100)
    @Comment(value = "权限名称")
    @ApiModelProperty(value = "权限名称")
    private String name;

    /**
     * Only 1 and 2 are told apart when building the tree; any other value is nested like a menu
     * but gets no children list.
     */
    @Column("type")
    @ColDefine(type= ColType.INT, width=1)
    @Comment(value = "类型:[1菜单   2按钮]")
    @ApiModelProperty(value = "类型:[1菜单   2按钮]")
    private int type;

    /**
     * For a button this string is copied into the owning menu's hasBtns, e.g.
     * system:admin:addOrUpdate in the tests.
     */
    @Column("code")
    @ColDefine(type= ColType.VARCHAR, width=100)
    @Comment(value = "权限标识")
    @ApiModelProperty(value = "权限标识")
    private String code;

    @Column("path")
    @ColDefine(type= ColType.VARCHAR, width=200)
    @Comment(value = "路由地址")
    @ApiModelProperty(value = "路由地址")
    private String path;

    /**
     * Permissions are queried in ascending sort, so siblings keep this order in the tree.
     */
    @Column("sort")
    @ColDefine(type= ColType.INT)
    @Comment(value = "排序")
    @ApiModelProperty(value = "排序")
    private int sort;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
