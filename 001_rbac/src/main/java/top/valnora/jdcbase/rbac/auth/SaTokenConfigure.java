package top.valnora.jdcbase.rbac.auth;

import cn.dev33.satoken.interceptor.SaInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Sa-Token 权限认证 配置类
 *
 */
@Configuration
public class SaTokenConfigure implements WebMvcConfigurer {

    // 注册 Sa-Token 的拦截器，打开注解式鉴权功能 
	// -- 主要用于权限和角色认证
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // 拦截所有路由 `/**`
        registry.addInterceptor(new SaInterceptor()).addPathPatterns("/**");
    }
}
