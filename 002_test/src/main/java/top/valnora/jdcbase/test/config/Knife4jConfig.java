/*
 * Builds the Swagger 2 documentation group for the test controllers. It takes the API description
 * and the global request parameters from injected beans, and switches the group on only when
 * knife4j.enable is true.
 */
package top.valnora.jdcbase.test.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

import top.valnora.jdcbase.base.knife4j.Knife4jPBApiInfo;
import top.valnora.jdcbase.base.knife4j.Knife4jPBGlobalRequestParam;

/**
 * Knife4j的自配置
 */
@Configuration
public class Knife4jConfig {

    /**
     * Defaults to false when the property is absent, so the documentation stays off unless it is
     * turned on explicitly.
     */
    @Value("${knife4j.enable:false}")
    private boolean enable;

    @Autowired
    private Knife4jPBApiInfo apiInfo;

    @Autowired
    private Knife4jPBGlobalRequestParam global;

    /**
     * 测试分组，扫描测试控制器包。
     */
    @Bean("default1")
    public Docket default1() {
        // Documents only handlers in the test controller package, with every path they map. Each
        // operation gets the shared global parameters.
        Docket docket = new Docket(DocumentationType.SWAGGER_2).enable(enable).apiInfo(apiInfo.apiInfo()).groupName(
                "测试分组").select()
                .apis(RequestHandlerSelectors.basePackage("top.valnora.jdcbase.test.controller"))
                .paths(PathSelectors.any()).build().globalOperationParameters(global.getGlobalRequestParameters());
        return docket;
    }

}
