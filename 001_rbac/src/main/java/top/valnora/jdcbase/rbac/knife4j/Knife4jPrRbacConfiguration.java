/*
 * Registers a Swagger 2 Docket bean named defaultPrRbac that documents only the request handlers
 * in the rbac controller package, under its own group. It reuses the shared API info and global
 * request parameters from injected beans.
 */
package top.valnora.jdcbase.rbac.knife4j;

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

@Configuration
public class Knife4jPrRbacConfiguration {

    /**
     * When the property is missing this defaults to false, so the Docket is still built but its
     * documentation is switched off.
     */
    @Value("${knife4j.enable:false}")
    private boolean enable;

    @Autowired
    private Knife4jPBApiInfo apiInfo;

    @Autowired
    private Knife4jPBGlobalRequestParam global;

    @Bean("defaultPrRbac")
    public Docket defaultPrRbac() {
        Docket docket=new Docket(DocumentationType.SWAGGER_2)
                .enable(enable)
                .apiInfo(apiInfo.apiInfo())
                .groupName("PB RBAC权限模块")
                .select()
                .apis(RequestHandlerSelectors.basePackage("top.valnora.jdcbase.rbac.controller"))
                .paths(PathSelectors.any())
                .build()
                .globalOperationParameters(global.getGlobalRequestParameters());
        return docket;
    }


}
