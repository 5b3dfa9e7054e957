/*
 * Spring MVC configuration, applied only when SpringBoot2Condition holds and the WebMvcConfigurer
 * and ServletContext classes are present. Each callback hands the registry or converter list
 * straight to WebConfigUtils, so resource handlers, interceptors and message converters are all
 * defined there.
 */
package top.velvitor.common.rest.bean;

import java.util.List;

import javax.servlet.ServletContext;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import top.velvitor.common.rest.utils.SpringBoot2Condition;
import top.velvitor.common.rest.utils.WebConfigUtils;

@Conditional(SpringBoot2Condition.class)
@Configuration
@ConditionalOnClass({WebMvcConfigurer.class,ServletContext.class})
public class WebMVCConfig implements WebMvcConfigurer{	
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
    	WebConfigUtils.addResourceHandlers(registry);
    }

	@Override
  	public void addInterceptors(InterceptorRegistry registry) {
  		WebConfigUtils.addInterceptors(registry);
	}
  	
  	@Override
	public void configureMessageConverters(List<HttpMessageConverter<?>> converters) {
		WebConfigUtils.configureMessageConverters(converters);
	}	
}
