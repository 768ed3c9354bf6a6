/*
 * Maps an administrator account to the pb_admin_info table, adding name, nickname, department,
 * sex, super-admin flag, email and portrait to the fields inherited from AccountInfo. Nutz
 * annotations define the columns and Swagger annotations document the fields. The fields with an
 * ExcelProperty annotation carry Excel column headers.
 */
package top.valnora.jdcbase.rbac.entity;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Index;
import org.nutz.dao.entity.annotation.Table;
import org.nutz.dao.entity.annotation.TableIndexes;

import top.valnora.jdcbase.base.entity.base.AccountInfo;

/**
 * The database enforces the unique index on account for every row, independent of the isdelete
 * flag.
 */
@Table("pb_admin_info")
@ApiModel(value = "管理员基本信息")
@Comment("管理员基本信息表")
@TableIndexes({@Index(fields = "account", unique = true)}) 
public class AdminInfo extends AccountInfo {
    // Name, nickname and department id are plain TEXT columns with Excel headers; no link from
    // depid to a department table is declared here.
    @Column("username")
    @ColDefine(type= ColType.TEXT)
    @Comment(value = "姓名")
    @ApiModelProperty(value = "姓名")
    @ExcelProperty(value = "姓名")
    private String username;
    
    @Column("nickname")
    @ColDefine(type= ColType.TEXT)
    @Comment(value = "昵称")
    @ApiModelProperty(value = "昵称")
    @ExcelProperty(value = "昵称")
    private String nickname;
    
    @Column("depid")
    @ColDefine(type= ColType.TEXT)
    @Comment(value = "部门id")
    @ApiModelProperty(value = "部门id")
    @ExcelProperty(value = "部门id")
    private String depid;

    // Stored as a one-digit int, 1 for male and 2 for female; an unset value stays 0.
    @Column("sex")
    @ColDefine(type= ColType.INT,width=1)
    @Comment(value = "性别:[1男   2女]")
    @ApiModelProperty(value = "性别:[1男   2女]")
    private int sex ;
    
    // The controller's delete endpoint checks this flag and refuses to remove an account that has
    // it set; the accessor pair is isSuper/setSuper.
    @Column("is_super")
    @ColDefine(type= ColType.BOOLEAN)
    @Comment(value = "是否为超级管理员： 超级管理员系统自动生成，禁止删除")
    @ApiModelProperty("是否为超级管理员： 超级管理员系统自动生成，禁止删除")
	private boolean isSuper;
    
    @Column("email") 
    @ColDefine(type= ColType.TEXT)
    @Comment(value = "电子邮件")
    @ApiModelProperty(value = "电子邮件")
    @ExcelProperty(value = "电子邮件")
    private String email;
    
    // Holds the portrait location as free text; unlike most of the text fields it has no Excel
    // header.
    @Column("portrait_url")
    @ColDefine(type= ColType.TEXT)
    @Comment(value = "头像")
    @ApiModelProperty(value = "头像")
    private String portraitUrl;


	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSex() {
		return sex;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public String getDepid() {
		return depid;
	}

	public void setDepid(String depid) {
		this.depid = depid;
	}

	public boolean isSuper() {
		return isSuper;
	}

	public void setSuper(boolean isSuper) {
		this.isSuper = isSuper;
	}
}
