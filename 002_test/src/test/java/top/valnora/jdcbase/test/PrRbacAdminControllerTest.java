/*
 * End-to-end tests of the admin REST endpoints through MockMvc against the full Spring context.
 * Each test creates accounts with random names through addOrUpdate and reads the captcha answer
 * from Redis under the same IP key the captcha controller writes, then checks the envelope fields
 * code, msg and data.
 */
package top.valnora.jdcbase.test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.dev33.satoken.exception.NotLoginException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.nutz.dao.Dao;
import org.nutz.lang.Lang;
import org.nutz.lang.random.R;
import org.nutz.lang.util.NutMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import top.valnora.jdcbase.base.common.Funs;
import top.valnora.jdcbase.base.redis.PrRedisKey;
import top.valnora.jdcbase.base.redis.RedisCache;
import top.valnora.jdcbase.rbac.entity.AdminInfo;
import top.valnora.jdcbase.rbac.entity.Role;
import top.valnora.jdcbase.rbac.service.PbRbacRoleServer;
import top.valnora.jdcbase.rbac.service.RoleServer;

/**
 * 管理员接口: 登录与当前账号、管理员管理、角色
 */
@SpringBootTest(classes = PrTestMain.class)
@AutoConfigureMockMvc
class PrRbacAdminControllerTest {
    private static final String API = "/jdcbase/prrbac/system/admin";
    /**
     * The API expects the client to send an md5 of the password, so the tests do the same for
     * 123456.
     */
    private static final String PWD = Lang.md5("123456");

    @Autowired
    private MockMvc mvc;
    @Autowired
    private Dao dao;
    @Autowired
    private RedisCache redisCache;
    @Autowired
    private ObjectMapper json;
    @Autowired
    private RoleServer roleServer;
    @Autowired
    private PbRbacRoleServer pbRoleServer;

    private JsonNode body(ResultActions result) throws Exception {
        return json.readTree(result.andReturn().getResponse().getContentAsString());
    }

    private ResultActions postJson(String path, Object body) throws Exception {
        return mvc.perform(post(API + path).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }

    /** 新建一个管理员, 可选关联超级管理员角色, 返回其 id */
    private String newAdmin(String account, boolean withRole) throws Exception {
        // Without an id the endpoint creates an account and returns it in data with its generated
        // id.
        String id = body(postJson("/addOrUpdate", NutMap.NEW().addv("account", account).addv("password", PWD))).at("/data/id").asText();
        if (withRole) {
            // Grants the role with id superrole, which the login test expects to yield the
            // admin-management menu.
            postJson("/roleSet", NutMap.NEW().addv("adminid", id).addv("roleids", Lang.list("superrole")));
        }
        return id;
    }

    /** 取一个新验证码 */
    private String vrcode() throws Exception {
        mvc.perform(get("/jdcbase/pb/vrcode")).andExpect(status().isOk());
        return redisCache.getCacheObject(PrRedisKey.PB_PHOTO_VRCODE("127.0.0.1"));
    }

    /** 取验证码后登录 */
    private ResultActions login(String account, String pwd) throws Exception {
        // Fetches a new captcha for every call, since the tests show a code cannot be reused after
        // a successful login.
        return postJson("/pwdLogin", NutMap.NEW().addv("account", account).addv("password", pwd).addv("vrcode", vrcode()));
    }

    @Test
    void loginChecksCaptchaPasswordAndMenus() throws Exception {
        String account = "t" + R.UU16();
        newAdmin(account, true);
        // Success must set the satoken header and return menus with the admin-management child and
        // its add-or-update button code.
        login(account, PWD)
                .andExpect(jsonPath("$.msg").value("登陆成功"))
                .andExpect(r -> assertThat(r.getResponse().getHeader("satoken")).isNotBlank())
                .andExpect(jsonPath("$.data.menus[0].children[0].title").value("管理员管理"))
                .andExpect(jsonPath("$.data.menus[0].children[0].hasBtns[0]").value("system:admin:addOrUpdate"));

        // A wrong code, a code replayed after one successful login, and a missing code all fail
        // with the captcha message.
        postJson("/pwdLogin", NutMap.NEW().addv("account", account).addv("password", PWD).addv("vrcode", "xxxx"))
                .andExpect(jsonPath("$.msg").value("验证码不正确"));
        NutMap dto = NutMap.NEW().addv("account", account).addv("password", PWD).addv("vrcode", vrcode());
        postJson("/pwdLogin", dto).andExpect(jsonPath("$.msg").value("登陆成功"));
        postJson("/pwdLogin", dto).andExpect(jsonPath("$.msg").value("验证码不正确"));
        dto.remove("vrcode");
        postJson("/pwdLogin", dto).andExpect(jsonPath("$.msg").value("验证码不正确"));
        // A wrong password with a valid captcha gives code 500 and the shared account-or-password
        // message.
        login(account, Lang.md5("bad")).andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("账号或密码不正确"));
        String noRole = "t" + R.UU16();
        newAdmin(noRole, false);
        // An admin with no roles has correct credentials but no menus, so login is refused with
        // the no-menu-permission message.
        login(noRole, PWD).andExpect(jsonPath("$.msg").value("你没有任何菜单权限"));
        // A blank account fails bean validation on PwdLoginVo, which the endpoint reports as HTTP
        // 400.
        login("", PWD).andExpect(status().isBadRequest());
    }

