/*
 * Base class for the persisted entities here, giving a 32-character string primary key, a
 * soft-delete flag and timestamps. insertOrUpdate picks insert or partial update by whether id is
 * blank, and deletedSoft marks a row deleted instead of removing it. Queries elsewhere filter on
 * isdelete = 0 to hide such rows.
 */
package top.valnora.jdcbase.base.entity.base;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.nutz.dao.Dao;
import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Name;
import org.nutz.lang.Strings;

import top.valnora.jdcbase.base.common.Funs;

/**
 * 实体的公共字段: id、删除标记、创建时间、更新时间
 */
public class BaseEntity {
    @Name
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment(value = "主键")
    @ApiModelProperty(value = "主键")
    private String id;

    @Column("isdelete")
    @ColDefine(type = ColType.INT, width = 1)
    @Comment(value = "是否删除:[0否 1是]")
    @ApiModelProperty(value = "是否删除:[0否 1是]")
    private int isdelete;

    @Column("createtime")
    @Comment(value = "创建时间")
    @ApiModelProperty(value = "创建时间")
    private Date createtime;

    @Column("updatetime")
    @Comment(value = "更新时间")
    @ApiModelProperty(value = "更新时间")
    private Date updatetime;

    /**
     * 没有id时新增, 否则只更新设置过的字段; 更新不到数据时返回 null
     */
    public BaseEntity insertOrUpdate(Dao dao) {
        // A blank id (null, empty or whitespace) means a new row: id and createtime are set before
        // the insert, and updatetime stays unset.
        if (Strings.isBlank(id)) {
            id = Funs.getId();
            createtime = new Date();
            return dao.insert(this);
        }
        updatetime = new Date();
        // updateIgnoreNull writes only non-null fields, so unset fields keep their stored values;
        // an id that matches no row updates 0 rows and gives null.
        return dao.updateIgnoreNull(this) > 0 ? this : null;
    }

    /**
     * 软删除, 返回影响条数
     */
    public int deletedSoft(Dao dao) {
        isdelete = 1;
        updatetime = new Date();
        // The regex limits the UPDATE to the isdelete and updatetime columns, so other fields on
        // this object, even stale ones, are not written.
        return dao.update(this, "^isdelete|updatetime$");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
