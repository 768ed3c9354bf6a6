/*
 * Runs once after the Spring context has started, executing the statements of the classpath script
 * prrbac/init.sql against the application DataSource.
 */
package top.valnora.jdcbase.rbac.config;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.stereotype.Component;

/**
 * 启动时补齐 RBAC 的初始数据(超级管理员、角色、菜单)，表已由 nutz 创建
 */
@Component
public class PrRbacInitRunner implements ApplicationRunner {

    @Autowired
    private DataSource dataSource;

    @Override
    public void run(ApplicationArguments args) {
        // A failing statement throws and stops startup; since the script runs on every start, its
        // statements have to succeed when the seed rows already exist.
        new ResourceDatabasePopulator(new ClassPathResource("prrbac/init.sql")).execute(dataSource);
    }
}
