/*
 * Request body for password login: account and md5-hashed password are required by bean
 * validation, while the captcha answer travels with them for the login endpoint to compare against
 * the stored code.
 */
package top.valnora.jdcbase.base.vo.auth;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel("账号密码登录参数")
public class PwdLoginVo {

    @ApiModelProperty("账号")
    @NotBlank(message = "账号不能为空")
    private String account;

    @ApiModelProperty("密码(需md5加密)")
    @NotBlank(message = "密码不能为空")
    private String password;

    /**
     * Carries no validation annotation, so a missing captcha passes binding; the tests expect it
     * to fail the captcha check instead.
     */
    @ApiModelProperty("图像验证码")
    private String vrcode;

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

    public String getVrcode() {
        return vrcode;
    }

    public void setVrcode(String vrcode) {
        this.vrcode = vrcode;
    }
}
