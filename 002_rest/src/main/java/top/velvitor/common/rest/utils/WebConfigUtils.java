/*
 * Static helpers a Spring MVC configurer can call to add Swagger resource mappings, a catch-all
 * HttpInterceptor and two message converters. They only change the registry or list passed in and
 * keep no state of their own.
 */
package top.velvitor.common.rest.utils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;

import top.velvitor.common.rest.interceptor.HttpInterceptor;

public class WebConfigUtils {

    private WebConfigUtils() {
    }

    /**
     * Serves the Swagger page and its webjars from the classpath.
     */
    public static void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler("swagger-ui.html").addResourceLocations("classpath:/META-INF/resources/");
        registry.addResourceHandler("/webjars/**").addResourceLocations("classpath:/META-INF/resources/webjars/");
    }

    /**
     * Keeps each request's Token header for HttpInterceptor.getToken().
     */
    public static void addInterceptors(InterceptorRegistry registry) {
        // Every path matches, so the Token header is captured for all requests, including /me,
        // whose login id TokenLoginInfoService reads through HttpInterceptor.getToken().
        registry.addInterceptor(new HttpInterceptor()).addPathPatterns("/**");
    }

    /**
     * Plain text and JSON responses.
     */
    public static void configureMessageConverters(List<HttpMessageConverter<?>> converters) {
        // Order matters: the String converter comes first, so a handler returning String, such as
        // /login, sends raw UTF-8 text rather than a JSON-quoted string, and other return types
        // fall through to Jackson.
        converters.add(new StringHttpMessageConverter(StandardCharsets.UTF_8));
        converters.add(new MappingJackson2HttpMessageConverter());
    }
}
