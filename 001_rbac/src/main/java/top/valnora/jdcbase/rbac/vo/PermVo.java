/*
 * Permission entity extended for a front-end menu. It adds nested child permissions, a list of
 * button permissions, and a title that maps onto the inherited name.
 */
package top.valnora.jdcbase.rbac.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.nutz.json.Json;

import top.valnora.jdcbase.rbac.entity.Permission;

/**
 *  政府端后台权限列表
 */
@ApiModel("政府端后台权限列表")
public class PermVo extends Permission {

    @ApiModelProperty("前段menu组件的title")
    private String title;

    @ApiModelProperty("有的按钮权限")
    private List<String> hasBtns;

    @ApiModelProperty("子权限")
    private List<PermVo> children;

    public List<PermVo> getChildren() {
        return children;
    }

    public void setChildren(List<PermVo> children) {
        this.children = children;
    }

    /**
     * Both title accessors go through the inherited name, so title and name always hold the same
     * value.
     */
    public String getTitle() {
        return getName();
    }

    public void setTitle(String title) {
        this.setName(title);
    }

    public List<String> getHasBtns() {
        return hasBtns;
    }

    public void setHasBtns(List<String> hasBtns) {
        this.hasBtns = hasBtns;
    }

    @Override
    public String toString() {
        // Serializes the whole object, nested children included, with the Nutz JSON library.
        return Json.toJson(this);
    }
}
