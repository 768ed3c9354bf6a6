/*
 * Starts a Spring Boot application for testing, with Swagger 2 web MVC documentation and Knife4j
 * enabled. Component scanning covers all of top.valnora.jdcbase, so beans under
 * top.valnora.jdcbase.base are found.
 */
package top.valnora.jdcbase.test;

import com.github.xiaoymin.knife4j.spring.annotations.EnableKnife4j;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

import springfox.documentation.swagger2.annotations.EnableSwagger2WebMvc;

/**
 * 单纯用于测试目的的启动类。
 */
@SpringBootApplication
@EnableSwagger2WebMvc
@EnableKnife4j
@ComponentScan("top.valnora.jdcbase")
public class PrTestMain {

    /**
     * 程序启动入口
     */
    public static void main(String[] args) {
        // Passes the arguments through so Spring can read property overrides such as
        // knife4j.enable.
        SpringApplication.run(PrTestMain.class, args);
    }
}
