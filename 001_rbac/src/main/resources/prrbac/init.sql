-- RBAC 模块的初始数据: 超级管理员(admin / 123456, 前端传 md5)、超级管理员角色、本模块的菜单
-- 表由 nutz 按实体创建; 已存在的数据不会被覆盖
INSERT IGNORE INTO pb_admin_info (id, account, password, salt, username, nickname, sex, is_super, isdelete, createtime)
VALUES ('superadmin', 'admin', SHA2(CONCAT(MD5('123456'), 'jdcb01'), 256), 'jdcb01', '超级管理员', '超级管理员', 0, 1, 0, NOW());

INSERT IGNORE INTO pb_role (id, name, code, state, sort, isdelete, createtime)
VALUES ('superrole', '超级管理员', 'super', 1, 0, 0, NOW());

INSERT IGNORE INTO pb_admin_role (id, adminid, roleid, isdelete, createtime)
VALUES ('superadmin_superrole', 'superadmin', 'superrole', 0, NOW());

INSERT IGNORE INTO pb_permission (id, pid, name, type, code, path, sort, isdelete, createtime) VALUES
('prrbac_system', '', '系统管理', 1, 'system', '/system', 1, 0, NOW()),
('prrbac_admin', 'prrbac_system', '管理员管理', 1, 'system:admin', '/system/admin', 1, 0, NOW()),
('prrbac_admin_add', 'prrbac_admin', '新增/修改', 2, 'system:admin:addOrUpdate', '', 1, 0, NOW()),
('prrbac_admin_delete', 'prrbac_admin', '删除', 2, 'system:admin:delete', '', 2, 0, NOW()),
('prrbac_admin_roleset', 'prrbac_admin', '关联角色', 2, 'system:admin:roleSet', '', 3, 0, NOW());

INSERT IGNORE INTO pb_role_permission (id, roleid, permid, isdelete, createtime) VALUES
('superrole_system', 'superrole', 'prrbac_system', 0, NOW()),
('superrole_admin', 'superrole', 'prrbac_admin', 0, NOW()),
('superrole_admin_add', 'superrole', 'prrbac_admin_add', 0, NOW()),
('superrole_admin_delete', 'superrole', 'prrbac_admin_delete', 0, NOW()),
('superrole_admin_roleset', 'superrole', 'prrbac_admin_roleset', 0, NOW());
