/*
 * Adds DateConvertor, once after injection, to the conversion service that the MVC handler adapter
 * uses for data binding, so bound request values can go through it.
 */
package top.velvitor.common.rest.bean;

import javax.annotation.PostConstruct;
import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.support.GenericConversionService;
import org.springframework.web.bind.support.ConfigurableWebBindingInitializer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurationSupport;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;

import top.velvitor.common.rest.convertor.DateConvertor;

@Configuration
@ConditionalOnClass({WebMvcConfigurationSupport.class, ServletContext.class})
public class WebConfigurer {
	
	@Autowired
	private RequestMappingHandlerAdapter handlerAdapter;
	
    // Runs once handlerAdapter is injected, so the converter is in place for later requests.
    @PostConstruct
    public void addDateConvertor() {
        ConfigurableWebBindingInitializer initializer= (ConfigurableWebBindingInitializer) handlerAdapter.getWebBindingInitializer();
        // Without a conversion service nothing is registered and binding works without
        // DateConvertor.
        if(initializer.getConversionService()!=null) {
            GenericConversionService genericConversionService =(GenericConversionService) initializer.getConversionService();
            genericConversionService.addConverter(new DateConvertor());
        }
    }
}
