/*
 * Looks up a role's id from a value that may be either the role's name or its code.
 */
package top.valnora.jdcbase.rbac.service;

import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.valnora.jdcbase.rbac.entity.Role;

@Service
public class RoleServer {
	@Autowired
	private Dao dao;
	/**
	 * 根据角色名称或标识查询角色id
	 * @param rolename 角色名称或标识
	 * @return 角色id，未找到时返回空字符串
	 */
	public String getName2Id(String rolename) {
		// Matches on name or code and fetch returns one row, so if the value matches several
		// roles, which one is returned is not determined.
		Role role = dao.fetch(Role.class,Cnd.where("name","=",rolename).or("code","=",rolename));
		String roleid = role == null ? "" : role.getId();
		return roleid;
	}
}
