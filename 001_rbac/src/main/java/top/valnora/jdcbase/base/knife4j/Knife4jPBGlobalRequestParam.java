/*
 * Describes the Sa-Token login header as a global parameter so each documented endpoint shows a
 * field for it in the Knife4j page.
 */
package top.valnora.jdcbase.base.knife4j;

import cn.dev33.satoken.config.SaTokenConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.Parameter;

/**
 * Knife4j 文档的全局请求参数: 请求头中的 token
 */
@Component
public class Knife4jPBGlobalRequestParam {

    @Autowired
    private SaTokenConfig saTokenConfig;

    public List<Parameter> getGlobalRequestParameters() {
        List<Parameter> parameters = new ArrayList<>();
        // The header name comes from Sa-Token's configured token name, so the docs follow a
        // rename; it is optional because public endpoints such as login need no token.
        parameters.add(new ParameterBuilder()
                .name(saTokenConfig.getTokenName())
                .description("登录后获得的 token")
                .modelRef(new ModelRef("string"))
                .parameterType("header")
                .required(false)
                .build());
        return parameters;
    }
}
