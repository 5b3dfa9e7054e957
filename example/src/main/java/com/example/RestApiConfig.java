/*
 * Turns on Swagger 2 for com.example by filling the hooks of AbstractRestApiConfig and exposing
 * its Docket as a bean.
 */
package com.example;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;
import top.velvitor.common.rest.bean.AbstractRestApiConfig;

@Configuration
@EnableSwagger2
public class RestApiConfig extends AbstractRestApiConfig {

	@Bean
	@Override
	public Docket createRestApi() {
		return super.createRestApi();
	}

	@Override
	protected boolean isSwaggerShow() {
		// ExampleJobsTest expects /v2/api-docs and swagger-ui.html to answer 200 with this set to
		// true.
		return true;
	}

	@Override
	protected String getBasePackageName() {
		return "com.example";
	}

	@Override
	protected ApiInfo apiInfo() {
		return new ApiInfoBuilder().title("Example").build();
	}

}
