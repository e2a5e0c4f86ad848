/*
 * Starts the Spring Boot application, either from main with an embedded server or from an external
 * servlet container through the initializer, with async methods, caching and proxy exposure
 * switched on.
 */
package com.zt.shopping;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * Exposing the proxy lets a bean reach its own proxy through AopContext, so calls it makes on
 * itself keep their advice.
 */
@ServletComponentScan
@SpringBootApplication
@ComponentScan(basePackages = {"com.zt.shopping"})
@EnableAsync
@EnableCaching
@EnableAspectJAutoProxy(exposeProxy = true)
public class ZtApiRestApplication extends SpringBootServletInitializer {
    // Used when a servlet container deploys the app; naming this class as the source gives it the
    // same configuration as main.
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        return application.sources(ZtApiRestApplication.class);
    }

    public static void main(String[] args) {
        SpringApplication.run(ZtApiRestApplication.class, args);
    }
}
