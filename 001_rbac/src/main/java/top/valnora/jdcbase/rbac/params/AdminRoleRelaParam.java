/*
 * Request body that binds one admin id to a list of role ids. Validation rejects a null, empty or
 * blank admin id, while the role list may be left out.
 */
package top.valnora.jdcbase.rbac.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

@ApiModel("用户关联角色参数")
public class AdminRoleRelaParam {

    @ApiModelProperty("管理员id")
    @NotBlank(message = "管理员id不能为空")
    private String adminid;

    @ApiModelProperty("角色id组")
    private List<String> roleids;

    public List<String> getRoleids() {
        // A missing list is replaced with an empty one and stored, so this getter never returns
        // null, even after setRoleids(null).
        if (null==roleids){
            this.roleids=new ArrayList<>();
        }
        return roleids;
    }

    public void setRoleids(List<String> roleids) {
        this.roleids = roleids;
    }

    public String getAdminid() {
        return adminid;
    }

    public void setAdminid(String adminid) {
        this.adminid = adminid;
    }
}
