/*
 * Supplies the title, description and version shown at the top of the Knife4j API document; as a
 * bean it can be injected wherever a docket is built.
 */
package top.valnora.jdcbase.base.knife4j;

import org.springframework.stereotype.Component;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.service.ApiInfo;

/**
 * Knife4j 文档的公共说明
 */
@Component
public class Knife4jPBApiInfo {

    public ApiInfo apiInfo() {
        return new ApiInfoBuilder()
                .title("jdcbase 接口文档")
                .description("后台管理接口")
                .version("1.0.0")
                .build();
    }
}
