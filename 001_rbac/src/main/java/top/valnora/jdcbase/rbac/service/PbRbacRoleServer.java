/*
 * Resolves a role id from one string that may match either a role's name or its code.
 */
package top.valnora.jdcbase.rbac.service;

import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.valnora.jdcbase.rbac.entity.Role;

@Service
public class PbRbacRoleServer {

    @Autowired
    private Dao dao;

    public String getName2Id(String rolename){
        // fetch returns a single record even if several roles match, and a miss yields an empty
        // string rather than null.
        Role role=dao.fetch(Role.class, Cnd.where("name","=",rolename).or("code","=",rolename));
        String roleid;
        if (role==null){
            roleid="";
        }else{
            roleid=role.getId();
        }
        return roleid;
    }
}