    @Test
    void currentAccountInfoPasswordAndLogout() throws Exception {
        String account = "t" + R.UU16();
        String id = newAdmin(account, true);
        // The token is read from the satoken response header and sent back the same way on later
        // calls.
        String token = login(account, PWD).andReturn().getResponse().getHeader("satoken");
        mvc.perform(get(API + "/getInfo").header("satoken", token)).andExpect(jsonPath("$.data.id").value(id));

        // A wrong old password returns 500 and leaves the stored hash as it was, so the next call
        // with the real old password succeeds.
        mvc.perform(get(API + "/setPwd").header("satoken", token).param("oldPwd", Lang.md5("bad")).param("newPwd", Lang.md5("654321")))
                .andExpect(jsonPath("$.code").value(500));
        mvc.perform(get(API + "/setPwd").header("satoken", token).param("oldPwd", PWD).param("newPwd", Lang.md5("654321")))
                .andExpect(jsonPath("$.code").value(200));
        login(account, Lang.md5("654321")).andExpect(jsonPath("$.msg").value("登陆成功"));

        // The login id is 1 plus the admin id, matching the type-prefix rule in pwdLogin2.
        mvc.perform(get(API + "/logout").header("satoken", token)).andExpect(jsonPath("$.data.loginId").value("1" + id));
        // After logout the same token is rejected; MockMvc surfaces the NotLoginException as a
        // thrown exception instead of a response.
        Exception e = assertThrows(Exception.class, () -> mvc.perform(get(API + "/getInfo").header("satoken", token)));
        assertThat(e).hasRootCauseInstanceOf(NotLoginException.class);
    }

    @Test
    void addOrUpdateHashesPasswordAndRefusesTakenAccount() throws Exception {
        String account = "t" + R.UU16();
        String id = newAdmin(account, false);
        AdminInfo saved = dao.fetch(AdminInfo.class, id);
        // The stored password must equal Funs.pwdEncry of the submitted md5 and the row's own
        // salt.
        assertThat(saved.getPassword()).isEqualTo(Funs.pwdEncry(PWD, saved.getSalt()));

        String other = newAdmin("t" + R.UU16(), false);
        // Giving a different admin an account name already in use is rejected.
        postJson("/addOrUpdate", NutMap.NEW().addv("id", other).addv("account", account))
                .andExpect(jsonPath("$.msg").value("帐号已存在"));
    }

    @Test
    void deleteByidAndList() throws Exception {
        String id = newAdmin("t" + R.UU16(), false);
        mvc.perform(get(API + "/byid").param("id", id)).andExpect(jsonPath("$.data.id").value(id));
        int count = dao.count(AdminInfo.class, org.nutz.dao.Cnd.where("isdelete", "=", 0));
        // Page 2 with limit 1 must return exactly one row, which holds as long as at least two
        // undeleted admins exist, such as the new admin and the seeded admin account.
        mvc.perform(get(API + "/list").param("page", "2").param("limit", "1"))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.pager.recordCount").value(count));

        // Delete returns the affected row count in data, and the row stays in the table with
        // isdelete set to 1.
        mvc.perform(delete(API + "/delete").param("id", id)).andExpect(jsonPath("$.data").value(1));
        assertThat(dao.fetch(AdminInfo.class, id).getIsdelete()).isEqualTo(1);
        // A large limit fetches every row, so the check shows the soft-deleted admin is hidden
        // from the list.
        mvc.perform(get(API + "/list").param("limit", "100000"))
                .andExpect(jsonPath("$.data.list[?(@.id == '" + id + "')]").isEmpty());
        // The superadmin id is refused, and an unknown id reports the already-deleted message.
        mvc.perform(delete(API + "/delete").param("id", "superadmin")).andExpect(jsonPath("$.msg").value("超级管理员，禁止删除"));
        mvc.perform(delete(API + "/delete").param("id", "nope")).andExpect(jsonPath("$.msg").value("数据已被删除"));
    }

    @Test
    void roleSetReplacesRolesAndRolesListsThemBySort() throws Exception {
        String name = "r" + R.UU16();
        Role second = dao.insert(newRole(name, 2));
        Role first = dao.insert(newRole("r" + R.UU16(), 1));
        String id = newAdmin("t" + R.UU16(), true);
        // The role list mixes in an empty id and a duplicate; afterwards only the two distinct
        // roles are expected, replacing the superrole link made by newAdmin.
        postJson("/roleSet", NutMap.NEW().addv("adminid", id).addv("roleids", Lang.list(second.getId(), "", first.getId(), second.getId())))
                .andExpect(jsonPath("$.code").value(200));
        // Roles come back by ascending sort, so first (sort 1) comes before second (sort 2) even
        // though it was given later.
        mvc.perform(get(API + "/roles").param("userid", id))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].id").value(first.getId()))
                .andExpect(jsonPath("$.data[1].id").value(second.getId()));

        // Without a userid parameter the endpoint lists the logged-in account's roles; the seeded
        // admin account's first role has code super.
        String token = login("admin", PWD).andReturn().getResponse().getHeader("satoken");
        mvc.perform(get(API + "/roles").header("satoken", token)).andExpect(jsonPath("$.data[0].code").value("super"));

        // Both role services resolve a role by its name or by its code to the same id.
        for (String found : Lang.list(roleServer.getName2Id(name), roleServer.getName2Id("c" + name),
                pbRoleServer.getName2Id(name), pbRoleServer.getName2Id("c" + name))) {
            assertThat(found).isEqualTo(second.getId());
        }
        // An unknown name gives an empty string from each service, so their concatenation is
        // empty.
        assertThat(roleServer.getName2Id("nope") + pbRoleServer.getName2Id("nope")).isEmpty();
    }

    /**
     * Builds an enabled role whose code is c plus its name, with a preset id because it is
     * inserted straight through the DAO.
     */
    private Role newRole(String name, int sort) {
        Role role = new Role();
        role.setId(Funs.getId());
        role.setName(name);
        role.setCode("c" + name);
        role.setState(1);
        role.setSort(sort);
        return role;
    }
}
