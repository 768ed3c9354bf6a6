/*
 * Shared login columns that account entities inherit on top of the BaseEntity id, delete flag and
 * timestamps; the account service loads any subclass by account name and checks the password
 * against the salt.
 */
package top.valnora.jdcbase.base.entity.base;

import io.swagger.annotations.ApiModelProperty;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;

/**
 * 账号的公共字段: 账号、密码、盐
 */
public class AccountInfo extends BaseEntity {
    @Column("account")
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment(value = "账号")
    @ApiModelProperty(value = "账号")
    private String account;

    /**
     * Holds the sha256 of the client's md5 password with the salt appended (Funs.pwdEncry); login
     * recomputes the same value from the submitted md5 and compares the two.
     */
    @Column("password")
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment(value = "密码")
    @ApiModelProperty(value = "密码(需md5加密)")
    private String password;

    @Column("salt")
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment(value = "密码盐")
    @ApiModelProperty(value = "密码盐")
    private String salt;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
