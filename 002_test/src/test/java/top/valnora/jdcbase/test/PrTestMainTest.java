/*
 * Smoke tests for the test application: the index endpoint answers with the Resp envelope, and the
 * Swagger v2 docs are split into groups that each list their own controllers.
 */
package top.valnora.jdcbase.test;

import static org.hamcrest.Matchers.hasKey;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 启动类: 首页接口与两个文档分组
 */
@SpringBootTest(classes = PrTestMain.class)
@AutoConfigureMockMvc
class PrTestMainTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void indexAnswersResp() throws Exception {
        // Expects code 200 and msg index, the shape Resp.OK builds.
        mvc.perform(get("/index.json"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.msg").value("index"));
    }

    @Test
    void docsGroupsListTheirControllers() throws Exception {
        // The group query parameter selects one docket; the RBAC group must contain the login
        // path, and the test group must contain the index path.
        mvc.perform(get("/v2/api-docs").param("group", "PB RBAC权限模块"))
                .andExpect(jsonPath("$.paths", hasKey("/jdcbase/prrbac/system/admin/pwdLogin")));
        mvc.perform(get("/v2/api-docs").param("group", "测试分组"))
                .andExpect(jsonPath("$.paths", hasKey("/index.json")));
    }
}
